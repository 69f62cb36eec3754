package e7

public object m_2 {
    // A parallelism below 1 is refused.
    public fun a(parallelism: Int) {
        require(parallelism >= 1) { "Expected positive parallelism level, but got $parallelism" }
    }
}
