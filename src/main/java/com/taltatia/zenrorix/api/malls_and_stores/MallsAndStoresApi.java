/*
 * Declares a reactive lookup of malls and stores around a lat/lng point that returns a Flowable of
 * MallsAndStoresResponse. It has two overloads: one also takes a min/max lat/lng box and the other
 * does not. Both take a result limit and a Filter that pairs a FilterMode with an id string.
 */
package com.taltatia.zenrorix.api.malls_and_stores;

import com.taltatia.zenrorix.api.malls_and_stores.response.MallsAndStoresResponse;

import io.reactivex.Flowable;

public interface MallsAndStoresApi {

    Flowable<MallsAndStoresResponse> gatMallsAndStores(
            boolean shouldProvideOpeningHours,
            double lat,
            double lng,
            double minLat,
            double minLng,
            double maxLat,
            double maxLng,
            int limit,
            Filter filter
    );

    Flowable<MallsAndStoresResponse> gatMallsAndStores(
            boolean shouldProvideOpeningHours,
            double lat,
            double lng,
            int limit,
            Filter filter
    );

    enum FilterMode {

        NONE,
        MALL,
        RETAILER,
        STORE,
        PUBLISHER,
        BROCHURE
    }

    /**
     * An immutable pair whose id is not checked here, so it may be null.
     */
    class Filter {

        private final FilterMode mode;
        private final String id;

        public Filter(FilterMode mode, String id) {
            this.mode = mode;
            this.id = id;
        }

        public String getId() {
            return id;
        }

        public FilterMode getMode() {
            return mode;
        }
    }
}
