package com.taltatia.zenrorix.api.v2;

import com.taltatia.api.content.gson.EmbeddedDeserializer;
import com.taltatia.api.content.gson.LinksDeserializer;
import com.taltatia.api.content.model.BaseBrochure;
import com.taltatia.api.content.model.BaseStore;
import com.taltatia.api.content.model.PublisherNetworkModel;
import com.taltatia.api.content.model.hal.Embedded;
import com.taltatia.api.content.model.hal.Links;
import com.taltatia.api.content.model.hal.Page;
import com.taltatia.common.dependency_injection.ApplicationScope;
import com.taltatia.common.network.BaseUrlProvider;
import com.taltatia.common.network.HttpClientBuilder;
import com.taltatia.zenrorix.api.v2.model.BaseBrochurePage;
import com.taltatia.zenrorix.api.v2.model.GeofencesApiResponse;
import com.taltatia.zenrorix.api.v2.model.OfferNetworkModel;
import com.taltatia.zenrorix.api.v2.model.StoreBrochuresResponse;

import h.c.c.k_2;
import h.c.c.l_2;

import io.reactivex.Single;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import l.t.f_2;

import p.G;
import p.L.a.h_2;
import p.M.a.a;

/**
 * Implementation of the [ContentApiV2] interface.
 */
@ApplicationScope
public final class ContentApiV2Impl implements ContentApiV2 {

    /**
     * Public pattern with seconds precision, no fractional seconds and no time zone.
     */
    public static final String DATE_FORMAT = "yyyy-MM-dd'T'HH:mm:ss";
	private final ContentApiV2RetroService service;



	/**
	 * The base URL is read from baseUrlProvider only here, so a later change to it does not reach
	 * an existing instance.
	 */
	public ContentApiV2Impl(HttpClientBuilder httpClientBuilder, BaseUrlProvider baseUrlProvider) {

        //Storing specific model classes for different content types
        Map contentTypeMap = new HashMap<>();
        // Each content type key maps to the model class for that content, so a new content type
        // needs an entry in this map.
        contentTypeMap.put("content:publishers", PublisherNetworkModel.class);
        contentTypeMap.put("content:brochures", BaseBrochure.class);
        contentTypeMap.put("content:stores", BaseStore.class);
        contentTypeMap.put("contents", OfferNetworkModel.class);

        //This GSON object is used to parse different content objects with the help of the contentTypeMap
        k_2 gson = new l_2()
                .a(Embedded.class, new EmbeddedDeserializer(contentTypeMap))
                .a(Links.class, new LinksDeserializer())
                .a(DATE_FORMAT)
                .a();

        // The gson instance built above, with the Embedded and Links deserializers and the date
        // pattern, is passed into this builder.
        G retrofit = new G.b()
                .a(baseUrlProvider.getContentV2ApiUrl())
                .a(httpClientBuilder.build())
                .a(a.a(gson))
                .a(h_2.a())
                .a();

        // Created once per instance, and every method below delegates to it without caching or
        // retry.
        service = retrofit.a(ContentApiV2RetroService.class);
	}

	@Override
	public Single<Page<OfferNetworkModel>> followSolveRio(String url) {
		return service.followSolveRio(url);
	}

	@Override
	public Single<BaseBrochure> getBrochure(long brochureId) {
		return service.getBrochure(brochureId);
	}

	@Override
	public Single<List<BaseBrochurePage>> getBrochurePages(long brochureId) {
		return service.getBrochurePages(brochureId);
	}

	@Override
	public Single<Page<OfferNetworkModel>> getSolveRio(long brochureId, int limit) {
		return service.getSolveRio(brochureId, limit);
	}

	/**
	 * Coordinates and radius go through unchanged, and only the id list is turned into a single
	 * string.
	 */
	@Override
	public Single<GeofencesApiResponse> getGeofencingData(double latitude, double longitude, List<Long> favoriteRetailerIds, int radius) {
		// Joins the ids with "," and the library defaults for all other options
		String favoriteRetailerIdsString = f_2.a(favoriteRetailerIds, ",", null, null, 0, null, null, 62, null);
		return service.getGeofencingData(latitude, longitude, favoriteRetailerIdsString, radius);
	}

	@Override
	public Single<OfferNetworkModel> getOffer(String id) {
		return service.getOffer(id);
	}

	@Override
	public Single<StoreBrochuresResponse> getStoreBrochures(long storeId) {
		return service.getStoreBrochures(storeId);
	}
}
