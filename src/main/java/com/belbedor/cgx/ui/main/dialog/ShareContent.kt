/*
 * Holds the text, link, optional cover image and drama and episode ids for sharing.
 */
package com.belbedor.cgx.ui.main.dialog

data class ShareContent(
    val title: String,
    val description: String,
    val shareUrl: String,
    val coverImage: String?,
    val dramaId: Long,
    val episodeId: Long
)
