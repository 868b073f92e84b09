package com.taltatia.zenrorix.api.mall_details;

import com.taltatia.zenrorix.api.mall_details.response.MallDetailsResponse;

import io.reactivex.Flowable;

import p.N.e;
import p.N.p_2;
import p.N.q;

interface MallDetailsRetroService {

    /**
     * With the "v1.0" passed by MallDetailApiImpl and mallId 42, the path becomes
     * api/shoppingLocation/mallDetails/v1.0/42.
     */
    @e("api/shoppingLocation/mallDetails/{version}/{mallId}")
    Flowable<MallDetailsResponse> getStoreDetails(@p_2("version") String version,
                                                  @p_2("mallId") long mallId,
                                                  @q("provideOpeningHours") boolean provideOpeningHours,
                                                  @q("lat") double lat,
                                                  @q("lng") double lng);
}
