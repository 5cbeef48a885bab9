/*
 * Spreads a pasted verification code across PhoneLoginActivity's code boxes. Single-character
 * inserts pass through untouched. Longer inserts are reduced to their digits, written one per box
 * in order, and then dropped from the box they were aimed at.
 */
package com.belbedor.cgx.view.login.activity

import android.text.InputFilter
import android.text.Spanned

class PhoneCodeInputFilter(private val activity: PhoneLoginActivity) : InputFilter {
    override fun filter(
        source: CharSequence?,
        start: Int,
        end: Int,
        dest: Spanned?,
        dstart: Int,
        dend: Int
    ): CharSequence? {
        // end - start > 1 separates pastes from typing; returning null keeps a single typed
        // character as it is.
        if (source != null && end - start > 1) {
            val filteredString =
                source.subSequence(start, end).filter { it.isDigit() }.toString()
            // With no digits the boxes stay as they were, but the insert is still discarded.
            if (filteredString.isNotEmpty()) {
                // 清空所有输入框
                activity.clearCodeInputs()

                // 分配字符到每个输入框
                var j = 0
                // Digits beyond the number of boxes are skipped; each setText sets one character,
                // so it never re-enters this branch.
                for (i in filteredString.indices) {
                    if (j < activity.getCodeEditTexts().size) {
                        activity.getCodeEditTexts()[j].setText(filteredString[i].toString())
                        j++
                    }
                }

                // 将焦点移到最后一个填充的输入框
                val lastIndextoUse = minOf(filteredString.length, activity.getCodeEditTexts().size) - 1
                // E.g. 7 digits and 6 boxes give min(7, 6) - 1 = 5, the last box, with the cursor
                // after its single character.
                if (lastIndextoUse >= 0) {
                    activity.getCodeEditTexts()[lastIndextoUse].requestFocus()
                    activity.getCodeEditTexts()[lastIndextoUse].setSelection(1)
                }
            }
            // The empty result drops the pasted text from the target box, whose content now comes
            // from the loop above.
            return ""
        }
        return null
    }
}
