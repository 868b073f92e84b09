/*
 * Carries one brochure page's image URLs together with its linkouts, overlay offers and videos
 * across a Parcel. writeToParcel writes the scalar fields first, then each list as a count
 * followed by its items. CREATOR reads everything back in exactly that order, so a change on
 * either side must be mirrored on the other, or every later field is read from the wrong offset.
 */
package com.taltatia.zenrorix.sio.model

import android.os.Parcel
import android.os.Parcelable

/**
 * Additional brochure page interactions, such as linkouts and offers for brochure page screen
 */
data class BrochurePageViewModel(
        val brochureId: Long,
        val pageNumber: Int,
        val previewImageUrl: String,
        val normalImageUrl: String,
        val zoomImageUrl: String,
        val linkouts: List<LinkoutViewModel>,
        val offers: List<OverlayOfferViewModel>,
        val videos: List<VideoViewModel>
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(brochureId)
        dest.writeInt(pageNumber)
        dest.writeString(previewImageUrl)
        dest.writeString(normalImageUrl)
        dest.writeString(zoomImageUrl)
        // The count tells the reader how many items follow: with 2 linkouts it writes 2 then two
        // linkout records, and the reader maps over 0 until 2. Each item is written with flags 0,
        // not the caller's flags.
        dest.writeInt(linkouts.size)
        linkouts.forEach {
            it.writeToParcel(dest, 0)
        }

        dest.writeInt(offers.size)
        offers.forEach {
            it.writeToParcel(dest, 0)
        }

        dest.writeInt(videos.size)
        videos.forEach {
            it.writeToParcel(dest, 0)
        }
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<BrochurePageViewModel> {
            override fun createFromParcel(source: Parcel): BrochurePageViewModel = BrochurePageViewModel(
                    source.readLong(),
                    source.readInt(),
                    source.readString()!!,
                    source.readString()!!,
                    source.readString()!!,
                    (0 until source.readInt()).map {
                        LinkoutViewModel.CREATOR.createFromParcel(source)
                    },
                    (0 until source.readInt()).map {
                        OverlayOfferViewModel.CREATOR.createFromParcel(source)
                    },
                    (0 until source.readInt()).map {
                        VideoViewModel.CREATOR.createFromParcel(source)
                    }
            )

            // Required by Parcelable.Creator for typed arrays; its slots start as null.
            override fun newArray(size: Int): Array<BrochurePageViewModel?> = arrayOfNulls(size)
        }
    }
}
