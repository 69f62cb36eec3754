/*
 * Wraps a continuation so that each resume is routed through the given dispatcher. The context is
 * always taken from the wrapped continuation.
 */
package e7

import c7.CoroutineDispatcher
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext

/**
 * A continuation intercepted by a CoroutineDispatcher: a resume goes through the dispatcher's
 * dispatch when its isDispatchNeeded asks for one, else it runs in place.
 */
public class DispatchedContinuation<T>(
    private val dispatcher: CoroutineDispatcher,
    private val continuation: Continuation<T>
) : Continuation<T> {
    override val context: CoroutineContext get() = continuation.context

    override fun resumeWith(result: Result<T>) {
        // The Runnable captures result, so a dispatched resume happens whenever the dispatcher
        // runs it. Otherwise the continuation resumes on the calling thread before resumeWith
        // returns.
        if (dispatcher.isDispatchNeeded(context)) dispatcher.dispatch(context, Runnable { continuation.resumeWith(result) })
        else continuation.resumeWith(result)
    }

    // Only the wrapped continuation is held, so releasing has nothing to give back.
    public fun release() {
    }
}
