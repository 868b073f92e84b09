/*
 * Declares the three REST endpoints that RestApiManager calls. Each takes its ids as one pre-built
 * String query value and returns a Single.
 */
package com.taltatia.zenrorix.api.restapi;

import com.taltatia.zenrorix.api.restapi.model.BrochureIdPagePairsRestNetworkModel;
import com.taltatia.zenrorix.api.restapi.response.BrochuresApiResponse;
import com.taltatia.zenrorix.api.restapi.response.PublishersApiResponse;

import io.reactivex.Single;

import java.util.List;

import p.N.e;
import p.N.q;

public interface RestApiRetroService {

    /**
     * The brochure and publisher lookups fix projection=mobile in the path string, while the
     * page-pair lookup adds no fixed parameter.
     */
    @e("v1/publishers/search/byIdIn?projection=mobile")
    Single<PublishersApiResponse> getPublishersById(@q("publisherIds") String publisherIds);

    @e("v1/brochures/search/byIdIn?projection=mobile")
    Single<BrochuresApiResponse> getBrochuresById(@q("brochureIds") String brochureIds);

    @e("v1/brochurePages/search/byBrochureIdPagePairs")
    Single<List<BrochureIdPagePairsRestNetworkModel>> getBrochureIdPagePairs(@q("brochureIdPagePairs") String brochureIdPagePairs);

}
