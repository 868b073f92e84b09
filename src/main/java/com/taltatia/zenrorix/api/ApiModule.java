/*
 * Tells Dagger which concrete class to supply when KrakenApi or ThirdPartyPublisherApi is
 * requested.
 */
package com.taltatia.zenrorix.api;

import com.taltatia.common.dependency_injection.ApplicationScope;
import com.taltatia.zenrorix.api.kraken.KrakenApi;
import com.taltatia.zenrorix.api.kraken.KrakenApiImpl;
import com.taltatia.zenrorix.tracking.impressions.ThirdPartyPublisherApi;
import com.taltatia.zenrorix.tracking.impressions.ThirdPartyPublisherApiImpl;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class ApiModule {

    /**
     * Because the binding is scoped, a component with ApplicationScope keeps one KrakenApiImpl for
     * every KrakenApi request. The methods are never called, so they stay abstract.
     */
    @ApplicationScope
    @Binds
    abstract KrakenApi provideKrakenApi(KrakenApiImpl krakenApi);

    @ApplicationScope
    @Binds
    abstract ThirdPartyPublisherApi providesThirdPartyPublisherApi(ThirdPartyPublisherApiImpl api);
}
