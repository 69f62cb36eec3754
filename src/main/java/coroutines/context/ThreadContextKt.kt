package coroutines.context

import coroutines.context.a0_2
import kotlinx.coroutines.ThreadContextElement
import kotlin.coroutines.CoroutineContext

private val countFn = CountElements::countElements
internal val emptyMarker = a0_2("NO_THREAD_ELEMENTS")
private val findElementFn = FindThreadElement::findThreadElement
private val updateStateFn = UpdateThreadState::updateThreadState

public fun CoroutineContext.updateThreadContext(oldState: Any?) {
    // This marker means no thread context elements were updated, so nothing is restored.
    if (oldState === emptyMarker) return
    if (oldState is ThreadState) oldState.restore(this)
    else {
        // Exactly one element was updated; the fold finds that first thread context element again.
        val values = fold(null, findElementFn) as ThreadContextElement<Any?>
        values.restoreThreadContext(this, oldState)
    }
}


/**
 * Folding from 0 gives 0 for none, the element itself for one, or a count for two or more.
 */
public fun CoroutineContext.getThreadState(): Any =
    fold(0, countFn)!!

public fun CoroutineContext.restoreThreadState(oldState: Any?): Any? = (oldState ?: getThreadState()).run {
    // For a count, each element is updated in turn and its old value stored in a ThreadState.
    if (this == 0) emptyMarker
    else when(this) {
        is Int -> fold(ThreadState(this@restoreThreadState, this),updateStateFn)
        else -> (this as ThreadContextElement<Any?>).updateThreadContext(this@restoreThreadState)
    }
}
