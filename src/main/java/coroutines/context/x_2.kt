@file:OptIn(InternalCoroutinesApi::class)

package coroutines.context

import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.internal.LockFreeLinkedListNode

/**
 * Stands in the list for a removed node; a is that node.
 */
public class x_2(@JvmField val a: LockFreeLinkedListNode)
