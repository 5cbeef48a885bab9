/*
 * Stores the total liked-episode count from each emitted page response into a shared long
 * reference.
 */
package com.belbedor.cgx.viewmodel.main

import com.belbedor.cgx.data.mine.EpisodeInteractionPage
import com.belbedor.cgx.net.BaseResp
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector

/** 喜欢数量结果写入 [likeCount]。 */
class LikeCountCollector(
    private val likeCount: Ref.LongRef,
) : FlowCollector<Any?> {

    /**
     * Null data leaves the count unchanged, and a null total writes 0.
     */
    override suspend fun emit(value: Any?) {
        (value as BaseResp<*>).data?.let { data ->
            likeCount.element = (data as EpisodeInteractionPage).totalElements ?: 0L
        }
    }
}
