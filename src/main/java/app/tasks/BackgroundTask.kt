/*
 * Runs a job chosen by kind, and only kind 1 does any work: it builds a bitmap and saves it to the
 * album as PNG, showing a toast on success. For kind 1, argument must be a String and payload a
 * WebActivity. Any other kind returns at once.
 */
package app.tasks

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.webkit.WebView
import androidx.core.view.drawToBitmap
import encoding.Base64Codec
import com.blankj.utilcode.util.ImageUtils
import com.blankj.utilcode.util.ToastUtils
import com.belbedor.cgx.v.common.activity.WebActivity

class BackgroundTask : Runnable {
    @JvmField val kind: Int
    @JvmField val argument: Any
    @JvmField val payload: Any

    constructor(kind: Int, argument: Any, payload: Any) {
        this.kind = kind
        this.argument = argument
        this.payload = payload
    }

    override fun run() {
        when (this.kind) {
            1 -> {
                val str = this.argument as String
                val webActivity = this.payload as WebActivity
                val bitmap: Bitmap?
                if (str.isEmpty()) {
                    // No image data: capture the page currently shown in the web view
                    val webView: WebView = webActivity.agentWeb?.b?.webView!!
                    bitmap = webView.drawToBitmap()
                } else {
                    // A non-empty argument is read as a data URL, and only the piece after the
                    // first comma is decoded. So "data:image/png;base64,<data>" decodes "<data>",
                    // and a string with no comma throws IndexOutOfBoundsException.
                    val decode: ByteArray = Base64Codec.decode(Base64Codec.DEFAULT, str.split(",")[1])
                    bitmap = BitmapFactory.decodeByteArray(decode, 0, decode.size)
                }
                val saved = ImageUtils.save2Album(bitmap, Bitmap.CompressFormat.PNG)
                // The toast is shown only when save2Album wrote the file.
                if (saved != null) {
                    ToastUtils.showShort("图片已保存到相册")
                }
            }
        }
    }
}
