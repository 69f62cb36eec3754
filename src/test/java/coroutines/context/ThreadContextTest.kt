/*
 * Checks that a context's thread-context elements are entered in context order and left in
 * reverse, each Element appending to the shared log, which JUnit starts empty for every test. The
 * state that update returns is what restore gets back. A context with no such elements yields a
 * marker that restores nothing, and a lone element stands for itself.
 */
package coroutines.context

import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.ThreadContextElement
import kotlinx.coroutines.internal.LockFreeLinkedListNode
import kotlin.coroutines.CoroutineContext
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test

class ThreadContextTest {
    private val log = mutableListOf<String>()

    private inner class Element(val tag: String) : ThreadContextElement<String> {
        // A new key object per instance keeps two Elements apart. With one shared key,
        // Element("a") + Element("b") would hold only b, and the count would be 1.
        override val key = object : CoroutineContext.Key<Element> {}
        // The string returned here, such as "old a", comes back as oldState, so restore logs
        // "restore old a".
        override fun updateThreadContext(context: CoroutineContext) = "old $tag".also { log += "update $tag" }
        override fun restoreThreadContext(context: CoroutineContext, oldState: String) {
            log += "restore $oldState"
        }
    }

    @Test
    fun twoElementsAreUpdatedThenRestoredLastFirst() {
        val context = Element("a") + Element("b")
        assertEquals(2, context.threadContextElements())
        val old = context.updateThreadContext(null)
        assertEquals(listOf("update a", "update b"), log)
        context.restoreThreadContext(old)
        assertEquals(listOf("update a", "update b", "restore old b", "restore old a"), log)
    }

    @Test
    fun withoutElementsTheEmptyMarkerRestoresNothing() {
        val context = CoroutineName("none")
        val old = context.updateThreadContext(null)
        assertEquals("NO_THREAD_ELEMENTS", old.toString())
        context.restoreThreadContext(old)
        assertEquals(listOf<String>(), log)
    }

    @Test
    fun oneElementCarriesTheState() {
        val element = Element("a")
        val context: CoroutineContext = element
        assertSame(element, context.threadContextElements())
        context.restoreThreadContext(context.updateThreadContext(null))
        assertEquals(listOf("update a", "restore old a"), log)
    }

    @OptIn(InternalCoroutinesApi::class)
    @Test
    fun asListNodeUnwrapsARemovedMarker() {
        val node = LockFreeLinkedListNode()
        assertSame(node, Removed(node).asListNode())
        assertSame(node, node.asListNode())
    }
}
