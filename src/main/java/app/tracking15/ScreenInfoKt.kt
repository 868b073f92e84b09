package app.tracking15

import app.preferences.PreferenceKey

/**
 * A null receiver yields null, so a missing previous screen passes through.
 */
public val PreferenceKey?.screenId: String?
    get() = this?.id

public val PreferenceKey?.screenName: String?
    get() = this?.name
