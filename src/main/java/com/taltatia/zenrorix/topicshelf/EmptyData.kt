/*
 * Singleton LoadError that bundles the empty-screen message, button text and image resources for
 * the themed landing page.
 */
package com.taltatia.zenrorix.topicshelf

import com.taltatia.common.ui_common.LoadError

import fr.taltatia.android.R

object EmptyData : LoadError(
    message = R.string.themed_landing_page_empty_screen_message,
    buttonText = R.string.themed_landing_page_empty_screen_button,
    image = R.drawable.ugly_empty_face
)
