package flowutils

import kotlinx.coroutines.flow.Flow

object FlowUtils {
    /** Collects the flow, handing every value to handler. */
    suspend fun <T> collectFlow(flow: Flow<T>, handler: suspend (T) -> Unit) = flow.collect { handler(it) }
}
