package com.taltatia.api.destinations.data.model

import android.os.Parcelable

import app.serialization.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * Defines the set of orientation-based images.
 */
@Parcelize
data class OrientationImageNetworkModel(
    @SerializedName("landscape")
    val landscape: String,
    @SerializedName("portrait")
    val portrait: String
) : Parcelable
