/*
 * Supplies FeatureName.BrochureShelf as a no-argument Kotlin function, shared through INSTANCE,
 * for code that takes a Function0 feature-name supplier.
 */
package com.taltatia.zenrorix.shelfv2.adapter;

import com.taltatia.common.tracking.impression.scheduled.android_specific.FeatureName;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Supplies the feature name used for impressions of brochures on the shelf.
 */
final class BrochureShelfFeatureNameSupplier extends Lambda<FeatureName> implements Function0<FeatureName> {
    public static final BrochureShelfFeatureNameSupplier INSTANCE = new BrochureShelfFeatureNameSupplier();

    @Override
    public final FeatureName invoke() {
        return FeatureName.BrochureShelf;
    }

    BrochureShelfFeatureNameSupplier() {
        // Arity 0 matches Function0, whose invoke takes no arguments.
        super(0);
    }
}
