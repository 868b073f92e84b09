package com.taltatia.zenrorix.util

import android.widget.TextView
import app.ui.AddressMapLink

object AddressUtils {

    /**
     * Shows the address in the text view as an underlined link; a tap opens it in a maps app.
     */
    @JvmStatic
    fun setClickableAddress(textView: TextView, address: String?) {
        textView.text = address
        if (address != null) {
            AddressMapLink.showAddressOnMap(textView, address)
        }
    }
}
