/*
 * Makes a TextView look like an underlined link and opens an address in a map app when it is
 * tapped. Taps go through setDebouncedClickListener to openInMaps. openInMaps first tries a geo:
 * intent and falls back to a Google Maps web URL in the browser.
 */
package app.ui

import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.Paint
import android.net.Uri
import android.view.View
import android.widget.TextView
import androidx.core.net.toUri

object AddressMapLink {
    fun showAddressOnMap(textView: TextView, address: String) {
        // Setting paintFlags replaces every earlier flag on the view, so only underline and
        // anti-aliasing remain.
        textView.apply {
            // underline
            paintFlags = Paint.UNDERLINE_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG

            setDebouncedClickListener {
                openInMaps(textView, address, it)
            }
        }
    }

    private fun openInMaps(textView: TextView, address: String, it: View) {
        val context = textView.context
        try {
            // The 0,0 coordinates with a q parameter make the map app search for the encoded
            // address rather than show a fixed point.
            val gmmIntentUri = "geo:0,0?q=${Uri.encode(address)}".toUri()
            val mapIntent = Intent(Intent.ACTION_VIEW, gmmIntentUri)

            // If no app resolves the intent, or startActivity throws, the web fallback runs.
            if (mapIntent.resolveActivity(context.packageManager) != null) {
                context.startActivity(mapIntent)
            } else {
                throw ActivityNotFoundException()
            }
        } catch (e: ActivityNotFoundException) {
            // The web fallback only swaps spaces for plus signs; other characters are placed in
            // the URL as they are.
            val browserIntent =
                Intent(Intent.ACTION_VIEW, "https://www.google.com/maps/place/${address.replace(" ", "+")}".toUri())
            context.startActivity(browserIntent)
        }
    }
}
