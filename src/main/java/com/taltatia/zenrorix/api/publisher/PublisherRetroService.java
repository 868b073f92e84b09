/*
 * Retrofit interface whose single method puts the id into the v1/publishers path and emits the
 * parsed PublisherApiResponse as a Flowable.
 */
package com.taltatia.zenrorix.api.publisher;

import com.taltatia.zenrorix.api.publisher.response.PublisherApiResponse;

import io.reactivex.Flowable;

import retrofit2.http.GET;
import retrofit2.http.Path;

public interface PublisherRetroService {

    @GET("v1/publishers/{publisherId}")
    Flowable<PublisherApiResponse> getPublisherInfo(@Path("publisherId") long publisherId);

}
