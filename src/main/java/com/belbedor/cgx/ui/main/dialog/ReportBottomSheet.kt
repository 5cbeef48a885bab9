/*
 * Shows a bottom-sheet form for reporting a drama, a rating or a comment: the user picks one of
 * eight report types, writes a description and, for a drama only, adds up to nine images or one
 * video plus a contact. The chosen `target` decides both the visible fields in `initView` and
 * which view-model request `submit` sends. Drama media is uploaded first, then the report is sent.
 * Every result lands in `submitObserver`, which clears the `submitting` flag and either closes the
 * sheet or shows an error toast.
 */
package com.belbedor.cgx.ui.main.dialog

import android.app.AlertDialog
import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.view.Gravity
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.viewholder.QuickViewHolder
import com.belbedor.cgx.R
import com.belbedor.cgx.base.activity.BaseActivity
import com.belbedor.cgx.base.dialog.BaseDialog
import com.belbedor.cgx.data.main.ContentReportDTO
import com.belbedor.cgx.data.main.ReportTypeItem
import com.belbedor.cgx.databinding.DialogReportBottomSheetBinding
import com.belbedor.cgx.viewmodel.drama.DramaViewModel
import com.belbedor.cgx.net.BaseResp
import com.belbedor.cgx.utils.hideView
import com.belbedor.cgx.utils.loadImage
import com.belbedor.cgx.utils.pickImages
import com.belbedor.cgx.utils.pickVideo
import com.belbedor.cgx.utils.setViewVisible
import com.belbedor.cgx.utils.showToast
import ext.parseData

/**
 * 通用举报/反馈弹窗
 */
class ReportBottomSheet(context: Context) : BaseDialog<DialogReportBottomSheetBinding>(context, Gravity.BOTTOM) {

    /**
     * Selects which id field `submit` reads and which report request it sends.
     */
    enum class ReportTarget { DRAMA, RATING, COMMENT }

    /**
     * Tapping outside the sheet closes it without submitting.
     */
    init { setCanceledOnTouchOutside(true) }

    /**
     * The constructor context must be a `BaseActivity`; any other context makes this cast throw
     * while the dialog is being constructed.
     */
    val activity = context as BaseActivity<*>
    /**
     * Scoped to the host activity, so this sheet shares the `DramaViewModel` instance with that
     * activity; it is created lazily on first use.
     */
    private val viewModel : DramaViewModel by lazy { ViewModelProvider(activity)[DramaViewModel::class.java] }

    /**
     * `initView` reads this to show or hide the media and contact fields, so set it, and the
     * matching id, before the view is initialised.
     */
    var target: ReportTarget = ReportTarget.DRAMA
    var dramaId: Long? = null   // DRAMA 专用
    var ratingId: Long? = null  // RATING 专用
    var commentId: Long? = null // COMMENT 专用

    /**
     * The ids 1 to 8 are what gets sent; a grid click maps its position straight into this list to
     * pick the id.
     */
    private val reportTypes = listOf(
        ReportTypeItem(1, "低俗色情", "pornography"),
        ReportTypeItem(2, "涉嫌违法犯罪", "illegal"),
        ReportTypeItem(3, "内容敏感", "sensitive"),
        ReportTypeItem(4, "涉黑赌博", "gambling"),
        ReportTypeItem(5, "侵害未成年人", "minor_harm"),
        ReportTypeItem(6, "侵权投诉", "infringement"),
        ReportTypeItem(7, "质量问题", "quality"),
        ReportTypeItem(8, "其它", "other"),
    )

    /**
     * Null means no type has been picked yet, which keeps the submit button disabled and makes
     * `submit` return at once.
     */
    var selectedTypeId: Int? = null
    var typeAdapter: TypeAdapter? = null

    /**
     * Local paths of the chosen images, uploaded one by one at submit time; an image selection and
     * a video are never kept together.
     */
    val imagePaths = mutableListOf<String>()
    val maxImageCount = 9
    private var imageAdapter: ImageAdapter? = null
    /**
     * Set for the whole upload-and-report chain so a second tap cannot start a parallel
     * submission.
     */
    private var submitting = false

