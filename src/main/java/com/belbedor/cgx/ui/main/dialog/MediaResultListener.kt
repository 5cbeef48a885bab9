/*
 * Takes the first picked video's realPath as the sheet's videoUrl and clears the chosen images, so
 * a report carries one media kind; an empty result or a cancel changes nothing.
 */
package com.belbedor.cgx.ui.main.dialog

import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener

class MediaResultListener(
    val sheet: ReportBottomSheet
) : OnResultCallbackListener<LocalMedia> {
    override fun onResult(result: ArrayList<LocalMedia>) {
        val picture: LocalMedia? = result.firstOrNull()
        val realPath: String? = picture?.realPath
        if (realPath != null) {
            sheet.videoUrl = realPath
            sheet.imagePaths.clear()
            sheet.refreshImages()
        }
    }

    override fun onCancel() {
    }
}
