package coroutines.context

/**
 * A marker object told apart by identity; toString gives its name.
 */
public class a0_2(private val name: String) {
    override fun toString(): String = name
}
