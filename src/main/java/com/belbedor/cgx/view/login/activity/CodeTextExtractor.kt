package com.belbedor.cgx.view.login.activity

import android.widget.EditText

/** 获取验证码字符串 */
val CodeTextExtractor: (EditText) -> CharSequence = { it.text.toString() }
