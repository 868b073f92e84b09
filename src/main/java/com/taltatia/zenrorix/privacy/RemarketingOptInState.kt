/*
 * Two remarketing outcomes, each carrying the string resource id of the toast message shown for
 * it.
 */
package com.taltatia.zenrorix.privacy

import androidx.annotation.StringRes
import fr.taltatia.android.R

sealed class RemarketingOptInState(
    @StringRes val toastMessageId: Int
) {
    object OptIn : RemarketingOptInState(R.string.opted_in_to_remarketing_toast)
    object OptOut : RemarketingOptInState(R.string.opted_out_of_remarketing_toast)
}
