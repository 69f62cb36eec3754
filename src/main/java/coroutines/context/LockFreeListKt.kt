/*
 * Exposes a shared CONDITION_FALSE marker and casts a value to LockFreeLinkedListNode, unwrapping
 * a Removed wrapper's ref when set.
 */
@file:OptIn(kotlinx.coroutines.InternalCoroutinesApi::class)

package coroutines.context

import kotlinx.coroutines.internal.LockFreeLinkedListNode

private val CONDITION_FALSE: Any = Symbol("CONDITION_FALSE")


public val conditionFalse: Any get() = CONDITION_FALSE

public fun Any?.asListNode() = when(this) {
    is Removed -> ref ?: this
    else -> this
} as LockFreeLinkedListNode
