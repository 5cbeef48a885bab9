/*
 * Stores the total favorites count from each emitted page response into a shared long reference.
 */
package com.belbedor.cgx.viewmodel.main

import com.belbedor.cgx.data.mine.EpisodeInteractionPage
import com.belbedor.cgx.net.BaseResp
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector

/** 收藏数量结果写入 [favoriteCount]。 */
class FavoriteCountCollector(
    private val favoriteCount: Ref.LongRef,
) : FlowCollector<Any?> {

    /**
     * Null data leaves the count unchanged, and a null total writes 0.
     */
    override suspend fun emit(value: Any?) {
        (value as BaseResp<*>).data?.let { data ->
            favoriteCount.element = (data as EpisodeInteractionPage).totalElements ?: 0L
        }
    }
}
