/*
 * Handles a keyword click: caseIndex 0 opens search from a DramaDetailPageActivity, and any other
 * value hands the keyword to PlayerSettingPopup as a quality selection.
 */
package com.belbedor.cgx.ui.main.activity

import android.content.Intent
import android.view.View
import com.belbedor.cgx.ui.main.dialog.PlayerSettingPopup

/**
 * 标签点击：打开搜索页，或交给 PlayerSettingPopup 处理所选项。
 */
class KeywordClickListener(owner: Any, val keyword: String, val caseIndex: Int) : android.view.View.OnClickListener {
    /**
     * Cast per case in onClick, so the wrong type for caseIndex throws.
     */
    val target: Any = owner
    override fun onClick(p0: android.view.View?) {
        if (caseIndex == 0) {
            (target as DramaDetailPageActivity).apply {
                startActivity(Intent(this, SearchActivity::class.java).apply {
                    putExtra("extra_keyword", keyword)
                })
            }
        } else {
            PlayerSettingPopup.applyQualitySelection(target as PlayerSettingPopup, keyword)
        }
    }
}
