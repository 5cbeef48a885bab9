/*
 * Lets the user rate a drama with stars and optionally write a review, then publishes both through
 * DramaViewModel. readIntentArgs reads the drama id, the title and any existing review from the
 * intent. restoreDraft then fills the star bar and text box from a per-drama draft in SPUtils,
 * lets an existing review win, and only then wires the change listeners. The right title button
 * checks the input and sends it, and the rating observer clears the draft, posts a
 * dramaReviewPublished event and closes the screen on success. hasUnsavedChanges decides whether
 * leaving shows the save-draft dialog.
 */
package com.belbedor.cgx.ui.main.activity

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.SPUtils
import com.google.gson.Gson
import com.jeremyliao.liveeventbus.LiveEventBus
import com.belbedor.cgx.base.activity.BaseTitleActivity
import com.belbedor.cgx.data.main.UserReview
import com.belbedor.cgx.databinding.ActivityDramaReviewBinding
import com.belbedor.cgx.viewmodel.drama.DramaViewModel
import com.belbedor.cgx.ui.main.dialog.SaveDraftDialog
import ext.parseData
import popup.DialogOptions

class DramaReviewActivity : BaseTitleActivity<ActivityDramaReviewBinding>() {

    private var dramaId: Long = 0L

    /**
     * A rating is required and text is optional. Rating 0 always shows a prompt toast, and the
     * first prompt appears only when the text is also empty. Rating 3 with blank text publishes
     * with content null. The text is trimmed first, so text of only spaces counts as empty.
     */
    override fun doTvRightBtnClick(mRightBtn: View) {
        val content = getBinding().etReviewContent.text?.toString()?.trim() ?: ""
        when {
            rating == 0 && content.isEmpty() -> {
                showToast("请先评分或输入剧评内容")
            }
            rating == 0 -> {
                showToast("请先点击星星进行评分")
            }
            else -> {
                showLoading("")
                dramaViewModel.saveOrPublishRating(
                    dramaId = dramaId,
                    content = content.takeIf { it.isNotEmpty() },
                    // The view model names the star value ratingId; it is sent as the rating.
                    ratingId = rating.toLong()
                )
            }
        }
    }

    /**
     * DEFAULT_VALUE 0 means no star has been chosen, and both the publish check and
     * updateRatingLabel treat it as unrated.
     */
    private var rating = DEFAULT_VALUE
    @JvmField var hasUnsavedChanges = false
    private var charCountListener: KeyboardHeightListener? = null
    private var userReview: UserReview? = null
    private val dramaViewModel by lazy { DramaViewModel() }
    private var dramaTitle: String = ""

    companion object {
        private const val DEFAULT_VALUE = 0
    }

    override fun readIntentArgs() {
        dramaId = intent.getLongExtra("dramaId", 0L)
        dramaTitle = intent.getStringExtra("dramaTitle") ?: ""
        intent.getStringExtra("userReview")?.let {
            // Gson throws on malformed JSON, so a bad extra fails here and does not leave
            // userReview null.
            userReview = Gson().fromJson(it, UserReview::class.java)
        }
    }

    override fun initObserve() {
        dramaViewModel.rating.observe(this) { resp ->
            dismissLoading()
            // The loading indicator shown by doTvRightBtnClick is dismissed for both success and
            // error.
            resp.parseData {
                // Removing both draft keys keeps a review that has been published from coming back
                // as a draft for this drama.
                onSuccess = {
                    hasUnsavedChanges = false
                    val sp = SPUtils.getInstance()
                    sp.remove(draftRatingKey())
                    sp.remove(draftContentKey())
                    showToast("发表成功")
                    LiveEventBus.get<Any>("dramaReviewPublished").post(true)
                    finish()
                }
                onError = { _, msg ->
                    showToast(msg)
                }
            }
        }
    }

    override fun initViews() {
        super.initViews()
        setTitleText(dramaTitle)
        setRightBtnText("发表", true)
        findViewById<View>(com.belbedor.cgx.R.id.public_tv_right_btn)?.let { btn ->
            val density = resources.displayMetrics.density
            btn.background = GradientDrawable().apply {
                setColor(ContextCompat.getColor(
                    this@DramaReviewActivity,
                    com.belbedor.cgx.R.color.main_color
                ))
                // 12 dp is converted to pixels, so at density 3 the radius is 36 px.
                cornerRadius = 12f * density
            }
            (btn as? TextView)?.apply {
                setTextColor(Color.WHITE)
                textSize = 10f
            }
        }
    }

