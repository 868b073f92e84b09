/*
 * Dagger module that builds the objects which add headers to network requests and collects them
 * into one NetworkModuleConfigurator. It also binds two interfaces to their implementations. Each
 * provider is marked @ApplicationScope, so Dagger hands out one shared instance per component
 * instead of building a new one for each injection.
 */
package com.taltatia.zenrorix.network

import com.taltatia.common.dependency_injection.ApplicationScope
import com.taltatia.common.installation.InstallationManager
import com.taltatia.common.tracking.GoogleAdvertiserIdProvider
import com.taltatia.zenrorix.network.config.TaltatiaApiSecretKeyImageProvider
import app.image.EncodedImageProvider
import com.taltatia.zenrorix.network.headers.TaltatiaAccountIdHeadersInjector
import com.taltatia.zenrorix.network.headers.GlobalAccountApiHeadersInjector
import com.taltatia.zenrorix.network.headers.InstallationHeadersInjector
import com.taltatia.zenrorix.network.headers.TrackingHeadersInjector
import com.taltatia.zenrorix.network.headers.UserLocationHeadersInjector
import com.taltatia.zenrorix.repository.login.CognitoRepository
import com.taltatia.location.domain.usecase.GetLastUserLocationUseCase
import com.taltatia.location.domain.usecase.HasLocationPermissionsUseCase
import com.taltatia.network.config.ApiConfigProvider
import com.taltatia.settings.AppSettings
import dagger.Module
import dagger.Provides

/**
 * Every parameter of these provider methods must be bound somewhere in the graph, or Dagger
 * reports a missing binding when the component is compiled.
 */
@Module
class NetworkConfigModule {

    // Headers

    @ApplicationScope
    @Provides
    fun providesTaltatiaAccountIdHeadersInjector(appSettings: AppSettings): TaltatiaAccountIdHeadersInjector {
        return TaltatiaAccountIdHeadersInjector(appSettings)
    }

    /**
     * Needs the API config provider, the Cognito repository and app settings together, so all
     * three must be available before this injector can be built.
     */
    @ApplicationScope
    @Provides
    fun providesGlobalAccountApiHeadersInjector(apiConfigProvider: ApiConfigProvider, cognitoRepository: CognitoRepository, appSettings: AppSettings): GlobalAccountApiHeadersInjector {
        return GlobalAccountApiHeadersInjector(apiConfigProvider, cognitoRepository, appSettings)
    }

    @ApplicationScope
    @Provides
    fun providesInstallationHeadersInjector(installationManager: InstallationManager): InstallationHeadersInjector {
        return InstallationHeadersInjector(installationManager)
    }

    /**
     * Depends on the five header injector providers in this module, so changing the parameters of
     * any of them changes what the graph must supply before the configurator can be built.
     */
    @ApplicationScope
    @Provides
    fun providesNetworkModuleConfigurator(
        taltatiaAccountIdHeadersInjector: TaltatiaAccountIdHeadersInjector,
        globalAccountApiHeadersInjector: GlobalAccountApiHeadersInjector,
        installationHeadersInjector: InstallationHeadersInjector,
        trackingHeadersInjector: TrackingHeadersInjector,
        userLocationHeadersInjector: UserLocationHeadersInjector
    ): NetworkModuleConfigurator {
        return NetworkModuleConfigurator(
            taltatiaAccountIdHeadersInjector,
            globalAccountApiHeadersInjector,
            installationHeadersInjector,
            trackingHeadersInjector,
            userLocationHeadersInjector
        )
    }

    /**
     * Combines app settings with the advertiser id provider, so the tracking injector cannot be
     * created unless the advertiser id provider is bound.
     */
    @Provides
    @ApplicationScope
    fun providesTrackingHeadersInjector(
        appSettings: AppSettings,
        googleAdvertiserIdProvider: GoogleAdvertiserIdProvider
    ): TrackingHeadersInjector {
        return TrackingHeadersInjector(appSettings, googleAdvertiserIdProvider)
    }

    /**
     * Receives GetLastUserLocationUseCase from the same graph that also supplies it to
     * WebUrlParametersMapperImpl.
     */
    @Provides
    @ApplicationScope
    fun providesUserLocationHeadersInjector(
        appSettings: AppSettings,
        hasLocationPermissionsUseCase: HasLocationPermissionsUseCase,
        getLastUserLocationUseCase: GetLastUserLocationUseCase
    ): UserLocationHeadersInjector {
        return UserLocationHeadersInjector(
            appSettings,
            hasLocationPermissionsUseCase,
            getLastUserLocationUseCase
        )
    }

    // Encoded Image Provider

    @ApplicationScope
    @Provides
    fun providesEncodedImageProvider(impl: TaltatiaApiSecretKeyImageProvider): EncodedImageProvider {
        // Returns the given implementation unchanged, so anything asking for EncodedImageProvider
        // gets the TaltatiaApiSecretKeyImageProvider instance that Dagger creates.
        return impl
    }

    /**
     * Lets the implementation be injected wherever only the WebUrlParametersMapper interface is
     * requested.
     */
    @ApplicationScope
    @Provides
    fun providesWebUrlParametersMapper(impl: WebUrlParametersMapperImpl): WebUrlParametersMapper {
        return impl
    }
}