    // 观察举报提交结果
    private val submitObserver = Observer<BaseResp<ContentReportDTO>?> { resp ->
        resp?.parseData {
            // Any success counts as done: the flag is cleared, a toast is shown and the sheet
            // closes.
            onSuccess = { _ ->
                submitting = false; setSubmitting(false)
                activity.showToast("举报提交成功")
                dismiss()
            }
            // The server message is shown when present; a blank one falls back to a generic retry
            // text.
            onError = { _, m -> submitting = false; setSubmitting(false); activity.showToast(m.ifEmpty { "提交失败，请重试" }) }
            // A response with no data is treated the same as success.
            onEmpty = { submitting = false; setSubmitting(false); activity.showToast("举报提交成功"); dismiss() }
        }
    }

    override fun initView() {
        // 举报类型列表
        binding.rvReportTypes.layoutManager = GridLayoutManager(context, 3)
        typeAdapter = TypeAdapter()
        // Every item is redrawn so the previously highlighted type loses its highlight before the
        // submit button is re-evaluated.
        typeAdapter?.setOnItemClickListener { adapter, _, position ->
            selectedTypeId = reportTypes[position].id
            adapter.notifyDataSetChanged()
            updateSubmitButton()
        }
        binding.rvReportTypes.adapter = typeAdapter
        typeAdapter?.submitList(reportTypes)

        // DRAMA 时显示图片/视频上传区域，RATING/COMMENT 时隐藏
        if (target == ReportTarget.DRAMA) {
            // 初始化 ImageAdapter
            binding.rvReportImages.layoutManager = GridLayoutManager(context, 3)
            // The add tile offers images or a video only while nothing is chosen; once images
            // exist, only more images can be added, up to the limit.
            imageAdapter = ImageAdapter(
                onAddClick = {
                    if (!hasVideo()) {
                        // 尚未选择任何素材时可选图片或视频，否则只能继续添加图片
                        if (imagePaths.isEmpty() && videoUrl.isNullOrEmpty()) AlertDialog.Builder(activity).setItems(arrayOf("选择图片", "选择视频")){ _, which -> when (which){
                                // With no images chosen yet, this asks for up to 9 at once.
                                0-> pickImages(activity, false,  maxImageCount - imagePaths.size) {
                                    imagePaths.addAll(it)
                                    refreshImages()
                                }
                                // The picked video replaces the image grid with a single video
                                // tile.
                                1  ->pickVideo(activity){
                                videoUrl = it
                                refreshImages()
                            }
                            } }.show() else {
                            // For example, with 4 images already chosen, at most 5 more can be
                            // picked; at 9 nothing opens.
                            val remaining = maxImageCount - imagePaths.size
                            if (remaining > 0) pickImages(activity, false, remaining) {
                                imagePaths.addAll(it)
                                refreshImages()
                            }
                        }
                    }
                },
                onDeleteClick = { idx -> if (hasVideo()) { videoUrl = null } else if (idx in 0 until imagePaths.size) {imagePaths.removeAt(idx)}; refreshImages() }
            )
            binding.rvReportImages.adapter = imageAdapter
            // First draw shows only the add tile and the counter "(0/9)".
            refreshImages()
        } else {
            // RATING/COMMENT 隐藏联系方式/图片/视频/图片数量
            binding.tvReportContactLabel.hideView()
            binding.etReportContact.hideView()
            binding.tvReportMaterialLabel.hideView()
            binding.tvImageCount.hideView()
            binding.tvReportMaterialHint.hideView()
            binding.rvReportImages.hideView()
        }

        // LiveData hands its current value to a new observer, so a result left over from an
        // earlier report is cleared first; the observer skips null.
        viewModel.contentReport.value = null
        // Tied to this dialog's lifecycle, so results stop arriving once it is gone.
        viewModel.contentReport.observe(this, submitObserver)
    }

    override fun initData() {
        binding.ivReportBack.setOnClickListener { dismiss() }
        binding.tvReportSubmit.setOnClickListener { submit() }
    }

    /**
     * Colour and enabled state both follow whether a type is chosen.
     */
    fun updateSubmitButton() {
        if (selectedTypeId != null) { binding.tvReportSubmit.setTextColor(ContextCompat.getColor(context, R.color.main_color)); binding.tvReportSubmit.isEnabled = true }
        else { binding.tvReportSubmit.setTextColor(ContextCompat.getColor(context, R.color.AFF969696)); binding.tvReportSubmit.isEnabled = false }
    }

    fun updateSubmitState() = updateSubmitButton()

    /**
     * Lets a caller push a response through the same handling as the LiveData result; the cast is
     * unchecked, so the payload must really be a `ContentReportDTO` response.
     */
    @Suppress("UNCHECKED_CAST")
    fun onSubmitResult(resp: BaseResp<*>) = submitObserver.onChanged(resp as BaseResp<ContentReportDTO>)

