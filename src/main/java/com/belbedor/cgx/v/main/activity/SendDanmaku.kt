/*
 * Sends one danmaku for the activity's own episodeId, not a passed one, and shows a toast once
 * each response is parsed.
 */
package com.belbedor.cgx.v.main.activity

import com.belbedor.cgx.utils.showToast
import ext.parseData

/**
 * 作用：发送一条新的弹幕。
 */
internal suspend fun DramaDetailActivity.sendDanmaku(content: String, showTimeSec: Int) {
    danmakuManager.value.sendDanmaku(showTimeSec, episodeId, content).collect { resp ->
        parseData(resp) {
            onSuccess = { showToast(this@sendDanmaku, "发送成功") }
            // An empty server message falls back to the generic failure text, so the toast is
            // never blank.
            onError = { _, msg ->
                showToast(this@sendDanmaku, msg.ifEmpty { "发送失败" })
            }
        }
    }
}
