/*
 * Extension properties for toString text: the runtime class's simple name and the identity hash
 * code in hex.
 */
package c7

/**
 * Names used in the dispatchers' toString: the class's simple name and the identity hash in hex.
 */
internal val Any.classSimpleName: String get() = this::class.java.simpleName

/**
 * Uses the identity hash, so an overridden hashCode does not change it.
 */
internal val Any.hexAddress: String get() = Integer.toHexString(System.identityHashCode(this))
