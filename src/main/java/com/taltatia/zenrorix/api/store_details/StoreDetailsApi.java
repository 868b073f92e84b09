/*
 * Abstracts loading one store's details by id, with an opening-hours flag and the caller's
 * coordinates, delivered as a Flowable.
 */
package com.taltatia.zenrorix.api.store_details;

import com.taltatia.zenrorix.api.store_details.reponse.StoreDetailsResponse;

import io.reactivex.Flowable;

public interface StoreDetailsApi {

    Flowable<StoreDetailsResponse> getStoreDetails(long id,
                                                   boolean provideOpeningHours,
                                                   double lat,
                                                   double lng);
}
