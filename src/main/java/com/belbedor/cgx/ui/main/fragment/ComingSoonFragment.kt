/*
 * Fills the shared container layout with a single centred placeholder label, built in code instead
 * of inflated from a layout file.
 */
package com.belbedor.cgx.ui.main.fragment

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import com.belbedor.cgx.base.fragment.BaseFragment
import com.belbedor.cgx.databinding.FragmentContainerBinding

class ComingSoonFragment : BaseFragment<FragmentContainerBinding>() {

    override fun initView(view: View) {
        val ctx = requireContext()
        // Clearing first means that calling initView again on the same binding does not stack a
        // second label.
        binding.flContainer.removeAllViews()
        binding.flContainer.addView(TextView(ctx).apply {
            text = "敬请期待"
            textSize = 18f

            // The gravity on these params takes effect only under a FrameLayout parent, which puts
            // the wrap-content label in the centre.
            layoutParams = FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            ).apply {
                gravity = android.view.Gravity.CENTER
            }
        })
    }
}
