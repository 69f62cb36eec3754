/*
 * Starts bare coroutines with startCoroutine and a Continuation whose context is a dispatcher,
 * then checks where and when each resumes. The main-looper test relies on Robolectric's paused
 * looper: posted work runs only when the test idles it. The other tests cover resuming in place,
 * the cap that limitedParallelism puts on concurrent tasks, its refusal of zero, and the async
 * flag of createHandler.
 */
package mainthread

import android.os.Handler
import android.os.Looper
import android.os.Message
import c7.CoroutineDispatcher
import java.util.concurrent.CountDownLatch
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit.SECONDS
import java.util.concurrent.atomic.AtomicInteger
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.startCoroutine
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MainDispatcherTest {
    private val main = Looper.getMainLooper()

    @Test
    fun coroutineResumesOnTheMainLooperThroughDispatch() {
        val dispatcher = MainDispatcher.mainDispatcher!!
        assertTrue(dispatcher.isDispatchNeeded(EmptyCoroutineContext))
        var ranOn: Looper? = null
        suspend { Looper.myLooper() }.startCoroutine(Continuation(dispatcher) { ranOn = it.getOrThrow() })
        // The result is posted to the main looper rather than delivered at once, so ranOn stays
        // null until the looper is idled.
        assertNull(ranOn)
        shadowOf(main).idle()
        assertSame(main, ranOn)
    }

    @Test
    fun resumesInPlaceWhenNoDispatchIsNeeded() {
        val inPlace = object : CoroutineDispatcher() {
            // Calling fail() here proves dispatch is skipped. With isDispatchNeeded false, the
            // resume runs on the calling thread before startCoroutine returns.
            override fun dispatch(context: CoroutineContext, task: Runnable) = fail()
            override fun isDispatchNeeded(context: CoroutineContext) = false
        }
        var done = false
        suspend { }.startCoroutine(Continuation(inPlace) { done = true })
        assertTrue(done)
    }

    @Test
    fun limitedParallelismRunsAtMostNTasksAtOnce() {
        val pool = Executors.newFixedThreadPool(4)
        val limited = object : CoroutineDispatcher() {
            override fun dispatch(context: CoroutineContext, task: Runnable) = pool.execute(task)
        }.limitedParallelism(2)
        val active = AtomicInteger()
        val most = AtomicInteger()
        val two = CountDownLatch(2)
        val done = CountDownLatch(6)
        repeat(6) {
            limited.dispatch(EmptyCoroutineContext, Runnable {
                most.accumulateAndGet(active.incrementAndGet(), ::maxOf)
                two.countDown()
                // This latch opens only once two tasks are inside at the same time, so most
                // records 2. A third concurrent task would raise it to 3. Tasks that come after
                // the first pair find the latch already at zero and pass straight through.
                two.await(5, SECONDS)
                active.decrementAndGet()
                done.countDown()
            })
        }
        assertTrue(done.await(5, SECONDS))
        assertEquals(2, most.get())
        pool.shutdown()
    }

    @Test(expected = IllegalArgumentException::class)
    fun limitedParallelismRefusesZero() {
        MainDispatcher.mainDispatcher!!.limitedParallelism(0)
    }

    @Test
    fun createHandlerGivesAnAsyncOrAPlainHandler() {
        // The message is obtained for the handler and sent through it, so isAsynchronous shows the
        // flag that the handler put on it.
        fun sent(handler: Handler) = Message.obtain(handler).also { handler.sendMessage(it) }
        val async = main.createHandler(true)
        assertSame(main, async.looper)
        assertTrue(sent(async).isAsynchronous)
        assertFalse(sent(main.createHandler(false)).isAsynchronous)
    }
}
