/*
 * Fetches brochure page pairs, brochures and publishers from the REST API, and answers repeat
 * brochure and publisher lookups from two in-memory expiring caches. The constructor builds the
 * service client once, and every method then either returns an immediate Single or defers to
 * RestApiRetroService. Each cache is read through a snapshot taken at call time and written only
 * inside the response mapping. The brochure and publisher lookups mirror each other step for step.
 */
package com.taltatia.zenrorix.api.restapi;

import com.taltatia.api.content.model.PublisherNetworkModel;
import com.taltatia.common.caching.ExpiringLruCache;
import com.taltatia.common.dependency_injection.ApplicationScope;
import com.taltatia.common.log.Hipster;
import com.taltatia.common.network.BaseUrlProvider;
import com.taltatia.common.network.HttpClientBuilder;
import com.taltatia.zenrorix.api.restapi.model.BrochureIdPagePairsRestNetworkModel;
import com.taltatia.zenrorix.api.restapi.model.BrochureRestNetworkModel;
import com.taltatia.zenrorix.api.restapi.response.BrochuresApiResponse;
import com.taltatia.zenrorix.api.restapi.response.PublishersApiResponse;

import io.reactivex.Single;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import l.k_2;
import l.t.f_2;
import l.x.b.b;
import l.x.c.g_2;
import kotlin.jvm.internal.Intrinsics;

import p.G;
import p.L.a.h_2;
import p.M.a.a;

@ApplicationScope
public final class RestApiManager {

    public static final Companion Companion = new Companion(null);

    private static final int BROCHURE_CACHE_SIZE = 200;
    private static final int PUBLISHER_CACHE_SIZE = 50;
    /**
     * This is 120,000 ms, and it is passed with each size limit to both caches: 200 brochures and
     * 50 publishers.
     */
    private static final long CACHE_DURATION = TimeUnit.MINUTES.toMillis(2);

    private final RestApiRetroService service;
    private final ExpiringLruCache<Long, BrochureRestNetworkModel> brochureCache = new ExpiringLruCache(BROCHURE_CACHE_SIZE, CACHE_DURATION);
    private final ExpiringLruCache<Long, PublisherNetworkModel> publisherCache = new ExpiringLruCache(PUBLISHER_CACHE_SIZE, CACHE_DURATION);

    /**
     * Both arguments are null-checked first, so a missing dependency fails at construction rather
     * than at the first request. The URL is getRestApiUrl, not the content URL used by
     * PublisherApiImpl.
     */
    public RestApiManager(BaseUrlProvider baseUrlProvider, HttpClientBuilder httpClientBuilder) {
        Intrinsics.checkNotNullParameter(baseUrlProvider, "baseUrlProvider");
        Intrinsics.checkNotNullParameter(httpClientBuilder, "httpClientBuilder");
        G.b retrofitBuilder = new G.b();
        retrofitBuilder.a(baseUrlProvider.getRestApiUrl());
        retrofitBuilder.a(a.b());
        retrofitBuilder.a(h_2.a());
        retrofitBuilder.a(httpClientBuilder.build());

        G retrofit = retrofitBuilder.a();
        // The object created for RestApiRetroService.class is null-checked and cast, and it
        // becomes the only network path for all three methods.
        Object create = retrofit.a(RestApiRetroService.class);
        Intrinsics.checkNotNullExpressionValue(create, "retrofit.create(RestApiRetroService::class.java)");
        service = (RestApiRetroService) create;
    }


    public final Single<List<BrochureIdPagePairsRestNetworkModel>> getBrochureIdPagePairs(List<k_2<Long, Integer>> brochureIdPagePairs) {
        Single result;
        Intrinsics.checkNotNullParameter(brochureIdPagePairs, "brochureIdPagePairs");
        // An empty list is answered at once with no service call, so the endpoint never receives
        // an empty query.
        if (brochureIdPagePairs.isEmpty()) {
            Hipster.w("getBrochureIdPagePairs(): empty brochureIdPagePairs");
            result = Single.just(l.t.k_2.a_4);
            Intrinsics.checkNotNullExpressionValue(result, "Single.just(emptyList())");
        } else {
            // Query format: "brochureId:page" entries joined by commas
            String pairs = f_2.a(brochureIdPagePairs, ",", null, null, 0, null, new b() {
                // The Object overload casts each element to k_2 and forwards it to the typed
                // invoke below.
                @Override
                public Object invoke(Object o) {
                    return invoke((k_2) o);
                }

                public final String invoke(k_2<Long, Integer> it) {
                    Intrinsics.checkNotNullParameter(it, "it");
                    return ((Number) it.c()).longValue() + ":" + ((Number) it.d()).intValue();
                }
            }, 30, null);
            result = service.getBrochureIdPagePairs(pairs);
        }
        return result;
    }

