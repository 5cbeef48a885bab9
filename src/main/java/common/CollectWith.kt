package common

import kotlinx.coroutines.flow.Flow

/** Collects the flow, handing every value to block. */
suspend fun <T> Flow<T>.collectWith(block: suspend (T) -> Unit) = collect { block(it) }
