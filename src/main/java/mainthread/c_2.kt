package mainthread

import android.os.Handler
import kotlin.coroutines.CoroutineContext

/**
 * Posts every task to its handler, so tasks run on the handler's looper.
 */
public class c_2(private val handler: Handler) : d_2() {
    override fun k0(context: CoroutineContext, task: Runnable) {
        handler.post(task)
    }
}
