/*
 * Supplies GetPostBodyDataDynamicViewerUseCase instances to Dagger; the fragment's members
 * injector writes each one into the fragment. Ten Providers are stored at construction, covering
 * app and device information, installation and login data, network configuration, session and
 * screen tracking, the advertiser ID, JSON serialization and app settings. get() resolves every
 * provider and hands the results to newInstance, the only place that calls the use-case
 * constructor. The argument order in get(), create, the constructor and newInstance must therefore
 * line up.
 */
package com.taltatia.zenrorix.dynamic_viewer.usecase;

import com.taltatia.common.app.ApplicationInfo;
import com.taltatia.common.installation.InstallationManager;
import com.taltatia.common.tracking.GoogleAdvertiserIdProvider;
import com.taltatia.common.util.DeviceUtils;
import com.taltatia.data.serializer.json.JsonSerializer;
import com.taltatia.zenrorix.repository.login.CognitoRepository;
import com.taltatia.zenrorix.tracking.platforms.krakenv3.snippets.providers.PrivacyAwareUserSessionSnippetProvider;
import com.taltatia.zenrorix.tracking.screen.ScreenTrackingManager;
import com.taltatia.network.connectivity.NetworkConfigurationProvider;
import com.taltatia.settings.AppSettings;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetPostBodyDataDynamicViewerUseCase_Factory
        implements Factory<GetPostBodyDataDynamicViewerUseCase> {
    /**
     * The fields hold providers, not values. Each get() may therefore see different values,
     * depending on the binding behind each provider.
     */
    private final Provider<ApplicationInfo> applicationInfoProvider;

    private final Provider<DeviceUtils> deviceUtilsProvider;

    private final Provider<InstallationManager> installationManagerProvider;

    private final Provider<CognitoRepository> cognitoRepositoryProvider;

    /**
     * This field is typed Provider<NetworkConfigurationProvider> like its neighbours. Its name follows
     * the constructor parameter and has no extra Provider suffix. googleAdvertiserIdProvider below
     * is named the same way.
     */
    private final Provider<NetworkConfigurationProvider> networkConfigurationProvider;

    /**
     * Holds Provider<PrivacyAwareUserSessionSnippetProvider>; the name drops the PrivacyAware prefix to
     * match the constructor parameter.
     */
    private final Provider<PrivacyAwareUserSessionSnippetProvider> userSessionSnippetProvider;

    private final Provider<ScreenTrackingManager> screenTrackingManagerProvider;

    private final Provider<GoogleAdvertiserIdProvider> googleAdvertiserIdProvider;

    private final Provider<JsonSerializer> jsonSerializerProvider;

    private final Provider<AppSettings> appSettingsProvider;

    /**
     * Only stores the providers and resolves none of them, so building the factory runs no
     * dependency code.
     */
    public GetPostBodyDataDynamicViewerUseCase_Factory(
            Provider<ApplicationInfo> applicationInfoProvider,
            Provider<DeviceUtils> deviceUtilsProvider,
            Provider<InstallationManager> installationManagerProvider,
            Provider<CognitoRepository> cognitoRepositoryProvider,
            Provider<NetworkConfigurationProvider> networkConfigurationProvider,
            Provider<PrivacyAwareUserSessionSnippetProvider> userSessionSnippetProvider,
            Provider<ScreenTrackingManager> screenTrackingManagerProvider,
            Provider<GoogleAdvertiserIdProvider> googleAdvertiserIdProvider,
            Provider<JsonSerializer> jsonSerializerProvider,
            Provider<AppSettings> appSettingsProvider) {
        this.applicationInfoProvider = applicationInfoProvider;
        this.deviceUtilsProvider = deviceUtilsProvider;
        this.installationManagerProvider = installationManagerProvider;
        this.cognitoRepositoryProvider = cognitoRepositoryProvider;
        this.networkConfigurationProvider = networkConfigurationProvider;
        this.userSessionSnippetProvider = userSessionSnippetProvider;
        this.screenTrackingManagerProvider = screenTrackingManagerProvider;
        this.googleAdvertiserIdProvider = googleAdvertiserIdProvider;
        this.jsonSerializerProvider = jsonSerializerProvider;
        this.appSettingsProvider = appSettingsProvider;
    }

    /**
     * Every call resolves all ten providers in the listed order and builds a new use case, so any
     * work a provider does on get() is repeated for each use case requested. The values are not
     * null-checked before they reach the constructor. For networkConfigurationProvider and
     * googleAdvertiserIdProvider, get() is called on the javax.inject.Provider field, so the use
     * case receives the NetworkConfigurationProvider and GoogleAdvertiserIdProvider objects
     * themselves.
     */
    @Override
    public GetPostBodyDataDynamicViewerUseCase get() {
        return newInstance(
                applicationInfoProvider.get(),
                deviceUtilsProvider.get(),
                installationManagerProvider.get(),
                cognitoRepositoryProvider.get(),
                networkConfigurationProvider.get(),
                userSessionSnippetProvider.get(),
                screenTrackingManagerProvider.get(),
                googleAdvertiserIdProvider.get(),
                jsonSerializerProvider.get(),
                appSettingsProvider.get());
    }

    /**
     * Each of the ten parameters has a distinct type. Two swapped arguments, here or in the
     * constructor call, therefore fail to compile instead of silently miswiring dependencies.
     */
    public static GetPostBodyDataDynamicViewerUseCase_Factory create(
            Provider<ApplicationInfo> applicationInfoProvider,
            Provider<DeviceUtils> deviceUtilsProvider,
            Provider<InstallationManager> installationManagerProvider,
            Provider<CognitoRepository> cognitoRepositoryProvider,
            Provider<NetworkConfigurationProvider> networkConfigurationProvider,
            Provider<PrivacyAwareUserSessionSnippetProvider> userSessionSnippetProvider,
            Provider<ScreenTrackingManager> screenTrackingManagerProvider,
            Provider<GoogleAdvertiserIdProvider> googleAdvertiserIdProvider,
            Provider<JsonSerializer> jsonSerializerProvider,
            Provider<AppSettings> appSettingsProvider) {
        return new GetPostBodyDataDynamicViewerUseCase_Factory(
                applicationInfoProvider,
                deviceUtilsProvider,
                installationManagerProvider,
                cognitoRepositoryProvider,
                networkConfigurationProvider,
                userSessionSnippetProvider,
                screenTrackingManagerProvider,
                googleAdvertiserIdProvider,
                jsonSerializerProvider,
                appSettingsProvider);
    }

    /**
     * Takes the ten values already resolved, so a caller that holds them can build a use case
     * without the stored Providers. get() relies on this method for every instance it returns.
     */
    public static GetPostBodyDataDynamicViewerUseCase newInstance(
            ApplicationInfo applicationInfo,
            DeviceUtils deviceUtils,
            InstallationManager installationManager,
            CognitoRepository cognitoRepository,
            NetworkConfigurationProvider networkConfigurationProvider,
            PrivacyAwareUserSessionSnippetProvider userSessionSnippetProvider,
            ScreenTrackingManager screenTrackingManager,
            GoogleAdvertiserIdProvider googleAdvertiserIdProvider,
            JsonSerializer jsonSerializer,
            AppSettings appSettings) {
        // A new use case is constructed on every call; nothing here caches or reuses an earlier
        // instance.
        return new GetPostBodyDataDynamicViewerUseCase(
                applicationInfo,
                deviceUtils,
                installationManager,
                cognitoRepository,
                networkConfigurationProvider,
                userSessionSnippetProvider,
                screenTrackingManager,
                googleAdvertiserIdProvider,
                jsonSerializer,
                appSettings);
    }
}
