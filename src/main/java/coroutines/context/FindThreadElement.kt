/*
 * Fold step that keeps the first ThreadContextElement found in a coroutine context, ignoring other
 * elements.
 */
package coroutines.context

import kotlinx.coroutines.ThreadContextElement
import kotlin.coroutines.CoroutineContext

object FindThreadElement {

    public fun findThreadElement(previous: ThreadContextElement<*>?, element: CoroutineContext.Element) = previous ?: element as? ThreadContextElement<*>
}
