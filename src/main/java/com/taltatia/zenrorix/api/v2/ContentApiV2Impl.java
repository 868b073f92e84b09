/*
 * Implements the version 2 content API client. The constructor builds a Gson instance with custom
 * HAL deserializers and a date pattern, then a Retrofit service on the content V2 base URL. Each
 * method forwards its arguments to that service and returns its Single. Only the geofencing call
 * reshapes its input, joining the retailer ids into one comma-separated string first. The service
 * is the only state kept, so the calls have no required order.
 */
package com.taltatia.zenrorix.api.v2;

import com.taltatia.api.content.gson.EmbeddedDeserializer;
import com.taltatia.api.content.gson.LinksDeserializer;
import com.taltatia.api.content.model.BaseBrochure;
import com.taltatia.api.content.data.model.StoreNetworkModel;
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

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import io.reactivex.Single;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.collections.CollectionsKt;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Implementation of the [ContentApiV2] interface.
 */
@ApplicationScope
public final class ContentApiV2Impl implements ContentApiV2 {

    /**
     * Gson applies this pattern to Date fields in every response of this client; it has no time
     * zone or milliseconds field.
     */
    public static final String DATE_FORMAT = "yyyy-MM-dd'T'HH:mm:ss";
	private final ContentApiV2RetroService service;



	/**
	 * The content type map is filled before it is handed to EmbeddedDeserializer, and the Gson
	 * instance is built before Retrofit so the converter can use it.
	 */
	public ContentApiV2Impl(HttpClientBuilder httpClientBuilder, BaseUrlProvider baseUrlProvider) {

        //Storing specific model classes for different content types
        Map contentTypeMap = new HashMap<>();
        // Keys are the content type names found in a HAL embedded section, and each maps to the
        // model class its entries are parsed into; these four names are the only ones registered
        // here.
        contentTypeMap.put("content:publishers", PublisherNetworkModel.class);
        contentTypeMap.put("content:brochures", BaseBrochure.class);
        contentTypeMap.put("content:stores", StoreNetworkModel.class);
        contentTypeMap.put("contents", OfferNetworkModel.class);

        //This GSON object is used to parse different content objects with the help of the contentTypeMap
        Gson gson = new GsonBuilder()
                .registerTypeAdapter(Embedded.class, new EmbeddedDeserializer(contentTypeMap))
                .registerTypeAdapter(Links.class, new LinksDeserializer())
                .setDateFormat(DATE_FORMAT)
                .create();

        // The converter gets the customized Gson, so Embedded and Links values in every response
        // go through the custom deserializers and the date pattern.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(baseUrlProvider.getContentV2ApiUrl())
                .client(httpClientBuilder.build())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();

        service = retrofit.create(ContentApiV2RetroService.class);
	}

	@Override
	public Single<Page<OfferNetworkModel>> followSolveRio(String url) {
		// Passes the url through unchanged; the service interface decides how it is placed in the
		// request.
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

	@Override
	public Single<GeofencesApiResponse> getGeofencingData(double latitude, double longitude, List<Long> favoriteRetailerIds, int radius) {
		// Joins the ids with "," and the library defaults for all other options
		String favoriteRetailerIdsString = CollectionsKt.joinToString(favoriteRetailerIds, ",", "", "", -1, "...", null);
		// For ids 12 and 34 the query value is "12,34", and an empty list gives an empty string.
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
