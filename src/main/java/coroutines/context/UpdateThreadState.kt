/*
 * Fold step that updates each ThreadContextElement for the state's context and appends it with its
 * old value; other elements pass through unchanged.
 */
package coroutines.context

import kotlinx.coroutines.ThreadContextElement
import kotlin.coroutines.CoroutineContext

object UpdateThreadState {
    public fun updateThreadState(oldState: ThreadState, element: CoroutineContext.Element): ThreadState {
        if (element is ThreadContextElement<*>)
            oldState.append(element, element.updateThreadContext(oldState.context))
        return oldState
    }
}
