/*
 * Ignores the context and posts each task to the end of the handler's queue, so even a caller on
 * that looper runs it later.
 */
package mainthread

import android.os.Handler
import kotlin.coroutines.CoroutineContext

/**
 * Posts every task to its handler, so tasks run on the handler's looper.
 */
public class HandlerContext(private val handler: Handler) : HandlerDispatcher() {
    override fun dispatch(context: CoroutineContext, task: Runnable) {
        handler.post(task)
    }
}
