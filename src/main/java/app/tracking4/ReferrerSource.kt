/*
 * Classifies a referrer URI into a coarse source label; a null referrer or one that matches no
 * rule yields UnknownReferrer.
 */
package app.tracking4

import app.logging.Logger
import java.net.URI

class ReferrerSource(private val referrer: URI?) {
    fun resolveSource(): String {
        return if (referrer != null) {
            when
            {
                // Any http or https referrer counts as Chrome, whatever its host.
                referrer.scheme == "http" || referrer.scheme == "https" -> "Chrome"
                referrer.scheme == "android-app" -> {
                    val referrerChecker = referrer.toString()
                    when
                    {
                        referrerChecker.contains("com.google.android.googlequicksearchbox") -> "GoogleApp"
                        referrerChecker.contains("com.google.appcrawler") -> "GoogleBot"
                        else -> {
                            Logger.debug("Unknown referrer [default] $referrer")
                            "UnknownReferrer"
                        }
                    }
                }
                else -> {
                    Logger.debug("Unknown referrer [default] $referrer")
                    "UnknownReferrer"
                }
            }
        } else {
            Logger.error("Referrer is null")
            "UnknownReferrer"
        }
    }
}
