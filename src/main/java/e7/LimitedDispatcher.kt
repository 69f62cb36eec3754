/*
 * queue and running are shared by dispatching threads and by workers, so both are changed only
 * while holding the queue's lock.
 */
package e7

import c7.CoroutineDispatcher
import kotlin.coroutines.CoroutineContext

/**
 * Runs its tasks on another CoroutineDispatcher, at most parallelism at once: the rest wait in a
 * queue that the running workers drain.
 */
public class LimitedDispatcher(
    private val dispatcher: CoroutineDispatcher,
    private val parallelism: Int
) : CoroutineDispatcher() {
    private val queue = ArrayDeque<Runnable>()
    private var running = 0

    override fun dispatch(context: CoroutineContext, task: Runnable) {
        synchronized(queue) {
            queue.addLast(task)
            // With parallelism 2, the first two dispatches each start a worker, and a third only
            // waits until a worker loops back to it.
            if (running >= parallelism) return
            running++
        }
        dispatcher.dispatch(context, Runnable { drain() })
    }

    // A worker runs queued tasks until none is left, then frees its place.
    private fun drain() {
        while (true) {
            // running drops in the same locked block that finds the queue empty, so a later
            // dispatch sees the freed place and starts a worker.
            val task = synchronized(queue) { queue.removeFirstOrNull() ?: run { running--; null } } ?: return
            task.run()
        }
    }
}
