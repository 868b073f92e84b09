/*
 * Implements ViewTrackingRepository as a thin layer over ViewTrackingApi. track adds the fixed
 * platform argument "android", initTrackView turns a response whose success flag is false into an
 * error, and callExternal passes the URL straight through. Nothing is subscribed here;
 * ViewTrackingManager subscribes and adds the retries.
 */
package com.taltatia.zenrorix.tracking.internal;

import com.taltatia.zenrorix.api.tracking.ViewTrackingApi;
import com.taltatia.zenrorix.repository.tracking.ViewTrackingRepository;

import io.reactivex.Completable;
import io.reactivex.Single;

public class ViewTrackingRepositoryImpl implements ViewTrackingRepository {

    private final ViewTrackingApi viewTrackingApi;

    /**
     * Package-private constructor, so instances come only from code in this package.
     */
    ViewTrackingRepositoryImpl(final ViewTrackingApi viewTrackingApi) {
        this.viewTrackingApi = viewTrackingApi;
    }

    @Override
    public Completable track(final String eventName, final String clickUuid, final String pageViewLabel, final String pageViewMode, final String random) {
        return this.viewTrackingApi.track(eventName, clickUuid, pageViewLabel,
                pageViewMode, random, "android");
    }

    @Override
    public Single<BrochureViewTrackingInfoResponse> initTrackView(final String deviceType, final String brochureId,
                                                                  final String sourceType, final String trackingType,
                                                                  final String initPage, final String idfaOrAppIid,
                                                                  final String touchLat, final String touchLng,
                                                                  final String locLat, final String locLng,
                                                                  final String appTrackingCampaign) {
        return this.viewTrackingApi.initTrackView(deviceType, brochureId, sourceType, trackingType, initPage,
                idfaOrAppIid, touchLat, touchLng, locLat, locLng, appTrackingCampaign).flatMap(
                response -> {
                    // An unsuccessful response becomes a RuntimeException, so the caller's
                    // retry(5) tries again. Once the retries run out, the caller's error handler
                    // runs instead of storing any tracking info.
                    if (!response.getSuccess()) {
                        return Single.error(new RuntimeException("Something went wrong, could not init view tracking"));
                    }
                    return Single.just(response);
                }

        );
    }

    @Override
    public Completable callExternal(final String url) {
        return this.viewTrackingApi.callExternal(url);
    }

}
