package com.taltatia.ab_test

/**
 * Tells whether a [FeatureFlag] is on for this user.
 */
interface FeatureFlagResolver {
    fun isFeatureFlagEnabled(featureFlag: FeatureFlag): Boolean
}