    /**
     * Values are applied before the listeners are attached, so these setText calls never reach
     * DramaReviewTextWatcher. hasUnsavedChanges is set by hand instead.
     */
    override fun restoreDraft() {
        val sp = SPUtils.getInstance()
        val savedRating = sp.getInt(draftRatingKey(), DEFAULT_VALUE)
        val savedContent = sp.getString(draftContentKey(), "")

        if (savedRating > 0) {
            rating = savedRating
            getBinding().mrbRating.rating = rating.toFloat()
            updateRatingLabel()
            hasUnsavedChanges = true
        }
        if (savedContent.isNotEmpty()) {
            getBinding().etReviewContent.setText(savedContent)
            hasUnsavedChanges = true
        }

        // An existing review overrides the draft and counts as unchanged
        userReview?.let { review ->
            if (review.rating > 0) {
                rating = review.rating
                getBinding().mrbRating.rating = rating.toFloat()
                updateRatingLabel()
            }
            if (review.content.isNotEmpty()) {
                getBinding().etReviewContent.setText(review.content)
            }
            hasUnsavedChanges = false
        }

        // From here on, user edits mark the screen as changed. toInt truncates, so 3.5 becomes 3.
        getBinding().mrbRating.setOnRatingChangeListener { _, value ->
            rating = value.toInt()
            updateRatingLabel()
            hasUnsavedChanges = true
        }

        getBinding().etReviewContent.addTextChangedListener(DramaReviewTextWatcher(this))
        getBinding().mrbRating.rating = rating.toFloat()

        charCountListener = KeyboardHeightListener(getBinding().root, getBinding().llCharCountContainer).also {
            getBinding().root.viewTreeObserver.addOnGlobalLayoutListener(it)
        }
    }

    /**
     * Removes the layout listener that restoreDraft added.
     */
    override fun onDestroy() {
        charCountListener?.let {
            getBinding().root.viewTreeObserver.removeOnGlobalLayoutListener(it)
        }
        super.onDestroy()
    }

    override fun onLeaveRequested() {
        if (hasUnsavedChanges) {
            showExitConfirmDialog()
        } else {
            finish()
        }
    }

    /**
     * Keys are per drama, so dramaId 42 gives key_drama_review_draft_content_42 and drafts of
     * different dramas never collide.
     */
    private fun draftContentKey() = "key_drama_review_draft_content_$dramaId"
    private fun draftRatingKey() = "key_drama_review_draft_rating_$dramaId"

    private fun showExitConfirmDialog() {
        val dialog = SaveDraftDialog(this)
        // The rating is stored even when it is 0, and the text is stored untrimmed. restoreDraft
        // skips a 0 rating and empty text when reading them back.
        dialog.onConfirmSave = {
            val sp = SPUtils.getInstance()
            sp.put(draftRatingKey(), rating)
            sp.put(draftContentKey(), getBinding().etReviewContent.text?.toString() ?: "")
            showToast("草稿已保存")
            finish()
        }
        dialog.onDiscardClick = {
            finish()
        }
        dialog.options = DialogOptions().apply {
            cancelable = true
        }
        dialog.show()
    }

    private val ratingLabels = mapOf(
        1 to "很差", 2 to "较差", 3 to "一般", 4 to "较好", 5 to "超好看"
    )
    /**
     * Ratings 1 to 5 get a label in the main colour, and 0 shows the hint in grey. A value outside
     * the map yields null text.
     */
    private fun updateRatingLabel() {
        if (rating > 0) {
            getBinding().tvRatingLabel.text = ratingLabels[rating]
            getBinding().tvRatingLabel.setTextColor(ContextCompat.getColor(this, com.belbedor.cgx.R.color.main_color))
        } else {
            getBinding().tvRatingLabel.text = "轻按星星点评此剧"
            getBinding().tvRatingLabel.setTextColor(Color.parseColor("#989898"))
        }
    }

    /**
     * Makes the same choice as onLeaveRequested, so both ways of leaving offer to keep a draft.
     */
    override fun onBackPressed() {
        if (hasUnsavedChanges) {
            showExitConfirmDialog()
        } else {
            super.onBackPressed()
        }
    }

    private fun showToast(s: String) = Toast.makeText(this, s, Toast.LENGTH_SHORT).show()
}
