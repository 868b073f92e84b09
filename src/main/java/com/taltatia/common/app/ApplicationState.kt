/*
 * Lets callers ask whether the app is currently in the foreground.
 */
package com.taltatia.common.app

interface ApplicationState {
    fun isInForeground(): Boolean
}
