package com.taltatia.zenrorix.api.store_details;

import com.taltatia.zenrorix.api.store_details.reponse.StoreDetailsResponse;

import io.reactivex.Flowable;

import p.N.e;
import p.N.p_2;
import p.N.q;

interface StoreDetailsRetroService {

    @e("api/shoppingLocation/storeDetails/{version}/{storeId}")
    Flowable<StoreDetailsResponse> getStoreDetails(@p_2("version") String version,
                                                   @p_2("storeId") long id,
                                                   @q("provideOpeningHours") boolean provideOpeningHours,
                                                   @q("lat") double lat,
                                                   @q("lng") double lng);
}
