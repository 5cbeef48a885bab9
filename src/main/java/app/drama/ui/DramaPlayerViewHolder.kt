/*
 * Binds the views of one drama player row and turns user input into callbacks. Views are looked up
 * once at construction. The init block then sends clicks on the row, title and action buttons to
 * an EpisodeItemClickListener, and a finished seek-bar drag to a ProgressListener. Both listeners
 * are plain mutable fields that are set after construction and read on each event, so events
 * arriving while one is null are dropped. formatCount renders counts for display.
 */
package app.drama.ui

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.SeekBar
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatSeekBar
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.Group
import androidx.recyclerview.widget.RecyclerView
import com.belbedor.cgx.R
import com.belbedor.cgx.alivc.player.videolist.auivideolistcommon.AUIVideoListViewType
import listener.EpisodeItemClickListener
import listener.ProgressListener

class DramaPlayerViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    /**
     * Every click handler reads this at tap time, so replacing it takes effect without rebinding;
     * while it is null, taps do nothing.
     */
    var itemClickListener: EpisodeItemClickListener? = null
    val seekBar: AppCompatSeekBar = view.findViewById(R.id.seekbar)
    /**
     * Receives only the final seek-bar position when a drag ends; intermediate progress is not
     * reported.
     */
    var seekBarListener: ProgressListener? = null
    val rootLayout: FrameLayout = view.findViewById(R.id.fm_root)
    val titleText: TextView = view.findViewById(R.id.tv_video_title)

    val playIcon: ImageView = view.findViewById(R.id.iv_play)
    val loadingProgress: ProgressBar = view.findViewById(R.id.pb_video_loading)
    val membershipLayout: LinearLayout = view.findViewById(R.id.ll_buy_membership)
    val likeButton: AppCompatImageView = view.findViewById(R.id.djx_btn_draw_like)
    val favorButton: androidx.appcompat.widget.AppCompatImageView = view.findViewById(R.id.djx_btn_draw_favor)
    val episodeSelectText: AppCompatTextView = view.findViewById(R.id.tv_episode_select)
    val commentCountText: AppCompatTextView = view.findViewById(R.id.tv_comment_num)
    val shareCountText: AppCompatTextView = view.findViewById(R.id.tv_share_num)
    val likeCountText: TextView = view.findViewById(R.id.djx_tv_draw_like_num)
    val favorCountText: TextView = view.findViewById(R.id.djx_tv_draw_favor)
    val tagsLayout: LinearLayout = view.findViewById(R.id.ll_tags)
    val episodeDescText: AppCompatTextView = view.findViewById(R.id.tv_episode_desc)
    val aiDisclaimerLayout: LinearLayout = view.findViewById(R.id.ll_ai_disclaimer)
    val ctaLayout: LinearLayout = view.findViewById(R.id.ll_cta)
    val bottomBarLayout: LinearLayout = view.findViewById(R.id.ll_bottom_bar)
    val fullscreenButton: AppCompatImageView = view.findViewById(R.id.iv_bottom_fullscreen)
    val danmakuText: AppCompatTextView = view.findViewById(R.id.tv_bottom_danmaku)
    val drawLikeGroup: Group = view.findViewById(R.id.djx_group_draw_like)
    val commentGroup: Group = view.findViewById(R.id.group_comment)
    val shareGroup: Group = view.findViewById(R.id.group_share)
    val drawFavorGroup: Group = view.findViewById(R.id.djx_group_draw_favor)
    val ctaText: AppCompatTextView = view.findViewById(R.id.tv_cta_text)
    val freeTag: TextView = view.findViewById(R.id.tv_free_tag)

    /**
     * setMListener and setOnItemClickListener both write itemClickListener, so whichever is called
     * last wins; the same holds for the two seek-bar setters.
     */
    fun setMListener(listener: EpisodeItemClickListener?) {
        itemClickListener = listener
    }

    fun setMSeekBarListener(listener: ProgressListener?) {
        seekBarListener = listener
    }

    fun setOnItemClickListener(listener: EpisodeItemClickListener?) {
        itemClickListener = listener
    }

    fun setOnSeekBarStateChangeListener(listener: ProgressListener?) {
        seekBarListener = listener
    }

    companion object CountFormatter {
        /**
         * Counts below 10000, negatives included, print as plain digits; larger ones are divided
         * by 10000 and suffixed with 万. A whole quotient drops its decimals, so 30000 gives 3万.
         * Otherwise one decimal is kept, so 25000 gives 2.5万 and 12345 gives 1.2万.
         */
        fun formatCount(count: Int): String =
            if (count < 10000) {
                count.toString()
            } else {
                val value = count / 10000.0
                // A zero remainder means count is an exact multiple of 10000.
                if (value % 1.0 == 0.0) {
                    "${value.toInt()}万"
                } else {
                    // String.format uses the default locale, so the decimal separator may not be a
                    // dot.
                    String.format("%.1f万", value)
                }
            }
    }

    /**
     * This block must stay below the property declarations, because Kotlin runs property
     * initializers and init blocks in source order; only by this point are seekBar, playIcon and
     * the other fields assigned. The views found locally here are needed only for wiring clicks
     * and are not kept.
     */
    init {
        val backButton: ImageView = view.findViewById(R.id.iv_back)
        val episodeSelectButton: LinearLayout = view.findViewById(R.id.ll_episode_select_btn)
        val commentButton: ImageView = view.findViewById(R.id.iv_comment)
        val shareButton: ImageView = view.findViewById(R.id.iv_share)
        val expandText: AppCompatTextView = view.findViewById(R.id.tv_expand)
        val aiInfoIcon: ImageView = view.findViewById(R.id.iv_ai_info)
        val aiText: androidx.appcompat.widget.AppCompatTextView = view.findViewById(R.id.tv_ai_text)
        val ctaPlayIcon: ImageView = view.findViewById(R.id.iv_cta_play)

        // The margin change runs only when these two view-type constants compare equal. It lifts
        // the seek bar 84dp above the bottom, converting dp to pixels with rounding: density 3.0
        // gives 252.5, which truncates to 252.
        if (AUIVideoListViewType.STANDARD_LIST == AUIVideoListViewType.EPISODE) {
            val seekBarLayoutParams =
                (seekBar.layoutParams as ViewGroup.MarginLayoutParams).apply {
                    bottomMargin =
                        (
                            seekBar.context.resources.displayMetrics
                                .density * 84.0f + 0.5f
                        ).toInt()
                }
            // The params are reassigned and a layout requested so that the new margin takes
            // effect.
            seekBar.layoutParams = seekBarLayoutParams
            seekBar.requestLayout()
        }
        playIcon.visibility = View.GONE
        seekBar.setOnSeekBarChangeListener(
            object : SeekBar.OnSeekBarChangeListener {
                override fun onProgressChanged(
                    seekBar: SeekBar?,
                    progress: Int,
                    fromUser: Boolean,
                ) {}

                override fun onStartTrackingTouch(seekBar: SeekBar?) {}

                // Only the release of a drag reports progress, so the listener seeks once per
                // gesture, with the bar's final value, rather than on every step.
                override fun onStopTrackingTouch(seekBar: SeekBar) {
                    if (seekBarListener != null) {
                        seekBarListener?.onSeekTo(seekBar.progress)
                    }
                }
            },
        )
        // A tap on the row that no clickable child takes goes to onItemClick.
        rootLayout.setOnClickListener {
            if (itemClickListener != null) {
                itemClickListener?.onItemClick()
            }
        }
        // Setting any click listener makes the view clickable, so taps on the membership area are
        // consumed here and do not reach rootLayout's onItemClick.
        membershipLayout.setOnClickListener { }
        // Each handler from here on maps one view to one EpisodeItemClickListener callback and
        // does nothing while the listener is null.
        titleText.setOnClickListener {
            if (itemClickListener != null) {
                itemClickListener?.onTitleClick()
            }
        }
        backButton.setOnClickListener {
            if (itemClickListener != null) {
                itemClickListener?.onBackClick()
            }
        }
        likeButton.setOnClickListener {
            if (itemClickListener != null) {
                itemClickListener?.onLikeClick()
            }
        }
        favorButton.setOnClickListener {
            if (itemClickListener != null) {
                itemClickListener?.onFavorClick()
            }
        }
        episodeSelectButton.setOnClickListener {
            if (itemClickListener != null) {
                itemClickListener?.onEpisodeSelectClick()
            }
        }
        commentButton.setOnClickListener {
            if (itemClickListener != null) {
                itemClickListener?.onCommentClick()
            }
        }
        shareButton.setOnClickListener {
            if (itemClickListener != null) {
                itemClickListener?.onShareClick()
            }
        }
        expandText.setOnClickListener {
            if (itemClickListener != null) {
                itemClickListener?.onExpandClick()
            }
        }
        fullscreenButton.setOnClickListener {
            if (itemClickListener != null) {
                itemClickListener?.onFullscreenClick()
            }
        }
        danmakuText.setOnClickListener {
            if (itemClickListener != null) {
                itemClickListener?.onDanmakuClick()
            }
        }
    }
}
