/*
 * Stores the record list of each emitted play-history page response into a shared list reference.
 */
package com.belbedor.cgx.viewmodel.main

import com.belbedor.cgx.data.mine.MinePlayRecordDTO
import com.belbedor.cgx.data.mine.PlayRecordPage
import com.belbedor.cgx.net.BaseResp
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector

/** 最近播放加载结果写入 [recentPlays]。 */
class RecentPlaysCollector(
    private val recentPlays: Ref.ObjectRef<List<MinePlayRecordDTO>?>,
) : FlowCollector<Any?> {

    /**
     * Null data leaves the reference untouched, and null content is stored as an empty list. Each
     * later emission overwrites the earlier one.
     */
    override suspend fun emit(value: Any?) {
        (value as BaseResp<*>).data?.let { data ->
            recentPlays.element = (data as PlayRecordPage).content ?: emptyList()
        }
    }
}
