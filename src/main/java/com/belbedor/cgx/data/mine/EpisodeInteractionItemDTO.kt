/*
 * Gson-mapped record of one user's interaction with a drama episode, holding the drama and episode
 * identity, counts of likes, comments and favorites, and watch progress against the total number
 * of episodes. EpisodeInteractionPage carries a list of these.
 */
package com.belbedor.cgx.data.mine

import com.google.gson.annotations.SerializedName

/**
 * No field has a default, so any key missing from the JSON leaves that property null. The ID and
 * URL properties differ in case from their JSON keys.
 */
data class EpisodeInteractionItemDTO(
    @SerializedName("actionTime")
    val actionTime: String?,
    @SerializedName("categoryImageUrl")
    val categoryImageURL: String?,
    @SerializedName("commentCount")
    val commentCount: Long?,
    @SerializedName("dramaId")
    val dramaID: Long?,
    @SerializedName("dramaTitle")
    val dramaTitle: String?,
    @SerializedName("dramaCoverImage")
    val dramaCoverImage: String?,
    @SerializedName("episodeId")
    val episodeID: Long?,
    @SerializedName("episodeNumber")
    val episodeNumber: Long?,
    @SerializedName("episodeTitle")
    val episodeTitle: String?,
    @SerializedName("favoriteCount")
    val favoriteCount: Long?,
    @SerializedName("latestWatchedEpisodeNumber")
    val latestWatchedEpisodeNumber: Long?,
    @SerializedName("likeCount")
    val likeCount: Long?,
    @SerializedName("totalEpisodes")
    val totalEpisodes: Long?,
    @SerializedName("userId")
    val userID: String?
)
