/*
 * Carries one loyalty program's data through the add flow and flattens it into an Android Parcel.
 * writeToParcel and CREATOR.createFromParcel must visit the fields in the same order, because a
 * Parcel stores no field names. The retailer list is framed by a presence marker and a count. The
 * companion factories copy an existing instance, replacing the card number and optionally the
 * barcode format.
 */
package com.taltatia.zenrorix.loyaltycards.add

import android.os.Parcel
import android.os.Parcelable
import com.taltatia.api.staticweb.domain.model.ParticipatingRetailer

/**
 * ViewModel to handle data to display in Add Loyalty program screen
 */
data class LoyaltyProgramViewModel(
    val loyaltyProgramId: String? = null,
    val name: String?,
    val imageUrl: String? = null,
    val color: String? = null,
    val participatingRetailers: List<ParticipatingRetailer>? = null,
    val cardNumber: String? = null,
    val barcodeFormat: String? = null,
    val authenticationMethod: String? = null
) : Parcelable {
    /**
     * Returning 0 flags no file descriptors as contained in the parcel.
     */
    override fun describeContents() = 0
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(loyaltyProgramId)
            writeString(name)
            writeString(imageUrl)
            writeString(color)
            // A null list and an empty list must stay distinct, so a 1 or 0 marker comes first;
            // two retailers give 1, 2, then both entries, while null writes only 0.
            if (participatingRetailers != null) {
                writeInt(1)
                writeInt(participatingRetailers.size)
                participatingRetailers.forEach { retailer ->
                    writeParcelable(retailer, flags)
                }
            } else {
                writeInt(0)
            }
            // These strings follow the retailer block, so the reader reaches them only after
            // consuming it.
            writeString(cardNumber)
            writeString(barcodeFormat)
            writeString(authenticationMethod)
        }
    }

    companion object {
        /**
         * Every value is passed back into copy, and copy keeps the ones not named, such as
         * cardNumber, so the result equals the prototype.
         */
        private fun createFromPrototype(loyaltyProgramViewModel: LoyaltyProgramViewModel): LoyaltyProgramViewModel =
            loyaltyProgramViewModel.copy(
                loyaltyProgramId = loyaltyProgramViewModel.loyaltyProgramId,
                name = loyaltyProgramViewModel.name,
                imageUrl = loyaltyProgramViewModel.imageUrl,
                color = loyaltyProgramViewModel.color,
                participatingRetailers = loyaltyProgramViewModel.participatingRetailers,
                barcodeFormat = loyaltyProgramViewModel.barcodeFormat,
                authenticationMethod = loyaltyProgramViewModel.authenticationMethod
            )

        /**
         * Swaps in a new card number; all other values, authenticationMethod included, carry over
         * from the prototype.
         */
        @JvmStatic
        fun createFromPrototype(
            loyaltyProgramViewModel: LoyaltyProgramViewModel,
            cardNumber: String
        ): LoyaltyProgramViewModel =
            createFromPrototype(loyaltyProgramViewModel).copy(
                cardNumber = cardNumber,
                authenticationMethod = loyaltyProgramViewModel.authenticationMethod
            )

        /**
         * Replaces barcodeFormat as well as the card number.
         */
        @JvmStatic
        fun createFromPrototype(
            loyaltyProgramViewModel: LoyaltyProgramViewModel,
            cardNumber: String,
            barcodeFormat: String
        ): LoyaltyProgramViewModel =
            createFromPrototype(loyaltyProgramViewModel).copy(
                cardNumber = cardNumber,
                barcodeFormat = barcodeFormat
            )

        @JvmField
        val CREATOR = object : Parcelable.Creator<LoyaltyProgramViewModel> {
            override fun createFromParcel(source: Parcel): LoyaltyProgramViewModel =
                with(source) {
                    LoyaltyProgramViewModel(
                        loyaltyProgramId = readString(),
                        name = readString(),
                        imageUrl = readString(),
                        color = readString(),
                        participatingRetailers = if (readInt() != 0) {
                            // Reached only when the marker was nonzero; this int is the count
                            // written by writeToParcel.
                            val size = readInt()
                            ArrayList<ParticipatingRetailer>(size).apply {
                                // Entries load with this class's class loader; a null entry makes
                                // the non-null assertion throw.
                                repeat(size) { add(readParcelable(LoyaltyProgramViewModel::class.java.classLoader)!!) }
                            }
                        } else null,
                        cardNumber = readString(),
                        barcodeFormat = readString(),
                        authenticationMethod = readString()
                    )
                }

            // Gives Parcel an all-null array of the requested size to fill.
            override fun newArray(size: Int): Array<LoyaltyProgramViewModel?> = arrayOfNulls(size)
        }
    }
}
