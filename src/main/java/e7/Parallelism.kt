/*
 * Throws IllegalArgumentException, with a message naming the value, for zero or a negative
 * receiver.
 */
package e7

// A parallelism below 1 is refused.
public fun Int.checkParallelism() {
    require(this >= 1) { "Expected positive parallelism level, but got $this" }
}
