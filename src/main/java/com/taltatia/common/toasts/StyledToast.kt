/*
 * Builds Toast objects whose view is inflated from a custom layout instead of the platform
 * default. Each factory method inflates a layout, fills its text view, optionally reveals an icon,
 * then sets the view and duration on a new StyledToast and returns it unshown, leaving show() to
 * the caller. The add-favorite and blog watcher variants pass the text through HTML parsing, while
 * makeText sets it unchanged.
 */
package com.taltatia.common.toasts

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.core.text.HtmlCompat

import fr.taltatia.android.R

/**
 * This is a wrapper class for toasts. Content view used here is R.layout.toast_styled
 * (or R.layout.blog_watcher_subscribe_toast_styled for blog watcher subscriptions).
 * The image view with id `heartIcon` is shown for add-favorite toasts.
 * The image view with id `bellIcon` is shown for blog watcher subscription toasts.
 */

class StyledToast(context: Context) : Toast(context) {

    companion object {
        /**
         * Re-exported so callers can pass platform durations without importing Toast themselves.
         */
        const val LENGTH_LONG = Toast.LENGTH_LONG
        const val LENGTH_SHORT = Toast.LENGTH_SHORT

        @JvmStatic
        fun makeText(context: Context, text: CharSequence, duration: Int): StyledToast {
            val toast = StyledToast(context)
            val view = LayoutInflater.from(context).inflate(R.layout.toast_styled, null)
            val textView = view.findViewById<TextView>(de.zenrorix.android.R.id.styledToastText)
            textView.text = text
            toast.view = view
            toast.duration = duration
            return toast
        }

        @JvmStatic
        fun makeTextForAddFavorite(context: Context, addFavoriteRetailerName: CharSequence, text: CharSequence, duration: Int): StyledToast {
            val toast = StyledToast(context)
            val view = LayoutInflater.from(context).inflate(R.layout.toast_styled, null)
            val textView = view.findViewById<TextView>(de.zenrorix.android.R.id.styledToastText)
            val imageLeft = view.findViewById<ImageView>(de.zenrorix.android.R.id.heartIcon)
            imageLeft.visibility = View.VISIBLE
            val boldName = "<b>$addFavoriteRetailerName</b>"
            // Splices the bold name into every literal %1$s before HTML parsing, so the name
            // renders bold; e.g. name Shop and text "Added %1$s" give "Added <b>Shop</b>". Text
            // without the placeholder never shows the name.
            val htmlText = text.toString().replace("%1\$s", boldName)
            textView.text = HtmlCompat.fromHtml(htmlText, HtmlCompat.FROM_HTML_MODE_LEGACY)
            toast.view = view
            toast.duration = duration
            return toast
        }

        @JvmStatic
        fun makeTextForBlogWatcherSubscription(context: Context, text: CharSequence, duration: Int): StyledToast {
            val toast = StyledToast(context)
            val view = LayoutInflater.from(context).inflate(R.layout.blog_watcher_subscribe_toast_styled, null)
            val textView = view.findViewById<TextView>(de.zenrorix.android.R.id.styledToastText)
            val imageLeft = view.findViewById<ImageView>(de.zenrorix.android.R.id.bellIcon)
            imageLeft.visibility = View.VISIBLE
            // Unlike makeText, the text is parsed as HTML, so markup such as <b> is rendered
            // rather than shown literally.
            textView.text = HtmlCompat.fromHtml(text.toString(), HtmlCompat.FROM_HTML_MODE_LEGACY)
            toast.view = view
            toast.duration = duration
            return toast
        }
    }
}
