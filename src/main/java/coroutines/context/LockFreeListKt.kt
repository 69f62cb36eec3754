@file:OptIn(kotlinx.coroutines.InternalCoroutinesApi::class)

package coroutines.context

import coroutines.context.a0_2
import coroutines.context.x_2
import kotlinx.coroutines.internal.LockFreeLinkedListNode

private val CONDITION_FALSE: Any = a0_2("CONDITION_FALSE")


public val conditionFalse: Any get() = CONDITION_FALSE

public fun Any?.asListNode() = when(this) {
    is x_2 -> a ?: this
    else -> this
} as LockFreeLinkedListNode
