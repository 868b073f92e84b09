/*
 * Records manufacturer, model and default locale, such as en_US. The defaults are read from Build
 * and Locale each time an instance is created.
 */
package com.taltatia.zenrorix.tracking.platforms.krakenv3.snippets

import android.os.Build
import com.google.gson.annotations.SerializedName
import java.util.Locale

data class DeviceSnippet(
    val manufacturer: String = Build.MANUFACTURER,
    val model: String = Build.MODEL,
    @SerializedName("user_locale")
    val userLocale: String = Locale.getDefault().toString()
) : Snippet(objectFieldName = "device")
