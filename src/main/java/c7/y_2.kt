package c7

import e7.h_2
import e7.l_2
import e7.m_2
import kotlin.coroutines.AbstractCoroutineContextKey as b_2
import kotlin.coroutines.Continuation as d_2
import kotlin.coroutines.ContinuationInterceptor as e_2
import kotlin.coroutines.CoroutineContext as g_2

public abstract class y_2 : kotlin.coroutines.AbstractCoroutineContextElement(e_2), e_2 {
    // Every continuation handed back here was wrapped in h_2 by interceptContinuation
    public final override fun releaseInterceptedContinuation(continuation: d_2<*>) {
        (continuation as h_2<*>).m()
    }

    /**
     * The key yields the element only when it is a y_2. Any other e_2 stored under e_2.Key gives
     * null.
     */
    @OptIn(ExperimentalStdlibApi::class)
    public companion object a_2 : b_2<e_2, y_2>(
        e_2.Key,
        { it as? y_2 })

    public abstract fun k0(context: g_2, task: Runnable)

    public final override fun <T> interceptContinuation(continuation: d_2<T>): d_2<T> =
        h_2(this, continuation)

    public open fun m0(parallelism: Int): y_2 {
        m_2.a(parallelism)
        return l_2(this, parallelism)
    }

    /**
     * Defaults to true for every context. Subclasses may override it to return false.
     */
    public open fun l0(context: g_2): Boolean = true

    public override fun toString(): String = "${f0_2.a(this)}@${f0_2.b(this)}"
}
