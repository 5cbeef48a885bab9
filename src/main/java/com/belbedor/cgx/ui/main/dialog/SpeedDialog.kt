/*
 * Shows a bottom dialog listing fixed playback speeds and marks the one equal to currentSpeed. A
 * tapped speed is passed to onSpeedChanged through SpeedItemClickListener, which then dismisses
 * the dialog.
 */
package com.belbedor.cgx.ui.main.dialog

import android.content.Context
import android.view.Gravity
import android.view.ViewGroup
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.viewholder.QuickViewHolder
import com.belbedor.cgx.R
import com.belbedor.cgx.base.dialog.BaseDialog
import com.belbedor.cgx.databinding.DialogSpeedBinding

class SpeedDialog(
    context: Context,
    val currentSpeed: Float
) : BaseDialog<DialogSpeedBinding>(
    context,
    Gravity.BOTTOM,
    cancelable = true
) {
    public var onSpeedChanged: ((Float) -> Unit)? = null
        get() = field
        set(value) {
            field = value
        }
    /**
     * Alias for onSpeedChanged; reading or setting either one touches the same stored callback.
     */
    var onSpeedSelected: ((Float) -> Unit)?
        get() = onSpeedChanged
        set(value) { onSpeedChanged = value }

    override fun initData() {
        window?.setWindowAnimations(R.style.BottomAnimStyle)
        val speedAdapter: SpeedAdapter = SpeedAdapter()
        binding.recycler.adapter = speedAdapter

        // currentSpeed is matched by exact Float equality, so 1.0f marks the third entry but 1.1f
        // marks none.
        val speeds: List<Float> = listOf(0.5f, 0.75f, 1.0f, 1.25f, 1.5f, 2.0f)

        speedAdapter.submitList(speeds)
        speedAdapter.setOnItemClickListener(SpeedItemClickListener(speedAdapter, this))
    }

    inner class SpeedAdapter : BaseQuickAdapter<Float, QuickViewHolder>() {

        override fun onBindViewHolder(holder: QuickViewHolder, position: Int, item: Float?) {
            val speed: Float? = item
            val selected: Boolean = (speed != null) && (speed == currentSpeed)
            // Labels come from Float.toString, so 1.0f shows as "1.0" and 0.75f as "0.75".
            holder.setText(R.id.tv_speed, speed.toString())
            holder.setTextColor(R.id.tv_speed, context.getColor(if (selected) R.color.main_color else R.color.black))
            // The check icon shows only on the selected row, which also gets main_color text
            // instead of black.
            holder.setGone(R.id.iv_selected, !selected)
        }

        override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): QuickViewHolder {
            return QuickViewHolder(R.layout.item_speed, parent)
        }
    }
}
