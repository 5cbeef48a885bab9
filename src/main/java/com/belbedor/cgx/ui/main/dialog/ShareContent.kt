package com.belbedor.cgx.ui.main.dialog

/**
 * Every field except coverImage is non-null.
 */
data class ShareContent(
    val title: String,
    val description: String,
    val shareUrl: String,
    val coverImage: String?,
    val dramaId: Long,
    val episodeId: Long
) {
    /** The same content under the names the feed's share listener passes. */
    constructor(dramaId: Long, episodeId: Long, title: String, description: String, url: String, thumb: String?) :
        this(title, description, url, thumb, dramaId, episodeId)
}
