/*
 * Support SDK contract: one-time setup, plus opening the contact form or the help center.
 */
package com.taltatia.zenrorix.user_support

import android.content.Context
import com.taltatia.common.gdpr.BaseSdk

interface Zendesk : BaseSdk {

    fun initialize()

    fun openContactUs(context: Context, subject: String?)

    fun openHelpCenter(context: Context)
}
