package e7

import c7.y_2
import kotlin.coroutines.CoroutineContext

/**
 * Runs its tasks on another y_2, at most parallelism at once: the rest wait in a queue that the
 * running workers drain.
 */
public class l_2(private val dispatcher: y_2, private val parallelism: Int) : y_2() {
    private val queue = ArrayDeque<Runnable>()
    private var running = 0

    override fun k0(context: CoroutineContext, task: Runnable) {
        synchronized(queue) {
            queue.addLast(task)
            if (running >= parallelism) return
            running++
        }
        dispatcher.k0(context, Runnable { drain() })
    }

    // A worker runs queued tasks until none is left, then frees its place.
    private fun drain() {
        while (true) {
            val task = synchronized(queue) { queue.removeFirstOrNull() ?: run { running--; null } } ?: return
            task.run()
        }
    }
}
