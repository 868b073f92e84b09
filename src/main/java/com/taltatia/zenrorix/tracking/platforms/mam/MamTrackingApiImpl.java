/*
 * Implements MamTrackingApi on top of a Retrofit service. The constructor builds the Retrofit
 * client once, from a base URL in a string resource and an HTTP client from the injected builder.
 * track then maps each field of the parameter bundle onto the service's path segments and query
 * map.
 */
package com.taltatia.zenrorix.tracking.platforms.mam;

import android.content.Context;

import com.taltatia.common.dependency_injection.ApplicationScope;
import com.taltatia.common.network.HttpClientBuilder;

import fr.taltatia.android.R;

import io.reactivex.Completable;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

@ApplicationScope
public final class MamTrackingApiImpl implements MamTrackingApi {

    private final MamTrackerRetroService service;
    private final Context context;

    public MamTrackingApiImpl(Context context, HttpClientBuilder httpClientBuilder) {
        this.context = context;

        final Retrofit.Builder builder = new Retrofit.Builder();
        // Retrofit's baseUrl throws IllegalArgumentException if this resource does not hold a
        // valid HTTP URL, so a bad value fails at construction.
        builder.baseUrl(context.getString(R.string.mam_server));
        builder.client(httpClientBuilder.build());
        // Without the RxJava2 adapter, Retrofit could not create the service, because its track
        // method returns a Completable.
        builder.addCallAdapterFactory(RxJava2CallAdapterFactory.create());

        final Retrofit retrofit = builder.build();
        this.service = retrofit.create(MamTrackerRetroService.class);
    }

    @Override
    public Completable track(MamTrackingParameters parameters) {
        // Action and timestamp become decimal strings for the path. For example, action 10003 with
        // timestamp 1700000000000 yields segments "10003" and "1700000000000". The request only
        // goes out when the returned Completable is subscribed.
        return service.track(parameters.getAppName(), parameters.getAppVersion(),
                             parameters.getInstallationId(), String.valueOf(parameters.getAction()),
                             String.valueOf(parameters.getTimestamp()), parameters.getAdditionalParameters());
    }

    public Context getContext() {
        return context;
    }
}
