/*
 * Wraps a name for debug output; Symbols that share a name stay distinct, because equals is not
 * overridden.
 */
package coroutines.context

/**
 * A marker object told apart by identity; toString gives its name.
 */
public class Symbol(private val name: String) {
    override fun toString(): String = name
}
