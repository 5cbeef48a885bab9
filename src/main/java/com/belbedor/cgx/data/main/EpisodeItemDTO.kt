/*
 * Holds one episode's JSON record as parsed by Gson, with each property bound to the same-named
 * key through SerializedName. Every property is nullable and defaults to null, so a key absent
 * from the payload leaves that field null. Playback links arrive as a list of
 * EpisodePlaybackUrlDTO entries, alongside the single cdnUrl, videoPath and videoUrl strings.
 */
package com.belbedor.cgx.data.main

import com.google.gson.annotations.SerializedName

/**
 * isFree is typed Long rather than Boolean like the other is-flags, so it keeps the numeric JSON
 * value as sent. The price field is a Double, and nothing here chooses among the several URL
 * fields.
 */
data class EpisodeItemDTO(
    @SerializedName("accessInfo")
    val accessInfo: EpisodeAccessInfoDTO? = null,
    @SerializedName("cdnUrl")
    val cdnUrl: String? = null,
    @SerializedName("commentCount")
    val commentCount: Long? = null,
    @SerializedName("description")
    val description: String? = null,
    @SerializedName("dramaId")
    val dramaId: Long? = null,
    @SerializedName("duration")
    val duration: Long? = null,
    @SerializedName("durationText")
    val durationText: String? = null,
    @SerializedName("episodeNumber")
    val episodeNumber: Long? = null,
    @SerializedName("favoriteCount")
    val favoriteCount: Long? = null,
    @SerializedName("id")
    val id: Long? = null,
    @SerializedName("isFavorited")
    val isFavorited: Boolean? = null,
    @SerializedName("isFree")
    val isFree: Long? = null,
    @SerializedName("isLiked")
    val isLiked: Boolean? = null,
    @SerializedName("isMemberOnly")
    val isMemberOnly: Boolean? = null,
    @SerializedName("isPurchased")
    val isPurchased: Boolean? = null,
    @SerializedName("likeCount")
    val likeCount: Long? = null,
    @SerializedName("memberTierExclusive")
    val memberTierExclusive: Boolean? = null,
    @SerializedName("playbackUrls")
    val playbackUrls: List<EpisodePlaybackUrlDTO>? = null,
    @SerializedName("playCount")
    val playCount: Long? = null,
    @SerializedName("price")
    val price: Double? = null,
    @SerializedName("title")
    val title: String? = null,
    @SerializedName("videoPath")
    val videoPath: String? = null,
    @SerializedName("videoUrl")
    val videoUrl: String? = null,
)
