/*
 * Starts media selection for a report from a two-choice dialog. Images go through pickImages,
 * capped by the sheet's remaining image slots. A video goes through the PictureSelector gallery,
 * and MediaResultListener handles the result.
 */
package com.belbedor.cgx.ui.main.dialog

import android.content.DialogInterface
import com.belbedor.cgx.utils.GlideImageEngine
import com.belbedor.cgx.utils.pickImages
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType

class ReportMediaPickListener(
    val sheet: ReportBottomSheet
) : DialogInterface.OnClickListener {
    // Choice 0 picks images, any other choice picks a video.
    override fun onClick(dialog: DialogInterface?, which: Int) {
        if (which == 0) {
            val remaining: Int = sheet.maxImageCount - sheet.imagePaths.size
            // When the limit is already reached the choice does nothing; for example, a maximum of
            // 3 with 3 chosen leaves 0.
            if (remaining > 0) {
                sheet.activity.pickImages(false, remaining) {
                    // Picking images clears any chosen video, so the report holds only one media
                    // kind.
                    sheet.videoUrl = null
                    sheet.imagePaths.addAll(it)
                    sheet.refreshImages()
                }
            }
        } else {
            PictureSelector.create(sheet.activity)
                .openGallery(SelectMimeType.ofVideo())
                .setMaxSelectNum(sheet.maxVideoCount)
                .setImageEngine(GlideImageEngine.Holder.instance)
                .forResult(MediaResultListener(sheet))
        }
    }
}
