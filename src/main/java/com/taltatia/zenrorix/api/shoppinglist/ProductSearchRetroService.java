package com.taltatia.zenrorix.api.shoppinglist;

import com.taltatia.zenrorix.api.shoppinglist.response.ProductSearchResponse;

import io.reactivex.Single;

import p.N.e;
import p.N.q;

public interface ProductSearchRetroService {

    /**
     * Takes the same five values, in the same order, that ProductSearchApiImpl passes through
     * unchanged.
     */
    @e("iphone/api/v1/productSearch/suggest")
    Single<ProductSearchResponse> getSearchSuggestions(@q("device") String deviceType, @q("query") String query, @q("lat") double latitude, @q("lng") double longitude, @q("maxDistance") double maxDistance);
}
