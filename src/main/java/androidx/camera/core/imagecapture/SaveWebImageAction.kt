package androidx.camera.core.imagecapture

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import androidx.core.view.drawToBitmap
import com.blankj.utilcode.util.ImageUtils
import com.blankj.utilcode.util.ToastUtils
import com.belbedor.cgx.ui.main.fragment.WebFragment
import encoding.Base64Codec

/**
 * Shared runnable; [kind] selects which action runs on [argument] and [target].
 */
class SaveWebImageAction(
    @JvmField val kind: Int,
    @JvmField val argument: Any?,
    @JvmField val target: Any?,
) : Runnable {
    override fun run() {
        // Only code 3 has an action.
        when (kind) {
            3 -> {
                val s = argument as String
                val fragment = target as WebFragment
                // An empty image source saves a snapshot of the web view; otherwise the base64 part of the data URL is decoded
                val bitmap: Bitmap? =
                    if (s.isEmpty()) {
                        // Throws NullPointerException when the web view is absent.
                        fragment.agentWeb?.b?.webView!!.drawToBitmap()
                    } else {
                        val bytes = Base64Codec.decode(Base64Codec.defaultCodec, s.split(",")[1])
                        BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
                    }
                // The image is always saved as PNG, whatever format the source had.
                val saved = ImageUtils.save2Album(bitmap, Bitmap.CompressFormat.PNG)
                // The toast is shown only when save2Album wrote the file.
                if (saved != null) {
                    ToastUtils.showShort("图片已保存到相册")
                }
            }
        }
    }
}
