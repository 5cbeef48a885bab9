/*
 * Turns a picker result into real file paths and passes them to the callback, either directly or
 * after batch compression while a loading indicator is shown. Items without a real path are
 * skipped, so the list can be shorter than the selection.
 */
package com.belbedor.cgx.utils

import com.belbedor.cgx.base.activity.BaseActivity
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.zxy.tiny.Tiny

class PictureResultListener(
    private val activity: BaseActivity<*>,
    private val callback: StringListCallback?
) : OnResultCallbackListener<LocalMedia> {
    /**
     * Only read here, and with true every result is compressed.
     */
    private var useCompression: Boolean = true

    override fun onResult(result: ArrayList<LocalMedia>) {
        // 提取所有图片的真实路径
        val pathList = ArrayList<String>()
        result.forEach { localMedia ->
            localMedia?.realPath?.let { path ->
                pathList.add(path)
            }
        }
        // 判断是否需要压缩
        if (useCompression) {
            activity.showLoading()
            // CompressFileListener closes the loading indicator and falls back to these
            // uncompressed paths if compression fails.
            Tiny.getInstance().source(pathList.toTypedArray()).batchAsFile()
                .withOptions(Tiny.FileCompressOptions().apply {
                    //设置最终大小，单位：kb
                    size = 80f
                    //压缩质量
                    quality = 50
                })
                .batchCompress(CompressFileListener(activity, pathList, callback))
        } else
            callback?.onStringsReady(pathList)

    }

    /**
     * A cancelled pick calls nothing, so the callback gets no result.
     */
    override fun onCancel() = Unit
}
