/*
 * Builds and immediately shows framework AlertDialogs for the opt-in and opt-out flows, all under
 * one shared title. Each method picks its message and positive label from the current state, wires
 * the caller's listeners to the buttons, then creates and shows the dialog in one chain. Callers
 * get no dialog reference back, so they cannot dismiss it themselves.
 */
package com.taltatia.zenrorix.navigation.dialog

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface

import fr.taltatia.android.R

object DialogHelper {

    /**
     * When already opted in, only an OK button appears and negativeClickListener is never used;
     * otherwise the positive button reads as a confirm and the cancel button calls
     * negativeClickListener.
     */
    fun showOptInDialog(context: Context, isOptedIn: Boolean, positiveClickListener: DialogInterface.OnClickListener?,
                        negativeClickListener: DialogInterface.OnClickListener?) {
        val builder = AlertDialog.Builder(context)
        val resources = context.resources

        val message: String
        val positiveConfirmMessage: String
        if (isOptedIn) {
            // user is already opted in
            message = resources.getString(R.string.optin_already_message)
            positiveConfirmMessage = resources.getString(android.R.string.ok)

        } else {
            // user is not yet opted in
            message = resources.getString(R.string.optin_message)
            positiveConfirmMessage = resources.getString(R.string.optin_confirm)

            // only if the user is not opted in, the negative button is visible
            builder.setNegativeButton(R.string.cancel, negativeClickListener)
        }

        builder.setMessage(message)
                .setTitle(R.string.optin_optout_title)
                .setPositiveButton(positiveConfirmMessage, positiveClickListener)
                .create()
                .show()
    }

    /**
     * Mirrors the opt-in dialog, except the cancel button takes no listener, so tapping it just
     * closes the dialog without notifying the caller.
     */
    fun showOptOutDialog(context: Context, isOptedOut: Boolean,
                         positiveClickListener: DialogInterface.OnClickListener?) {
        val message: String
        val positiveConfirmMessage: String
        if (isOptedOut) {
            // user is already opted out
            message = context.resources.getString(R.string.optout_already_message)
            positiveConfirmMessage = context.resources.getString(android.R.string.ok)

        } else {
            // user is not yet opted out
            message = context.resources.getString(R.string.optout_message)
            positiveConfirmMessage = context.resources.getString(R.string.optout_confirm)
        }

        val builder = AlertDialog.Builder(context)
        builder.setMessage(message)
                .setTitle(R.string.optin_optout_title)
        builder.setPositiveButton(positiveConfirmMessage, positiveClickListener)
        // An already opted-out user sees a single OK button; cancel is offered only while opting
        // out is still possible.
        if (!isOptedOut) {
            builder.setNegativeButton(R.string.cancel, null)
        }
        builder.create()
                .show()
    }

    /**
     * Always shows both buttons; cancelButtonListener fires when the dialog is cancelled without a
     * button, such as by the back key, which button taps do not trigger.
     */
    fun showOptedOutDialog(context: Context, positiveButtonListener: DialogInterface.OnClickListener?,
                           negativeButtonListener: DialogInterface.OnClickListener?,
                           cancelButtonListener: DialogInterface.OnCancelListener) {
        AlertDialog.Builder(context)
                .setMessage(R.string.optout_ticker_message)
                .setTitle(R.string.optin_optout_title)
                .setPositiveButton(R.string.optout_ticker_confirm, positiveButtonListener)
                .setNegativeButton(R.string.cancel, negativeButtonListener)
                .setOnCancelListener(cancelButtonListener)
                .create()
                .show()
    }
}