    /**
     * 视频 URL（null = 无视频，DRAMA 专用）
     */
    var videoUrl: String? = null

    /**
     * An empty string counts as no video.
     */
    fun hasVideo() = !videoUrl.isNullOrEmpty()
    val maxVideoCount = 1 // 只能 1 个视频

    /**
     * A video takes precedence over images; e.g. 3 images give the label "(3/9)", while a video
     * gives "(视频·1/1)".
     */
    fun refreshImages() {
        if (hasVideo()) {imageAdapter?.setImages(listOf(videoUrl!!), isVideo = true) } else {
        imageAdapter?.setImages(imagePaths.toMutableList(), isVideo = false) }
        binding.tvImageCount.text = if (hasVideo()) "(视频·1/${maxVideoCount})" else "(${imagePaths.size}/${maxImageCount})"
    }

    /**
     * Flow: require a type, block re-entry, mark loading, then send the report that fits `target`;
     * each early exit undoes the loading state.
     */
    fun submit() {
        val typeId = selectedTypeId ?: return
        if (submitting) return
        val desc = binding.etReportDescription.text?.toString() ?: ""
        val contact = binding.etReportContact.text?.toString() ?: ""
        submitting = true
        setSubmitting(true)
        when (target) {
            ReportTarget.DRAMA -> {
                // Without a drama id nothing is sent and the form is unlocked again.
                val dId = dramaId ?: run { submitting = false; setSubmitting(false); return }
                if (hasVideo() && videoUrl != null) {
                    // The video is uploaded first and its returned URL becomes the single
                    // attachment; a null URL is sent as an empty string.
                    viewModel.uploadVideoDirect(videoUrl!!) { resp ->
                        resp.parseData {
                            onSuccess = { videoResult ->
                                val videoList = listOf(videoResult.url ?: "")
                                viewModel.reportDrama(dId, typeId, desc, contact, videoList)
                            }
                            onError = { _, m -> submitting = false; setSubmitting(false); activity.showToast(m.ifEmpty{"视频上传失败"}) }
                            onEmpty = { submitting = false; setSubmitting(false); activity.showToast("视频上传失败") }
                        }
                    }
                } else if (!hasVideo() && imagePaths.isNotEmpty()) {
                    // Starts the chain at index 0 with an empty list of uploaded URLs.
                    uploadImagesThenReport(dId, typeId, desc, contact, 0, mutableListOf())
                } else {
                    // No media, so the report goes out at once.
                    viewModel.reportDrama(dId, typeId, desc, contact, emptyList())
                }
            }
            ReportTarget.RATING -> {
                val rId = ratingId ?: run { submitting = false; setSubmitting(false); return }
                // The contact field is hidden for this target and is not sent.
                viewModel.reportRating(typeId, rId, desc)
            }
            ReportTarget.COMMENT -> {
                val cId = commentId ?: run { submitting = false; setSubmitting(false); return }
                viewModel.reportComment(typeId, cId, desc)
            }
        }
    }

    // 逐张上传图片（失败的跳过），全部处理完后提交举报
    private fun uploadImagesThenReport(dId: Long, typeId: Int, desc: String, contact: String, index: Int, uploaded: MutableList<String>) {
        // Once every index is processed, the report is sent with whatever uploaded; e.g. 3 images
        // where the second fails send 2 URLs.
        if (index >= imagePaths.size) {
            viewModel.reportDrama(dId, typeId, desc, contact, uploaded)
            return
        }
        // Uploads run one at a time; each callback starts the next, which keeps the URLs in the
        // order the images were picked.
        viewModel.uploadFile(imagePaths[index]) { resp ->
            resp.parseData {
                onSuccess = { r -> uploaded.add(r.url ?: ""); uploadImagesThenReport(dId, typeId, desc, contact, index+1, uploaded) }
                // A failed upload is skipped, not retried, and does not stop the chain.
                onError = { _, _ -> uploadImagesThenReport(dId, typeId, desc, contact, index+1, uploaded) }
                onEmpty = { uploadImagesThenReport(dId, typeId, desc, contact, index+1, uploaded) }
            }
        }
    }

