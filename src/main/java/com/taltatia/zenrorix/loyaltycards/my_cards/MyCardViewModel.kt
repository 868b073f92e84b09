/*
 * Holds one saved card for the My Cards list and flattens it into an Android Parcel. writeToParcel
 * and CREATOR.createFromParcel walk the fields in one fixed order, so a new field must go at the
 * same position in both. The retailer list here is never null and is framed only by its size. The
 * two companion factories return copies of a card with either the card number and barcode format
 * or the authentication method replaced.
 */
package com.taltatia.zenrorix.loyaltycards.my_cards

import android.os.Parcel
import android.os.Parcelable
import com.taltatia.api.staticweb.domain.model.ParticipatingRetailer

/**
 * ViewModel to handle data to display in My Cards list
 */
data class MyCardViewModel(
    val isCustomCard: Boolean,
    val recordId: String,
    val name: String,
    val imageUrl: String?,
    val imageBgColor: String,
    val loyaltyProgramId: String?,
    val cardNumber: String,
    val participatingRetailers: List<ParticipatingRetailer>,
    val barcodeFormat: String,
    val authenticationMethod: String?
) : Parcelable {
    /**
     * 0 marks no file descriptors as present in the parcel.
     */
    override fun describeContents() = 0
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            // The flag travels as 1 or 0, and the reader turns it back into a Boolean with
            // readInt() != 0.
            writeInt(if (isCustomCard) 1 else 0)
            writeString(recordId)
            writeString(name)
            writeString(imageUrl)
            writeString(imageBgColor)
            writeString(loyaltyProgramId)
            writeString(cardNumber)
            // Only the size precedes the entries, so an empty list writes just 0.
            writeInt(participatingRetailers.size)
            participatingRetailers.forEach { retailer ->
                writeParcelable(retailer, flags)
            }
            writeString(barcodeFormat)
            writeString(authenticationMethod)
        }
    }

    companion object {
        /**
         * When format is omitted it defaults to the prototype's barcodeFormat. An explicit null
         * becomes an empty string, because barcodeFormat is non-null. For example, passing "123"
         * and null keeps every other value, sets cardNumber to "123" and sets barcodeFormat to "".
         */
        @JvmStatic
        fun createFromPrototype(
            myCardViewModel: MyCardViewModel,
            cardNumber: String,
            format: String? = myCardViewModel.barcodeFormat
        ): MyCardViewModel =
            myCardViewModel.copy(
                isCustomCard = myCardViewModel.isCustomCard,
                recordId = myCardViewModel.recordId,
                participatingRetailers = myCardViewModel.participatingRetailers,
                name = myCardViewModel.name,
                imageUrl = myCardViewModel.imageUrl,
                imageBgColor = myCardViewModel.imageBgColor,
                loyaltyProgramId = myCardViewModel.loyaltyProgramId,
                cardNumber = cardNumber,
                barcodeFormat = format ?: "",
                authenticationMethod = myCardViewModel.authenticationMethod
            )

        /**
         * Returns a copy that differs only in authenticationMethod; the card number and barcode
         * format come from the prototype.
         */
        @JvmStatic
        fun createFromPrototypeForAuth(
            myCardViewModel: MyCardViewModel,
            authenticationMethod: String
        ): MyCardViewModel =
            myCardViewModel.copy(
                isCustomCard = myCardViewModel.isCustomCard,
                recordId = myCardViewModel.recordId,
                participatingRetailers = myCardViewModel.participatingRetailers,
                name = myCardViewModel.name,
                imageUrl = myCardViewModel.imageUrl,
                imageBgColor = myCardViewModel.imageBgColor,
                loyaltyProgramId = myCardViewModel.loyaltyProgramId,
                cardNumber = myCardViewModel.cardNumber,
                barcodeFormat = myCardViewModel.barcodeFormat,
                authenticationMethod = authenticationMethod
            )

        @JvmField
        val CREATOR = object : Parcelable.Creator<MyCardViewModel> {
            override fun createFromParcel(source: Parcel): MyCardViewModel =
                with(source) {
                    // Reads in write order. The non-null assertions on recordId, name,
                    // imageBgColor, cardNumber and barcodeFormat throw if the stream holds null in
                    // those places.
                    MyCardViewModel(
                        isCustomCard = readInt() != 0,
                        recordId = readString()!!,
                        name = readString()!!,
                        imageUrl = readString(),
                        imageBgColor = readString()!!,
                        loyaltyProgramId = readString(),
                        cardNumber = readString()!!,
                        participatingRetailers = readInt().let { size ->
                            ArrayList<ParticipatingRetailer>(size).apply {
                                // Entries load with this class's class loader, and a null entry
                                // fails the assertion.
                                repeat(size) { add(readParcelable(MyCardViewModel::class.java.classLoader)!!) }
                            }
                        },
                        barcodeFormat = readString()!!,
                        authenticationMethod = readString()
                    )
                }

            // Supplies an all-null array of the requested size for Parcel to fill.
            override fun newArray(size: Int): Array<MyCardViewModel?> = arrayOfNulls(size)
        }
    }
}