    public final Single<List<BrochureRestNetworkModel>> getBrochuresById(List<Long> brochureIds) {
        Intrinsics.checkNotNullParameter(brochureIds, "brochureIds");
        // The snapshot is taken when this method runs, not on subscription, so anything cached
        // later is not seen by this Single. Ids are matched in input order, so a repeated cached
        // id appears twice in the result.
        Map brochureSnapshot = brochureCache.snapshot();
        ArrayList cachedIds = new ArrayList();
        for (Object id : brochureIds) {
            if (brochureSnapshot.containsKey(((Long) id).longValue())) {
                cachedIds.add(id);
            }
        }

        // Only ids missing from the cache are requested; the result is cached entries followed by fetched ones
        List<Long> missingIds = f_2.a(brochureIds, cachedIds);
        final List cachedBrochures = new ArrayList(f_2.b(cachedIds, 10));

        for (Object id : cachedIds) {
            Object brochure = brochureSnapshot.get(((Long) id).longValue());
            // If containsKey found a key whose value is null, this check throws instead of putting
            // null into the result.
            if (brochure == null) {
                Intrinsics.checkNotNullExpressionValue(brochure, "brochureSnapshot[id]");
                throw null;
            }
            cachedBrochures.add((BrochureRestNetworkModel) brochure);
        }

        // When every id is cached, no request is made. For example, ids [4, 8] that are both
        // cached yield their two cached models in that order.
        if (missingIds.isEmpty()) {
            return Single.just(cachedBrochures);
        }
        String ids = f_2.a(missingIds, ",", null, null, 0, null, null, 62, null);
        // Example: for ids [5, 7, 9] with only 7 cached, the result lists 7's cached model first,
        // followed by whatever the response holds.
        Single apiBrochures = service.getBrochuresById(ids);

        Single brochures = apiBrochures.map(new Function<BrochuresApiResponse, List>() {
            public final List apply(BrochuresApiResponse apiResponse) {
                Intrinsics.checkNotNullParameter(apiResponse, "apiResponse");
                // Each fetched brochure is stored under its own getId, which later calls match
                // against. A failed request errors the Single and caches nothing.
                for (BrochureRestNetworkModel brochure : apiResponse.getBrochures()) {
                    brochureCache.put(brochure.getId(), brochure);
                }
                return f_2.b(cachedBrochures, apiResponse.getBrochures());
            }
        });
        Intrinsics.checkNotNullExpressionValue(brochures, "service.getBrochuresById…chures)\n                }");
        return brochures;
    }

    public final Single<List<PublisherNetworkModel>> getPublishersById(List<Long> publisherIds) {
        Intrinsics.checkNotNullParameter(publisherIds, "publisherIds");
        // Follows the same snapshot, split, request and caching steps as getBrochuresById, using
        // the publisher cache.
        Map publisherSnapshot = publisherCache.snapshot();
        ArrayList cachedIds = new ArrayList();
        for (Object id : publisherIds) {
            if (publisherSnapshot.containsKey(((Long) id).longValue())) {
                cachedIds.add(id);
            }
        }

        // Only ids missing from the cache are requested; the result is cached entries followed by fetched ones
        List<Long> missingIds = f_2.a(publisherIds, cachedIds);
        final List cachedPublishers = new ArrayList(f_2.b(cachedIds, 10));

        for (Object id : cachedIds) {
            Object publisher = publisherSnapshot.get(((Long) id).longValue());
            if (publisher == null) {
                Intrinsics.checkNotNullExpressionValue(publisher, "publisherSnapshot[id]");
                throw null;
            }
            cachedPublishers.add((PublisherNetworkModel) publisher);
        }

        if (missingIds.isEmpty()) {
            return Single.just(cachedPublishers);
        }
        String ids = f_2.a(missingIds, ",", null, null, 0, null, null, 62, null);
        Single apiPublishers = service.getPublishersById(ids);
        Single publishers = apiPublishers.map(new Function<PublishersApiResponse, List>() {
            public final List apply(PublishersApiResponse apiResponse) {
                Intrinsics.checkNotNullParameter(apiResponse, "apiResponse");
                // The cache is written only when this mapping runs, so a Single that is never
                // subscribed to, or that fails, leaves the cache unchanged.
                for (PublisherNetworkModel publisher : apiResponse.getPublishers()) {
                    publisherCache.put(publisher.getId(), publisher);
                }
                return f_2.b(cachedPublishers, apiResponse.getPublishers());
            }
        });

        Intrinsics.checkNotNullExpressionValue(publishers, "service.getPublishersByI…ishers)\n                }");
        return publishers;
    }

    /**
     * Has no members: the constructor that takes g_2 only delegates to the private one, and the
     * static Companion field holds the single instance.
     */
    public final static class Companion {
        private Companion() {
        }

        public Companion(g_2 defaultConstructorMarker) {
            this();
        }
    }
}
