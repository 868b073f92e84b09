/*
 * Carries the data one similar-brochure card needs for display, favoriting and impression
 * tracking, and flattens it into an Android Parcel. writeToParcel writes every constructor field
 * in order and CREATOR reads them back in that same order, so both must change together.
 */
package com.taltatia.zenrorix.brochure_viewer.similar

import android.os.Parcel
import android.os.Parcelable
import com.taltatia.common.cards.BrochureCardBinder
import com.taltatia.common.tracking.impression.scheduled.android_specific.FeatureName
import com.taltatia.zenrorix.favorites.data.Favorable
import com.taltatia.zenrorix.tracking.BrochureImpressionTrackingType

data class SimilarBrochuresViewModel(
    override val favoriteType: String,
    override val favoriteValue: String,
    val brochureId: Long,
    val pageCount: Int,
    val coverImageUrl: String,
    val title: String,
    val expirationText: String,
    val highlighted: Boolean,
    override val isDynamic: Boolean,
    override val publisherId: Long,
    override val placement: String? = null,
    override val format: String? = null,
    override val featureName: FeatureName
) : Favorable, BrochureCardBinder.BrochureCardThumbnail, Parcelable, BrochureImpressionTrackingType {
	
	/**
	 * These are fixed at construction from brochureId and coverImageUrl, and cards of this type
	 * never report a premium retailer.
	 */
	override val predicateField = brochureId
	override val previewImageUrl = coverImageUrl
	override val premiumRetailer = false
	
	
	override fun describeContents(): Int {
		return 0
	}
	
	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeString(favoriteType)
		parcel.writeString(favoriteValue)
		parcel.writeLong(brochureId)
		parcel.writeInt(pageCount)
		parcel.writeString(coverImageUrl)
		parcel.writeString(title)
		parcel.writeString(expirationText)
		// Booleans travel as ints: true is written as 1, and the reader takes any nonzero value as
		// true.
		parcel.writeInt(if (highlighted) 1 else 0)
		parcel.writeInt(if (isDynamic) 1 else 0)
		parcel.writeLong(publisherId)
		parcel.writeString(placement)
		parcel.writeString(format)
		// The enum is stored by its constant name, and FeatureName.valueOf on read throws if the
		// name matches no constant.
		parcel.writeString(featureName.name)
	}
	
	
	companion object CREATOR : Parcelable.Creator<SimilarBrochuresViewModel> {
		override fun createFromParcel(parcel: Parcel): SimilarBrochuresViewModel {
			// Reads are positional and must match the write order. The non-null strings use !!, so
			// a null there fails with a NullPointerException.
			return SimilarBrochuresViewModel(
				parcel.readString()!!,
				parcel.readString()!!,
				parcel.readLong(),
				parcel.readInt(),
				parcel.readString()!!,
				parcel.readString()!!,
				parcel.readString()!!,
				(parcel.readInt() != 0),
				(parcel.readInt() != 0),
				parcel.readLong(),
				parcel.readString(),
				parcel.readString(),
				FeatureName.valueOf(parcel.readString()!!)
			)
		}
		
		override fun newArray(size: Int): Array<SimilarBrochuresViewModel?> = arrayOfNulls(size)
		
	}
	
}
