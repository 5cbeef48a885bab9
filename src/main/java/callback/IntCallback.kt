package callback

/** The callback a FunctionObserver hands each observed value to. */
typealias IntCallback = (Any?) -> Unit
