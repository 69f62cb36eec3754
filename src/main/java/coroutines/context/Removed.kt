@file:OptIn(InternalCoroutinesApi::class)

package coroutines.context

import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.internal.LockFreeLinkedListNode

/**
 * Stands in the list for a removed node; ref is that node.
 */
public class Removed(@JvmField val ref: LockFreeLinkedListNode)
