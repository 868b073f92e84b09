/*
 * Maps an experiment variant to a ScrollConfig: -900000 gives a delay of 2_000, and any other
 * value or null gives 10_000, both with auto-scroll off.
 */
package app.dornetec

import app.experiments.VariantConverter

class ScrollConfigFactory : VariantConverter<ScrollConfig> {

    override fun fromVariant(variant: Any?): ScrollConfig {
        return if (variant == -900000) {
            ScrollConfig(
                autoScroll = false,
                scrollDelay = 2_000
            )
        } else {
            ScrollConfig(
                autoScroll = false,
                scrollDelay = 10_000
            )
        }
    }
}
