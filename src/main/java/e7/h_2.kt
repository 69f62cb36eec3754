package e7

import c7.y_2
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext

/**
 * A continuation intercepted by a y_2: a resume goes through the dispatcher's k0 when its l0 asks
 * for a dispatch, else it runs in place.
 */
public class h_2<T>(private val dispatcher: y_2, private val continuation: Continuation<T>) : Continuation<T> {
    override val context: CoroutineContext get() = continuation.context

    override fun resumeWith(result: Result<T>) {
        if (dispatcher.l0(context)) dispatcher.k0(context, Runnable { continuation.resumeWith(result) })
        else continuation.resumeWith(result)
    }

    // Only the wrapped continuation is held, so releasing has nothing to give back.
    public fun m() {
    }
}
