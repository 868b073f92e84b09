/*
 * Turns a brochure model into a single impression tracking event, picking the premium-experience
 * or the regular event type from the model's premium retailer flag. The caller supplies the
 * position function and a string naming the impression source, and both event types receive the
 * same seven values in the same order.
 */
package com.taltatia.zenrorix.tracking;

import android.annotation.SuppressLint;

import com.taltatia.common.tracking.events.TrackingEvent;
import com.taltatia.zenrorix.tracking.events.BrochureImpression;
import com.taltatia.zenrorix.tracking.events.premium_experience.PremiumExperienceBrochureImpression;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * This use case wraps generation of BrochureImpression events (premium or regular)
 * created from any other BrochureTypes.
 * <p>
 * It takes a callback to get the position of the element.
 */
public final class BrochureImpressionGenerateUseCase {

    /**
     * Synchronized on the use case instance, so concurrent callers sharing one instance build
     * their events one at a time.
     */
    @SuppressLint("CheckResult")
    public final synchronized <T extends BrochureImpressionTrackingType> TrackingEvent run(
            T model,
            Function1<? super T, Integer> positionFinder,
            String impressionSource) {
        Intrinsics.checkNotNullParameter(model, "model");
        Intrinsics.checkNotNullParameter(positionFinder, "positionFinder");
        Intrinsics.checkNotNullParameter(impressionSource, "impressionSource");

        TrackingEvent event;
        // positionFinder is invoked exactly once per call, in whichever branch runs; if it returns
        // null, the cast succeeds but intValue() throws a NullPointerException.
        if (model.getPremiumRetailer()) {
            event = new PremiumExperienceBrochureImpression(
                    model.getPredicateField(),
                    ((Number) positionFinder.invoke(model)).intValue(),
                    model.getBrochurePublisherId(),
                    model.isDynamic(),
                    impressionSource,
                    model.getFormat(),
                    model.getPlacement());
        } else {
            event = new BrochureImpression(
                    model.getPredicateField(),
                    ((Number) positionFinder.invoke(model)).intValue(),
                    model.getBrochurePublisherId(),
                    model.isDynamic(),
                    impressionSource,
                    model.getFormat(),
                    model.getPlacement());
        }
        return event;
    }
}
