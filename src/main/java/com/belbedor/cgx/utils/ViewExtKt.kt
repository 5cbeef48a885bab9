/*
 * Holds helpers for screens: launching the image and video pickers, turning counts into short
 * labels, loading avatars and images through Glide with fallback images, showing toasts and
 * changing visibility. Several helpers exist in both extension and plain-call form, and the plain
 * form only forwards to the extension.
 */
package com.belbedor.cgx.utils

import android.app.Activity
import android.view.View
import android.widget.ImageView
import android.widget.Toast
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions
import com.belbedor.cgx.R
import com.belbedor.cgx.base.activity.BaseActivity
import com.belbedor.cgx.base.fragment.BaseFragment
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener

/**
 * Results go through PictureResultListener, so the listener receives compressed paths or, on
 * failure, the originals.
 */
fun BaseActivity<*>.pickImages(isDisplayCamera: Boolean, maxSelectNum: Int, listener: StringListCallback?) {
    PictureSelector.create(this)
        .openGallery(SelectMimeType.ofImage())
        .isDisplayCamera(isDisplayCamera)
        .setMaxSelectNum(maxSelectNum)
        .isPageStrategy(true)
        .setImageEngine(GlideImageEngine.InstanceHolder)
        .forResult(PictureResultListener(this, listener))
}

/** The same picker in call form, with the host activity first. */
@JvmName("pickImagesFor")
fun pickImages(activity: BaseActivity<*>, isDisplayCamera: Boolean, maxSelectNum: Int, listener: StringListCallback?) =
    activity.pickImages(isDisplayCamera, maxSelectNum, listener)

/** Opens a video-only gallery for one video; its path reaches onPicked. */
fun pickVideo(activity: BaseActivity<*>, onPicked: (String) -> Unit) {
    PictureSelector.create(activity)
        .openGallery(SelectMimeType.ofVideo())
        .setMaxSelectNum(1)
        .setImageEngine(GlideImageEngine.InstanceHolder)
        .forResult(object : OnResultCallbackListener<LocalMedia> {
            override fun onResult(result: ArrayList<LocalMedia>) {
                // Only the first picked item is used, and an item without a real path is dropped
                // without calling onPicked.
                result.firstOrNull()?.realPath?.let(onPicked)
            }

            override fun onCancel() = Unit
        })
}

/**
 * Returns an empty string for null, zero or negative counts. From 10,000 up it divides by 10,000
 * and keeps one decimal; for example, 12,345 gives 1.2 with the unit, 19,999 rounds to 2.0, and
 * 9,999 is shown as the whole number.
 */
fun formatCollectCount(collectCount: Long?): String {
    val collectCount1 = collectCount ?: 0L

    var collect = ""
    if (collectCount1 >= 10000) {
        // String.format uses the default locale, so the decimal separator can be a comma.
        collect = String.format("%.1f万收藏", collectCount1 / 10000.0)
    } else {
        if (collectCount1 > 0) {
            collect = "${collectCount1}收藏"
        }
    }
    return collect
}

/**
 * Follows the same thresholds and rounding as formatCollectCount, with the heat label instead.
 */
fun formatHotCount(hotCount: Long?): String {
    val hotCount1 = hotCount ?: 0L

    var hot = ""
    if (hotCount1 >= 10000) {
        hot = String.format("%.1f万热度", hotCount1 / 10000.0)
    } else {
        if (hotCount1 > 0) {
            hot = "${hotCount1}热度"
        }
    }
    return hot
}

fun View.hideView() {
    visibility = View.GONE
}

@JvmName("hideViewOf")
fun hideView(view: View) = view.hideView()

/**
 * Builds fresh options on each call: circle crop, the avatar error image as both placeholder and
 * failure image, and no disk cache.
 */
private val ImageLoadOptionAvatar = { ->
    RequestOptions().transform(CircleCrop()).error(R.drawable.ic_public_avatar_error).placeholder(R.drawable.ic_public_avatar_error)
        .diskCacheStrategy(DiskCacheStrategy.NONE)
}

fun ImageView.loadAvatar(url: String?) {
    // A null or empty url shows the error avatar without a Glide request, but a blank string still
    // goes to Glide, unlike loadImage.
    if (url.isNullOrEmpty()) {
        setImageResource(R.drawable.ic_public_avatar_error)
    } else {
        // The prefix check is case-sensitive, so a URL starting with HTTPS in capitals is loaded
        // as a raw string.
        val key = if (url.startsWith("http://") || url.startsWith("https://")) {
            UrlCacheKey(url)
        } else {
            // 其他情况（如 file 路径等）直接使用原始参数
            url
        }
        Glide.with(context)
            .load(key)
            .apply(ImageLoadOptionAvatar())
            .into(this)
    }
}

/**
 * The default option is built from radius when the call is made, so radius has no effect when a
 * custom requestOption is passed.
 */
fun ImageView.loadImage(url: String?,radius:Int = 0, requestOption: () -> RequestOptions = LoadImageOption2(radius)) {
    if (url.isNullOrBlank()) {
        setImageResource(R.drawable.ic_public_image_error)
    } else {
        val key = if (url.startsWith("http://") || url.startsWith("https://")) {
            UrlCacheKey(url)
        } else {
            // 其他情况（如 file 路径等）直接使用原始参数
            url
        }
        Glide.with(context)
            .load(key)
            .apply(requestOption())
            .into(this)
    }
}

fun Activity.showToast(content: CharSequence) {
    Toast.makeText(this, content, Toast.LENGTH_SHORT).show()
}

fun BaseFragment<*>.showFragmentToast(content: CharSequence) {
    // requireActivity throws if the fragment is not attached.
    Toast.makeText(requireActivity(), content, Toast.LENGTH_SHORT).show()
}

fun View.setViewVisible(visible:Boolean) {
    // INVISIBLE keeps the view's space in the layout, unlike hideView, which uses GONE.
    visibility = if (visible) View.VISIBLE else View.INVISIBLE
}
