/*
 * Callbacks that any activity hosting HelpFragment must implement.
 */
package com.taltatia.zenrorix.user_support

interface HelpContainer {

    fun openHelpCenter()
    fun openContactUs()
}
