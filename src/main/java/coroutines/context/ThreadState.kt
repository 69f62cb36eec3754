/*
 * Records each updated ThreadContextElement with the value its update returned, in fold order, so
 * restore hands every value back to its own element. The size given must equal the number of
 * appends, since restore reads every slot.
 */
package coroutines.context

import kotlinx.coroutines.ThreadContextElement
import kotlin.coroutines.CoroutineContext

class ThreadState(val context: CoroutineContext, size: Int) {

    private var index = 0
    private val values: Array<Any?> = arrayOfNulls(size)
    private val elements: Array<ThreadContextElement<Any?>?> = arrayOfNulls(size)

    public fun append(element: ThreadContextElement<*>, value: Any?) {
        elements[index] = element as ThreadContextElement<Any?>
        values[index++] = value
    }

    // Restores in reverse order of the updates
    public fun restore(context: CoroutineContext) {
        for (i in elements.size - 1 downTo 0) {
            elements[i]!!.restoreThreadContext(context, values[i])
        }
    }
}
