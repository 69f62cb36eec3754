/*
 * Sets and undoes a coroutine context's thread-context elements around a run. updateThreadContext
 * takes a count or one element: zero gives emptyMarker, a count collects each element's old value
 * into a ThreadState, and one element updates directly. restoreThreadContext takes that returned
 * state back.
 */
package coroutines.context

import kotlinx.coroutines.ThreadContextElement
import kotlin.coroutines.CoroutineContext

private val countFn = CountElements::countElements
internal val emptyMarker = Symbol("NO_THREAD_ELEMENTS")
private val findElementFn = FindThreadElement::findThreadElement
private val updateStateFn = UpdateThreadState::updateThreadState

public fun CoroutineContext.restoreThreadContext(oldState: Any?) {
    if (oldState === emptyMarker) return
    if (oldState is ThreadState) oldState.restore(this)
    else {
        // Any other old state means exactly one element was updated, so fold finds it again.
        val values = fold(null, findElementFn) as ThreadContextElement<Any?>
        values.restoreThreadContext(this, oldState)
    }
}


public fun CoroutineContext.threadContextElements(): Any =
    fold(0, countFn)!!

public fun CoroutineContext.updateThreadContext(countOrElement: Any?): Any? = (countOrElement ?: threadContextElements()).run {
    if (this == 0) emptyMarker
    else when(this) {
        is Int -> fold(ThreadState(this@updateThreadContext, this),updateStateFn)
        else -> (this as ThreadContextElement<Any?>).updateThreadContext(this@updateThreadContext)
    }
}
