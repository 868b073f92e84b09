/*
 * Answers whether a FeatureFlag is on; AbTestManager is the registered implementation.
 */
package app.experiments

interface FeatureFlagChecker {
    fun isEnabled(featureFlag: FeatureFlag): Boolean
}
