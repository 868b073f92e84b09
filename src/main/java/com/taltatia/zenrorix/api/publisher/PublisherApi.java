/*
 * Declares one call that fetches a publisher's info by numeric id and delivers it as a Flowable
 * stream.
 */
package com.taltatia.zenrorix.api.publisher;

import com.taltatia.zenrorix.api.publisher.response.PublisherApiResponse;

import io.reactivex.Flowable;

public interface PublisherApi {
    Flowable<PublisherApiResponse> getPublisherInfo(long publisherId);
}
