/*
 * Requests page 0 of a user's play history with status "all" and size 2, and stores the returned
 * records through the collector.
 */
package com.belbedor.cgx.viewmodel.main

import com.belbedor.cgx.data.mine.MinePlayRecordDTO
import kotlin.jvm.internal.Ref

/**
 * 最近播放加载器：取 pageNum=0、size=2 获取最近两条记录。
 */
class RecentPlaysLoader(
    private val viewModel: MainViewModel,
    private val uid: String,
    private val recentPlays: Ref.ObjectRef<List<MinePlayRecordDTO>?>,
) {
    suspend fun run() {
        // Any exception is swallowed, so on failure the reference keeps whatever it held before.
        try {
            viewModel.dramaManager.getUserPlayHistory(0, uid, "all", 2)
                .collect(RecentPlaysCollector(recentPlays))
        } catch (_: Exception) { }
    }
}
