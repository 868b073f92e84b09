package com.taltatia.zenrorix.api.publisher;

import com.taltatia.zenrorix.api.publisher.response.PublisherApiResponse;

import io.reactivex.Flowable;

import p.N.e;
import p.N.p_2;

public interface PublisherRetroService {

    /**
     * The {publisherId} placeholder is tied to the parameter annotated with the same name.
     */
    @e("v1/publishers/{publisherId}")
    Flowable<PublisherApiResponse> getPublisherInfo(@p_2("publisherId") long publisherId);

}
