/*
 * Abstract coroutine dispatcher that also acts as the context's ContinuationInterceptor, stored
 * under that interceptor key. interceptContinuation wraps each continuation in a
 * DispatchedContinuation tied to this dispatcher, and releaseInterceptedContinuation later
 * releases that same wrapper. Subclasses choose where work runs by implementing dispatch, and
 * limitedParallelism puts a LimitedDispatcher on top of this one.
 */
package c7

import e7.DispatchedContinuation
import e7.LimitedDispatcher
import e7.checkParallelism
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.AbstractCoroutineContextKey
import kotlin.coroutines.Continuation
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext

public abstract class CoroutineDispatcher : AbstractCoroutineContextElement(ContinuationInterceptor), ContinuationInterceptor {
    // interceptContinuation wrapped every continuation handed back here in a DispatchedContinuation
    public final override fun releaseInterceptedContinuation(continuation: Continuation<*>) {
        (continuation as DispatchedContinuation<*>).release()
    }

    /**
     * The key yields the element only when it is a CoroutineDispatcher. Any other interceptor gives
     * null.
     */
    @OptIn(ExperimentalStdlibApi::class)
    public companion object Key : AbstractCoroutineContextKey<ContinuationInterceptor, CoroutineDispatcher>(
        ContinuationInterceptor.Key,
        { it as? CoroutineDispatcher })

    /**
     * Each subclass supplies its own way of running task; context is the context of the coroutine
     * the task belongs to.
     */
    public abstract fun dispatch(context: CoroutineContext, task: Runnable)

    public final override fun <T> interceptContinuation(continuation: Continuation<T>): Continuation<T> =
        DispatchedContinuation(this, continuation)

    public open fun limitedParallelism(parallelism: Int): CoroutineDispatcher {
        parallelism.checkParallelism()
        return LimitedDispatcher(this, parallelism)
    }

    /**
     * Returns true for every context unless a subclass overrides it.
     */
    public open fun isDispatchNeeded(context: CoroutineContext): Boolean = true

    public override fun toString(): String = "$classSimpleName@$hexAddress"
}
