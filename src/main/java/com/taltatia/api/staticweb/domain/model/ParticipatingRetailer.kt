/*
 * Retailer id and name, made Parcelable by @Parcelize so it can travel in Android Bundles.
 */
package com.taltatia.api.staticweb.domain.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class ParticipatingRetailer(val id: String, val name: String) : Parcelable
