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

import k.a.a;

/**
 * Gathers the ten dependencies of GetPostBodyDataDynamicViewerUseCase and builds a new use case on
 * every get(). Nothing is cached here.
 */
public final class GetPostBodyDataDynamicViewerUseCase_Factory
        implements Factory<GetPostBodyDataDynamicViewerUseCase> {
    private final a<ApplicationInfo> applicationInfoProvider;

    private final a<DeviceUtils> deviceUtilsProvider;

    private final a<InstallationManager> installationManagerProvider;

    private final a<CognitoRepository> cognitoRepositoryProvider;

    /**
     * This field is typed a<NetworkConfigurationProvider> like its neighbours. Its name follows
     * the constructor parameter and has no extra Provider suffix. googleAdvertiserIdProvider below
     * is named the same way.
     */
    private final a<NetworkConfigurationProvider> networkConfigurationProvider;

    /**
     * Holds a<PrivacyAwareUserSessionSnippetProvider>; the name drops the PrivacyAware prefix to
     * match the constructor parameter.
     */
    private final a<PrivacyAwareUserSessionSnippetProvider> userSessionSnippetProvider;

    private final a<ScreenTrackingManager> screenTrackingManagerProvider;

    private final a<GoogleAdvertiserIdProvider> googleAdvertiserIdProvider;

    private final a<JsonSerializer> jsonSerializerProvider;

    private final a<AppSettings> appSettingsProvider;

    public GetPostBodyDataDynamicViewerUseCase_Factory(
            a<ApplicationInfo> applicationInfoProvider,
            a<DeviceUtils> deviceUtilsProvider,
            a<InstallationManager> installationManagerProvider,
            a<CognitoRepository> cognitoRepositoryProvider,
            a<NetworkConfigurationProvider> networkConfigurationProvider,
            a<PrivacyAwareUserSessionSnippetProvider> userSessionSnippetProvider,
            a<ScreenTrackingManager> screenTrackingManagerProvider,
            a<GoogleAdvertiserIdProvider> googleAdvertiserIdProvider,
            a<JsonSerializer> jsonSerializerProvider,
            a<AppSettings> appSettingsProvider) {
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

    @Override
    public GetPostBodyDataDynamicViewerUseCase get() {
        // All ten get() calls run left to right, in parameter order, before the constructor runs.
        // If any of them throws, no use case is created.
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
     * Only wraps the constructor, and takes the same ten fields in the same order.
     */
    public static GetPostBodyDataDynamicViewerUseCase_Factory create(
            a<ApplicationInfo> applicationInfoProvider,
            a<DeviceUtils> deviceUtilsProvider,
            a<InstallationManager> installationManagerProvider,
            a<CognitoRepository> cognitoRepositoryProvider,
            a<NetworkConfigurationProvider> networkConfigurationProvider,
            a<PrivacyAwareUserSessionSnippetProvider> userSessionSnippetProvider,
            a<ScreenTrackingManager> screenTrackingManagerProvider,
            a<GoogleAdvertiserIdProvider> googleAdvertiserIdProvider,
            a<JsonSerializer> jsonSerializerProvider,
            a<AppSettings> appSettingsProvider) {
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
     * Every parameter has a distinct type, so swapping two arguments fails to compile instead of
     * silently mixing values. When a dependency is added or removed in the use case constructor,
     * this list, the fields and create must change with it.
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