    /**
     * Loading mode disables the button and shows the host's loading overlay; leaving it restores
     * the label and lets `updateSubmitButton` set colour and enabled state from the current
     * selection.
     */
    private fun setSubmitting(loading: Boolean) {
        if (loading) {
            activity.showLoading("提交中...")
            binding.tvReportSubmit.text = "提交中..."
            binding.tvReportSubmit.isEnabled = false
        } else {
            activity.dismissLoading()
            binding.tvReportSubmit.text = "提交"
            binding.tvReportSubmit.isEnabled = selectedTypeId != null
            updateSubmitButton()
        }
    }

    // ────────────── 举报类型 ──────────────

    inner class TypeAdapter : BaseQuickAdapter<ReportTypeItem, QuickViewHolder>() {
        /**
         * Each chip is redrawn from `selectedTypeId`, so changing the selection only needs a
         * rebind.
         */
        override fun onBindViewHolder(holder: QuickViewHolder, position: Int, item: ReportTypeItem?) {
            if (item == null) return
            val tv = holder.getView<TextView>(R.id.tv_report_type_name)
            tv.text = item.name
            val isSelected = item.id == selectedTypeId
            if (isSelected) {
                tv.background = GradientDrawable().apply {
                    setColor(0xFFF0E6FF.toInt())
                    // 6 dp converted to pixels using the screen density.
                    cornerRadius = 6 * context.resources.displayMetrics.density
                    // The border is one dp wide, truncated to whole pixels.
                    setStroke(context.resources.displayMetrics.density.toInt(), ContextCompat.getColor(context, R.color.main_color))
                }
                tv.setTextColor(ContextCompat.getColor(context, R.color.main_color))
            } else {
                tv.background = GradientDrawable().apply {
                    setColor(0xFFF9F7FA.toInt())
                    cornerRadius = 6 * context.resources.displayMetrics.density
                }
                tv.setTextColor(ContextCompat.getColor(context, R.color.tag_chip_text))
            }
        }

        override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): QuickViewHolder {
            return QuickViewHolder(R.layout.item_report_type, parent)
        }
    }

    // ────────────── 图片 & 视频（DRAMA 专用） ──────────────

    /**
     * 图片 + 视频适配器（BaseQuickAdapter 版本）
     */
    inner class ImageAdapter(
        val onAddClick: () -> Unit,
        val onDeleteClick: (Int) -> Unit
    ) : BaseQuickAdapter<String, QuickViewHolder>() {

        private var maxCount: Int = maxImageCount

        /**
         * Adds the add tile only below the limit: 3 images give 4 items, 9 images or one video
         * give no add tile.
         */
        fun setImages(paths: List<String>, isVideo: Boolean) {
            maxCount = if (isVideo) maxVideoCount else maxImageCount
            // 达到最大数量时不显示添加按钮
            submitList(if (paths.size < maxCount) paths + "__ADD__" else paths)
        }

        override fun onBindViewHolder(holder: QuickViewHolder, position: Int, item: String?) {
            val path = item
            val imageView = holder.getView<ImageView>(R.id.iv_report_image)
            val deleteBtn = holder.getView<ImageView>(R.id.iv_report_image_delete)
            val addBtn = holder.getView<ImageView>(R.id.iv_report_image_add)

            // The add tile hides the thumbnail and delete button and opens the picker on a tap.
            if (path == "__ADD__") {
                imageView.hideView()
                deleteBtn.hideView()
                addBtn.setViewVisible(true)
                holder.itemView.setOnClickListener { onAddClick() }
            } else if (path != null) {
                imageView.setViewVisible(true)
                deleteBtn.setViewVisible(true)
                addBtn.hideView()
                imageView.loadImage(path, 4)
                // The bound position doubles as the index into `imagePaths`; for a video, the
                // delete handler ignores it and clears the video.
                deleteBtn.setOnClickListener { onDeleteClick(position) }
                holder.itemView.setOnClickListener(null)
            }
        }

        /**
         * Each tile's height is one third of the screen width minus padding and spacing; e.g. 1080
         * px at density 3 gives (1080 − 48 − 84) / 3 = 316 px.
         */
        override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): QuickViewHolder {
            val view = QuickViewHolder(R.layout.item_report_image, parent)
            val screenWidth = context.resources.displayMetrics.widthPixels
            val padding = 4 * context.resources.displayMetrics.density
            val spacing = 28 * context.resources.displayMetrics.density
            val columnWidth = (screenWidth - padding*4 - spacing) / 3
            view.itemView.layoutParams = view.itemView.layoutParams.apply {
                height = columnWidth.toInt()
            }
            return view
        }
    }
}
