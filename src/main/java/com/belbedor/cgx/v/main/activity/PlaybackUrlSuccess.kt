/*
 * Refreshes an episode's playback URLs in the list view's data. For the selected episode, it also
 * swaps the live player source while keeping the playback position and play state.
 */
package com.belbedor.cgx.v.main.activity

import com.aliyun.player.IPlayer
import com.blankj.utilcode.util.SPUtils
import com.belbedor.cgx.data.main.EpisodePlaybackResourceDTO
import com.belbedor.cgx.data.main.PlaybackUrl
import com.belbedor.cgx.utils.QualityPicker
import java.util.UUID

/**
 * 剧集播放地址刷新成功处理块：
 *
 * 1. 根据返回的 EpisodePlaybackResourceDTO.episodeId 在 mDataList 中定位对应剧集索引，找不到则忽略。
 * 2. 将新播放地址列表全量覆盖到该剧集的 playbackUrls 字段。
 * 3. 若该剧集为当前选中的集数：
 *    - 记录当前播放进度和播放状态
 *    - 按已保存的清晰度从地址列表中选取播放地址
 *    - 移除旧播放源，生成新的 sourceId 写入 sourceIds[index]，添加新播放地址，切换到新源
 *    - seekTo 恢复进度，如原来在播放则 start()
 * 4. 若该剧集为非当前选中的集数，仅更新数据。
 */
internal class PlaybackUrlSuccess(
    private val activity: DramaDetailActivity
) : (EpisodePlaybackResourceDTO) -> Unit {

    override fun invoke(it: EpisodePlaybackResourceDTO) {
        // A missing episode id or URL list ends the call with no change; an episode not found in
        // mDataList is also skipped.
        val epId = it.episodeId ?: return
        val urlDtos = it.playbackUrls ?: return
        val listView = DramaDetailActivity.getBinding(
            activity
        ).auiVideoListView
        val targetIndex = listView.mDataList.indexOfFirst {
            it.id == epId
        }
        if (targetIndex < 0) return

        // Null fields become "" or 0L. The new URLs are stored for any matched episode, whether or
        // not it is selected.
        val newUrls = urlDtos.map {
            PlaybackUrl(
                resolution = it.resolution ?: "",
                url = it.url ?: "",
                expireAt = it.expireAt ?: 0L,
            )
        }
        (listView.mDataList[targetIndex]).playbackUrls = newUrls

        if (targetIndex != listView.mSelectedPosition) return
        val player = listView.player ?: return
        val aliPlayer = player.player ?: return

        val selectedUrl = if (newUrls.isNotEmpty()) {
            val lastQuality = SPUtils.getInstance().getString(
                "key_video_quality", ""
            )
            val availableQualities = newUrls.map {
                (it).resolution
            }
            val bestQuality = QualityPicker.selectQuality(
                lastQuality!!, availableQualities
            )
            // Falls back to the last URL when no resolution equals the picked quality. For
            // example, [480p, 720p] with "1080p" picked yields the 720p URL.
            newUrls.firstOrNull { it.resolution == bestQuality }?.url
                ?: newUrls.last().url
        } else ""
        // Reached with an empty URL list or an empty chosen url; the stored data has already been
        // updated by this point.
        if (selectedUrl.isEmpty()) return

        // Read before pausing, so the pause does not hide whether playback was running.
        val wasPlaying = player.isPlaying()
        val restoredPosition = aliPlayer.currentPosition

        aliPlayer.pause()
        aliPlayer.removeSource(player.sourceIds[targetIndex])

        // A fresh id for each swap, stored in sourceIds, keeps the next removal for this index
        // pointing at the live source.
        val newSourceId = UUID.randomUUID().toString()
        player.sourceIds.put(targetIndex, newSourceId)
        aliPlayer.addUrl(selectedUrl, newSourceId)

        aliPlayer.moveTo(newSourceId)
        aliPlayer.seekTo(
            restoredPosition,
            IPlayer.SeekMode.Accurate,
        )

        if (wasPlaying) aliPlayer.start()
    }
}
