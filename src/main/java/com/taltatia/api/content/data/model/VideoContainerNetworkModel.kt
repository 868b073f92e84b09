package com.taltatia.api.content.data.model

import androidx.annotation.Keep
import com.taltatia.api.model.hal.HasMetadata
import app.serialization.SerializedName

@Keep
data class VideoContainerNetworkModel(
    @SerializedName("id")
    val id: Long,
    @SerializedName("image")
    val button: VideoButtonNetworkModel?,
    @SerializedName("text")
    val text: TextNetworkModel,
    @SerializedName("video")
    val video: VideoNetworkModel
) : HasMetadata()
