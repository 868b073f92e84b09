/*
 * Singleton LoadError that bundles the message, reload button text and image resources for a
 * failed load.
 */
package com.taltatia.zenrorix.topicshelf

import com.taltatia.common.ui_common.LoadError

import fr.taltatia.android.R

object ConnectionFailed : LoadError(
    message = R.string.error_during_loading,
    buttonText = R.string.reload,
    image = R.drawable.ic_empty_connection
)
