/*
 * Saves a playback record by passing the request straight to the DramaManager api and returning
 * its response unchanged.
 */
package com.belbedor.cgx.viewmodel.drama

import com.belbedor.cgx.data.main.PlayRecordDTO
import com.belbedor.cgx.data.main.PlaybackRecordRequest
import com.belbedor.cgx.net.BaseResp

suspend fun DramaManager.createOrUpdatePlaybackRecord(request: PlaybackRecordRequest): BaseResp<PlayRecordDTO> =
    api.savePlaybackRecord(request)
