/*
 * Collects each danmaku list response for the given episode and passes it to parseData with the
 * load callback.
 */
package com.belbedor.cgx.v.main.activity

import flows.collectEach
import ext.parseData

/**
 * 作用：向服务端拉取弹幕数据并处理响应。
 */
internal suspend fun DramaDetailActivity.loadDanmakusFromServer(episodeId: Long) {
    danmakuManager.value.listDanmakus(episodeId).collectEach { resp ->
        parseData(resp, loadDanmakusCallback())
    }
}
