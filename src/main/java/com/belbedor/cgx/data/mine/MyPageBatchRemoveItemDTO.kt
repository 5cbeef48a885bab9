package com.belbedor.cgx.data.mine

import com.google.gson.annotations.SerializedName

/** History and favorites are removed by drama (resumeId), likes by episode (targetId). */
data class MyPageBatchRemoveItemDTO(
    @SerializedName("dramaId") val resumeId: Long? = null,
    @SerializedName("episodeId") val targetId: Long? = null
)
