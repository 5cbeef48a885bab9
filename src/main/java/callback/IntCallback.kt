package callback

/** The function a FunctionObserver forwards each value to. */
typealias IntCallback<T> = (T) -> Unit
