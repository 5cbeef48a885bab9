/*
 * Shows a drama poster built from intent extras and lets the user share a link to WeChat friends
 * or moments, or save the rendered poster card as a PNG in the gallery. On start, a positive
 * episode id triggers a poster-share request through the view model. A successful response
 * replaces the share URL and the poster image. A failed request or a missing id falls back to the
 * cover image passed in the intent. On each path the QR code is generated only after shareUrl is
 * settled, so it encodes the link that sharing will use.
 */
package com.belbedor.cgx.ui.main.activity

import android.content.ContentValues
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.os.Environment
import android.provider.MediaStore
import android.view.Gravity
import android.widget.Toast

import androidx.activity.viewModels

import com.blankj.utilcode.util.ToastUtils
import com.google.zxing.BarcodeFormat
import com.journeyapps.barcodescanner.BarcodeEncoder
import com.belbedor.cgx.base.activity.BaseActivity
import com.belbedor.cgx.databinding.ActivityPosterShareBinding
import com.belbedor.cgx.viewmodel.drama.DramaViewModel
import com.belbedor.cgx.utils.ClickDelayUtils
import com.belbedor.cgx.utils.WechatShare
import ext.parseData

import java.net.HttpURLConnection
import java.net.URL

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class PosterShareActivity : BaseActivity<ActivityPosterShareBinding>() {

    private val viewModel: DramaViewModel by viewModels()
    /**
     * Lazy, so WechatShare is built only on the first share click, once the activity exists.
     */
    private val wechatUtils by lazy { WechatShare(this) }

    private var title: String = ""
    private var coverImageUrl: String? = null
    private var shareUrl: String = ""
    /**
     * Zero means no episode; afterInit requests share info only for ids above zero.
     */
    private var episodeId: Long = 0L

    /**
     * Missing strings become empty, except the cover URL, which stays null so that image loads can
     * be skipped.
     */
    override fun preInit() {
        title = intent.getStringExtra("extra_title") ?: ""
        coverImageUrl = intent.getStringExtra("extra_cover_image")
        shareUrl = intent.getStringExtra("extra_share_url") ?: ""
        episodeId = intent.getLongExtra("extra_episode_id", 0L)
    }

    override fun initListener() {
        binding.ivBack.setOnClickListener { finish() }

        // 微信好友
        ClickDelayUtils.setClickListenerWithDelay(binding.llShareWechat) {
            shareToPlatform(0)
        }

        // 朋友圈
        ClickDelayUtils.setClickListenerWithDelay(binding.llShareMoments) {
            shareToPlatform(1)
        }

        // 保存到相册
        ClickDelayUtils.setClickListenerWithDelay(binding.llSaveAlbum) {
            // Both sizes are zero until the card has been laid out, and Bitmap.createBitmap throws
            // on a zero dimension, so the user is asked to retry instead.
            if (binding.llPosterCard.width > 0 && binding.llPosterCard.height > 0) {
                try {
                    val bitmap = Bitmap.createBitmap(
                        binding.llPosterCard.width,
                        binding.llPosterCard.height,
                        Bitmap.Config.ARGB_8888
                    )
                    val canvas = Canvas(bitmap)
                    // Renders the card's current view tree, so cover and QR images appear only if
                    // they have already loaded.
                    binding.llPosterCard.draw(canvas)

                    // 保存到MediaStore
                    val filename = "drama_poster_${System.currentTimeMillis()}.png"
                    val contentValues = ContentValues().apply {
                        put(MediaStore.MediaColumns.DISPLAY_NAME, filename)
                        put(MediaStore.MediaColumns.MIME_TYPE, "image/png")
                        put(MediaStore.MediaColumns.RELATIVE_PATH, "${Environment.DIRECTORY_PICTURES}/示例应用")
                    }

                    val resolver = contentResolver
                    // insert returns null when the row cannot be created, and that case goes to
                    // the failure toast.
                    val uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues)
                    uri?.let {
                        // use closes the stream after compress; PNG is lossless, so the quality
                        // value of 100 does not change the output.
                        resolver.openOutputStream(uri)?.use { outputStream ->
                            bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream)
                        }
                        val toast = Toast.makeText(this, "海报已保存到相册", Toast.LENGTH_SHORT)
                        toast.setGravity(Gravity.CENTER, 0, 0)
                        toast.show()
                    } ?: run {
                        ToastUtils.showShort("保存失败")
                    }
                } catch (e: Exception) {
                    ToastUtils.showShort("保存失败: ${e.message}")
                }
            } else {
                ToastUtils.showShort("海报加载中，请稍后重试")
            }
        }
    }

    override fun initObserve() {
        // 观察分享信息接口返回
        viewModel.posterShareResult.observe(this) { baseResp ->
            baseResp.parseData {
                // The server link overwrites the shareUrl from the intent, so both the QR code and
                // later shares use it.
                onSuccess = { data ->
                    // 保存分享链接
                    shareUrl = data.shareUrl

                    // 加载海报图片
                    data.posterUrl.let { posterUrl ->
                        loadImageFromUrl(posterUrl)
                    }

                    // 生成二维码
                    generateQrCode()
                }
                // The shareUrl from the intent is kept, so a QR code still appears if a link was
                // passed in.
                onError = { code, msg ->
                    // 接口失败，仍然加载传入的封面图
                    coverImageUrl?.let { coverUrl ->
                        loadImageFromUrl(coverUrl)
                    }
                    // 生成二维码
                    generateQrCode()
                }
            }
        }
    }

    override fun initView() {
        // 设置剧名
        binding.tvDramaTitle.text = title

        // 从description中提取集数信息
        val description = intent.getStringExtra("extra_description") ?: ""
        val descriptionStr = description?.toString() ?: ""
        // 使用正则表达式提取集数，如"第62集"
        val episodeCount = when {
            // The regex needs digits between the two characters: "第62集" gives "共62集", while "第一集"
            // passes this check but yields an empty string.
            descriptionStr.contains("第") && descriptionStr.contains("集") -> {
                // 提取"第62集"中的数字
                val match = Regex("第(\\d+)集").find(descriptionStr)
                val numberStr = match?.groupValues?.get(1)
                if (numberStr != null) "共${numberStr}集" else ""
            }
            else -> {
                ""
            }
        }
        binding.tvEpisodeCount.text = episodeCount
    }

    override fun afterInit() {
        // 调用分享信息接口
        if (episodeId > 0) {
            // The response arrives through posterShareResult, which initObserve handles.
            viewModel.getPosterShareInfo(episodeId)
        } else {
            // 如果没有episodeId，直接加载传入的图片
            coverImageUrl?.let { coverUrl ->
                loadImageFromUrl(coverUrl)
            }
            // 生成二维码
            generateQrCode()
        }
    }

    private fun loadImageFromUrl(url: String) {
        // Downloads off the main thread and switches to Main only for a non-null bitmap; on any
        // failure ivCover keeps whatever it showed before.
        GlobalScope.launch(Dispatchers.IO) {
            try {
                val bitmap = downloadBitmap(url)
                bitmap?.let {
                    withContext(Dispatchers.Main) {
                        binding.ivCover.setImageBitmap(bitmap)
                    }
                }
            } catch (e: Exception) {
                // 图片加载失败，忽略
            }
        }
    }

    /**
     * Returns null on any exception, such as a malformed URL or a timeout after 10 seconds on
     * connect or read. decodeStream also returns null for data it cannot decode.
     */
    private fun downloadBitmap(urlString: String): Bitmap? {
        return try {
            val url = URL(urlString)
            val connection = url.openConnection() as HttpURLConnection
            connection.doInput = true
            connection.connectTimeout = 10000
            connection.readTimeout = 10000
            connection.connect()
            try {
                connection.inputStream.use { inputStream ->
                    BitmapFactory.decodeStream(inputStream)
                }
            } finally {
                // Runs even when reading or decoding throws, so the connection is always released.
                connection.disconnect()
            }
        } catch (e: Exception) {
            null
        }
    }

    private fun generateQrCode() {
        // With a blank link no QR code is drawn, and ivQrcode keeps its previous image.
        if (shareUrl.isBlank()) {
            return
        }

        // Encodes the link as a 128 by 128 pixel QR bitmap; encoder errors are ignored.
        try {
            // 生成二维码
            val bitmap = BarcodeEncoder().encodeBitmap(
                shareUrl,
                BarcodeFormat.QR_CODE,
                128,
                128
            )

            // 显示二维码
            binding.ivQrcode.setImageBitmap(bitmap)
        } catch (e: Exception) {
            // 二维码生成失败，忽略
        }
    }

    /**
     * scene is passed straight to shareWebPage: the listeners send 0 for friends and 1 for
     * moments. The description is cut to its first 50 characters.
     */
    private fun shareToPlatform(scene: Int) {
        // 检查分享链接是否为空
        if (shareUrl.isBlank()) {
            ToastUtils.showShort("分享链接为空")
            return
        }

        wechatUtils.shareWebPage(
            title,
            intent.getStringExtra("extra_description")?.take(50) ?: "",
            shareUrl,
            scene
        )
    }

}
