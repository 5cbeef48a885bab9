package com.belbedor.cgx.ui.main.activity

/** The drama page's "more" sheet under the name VideoListClickListener opens it by. */
typealias MorePopupView = DramaDetailMorePopup
