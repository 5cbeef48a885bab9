/*
 * Fills vpPhoto from the intent's extras when initView runs.
 */
package com.belbedor.cgx.v.common.activity

import app.preview.PhotoPreviewAdapter
import com.belbedor.cgx.base.activity.BaseActivity
import com.belbedor.cgx.databinding.ActivityPhotoPreviewBinding

/** Full-screen images: extra "path" (ArrayList<String>) opened at extra "index"; a tap closes it. */
class PhotoPreviewActivity : BaseActivity<ActivityPhotoPreviewBinding>(3) {

    override fun initView() {
        // A missing extra gives an empty list, so the pager opens with no pages instead of
        // failing.
        val paths = intent.getStringArrayListExtra("path") ?: arrayListOf()
        val adapter = PhotoPreviewAdapter(paths)
        adapter.setOnItemClickListener { _, _, _ -> finish() }
        binding.vpPhoto.adapter = adapter
        // false skips the scroll animation, so the preview opens already on that page.
        binding.vpPhoto.setCurrentItem(intent.getIntExtra("index", 0), false)
    }
}
