/*
 * Navigation launch parameters for composing an email from a title, recipient, subject and body.
 * The same four strings are written to a Parcel and read back by the creator, and are also passed
 * as query parameters of the sendWrongStoreDataEmail key.
 */
package params

import android.os.Parcel
import android.os.Parcelable
import com.taltatia.navigation.LaunchParams

data class SendEmailParams(
    val shareTitle: String,
    val recipientEmail: String,
    val subject: String,
    val body: String
) : LaunchParams() {

    class SendEmailParamsCreator : Parcelable.Creator<SendEmailParams> {
        override fun createFromParcel(parcel: Parcel): SendEmailParams {
            // Reads must follow the write order in writeToParcel; swapping any two would silently
            // exchange those values.
            return SendEmailParams(
                shareTitle = parcel.readString()!!,
                recipientEmail = parcel.readString()!!,
                subject = parcel.readString()!!,
                body = parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<SendEmailParams?> {
            return arrayOfNulls(size)
        }
    }

    override fun key(): String {
        return LaunchParams.buildUrl(
            path = "sendWrongStoreDataEmail",
            params = mapOf(
                "shareTitle" to shareTitle,
                "recipientEmail" to recipientEmail,
                "subject" to subject,
                "body" to body
            )
        )
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Every value written is non-null because the properties are non-nullable String.
        dest.writeString(shareTitle)
        dest.writeString(recipientEmail)
        dest.writeString(subject)
        dest.writeString(body)
    }

    companion object {
        @JvmField @Suppress("CREATOR")
        val CREATOR: Parcelable.Creator<SendEmailParams> = SendEmailParamsCreator()
    }
}
