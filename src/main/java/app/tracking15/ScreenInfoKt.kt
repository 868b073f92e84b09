/*
 * Null-safe screen id and name accessors that yield null when the key itself is null.
 */
package app.tracking15

import app.screen2.PreferenceKey

public val PreferenceKey?.screenId: String?
    get() = this?.screenId

public val PreferenceKey?.screenName: String?
    get() = this?.screenName
