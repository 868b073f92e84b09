/*
 * Contract for fetching one mall's details by id and latitude/longitude, emitted as a Flowable of
 * MallDetailsResponse.
 */
package com.taltatia.zenrorix.api.mall_details;

import com.taltatia.zenrorix.api.mall_details.response.MallDetailsResponse;

import io.reactivex.Flowable;

public interface MallDetailsApi {

    Flowable<MallDetailsResponse> getMallDetails(long mallId, boolean provideOpeningHours, double lat, double lng);
}
