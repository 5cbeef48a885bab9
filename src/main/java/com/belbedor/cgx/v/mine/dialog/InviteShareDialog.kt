/*
 * A bottom-anchored, full-height dialog that shows a QR code of the invite link and offers three
 * actions: save the poster card as an image, share to WeChat, or copy the link. initView encodes
 * the QR bitmap, and initData wires the clicks. Tapping the backdrop dismisses the dialog, while
 * the card and the button area absorb their own taps. The WeChat and copy actions need a non-blank
 * link, and a successful save, share or copy closes the dialog.
 */
package com.belbedor.cgx.v.mine.dialog

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.Gravity
import android.view.ViewGroup
import android.widget.Toast
import com.blankj.utilcode.util.ToastUtils
import com.google.zxing.BarcodeFormat
import com.belbedor.cgx.R
import com.belbedor.cgx.base.dialog.BaseDialog
import com.belbedor.cgx.databinding.DialogInviteShareBinding
import com.belbedor.cgx.utils.WechatShare
import com.belbedor.cgx.utils.setClickDelayed
import com.belbedor.cgx.v.mine.activity.InviteFriendsActivity
import com.journeyapps.barcodescanner.BarcodeEncoder

/**
 * 邀请分享弹窗（底部弹出）
 */
class InviteShareDialog(
    activity: InviteFriendsActivity,
    private val inviteLink: String,
    private val shareTitle: String
) : BaseDialog<DialogInviteShareBinding>(
    context = activity,
    gravity = Gravity.BOTTOM,
    height = ViewGroup.LayoutParams.MATCH_PARENT,
    cancelable = true
) {
    /**
     * Lazy, so the share helper is created only on the first WeChat tap.
     */
    private val wechatUtils by lazy { WechatShare(activity) }

    init {
        setCanceledOnTouchOutside(true)
        // The screen behind is not dimmed; the full-height root acts as the backdrop that
        // dismisses on tap.
        setDimAmount(0f)
        window?.setWindowAnimations(R.style.FadeInFadeOutAnimation)
    }

    override fun initView() {
        // 生成二维码
        if (inviteLink.isNotBlank()) {
            // Encodes the link as a 512×512 QR bitmap. If encoding fails, a toast is shown and the
            // image is left unset; a blank link skips encoding entirely.
            try {
                val bitmap = BarcodeEncoder().encodeBitmap(
                    inviteLink,
                    BarcodeFormat.QR_CODE,
                    512,
                    512
                )
                binding.ivQrcode.setImageBitmap(bitmap)
            } catch (e: Exception) {
                ToastUtils.showShort("二维码生成失败")
            }
        }

    }

    override fun initData() {
        binding.root.setOnClickListener { dismiss() }
        // These empty listeners consume taps inside the card and the buttons, so those taps do not
        // reach the root's dismiss handler.
        binding.llPosterCard.setOnClickListener { }
        binding.llShareButtons.setOnClickListener { }

        // 保存图片
        binding.llSaveImage.setClickDelayed {
            val cardView = binding.llPosterCard
            // The card has zero size before it is laid out, and Bitmap.createBitmap rejects a zero
            // width or height, so the save waits until layout has happened.
            if (cardView.width > 0 && cardView.height > 0) {
                try {
                    val bitmap = Bitmap.createBitmap(
                        cardView.width,
                        cardView.height,
                        Bitmap.Config.ARGB_8888
                    )
                    val canvas = Canvas(bitmap)
                    // Renders the card as currently displayed, including the QR code, into the
                    // bitmap.
                    cardView.draw(canvas)

                    // 保存到相册
                    val fileName = "invite_${System.currentTimeMillis()}.png"
                    val values = android.content.ContentValues().apply {
                        put(android.provider.MediaStore.Images.Media.DISPLAY_NAME, fileName)
                        put(android.provider.MediaStore.Images.Media.MIME_TYPE, "image/png")
                        put(
                            android.provider.MediaStore.Images.Media.RELATIVE_PATH,
                            android.os.Environment.DIRECTORY_PICTURES + "/示例剧场"
                        )
                    }
                    val uri = context.contentResolver.insert(
                        android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                        values
                    )
                    // A null Uri from insert takes the "save failed" branch below.
                    uri?.let {
                        context.contentResolver.openOutputStream(it)?.use { stream ->
                            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream)
                        }
                        Toast.makeText(context, "图片已保存到相册", Toast.LENGTH_SHORT).apply {
                            setGravity(Gravity.CENTER, 0, 0)
                        }.show()
                        dismiss()
                    } ?: ToastUtils.showShort("保存失败")
                } catch (e: Exception) {
                    // Any exception from creating, drawing or writing the bitmap ends up here, and
                    // its message is shown in the toast.
                    ToastUtils.showShort("保存失败: ${e.message}")
                }
            } else {
                ToastUtils.showShort("图片加载中，请稍后重试")
            }
        }

        // 分享到微信
        binding.llShareWechat.setClickDelayed {
            if (inviteLink.isNotBlank()) {
                wechatUtils.shareWebpage(
                    title = shareTitle,
                    description = "快来一起看短剧吧！",
                    url = inviteLink,
                    scene = 0
                )
                dismiss()
            } else {
                ToastUtils.showShort("邀请链接为空")
            }
        }

        // 复制链接
        binding.llCopyLink.setClickDelayed {
            if (inviteLink.isNotBlank()) {
                // The link is copied as plain text under the label "invite_link".
                val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                val clip = ClipData.newPlainText("invite_link", inviteLink)
                clipboard.setPrimaryClip(clip)
                ToastUtils.showShort("邀请链接已复制")
                dismiss()
            } else {
                ToastUtils.showShort("邀请链接为空")
            }
        }
    }
}
