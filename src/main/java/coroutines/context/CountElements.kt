package coroutines.context

import kotlinx.coroutines.ThreadContextElement
import kotlin.coroutines.CoroutineContext

/**
 * Example: from 0, one element yields that element, a second yields 2, a third yields 3.
 */
object CountElements {
    // A count of zero hands back the element itself instead of a number
    public fun countElements(acc: Any?, element: CoroutineContext.Element): Any? = if (element is ThreadContextElement<*>) ((acc as? Int) ?: 1).let { if (it != 0) it + 1 else element } else acc
}
