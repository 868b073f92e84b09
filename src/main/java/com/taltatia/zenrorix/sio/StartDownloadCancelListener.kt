/*
 * A single shared dialog button listener that cancels the dialog, whichever button was pressed.
 */
package com.taltatia.zenrorix.sio

import android.content.DialogInterface

object StartDownloadCancelListener : DialogInterface.OnClickListener {
    override fun onClick(dialogInterface: DialogInterface, whichButton: Int) {
        dialogInterface.cancel()
    }
}
