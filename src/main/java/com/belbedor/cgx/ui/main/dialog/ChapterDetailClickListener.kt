package com.belbedor.cgx.ui.main.dialog

/** The drawer's "continue watching" click: kind 1 of [DramaCommentClickListener] (drawer, dramaId, kind, context). */
typealias ChapterDetailClickListener = DramaCommentClickListener
