/*
 * Holds a FlavorFeatureResolver passed in at construction and returns that same instance to the
 * Dagger factory.
 */
package com.taltatia.common;

public class DependencyResolverModule {
    private final FlavorFeatureResolver flavorFeatureResolver;

    public DependencyResolverModule(FlavorFeatureResolver flavorFeatureResolver) {
        this.flavorFeatureResolver = flavorFeatureResolver;
    }

    public FlavorFeatureResolver providesFlavorFeatureResolver() {
        return flavorFeatureResolver;
    }
}
