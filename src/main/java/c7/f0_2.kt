package c7

/**
 * Names used in the dispatchers' toString: the class's simple name and the identity hash in hex.
 */
public object f0_2 {
    public fun a(obj: Any): String = obj::class.java.simpleName

    public fun b(obj: Any): String = Integer.toHexString(System.identityHashCode(obj))
}
