package com.taltatia.zenrorix.dependency_injection;

import android.app.Application;
import android.content.Context;

import com.taltatia.ab_test.AbTestManager;
import com.taltatia.common.app.ApplicationInfo;
import com.taltatia.common.brochures.BrochuresModule;
import com.taltatia.common.cards.CardsModule;
import com.taltatia.common.dependency_injection.ApplicationModule;
import com.taltatia.common.dependency_injection.ApplicationModule_ProvidesApplicationFactory;
import com.taltatia.common.dependency_injection.ApplicationModule_ProvidesContextFactory;
import com.taltatia.common.dependency_injection.ApplicationModule_ProvidesGoogleAdvertiserIdHelperFactory;
import com.taltatia.common.dependency_injection.ApplicationModule_ProvidesInitCoroutinesScopeFactory;
import com.taltatia.common.dependency_injection.UserSupportModule;
import com.taltatia.common.installation.InstallationManagerImpl;
import com.taltatia.common.installation.InstallationManagerImpl_Factory;
import com.taltatia.common.installation.session.SessionManager_Factory;
import com.taltatia.common.network.NetworkModule;
import com.taltatia.common.network.NetworkModule_ProvidesKrakenCompoundEventUrlFactory;
import com.taltatia.common.network.NetworkModule_ProvidesNetworkConnectorFactory;
import com.taltatia.common.network.NetworkModule_ProvidesThirdPartyImpressionFactory;
import com.taltatia.common.network.SimpleNetworkConnector_Factory;
import com.taltatia.common.settings.UserSettingsSharedPreferences_Factory;
import com.taltatia.common.tracking.TrackingHandlerRegistry;
import com.taltatia.common.tracking.TrackingHandlerRegistry_Factory;
import com.taltatia.common.tracking.notifier.TrackingEventNotifierImpl_Factory;
import com.taltatia.common.tracking.platforms.localytics.LocalyticsWrapperImpl_Factory;
import com.taltatia.common.tracking.platforms.localytics.event_handlers.AggregatedLocalyticsEventHandler;
import com.taltatia.common.tracking.platforms.localytics.event_handlers.LocalyticsEventHandler;
import com.taltatia.common.util.DeviceUtils;
import com.taltatia.common.utils.SystemWrapperImpl_Factory;
import com.taltatia.geofences.GeofencesManager;
import com.taltatia.zenrorix.api.kraken.KrakenApi;
import com.taltatia.zenrorix.api.kraken.KrakenApiImpl;
import com.taltatia.zenrorix.api.kraken.KrakenApiImpl_Factory;
import com.taltatia.zenrorix.brochure_viewer.QuameBexUiModule;
import com.taltatia.zenrorix.cards.ZenrorixCardsModule;
import com.taltatia.zenrorix.categories.CategoriesModule;
import com.taltatia.zenrorix.deeplinks.DeeplinkingModule;
import com.taltatia.zenrorix.dynamic_viewer.DynamicQuameBexModule;
import com.taltatia.zenrorix.favorites.suggested_publisher_carousel.SuggestedPublisherCarouselModule_ContributesSuggestedPublisherCarouselFragment;
import com.taltatia.zenrorix.firebase.FirebaseWrapper;
import com.taltatia.zenrorix.firebase.FirebaseWrapperImpl;
import com.taltatia.zenrorix.firebase.FirebaseWrapperImpl_Factory;
import com.taltatia.zenrorix.gcm.GcmManager;
import com.taltatia.zenrorix.gcm.GcmManagerImpl;
import com.taltatia.zenrorix.gcm.GcmManagerImpl_Factory;
import com.taltatia.zenrorix.gcm.GcmModule;
import com.taltatia.zenrorix.gcm.GcmModule_ProvidesGcmManagerFactory;
import com.taltatia.zenrorix.gcm.GcmModule_ProvidesGcmTokenObserveableGeneratorFactory;
import com.taltatia.zenrorix.gcm.GcmModule_ProvidesGoogleInstanceIdFactory;
import com.taltatia.zenrorix.gcm.GcmTokenObservableGenerator;
import com.taltatia.zenrorix.gcm.GcmTokenObservableGeneratorImpl;
import com.taltatia.zenrorix.gcm.GcmTokenObservableGeneratorImpl_Factory;
import com.taltatia.zenrorix.gcm.GoogleInstanceIdImpl_Factory;
import com.taltatia.zenrorix.gcm.ManifestValidator_Factory;
import com.taltatia.zenrorix.installation.in_app_message.BlockingScreenModule;
import com.taltatia.zenrorix.login.LoginModule;
import com.taltatia.zenrorix.loyaltycards.LoyaltyCardsModule;
import com.taltatia.zenrorix.navigation.home.BottomNavigationEventBus;
import com.taltatia.zenrorix.navigation.home.BottomNavigationEventBusImpl;
import com.taltatia.zenrorix.navigation.home.BottomNavigationEventBusImpl_Factory;
import com.taltatia.zenrorix.navigation.home.HomeModule;
import com.taltatia.zenrorix.navigation.home.HomeModule_ProvideBottomNavigationSectionEventBusFactory;
import com.taltatia.zenrorix.navigation.home.HomeModule_ProvideHomeSectionEventBusFactory;
import com.taltatia.zenrorix.navigation.home.HomeSectionEventBus;
import com.taltatia.zenrorix.navigation.home.HomeSectionEventBusImpl;
import com.taltatia.zenrorix.navigation.home.HomeSectionEventBusImpl_Factory;
import com.taltatia.zenrorix.navigation.home.HomeSectionsProvider;
import com.taltatia.zenrorix.navigation.home.HomeSectionsProvider_Factory;
import com.taltatia.zenrorix.network.NetworkConfigModule;
import com.taltatia.zenrorix.onboarding.gdpr.GdprModule_ContributesGdprDialogFragment;
import com.taltatia.zenrorix.onboarding.gdpr.GdprModule_ContributesGdprFragment;
import com.taltatia.zenrorix.onboarding.gdpr.GdprModule_ContributesGdprSdkSelectionFragment;
import com.taltatia.zenrorix.onboarding.gdpr.GdprModule_ContributesGdprSelectionActivityInjector;
import com.taltatia.zenrorix.onboarding.gdpr.GdprModule_ContributesGdprShelfSdkSelectionFragment;
import com.taltatia.zenrorix.onboarding.gdpr.GdprModule_ContributesOnboardingGdprVar3Fragment;
import com.taltatia.zenrorix.onboarding.gdpr.GdprModule_ContributesPrivacyDialogFragment;
import com.taltatia.zenrorix.repository.experiments.ExperimentToExperimentNetworkModelMapper_Factory;
import com.taltatia.zenrorix.repository.experiments.ExperimentsRepositoryImpl;
import com.taltatia.zenrorix.repository.experiments.ExperimentsRepositoryImpl_Factory;
import com.taltatia.zenrorix.repository.login.CognitoRepository;
import com.taltatia.zenrorix.repository.login.CognitoRepositoryImpl;
import com.taltatia.zenrorix.repository.login.CognitoRepositoryImpl_Factory;
import com.taltatia.zenrorix.repository.login.GoogleSignInRepositoryImpl;
import com.taltatia.zenrorix.repository.login.GoogleSignInRepositoryImpl_Factory;
import com.taltatia.zenrorix.repository.login.LoginRepositoryImpl;
import com.taltatia.zenrorix.repository.login.LoginRepositoryImpl_Factory;
import com.taltatia.zenrorix.rx.RxModule;
import com.taltatia.zenrorix.rx.RxModule_ProvideSchedulersProviderFactory;
import com.taltatia.zenrorix.rx.SchedulersProvider;
import com.taltatia.zenrorix.tracking.GoogleAdvertiserIdProviderImpl;
import com.taltatia.zenrorix.tracking.GoogleAdvertiserIdProviderImpl_Factory;
import com.taltatia.zenrorix.tracking.TrackingModule;
import com.taltatia.zenrorix.tracking.TrackingModule_ProvidesAppSnippetProviderFactory;
import com.taltatia.zenrorix.tracking.TrackingModule_ProvidesQuameBexExternalTrackerFactory;
import com.taltatia.zenrorix.tracking.TrackingModule_ProvidesDefaultGeoOverrideSnippetProviderFactory;
import com.taltatia.zenrorix.tracking.TrackingModule_ProvidesDeviceProviderFactory;
import com.taltatia.zenrorix.tracking.TrackingModule_ProvidesEventRegistryForLocalyticsAggregatedFactory;
import com.taltatia.zenrorix.tracking.TrackingModule_ProvidesEventRegistryForLocalyticsFactory;
import com.taltatia.zenrorix.tracking.TrackingModule_ProvidesFirebaseFactory;
import com.taltatia.zenrorix.tracking.TrackingModule_ProvidesGeoSnippetProviderFactory;
import com.taltatia.zenrorix.tracking.TrackingModule_ProvidesImpressionTrackerFactory;
import com.taltatia.zenrorix.tracking.TrackingModule_ProvidesKrakenEventProviderFactory;
import com.taltatia.zenrorix.tracking.TrackingModule_ProvidesKrakenV3TrackerFactory;
import com.taltatia.zenrorix.tracking.TrackingModule_ProvidesLocalyticsTrackerFactory;
import com.taltatia.zenrorix.tracking.TrackingModule_ProvidesLocalyticsWrapperFactory;
import com.taltatia.zenrorix.tracking.TrackingModule_ProvidesNetworkSnippetProviderFactory;
import com.taltatia.zenrorix.tracking.TrackingModule_ProvidesPrivacyAwareUserSessionSnippetProviderFactory;
import com.taltatia.zenrorix.tracking.TrackingModule_ProvidesScreenTrackingManagerFactory;
import com.taltatia.zenrorix.tracking.TrackingModule_ProvidesTestSnippetProviderFactory;
import com.taltatia.zenrorix.tracking.TrackingModule_ProvidesThirdPartyApiFactory;
import com.taltatia.zenrorix.tracking.TrackingModule_ProvidesThirdPartyImpressionParserFactory;
import com.taltatia.zenrorix.tracking.TrackingModule_ProvidesThirdPartyImpressionTrackerFactory;
import com.taltatia.zenrorix.tracking.TrackingModule_ProvidesTrackingEventNotifierFactory;
import com.taltatia.zenrorix.tracking.TrackingModule_ProvidesTrackingPreferencesFactory;
import com.taltatia.zenrorix.tracking.TrackingModule_ProvidesUserSessionSnippetProviderFactory;
import com.taltatia.zenrorix.tracking.TrackingModule_ProvidesViewImpressionUpdateTimerFactory;
import com.taltatia.zenrorix.tracking.TrackingPreferencesImpl_Factory;
import com.taltatia.zenrorix.tracking.impressions.ThirdPartyImpressionParserImpl_Factory;
import com.taltatia.zenrorix.tracking.impressions.ThirdPartyImpressionTrackerImpl_Factory;
import com.taltatia.zenrorix.tracking.impressions.ThirdPartyPublisherApiImpl_Factory;
import com.taltatia.zenrorix.tracking.impressions.ThirdPartyTrackingApiImpl_Factory;
import com.taltatia.zenrorix.tracking.platforms.kraken.KrakenTrackerImpl;
import com.taltatia.zenrorix.tracking.platforms.kraken.KrakenTrackerImpl_Factory;
import com.taltatia.zenrorix.tracking.platforms.krakenv3.AppStartIdProvider;
import com.taltatia.zenrorix.tracking.platforms.krakenv3.AppStartIdProvider_Factory;
import com.taltatia.zenrorix.tracking.platforms.krakenv3.InstanceIdProvider_Factory;
import com.taltatia.zenrorix.tracking.platforms.krakenv3.KrakenEventProviderImpl;
import com.taltatia.zenrorix.tracking.platforms.krakenv3.KrakenEventProviderImpl_Factory;
import com.taltatia.zenrorix.tracking.platforms.krakenv3.KrakenV3TrackerImpl;
import com.taltatia.zenrorix.tracking.platforms.krakenv3.KrakenV3TrackerImpl_Factory;
import com.taltatia.zenrorix.tracking.platforms.krakenv3.snippets.providers.AppSnippetProvider;
import com.taltatia.zenrorix.tracking.platforms.krakenv3.snippets.providers.DefaultGeoOverrideSnippetProvider;
import com.taltatia.zenrorix.tracking.platforms.krakenv3.snippets.providers.DeviceSnippetProvider;
import com.taltatia.zenrorix.tracking.platforms.krakenv3.snippets.providers.GeoSnippetProvider;
import com.taltatia.zenrorix.tracking.platforms.krakenv3.snippets.providers.PrivacyAwareUserSnippetProvider;
import com.taltatia.zenrorix.tracking.platforms.krakenv3.snippets.providers.PrivacyAwareUserSnippetProvider_Factory;
import com.taltatia.zenrorix.tracking.platforms.krakenv3.snippets.providers.TrackingSnippetProvider_Factory;
import com.taltatia.zenrorix.tracking.platforms.localytics.LocalyticsTrackerImpl;
import com.taltatia.zenrorix.tracking.platforms.localytics.LocalyticsTrackerImpl_Factory;
import com.taltatia.zenrorix.tracking.platforms.viewtracking.external.QuameBexExternalTracker;
import com.taltatia.zenrorix.tracking.platforms.viewtracking.external.QuameBexExternalTrackerImpl;
import com.taltatia.zenrorix.tracking.platforms.viewtracking.external.QuameBexExternalTrackerImpl_Factory;
import com.taltatia.zenrorix.tracking.screen.ScreenTrackingManagerImpl_Factory;
import com.taltatia.zenrorix.user_location.LocationModule;
import com.taltatia.network.client.AuthenticatedOkHttpClient;
import com.taltatia.network.config.ApiConfigProvider;
import com.taltatia.settings.AppSettings;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

/**
 * Object graph for the application. Every binding sits in a Provider field that initialize()
 * assigns once. A provider wrapped in DoubleCheck.provider builds its instance on the first get()
 * and returns that same instance afterwards; that memoization is thread-safe. A factory that is
 * not wrapped builds a new instance on every get(). So three get() calls on a wrapped provider
 * yield one object, while three calls on a bare factory yield three.
 */
public final class DaggerAppComponent implements AppComponent {
    private Provider<AppStartIdProvider> appStartIdProvider;

    private Provider<BottomNavigationEventBusImpl> bottomNavigationEventBusImplProvider;

    private Provider<QuameBexExternalTrackerImpl> quameBexExternalTrackerImplProvider;

    private Provider<CognitoRepositoryImpl> cognitoRepositoryImplProvider;

    private Provider<ExperimentsRepositoryImpl> experimentsRepositoryImplProvider;

    private Provider<FirebaseWrapperImpl> firebaseWrapperImplProvider;

    private Provider<GcmManagerImpl> gcmManagerImplProvider;

    private Provider<GcmTokenObservableGeneratorImpl> gcmTokenObservableGeneratorImplProvider;

    private Provider<GdprModule_ContributesGdprDialogFragment.GdprDialogFragmentSubcomponent.Factory>
            gdprDialogFragmentSubcomponentFactoryProvider;

    private Provider<GdprModule_ContributesGdprFragment.GdprFragmentSubcomponent.Factory>
            gdprFragmentSubcomponentFactoryProvider;

    private Provider<GdprModule_ContributesGdprSdkSelectionFragment.GdprSdkSelectionFragmentSubcomponent.Factory>
            gdprSdkSelectionFragmentSubcomponentFactoryProvider;

    private Provider<GdprModule_ContributesGdprSelectionActivityInjector.GdprSelectionActivitySubcomponent.Factory>
            gdprSelectionActivitySubcomponentFactoryProvider;

    private Provider<GdprModule_ContributesGdprShelfSdkSelectionFragment.GdprShelfSdkSelectionFragmentSubcomponent.Factory>
            gdprShelfSdkSelectionFragmentSubcomponentFactoryProvider;

    private Provider<GoogleAdvertiserIdProviderImpl> googleAdvertiserIdProviderImplProvider;

    /**
     * Raw type: the generic element type is not tracked here. Values taken from it are unchecked,
     * so callers must know the type that GoogleInstanceIdImpl_Factory produces.
     */
    private Provider googleInstanceIdImplProvider;

    private Provider<GoogleSignInRepositoryImpl> googleSignInRepositoryImplProvider;

    private Provider<HomeSectionEventBusImpl> homeSectionEventBusImplProvider;

    private Provider<HomeSectionsProvider> homeSectionsProvider;

    private Provider<InstallationManagerImpl> installationManagerImplProvider;

    private Provider<KrakenApiImpl> krakenApiImplProvider;

    private Provider<KrakenEventProviderImpl> krakenEventProviderImplProvider;

    private Provider<KrakenTrackerImpl> krakenTrackerImplProvider;

    private Provider<KrakenV3TrackerImpl> krakenV3TrackerImplProvider;

    private Provider<LocalyticsTrackerImpl> localyticsTrackerImplProvider;

    private Provider<LoginRepositoryImpl> loginRepositoryImplProvider;

    /**
     * Raw type like googleInstanceIdImplProvider. It is only passed on to GcmManagerImpl_Factory
     * and never read here directly.
     */
    private Provider manifestValidatorProvider;

    private Provider<GdprModule_ContributesOnboardingGdprVar3Fragment.OnboardingGdprFragmentSubcomponent.Factory>
            onboardingGdprFragmentSubcomponentFactoryProvider;

    private Provider<PrivacyAwareUserSnippetProvider> privacyAwareUserSnippetProvider;

    private Provider<GdprModule_ContributesPrivacyDialogFragment.PrivacyDialogFragmentSubcomponent.Factory>
            privacyDialogFragmentSubcomponentFactoryProvider;

    private Provider<BottomNavigationEventBus> provideBottomNavigationSectionEventBusProvider;

    private Provider<CognitoRepository> provideCognitoRepositoryProvider;

    private Provider<HomeSectionEventBus> provideHomeSectionEventBusProvider;

    private Provider<KrakenApi> provideKrakenApiProvider;

    private Provider<SchedulersProvider> provideSchedulersProvider;

    private Provider<AbTestManager> providesAbTestManagerProvider;

    private Provider<ApiConfigProvider> providesApiConfigProvider;

    private Provider<AppSettings> providesAppSettingsProvider;

    private Provider<AppSnippetProvider> providesAppSnippetProvider;

    private Provider<ApplicationInfo> providesApplicationInfoProvider;

    private Provider<Application> providesApplicationProvider;

    private Provider<AuthenticatedOkHttpClient> providesAuthenticatedOkHttpClientProvider;

    private Provider<QuameBexExternalTracker> providesQuameBexExternalTrackerProvider;

    private Provider<Context> providesContextProvider;

    private Provider<DefaultGeoOverrideSnippetProvider> providesDefaultGeoOverrideSnippetProvider;

    private Provider<DeviceSnippetProvider> providesDeviceProvider;

    private Provider<DeviceUtils> providesDeviceUtilsProvider;

    private Provider<TrackingHandlerRegistry<AggregatedLocalyticsEventHandler>>
            providesEventRegistryForLocalyticsAggregatedProvider;

    private Provider<TrackingHandlerRegistry<LocalyticsEventHandler>>
            providesEventRegistryForLocalyticsProvider;

    private Provider<FirebaseWrapper> providesFirebaseProvider;

    private Provider<GcmManager> providesGcmManagerProvider;

    private Provider<GcmTokenObservableGenerator> providesGcmTokenObserveableGeneratorProvider;

    private Provider<GeoSnippetProvider> providesGeoSnippetProvider;

    private Provider<GeofencesManager> providesGeofencesManagerProvider;

    private Provider<OkHttpClient> providesOkHttpClientProvider;

    /**
     * Builds the whole graph in one pass. Each factory captures the Provider references it is
     * given at creation time. A field therefore has to be assigned before any later create() call
     * that takes it, or the factory holds null and fails only when get() is first called. The
     * "unchecked" suppression covers the raw (Provider) casts used to pass an implementation-typed
     * provider where an interface-typed one is expected.
     */
    @SuppressWarnings("unchecked")
    private void initialize(
            ApplicationModule applicationModuleParam,
            BlockingScreenModule blockingScreenModuleParam,
            BrochuresModule brochuresModuleParam,
            QuameBexUiModule quameBexUiModuleParam,
            CardsModule cardsModuleParam,
            CategoriesModule categoriesModuleParam,
            DeeplinkingModule deeplinkingModuleParam,
            DynamicQuameBexModule dynamicQuameBexModuleParam,
            GcmModule gcmModuleParam,
            HomeModule homeModuleParam,
            ZenrorixCardsModule zenrorixCardsModuleParam,
            KoinModule koinModuleParam,
            LocationModule locationModuleParam,
            LoginModule loginModuleParam,
            LoyaltyCardsModule loyaltyCardsModuleParam,
            NetworkConfigModule networkConfigModuleParam,
            NetworkModule networkModuleParam,
            TrackingModule trackingModuleParam,
            UserSupportModule userSupportModuleParam,
            RxModule rxModuleParam) {
        // App settings are scoped, so every consumer below (GCM, tracking preferences, sessions,
        // installation, Firebase, login) shares one AppSettings instance.
        this.providesAppSettingsProvider =
                DoubleCheck.provider(
                        KoinModule_ProvidesAppSettingsFactory.create(
                                koinModuleParam));
        this.providesApplicationInfoProvider =
                DoubleCheck.provider(KoinModule_ProvidesApplicationInfoFactory.create(koinModuleParam));
        this.providesApplicationProvider =
                DoubleCheck.provider(ApplicationModule_ProvidesApplicationFactory.create(applicationModuleParam));
        // Not wrapped in DoubleCheck, so each get() asks the module for a use case again.
        // Localytics and the geo snippet provider may therefore see different instances.
        this.providesGetLastUserLocationUseCaseProvider =
                KoinModule_ProvidesGetLastUserLocationUseCaseFactory.create(koinModuleParam);
        this.providesContextProvider =
                DoubleCheck.provider(ApplicationModule_ProvidesContextFactory.create(applicationModuleParam));
        // Unscoped factory that reads the context provider. It is only reached through the scoped
        // wrapper on the next line, which gives one shared instance.
        this.userSettingsSharedPreferencesProvider =
                UserSettingsSharedPreferences_Factory.create(providesContextProvider);
        this.providesUserSettingsProvider =
                DoubleCheck.provider(userSettingsSharedPreferencesProvider);
        this.googleInstanceIdImplProvider =
                GoogleInstanceIdImpl_Factory.create(providesContextProvider);
        // Neither the instance-id binding nor the token generator and GCM manager bindings are
        // scoped. Each get() on providesGcmManagerProvider builds a new GcmManagerImpl, with a new
        // token generator and instance id behind it.
        this.providesGoogleInstanceIdProvider =
                GcmModule_ProvidesGoogleInstanceIdFactory.create(
                        gcmModuleParam, googleInstanceIdImplProvider);
        this.gcmTokenObservableGeneratorImplProvider =
                GcmTokenObservableGeneratorImpl_Factory.create(providesGoogleInstanceIdProvider);
        this.providesGcmTokenObserveableGeneratorProvider =
                GcmModule_ProvidesGcmTokenObserveableGeneratorFactory.create(
                        gcmModuleParam, gcmTokenObservableGeneratorImplProvider);
        this.manifestValidatorProvider = ManifestValidator_Factory.create(providesContextProvider);
        // manifestValidatorProvider must be assigned on the line above, because this factory
        // captures the reference immediately.
        this.gcmManagerImplProvider =
                GcmManagerImpl_Factory.create(
                        providesContextProvider,
                        providesAppSettingsProvider,
                        providesUserSettingsProvider,
                        providesGcmTokenObserveableGeneratorProvider,
                        this.manifestValidatorProvider);
        this.providesGcmManagerProvider =
                GcmModule_ProvidesGcmManagerFactory.create(gcmModuleParam, gcmManagerImplProvider);
        // Scoped so installation management and the Kraken event provider share one DeviceUtils.
        this.providesDeviceUtilsProvider =
                DoubleCheck.provider(KoinModule_ProvidesDeviceUtilsFactory.create(koinModuleParam));
        // The implementation factory is unscoped; the module binding on the next line is wrapped,
        // so consumers of providesTrackingPreferencesProvider share one instance.
        this.trackingPreferencesImplProvider =
                TrackingPreferencesImpl_Factory.create(providesAppSettingsProvider);
        this.providesTrackingPreferencesProvider =
                DoubleCheck.provider(
                        TrackingModule_ProvidesTrackingPreferencesFactory.create(
                                trackingModuleParam, trackingPreferencesImplProvider));
        // Schedulers are created before the event notifier and all trackers, which capture this
        // provider.
        this.provideSchedulersProvider =
                DoubleCheck.provider(RxModule_ProvideSchedulersProviderFactory.create(rxModuleParam));
        // The implementation is scoped here and the module binding is scoped again below. Both
        // resolve to the one notifier instance built from the shared schedulers.
        this.trackingEventNotifierImplProvider =
                DoubleCheck.provider(TrackingEventNotifierImpl_Factory.create(provideSchedulersProvider));
        this.providesTrackingEventNotifierProvider =
                DoubleCheck.provider(
                        TrackingModule_ProvidesTrackingEventNotifierFactory.create(
                                trackingModuleParam, trackingEventNotifierImplProvider));
        this.providesAbTestManagerProvider =
                DoubleCheck.provider(
                        KoinModule_ProvidesAbTestManagerFactory.create(koinModuleParam));
        // Scoped directly on the implementation, so the session manager and the test snippet
        // provider get the same experiments repository. The mapper factory is inline and unscoped.
        this.experimentsRepositoryImplProvider =
                DoubleCheck.provider(ExperimentsRepositoryImpl_Factory.create(
                        providesAbTestManagerProvider,
                        ExperimentToExperimentNetworkModelMapper_Factory.create()));
        // Raw cast passes Provider<ExperimentsRepositoryImpl> where the session manager factory
        // expects a differently typed provider. The check is skipped at compile time, so a
        // mismatch would surface only as a ClassCastException on use.
        this.sessionManagerProvider = DoubleCheck.provider(SessionManager_Factory.create(
                providesTrackingEventNotifierProvider,
                (Provider) experimentsRepositoryImplProvider,
                providesAppSettingsProvider));
        // One installation manager for the whole graph. sessionManagerProvider must already be
        // assigned, and the same session manager instance is also handed to the user-session
        // snippet providers.
        this.installationManagerImplProvider =
                DoubleCheck.provider(InstallationManagerImpl_Factory.create(
                        providesContextProvider,
                        providesAppSettingsProvider,
                        providesApplicationInfoProvider,
                        providesDeviceUtilsProvider,
                        providesTrackingPreferencesProvider,
                        sessionManagerProvider));
        // The wrapper implementation factory is created inline and kept in no field; only the
        // scoped module binding is stored.
        this.providesLocalyticsWrapperProvider =
                DoubleCheck.provider(
                        TrackingModule_ProvidesLocalyticsWrapperFactory.create(
                                trackingModuleParam,
                                        LocalyticsWrapperImpl_Factory.create()));
        this.systemWrapperImplProvider =
                DoubleCheck.provider(SystemWrapperImpl_Factory.create());
        this.providesNetworkConfigurationProvider =
                DoubleCheck.provider(
                        KoinModule_ProvidesNetworkConfigurationProviderFactory.create(koinModuleParam));
        // Both handler registries are unscoped, so every get() returns a new registry from the
        // module.
        this.providesEventRegistryForLocalyticsProvider =
                TrackingModule_ProvidesEventRegistryForLocalyticsFactory.create(trackingModuleParam);
        this.providesEventRegistryForLocalyticsAggregatedProvider =
                TrackingModule_ProvidesEventRegistryForLocalyticsAggregatedFactory.create(trackingModuleParam);
        this.providesHasLocationPermissionsUseCaseProvider =
                KoinModule_ProvidesHasLocationPermissionsUseCaseFactory.create(koinModuleParam);
        this.providesGetLocationPermissionsOptInStateUseCaseProvider = KoinModule_ProvidesGetLocationPermissionsOptInStateUseCaseFactory.create(
                koinModuleParam);
        // Firebase wrapper and its module binding are both scoped. The Localytics tracker, the
        // Kraken v3 tracker and any other consumer share one instance.
        this.firebaseWrapperImplProvider =
                DoubleCheck.provider(
                        FirebaseWrapperImpl_Factory.create(providesContextProvider, providesAppSettingsProvider)
                );
        this.providesFirebaseProvider =
                DoubleCheck.provider(
                        TrackingModule_ProvidesFirebaseFactory.create(trackingModuleParam, firebaseWrapperImplProvider)
                );
        // Geofences manager comes from the module as a single scoped instance used by the
        // Localytics tracker.
        this.providesGeofencesManagerProvider = DoubleCheck.provider(
                KoinModule_ProvidesGeofencesManagerFactory.create(koinModuleParam));
        this.providesInitCoroutinesScopeProvider =
                DoubleCheck.provider(ApplicationModule_ProvidesInitCoroutinesScopeFactory.create(applicationModuleParam));
        // Arguments are positional and must line up with the parameter order of
        // LocalyticsTrackerImpl_Factory.create. The two raw casts bypass type checking, so a
        // swapped argument compiles and fails only at runtime. The inline
        // TrackingHandlerRegistry_Factory is unscoped, so each tracker built here gets a new
        // registry.
        this.localyticsTrackerImplProvider =
                LocalyticsTrackerImpl_Factory.create(
                        providesApplicationProvider,
                        providesApplicationInfoProvider,
                        providesGetLastUserLocationUseCaseProvider,
                        providesGcmManagerProvider,
                        (Provider) installationManagerImplProvider,
                        providesLocalyticsWrapperProvider,
                        providesUserSettingsProvider,
                        (Provider) systemWrapperImplProvider,
                        providesNetworkConfigurationProvider,
                        providesTrackingEventNotifierProvider,
                        providesEventRegistryForLocalyticsProvider,
                        providesEventRegistryForLocalyticsAggregatedProvider,
                        TrackingHandlerRegistry_Factory.create(),
                        providesAppSettingsProvider,
                        providesHasLocationPermissionsUseCaseProvider,
                        providesGetLocationPermissionsOptInStateUseCaseProvider,
                        providesFirebaseProvider,
                        providesGeofencesManagerProvider,
                        providesInitCoroutinesScopeProvider,
                        provideSchedulersProvider);
        // The implementation factory above is unscoped. Only this wrapped binding guarantees a
        // single Localytics tracker, so consumers should use this field and not
        // localyticsTrackerImplProvider.
        this.providesLocalyticsTrackerProvider =
                DoubleCheck.provider(
                        TrackingModule_ProvidesLocalyticsTrackerFactory.create(
                                trackingModuleParam, localyticsTrackerImplProvider));
        // Authenticated client, used by the Kraken tracker and the Kraken API. Third-party calls
        // further down use the plain and unauthenticated clients instead.
        this.providesAuthenticatedOkHttpClientProvider =
                DoubleCheck.provider(
                        KoinModule_ProvidesAuthenticatedOkHttpClientFactory.create(
                                koinModuleParam));
        // The compound event URL is resolved once from the context and then cached for the Kraken
        // tracker.
        this.providesKrakenCompoundEventUrlProvider =
                DoubleCheck.provider(
                        NetworkModule_ProvidesKrakenCompoundEventUrlFactory.create(
                                networkModuleParam, providesContextProvider));
        // Scoped on the implementation itself, so there is exactly one KrakenTrackerImpl.
        this.krakenTrackerImplProvider = DoubleCheck.provider(
                KrakenTrackerImpl_Factory.create(
                        providesTrackingEventNotifierProvider,
                        provideSchedulersProvider,
                        providesAuthenticatedOkHttpClientProvider,
                        providesKrakenCompoundEventUrlProvider));
        // Unscoped implementation; the module binding below is the scoped one handed to the Kraken
        // v3 tracker.
        this.krakenEventProviderImplProvider =
                KrakenEventProviderImpl_Factory.create(
                        providesContextProvider, providesDeviceUtilsProvider);
        this.providesKrakenEventProvider =
                DoubleCheck.provider(
                        TrackingModule_ProvidesKrakenEventProviderFactory.create(
                                trackingModuleParam, krakenEventProviderImplProvider));
        // API config must be assigned before the Kraken API and the third-party publisher API
        // factories capture it.
        this.providesApiConfigProvider = DoubleCheck.provider(
                KoinModule_ProvidesApiConfigProviderFactory.create(koinModuleParam));
        this.krakenApiImplProvider =
                KrakenApiImpl_Factory.create(
                        providesAuthenticatedOkHttpClientProvider,
                        providesApiConfigProvider);
        // Scoping the implementation factory directly gives one KrakenApiImpl, without a module
        // method in between.
        this.provideKrakenApiProvider = DoubleCheck.provider(krakenApiImplProvider);
        this.providesAppSnippetProvider = DoubleCheck.provider(
                TrackingModule_ProvidesAppSnippetProviderFactory.create(
                        trackingModuleParam, providesApplicationInfoProvider));
        // Uses the unscoped location use case provider, but the snippet provider itself is built
        // only once.
        this.providesGeoSnippetProvider = DoubleCheck.provider(
                TrackingModule_ProvidesGeoSnippetProviderFactory.create(
                        trackingModuleParam, providesGetLastUserLocationUseCaseProvider));
        this.providesDefaultGeoOverrideSnippetProvider = DoubleCheck.provider(
                TrackingModule_ProvidesDefaultGeoOverrideSnippetProviderFactory.create(
                        trackingModuleParam, providesContextProvider));
        // Cognito repository is scoped on the next line. Login and all three user-snippet
        // providers share that one instance.
        this.cognitoRepositoryImplProvider =
                CognitoRepositoryImpl_Factory.create(providesContextProvider);
        this.provideCognitoRepositoryProvider = DoubleCheck.provider(cognitoRepositoryImplProvider);
        // Both the implementation and the helper binding that wraps it are scoped. Snippet
        // providers and the external brochure tracker therefore read from one advertiser id
        // helper.
        this.googleAdvertiserIdProviderImplProvider =
                DoubleCheck.provider(GoogleAdvertiserIdProviderImpl_Factory.create(providesContextProvider));
        this.providesGoogleAdvertiserIdHelperProvider = DoubleCheck.provider(
                ApplicationModule_ProvidesGoogleAdvertiserIdHelperFactory.create(applicationModuleParam, googleAdvertiserIdProviderImplProvider));
        // Scoped, so the user-session snippet providers, the privacy-aware user snippet provider
        // and the Kraken v3 tracker all hold the same AppStartIdProvider instance.
        this.appStartIdProvider =
                DoubleCheck.provider(AppStartIdProvider_Factory.create());
        // Argument order here is cognito, session manager, app settings. The user-session call
        // below takes cognito, app settings, session manager. Each must match its own factory
        // signature, so copying one call over the other would swap parameters.
        this.providesPrivacyAwareUserSessionSnippetProvider = DoubleCheck.provider(
                TrackingModule_ProvidesPrivacyAwareUserSessionSnippetProviderFactory.create(
                        trackingModuleParam, (Provider) installationManagerImplProvider,
                        provideCognitoRepositoryProvider,
                        sessionManagerProvider,
                        providesAppSettingsProvider,
                        providesGoogleAdvertiserIdHelperProvider,
                        appStartIdProvider));
        // Same dependencies as the privacy-aware variant, but with app settings before the session
        // manager, matching this factory's parameter order.
        this.providesUserSessionSnippetProvider = DoubleCheck.provider(
                TrackingModule_ProvidesUserSessionSnippetProviderFactory.create(
                        trackingModuleParam, (Provider) installationManagerImplProvider,
                        provideCognitoRepositoryProvider,
                        providesAppSettingsProvider,
                        sessionManagerProvider,
                        providesGoogleAdvertiserIdHelperProvider,
                        appStartIdProvider));
        // Unlike the two session snippet providers above, this one takes no session manager.
        this.privacyAwareUserSnippetProvider = DoubleCheck.provider(
                PrivacyAwareUserSnippetProvider_Factory.create((Provider) installationManagerImplProvider,
                        provideCognitoRepositoryProvider,
                        providesAppSettingsProvider,
                        providesGoogleAdvertiserIdHelperProvider,
                        appStartIdProvider));
        // Takes no dependencies, so it is created from an empty factory and cached.
        this.trackingSnippetProvider = DoubleCheck.provider(TrackingSnippetProvider_Factory.create());
        this.providesNetworkSnippetProvider = DoubleCheck.provider(
                TrackingModule_ProvidesNetworkSnippetProviderFactory.create(
                        trackingModuleParam, providesNetworkConfigurationProvider));
        // Device snippets are built by the module with no inputs, once.
        this.providesDeviceProvider = DoubleCheck.provider(
                TrackingModule_ProvidesDeviceProviderFactory.create(trackingModuleParam));
        // Receives the same scoped experiments repository as the session manager, so test snippets
        // reflect the repository state the sessions use.
        this.providesTestSnippetProvider = DoubleCheck.provider(
                TrackingModule_ProvidesTestSnippetProviderFactory.create(trackingModuleParam,
                        (Provider) experimentsRepositoryImplProvider));
        this.bottomNavigationEventBusImplProvider =
                DoubleCheck.provider(BottomNavigationEventBusImpl_Factory.create());
        this.provideBottomNavigationSectionEventBusProvider = DoubleCheck.provider(
                HomeModule_ProvideBottomNavigationSectionEventBusFactory
                        .create(homeModuleParam, bottomNavigationEventBusImplProvider));
        // homeSectionsProvider must exist before the home section event bus factory captures it on
        // the next statement.
        this.homeSectionsProvider =
                DoubleCheck.provider(HomeSectionsProvider_Factory.create(providesContextProvider));
        this.homeSectionEventBusImplProvider = DoubleCheck.provider(
                HomeSectionEventBusImpl_Factory.create(homeSectionsProvider));
        this.provideHomeSectionEventBusProvider = DoubleCheck.provider(
                HomeModule_ProvideHomeSectionEventBusFactory
                        .create(homeModuleParam, homeSectionEventBusImplProvider));
        // Both event buses must be assigned first; the screen tracking manager captures them at
        // creation. The implementation is unscoped; only the module binding below is cached.
        this.screenTrackingManagerImplProvider =
                ScreenTrackingManagerImpl_Factory.create(
                        provideSchedulersProvider,
                        providesTrackingEventNotifierProvider,
                        provideBottomNavigationSectionEventBusProvider,
                        provideHomeSectionEventBusProvider);
        this.providesScreenTrackingManagerProvider =
                DoubleCheck.provider(
                        TrackingModule_ProvidesScreenTrackingManagerFactory.create(
                                trackingModuleParam, screenTrackingManagerImplProvider));
        this.providesGetLocationModeUseCaseProvider =
                KoinModule_ProvidesGetLocationModeUseCaseFactory.create(koinModuleParam);
        // Depends on nearly every binding above, so it has to come this late in initialize(). Its
        // 26 arguments are positional and include one raw cast, so their order must follow
        // KrakenV3TrackerImpl_Factory.create exactly. InstanceIdProvider_Factory is inline and
        // unscoped, giving each tracker built here its own instance.
        this.krakenV3TrackerImplProvider =
                KrakenV3TrackerImpl_Factory.create(
                        providesContextProvider,
                        providesTrackingEventNotifierProvider,
                        providesTrackingPreferencesProvider,
                        providesNetworkConfigurationProvider,
                        provideSchedulersProvider,
                        providesKrakenEventProvider,
                        provideKrakenApiProvider,
                        providesAppSnippetProvider,
                        providesGeoSnippetProvider,
                        providesDefaultGeoOverrideSnippetProvider,
                        providesPrivacyAwareUserSessionSnippetProvider,
                        providesUserSessionSnippetProvider,
                        privacyAwareUserSnippetProvider,
                        trackingSnippetProvider,
                        providesNetworkSnippetProvider,
                        providesDeviceProvider,
                        providesTestSnippetProvider,
                        providesAppSettingsProvider,
                        providesScreenTrackingManagerProvider,
                        providesFirebaseProvider,
                        (Provider) installationManagerImplProvider,
                        InstanceIdProvider_Factory.create(),
                        appStartIdProvider,
                        providesHasLocationPermissionsUseCaseProvider,
                        providesGetLocationModeUseCaseProvider,
                        providesGetLocationPermissionsOptInStateUseCaseProvider);
        // Only this wrapped binding makes the Kraken v3 tracker a single instance;
        // krakenV3TrackerImplProvider alone would build a new tracker per get().
        this.providesKrakenV3TrackerProvider =
                DoubleCheck.provider(
                        TrackingModule_ProvidesKrakenV3TrackerFactory.create(
                                trackingModuleParam, krakenV3TrackerImplProvider));
        // Plain OkHttp client, separate from the authenticated one. The third-party tracking API
        // uses this client.
        this.providesOkHttpClientProvider =
                DoubleCheck.provider(KoinModule_ProvidesOkHttpClientFactory.create(koinModuleParam));
        this.thirdPartyTrackingApiImplProvider =
                ThirdPartyTrackingApiImpl_Factory.create(
                        providesOkHttpClientProvider,
                        providesApplicationInfoProvider);
        this.providesThirdPartyApiProvider =
                DoubleCheck.provider(
                        TrackingModule_ProvidesThirdPartyApiFactory.create(
                                trackingModuleParam, thirdPartyTrackingApiImplProvider));
        // The implementation factory is unscoped; the module binding below caches one external
        // tracker. The raw cast again skips the type check on the installation manager.
        this.quameBexExternalTrackerImplProvider =
                QuameBexExternalTrackerImpl_Factory.create(
                        provideSchedulersProvider,
                        providesTrackingEventNotifierProvider,
                        providesThirdPartyApiProvider,
                        (Provider) installationManagerImplProvider,
                        providesGoogleAdvertiserIdHelperProvider);
        this.providesQuameBexExternalTrackerProvider =
                DoubleCheck.provider(
                        TrackingModule_ProvidesQuameBexExternalTrackerFactory.create(
                                trackingModuleParam, quameBexExternalTrackerImplProvider));
        // Google sign-in and login repositories are each scoped through a direct DoubleCheck wrap
        // on the line after their factory.
        this.googleSignInRepositoryImplProvider =
                GoogleSignInRepositoryImpl_Factory.create(
                        providesContextProvider,
                        provideSchedulersProvider,
                        providesAppSettingsProvider);
        this.providesGoogleSignInRepositoryProvider =
                DoubleCheck.provider(googleSignInRepositoryImplProvider);
        this.loginRepositoryImplProvider =
                LoginRepositoryImpl_Factory.create(
                        providesGoogleSignInRepositoryProvider,
                        provideCognitoRepositoryProvider,
                        providesAppSettingsProvider,
                        provideSchedulersProvider);
        this.providesLoginRepositoryProvider =
                DoubleCheck.provider(loginRepositoryImplProvider);
        // Unauthenticated client plus JSON serializer feed the simple network connector, which the
        // third-party publisher API uses.
        this.providesUnauthenticatedOkHttpClientProvider =
                DoubleCheck.provider(
                        KoinModule_ProvidesUnauthenticatedOkHttpClientFactory.create(
                                koinModuleParam));
        this.providesJsonSerializerProvider =
                DoubleCheck.provider(
                        KoinModule_ProvidesJsonSerializerFactory.create(
                                koinModuleParam));
        // Unscoped connector implementation; the network module binding below is the cached
        // instance.
        this.simpleNetworkConnectorProvider =
                SimpleNetworkConnector_Factory.create(
                        providesUnauthenticatedOkHttpClientProvider,
                        providesJsonSerializerProvider);
        this.providesNetworkConnectorProvider =
                DoubleCheck.provider(
                        NetworkModule_ProvidesNetworkConnectorFactory.create(
                                networkModuleParam, simpleNetworkConnectorProvider));
        this.thirdPartyPublisherApiImplProvider =
                ThirdPartyPublisherApiImpl_Factory.create(
                        providesApiConfigProvider,
                        providesNetworkConnectorProvider);
        this.providesThirdPartyPublisherApiProvider =
                DoubleCheck.provider(thirdPartyPublisherApiImplProvider);
        // Created from the network module with no inputs and cached; the impression parser reads
        // it.
        this.providesThirdPartyImpressionProvider =
                DoubleCheck.provider(NetworkModule_ProvidesThirdPartyImpressionFactory.create(networkModuleParam));
        // The publisher API and the impression binding must be assigned above, because this
        // factory captures both.
        this.thirdPartyImpressionParserImplProvider
                = ThirdPartyImpressionParserImpl_Factory.create(
                        providesThirdPartyPublisherApiProvider,
                        provideSchedulersProvider,
                        providesThirdPartyImpressionProvider);
        this.providesThirdPartyImpressionParserProvider =
                DoubleCheck.provider(
                        TrackingModule_ProvidesThirdPartyImpressionParserFactory.create(
                                trackingModuleParam,
                                thirdPartyImpressionParserImplProvider));
        // The impression parser binding must be assigned first. The tracker also uses the scoped
        // third-party API shared with the external brochure tracker.
        this.thirdPartyImpressionTrackerImplProvider =
                ThirdPartyImpressionTrackerImpl_Factory.create(
                        providesTrackingEventNotifierProvider,
                        providesThirdPartyApiProvider,
                        providesNetworkConfigurationProvider,
                        provideSchedulersProvider,
                        providesThirdPartyImpressionParserProvider);
        this.providesThirdPartyImpressionTrackerProvider =
                DoubleCheck.provider(
                        TrackingModule_ProvidesThirdPartyImpressionTrackerFactory.create(
                                trackingModuleParam,
                                thirdPartyImpressionTrackerImplProvider));
        // Must precede the view impression timer, which captures this provider on the next
        // statement.
        this.providesImpressionTrackerProvider = DoubleCheck.provider(
                TrackingModule_ProvidesImpressionTrackerFactory.create(
                        trackingModuleParam,
                        providesTrackingEventNotifierProvider));
        this.providesViewImpressionUpdateTimerProvider = DoubleCheck.provider(
                TrackingModule_ProvidesViewImpressionUpdateTimerFactory.create(
                        trackingModuleParam,
                        providesImpressionTrackerProvider));
        // Subcomponent factories: each get() hands out a fresh factory instance.
        this.suggestedPublisherCarouselFragmentSubcomponentFactoryProvider =
                new Provider<
                        SuggestedPublisherCarouselModule_ContributesSuggestedPublisherCarouselFragment
                                .SuggestedPublisherCarouselFragmentSubcomponent
                                .Factory>() {
                    @Override
                    public SuggestedPublisherCarouselModule_ContributesSuggestedPublisherCarouselFragment.SuggestedPublisherCarouselFragmentSubcomponent
                                    .Factory
                            get() {
                        return new SuggestedPublisherCarouselFragmentSubcomponentFactory();
                    }
                };
        this.onboardingGdprFragmentSubcomponentFactoryProvider =
                new Provider<
                        GdprModule_ContributesOnboardingGdprVar3Fragment
                                .OnboardingGdprFragmentSubcomponent
                                .Factory>() {
                    @Override
                    public GdprModule_ContributesOnboardingGdprVar3Fragment
                                    .OnboardingGdprFragmentSubcomponent
                                    .Factory
                            get() {
                        return new OnboardingGdprFragmentSubcomponentFactory();
                    }
                };
        this.gdprFragmentSubcomponentFactoryProvider =
                new Provider<
                        GdprModule_ContributesGdprFragment.GdprFragmentSubcomponent.Factory>() {
                    @Override
                    public GdprModule_ContributesGdprFragment.GdprFragmentSubcomponent.Factory
                            get() {
                        return new GdprFragmentSubcomponentFactory();
                    }
                };
        this.privacyDialogFragmentSubcomponentFactoryProvider =
                new Provider<
                        GdprModule_ContributesPrivacyDialogFragment
                                .PrivacyDialogFragmentSubcomponent
                                .Factory>() {
                    @Override
                    public GdprModule_ContributesPrivacyDialogFragment
                                    .PrivacyDialogFragmentSubcomponent
                                    .Factory
                            get() {
                        return new PrivacyDialogFragmentSubcomponentFactory();
                    }
                };
        this.gdprSdkSelectionFragmentSubcomponentFactoryProvider =
                new Provider<
                        GdprModule_ContributesGdprSdkSelectionFragment
                                .GdprSdkSelectionFragmentSubcomponent
                                .Factory>() {
                    @Override
                    public GdprModule_ContributesGdprSdkSelectionFragment
                                    .GdprSdkSelectionFragmentSubcomponent
                                    .Factory
                            get() {
                        return new GdprSdkSelectionFragmentSubcomponentFactory();
                    }
                };
        this.gdprShelfSdkSelectionFragmentSubcomponentFactoryProvider =
                new Provider<
                        GdprModule_ContributesGdprShelfSdkSelectionFragment
                                .GdprShelfSdkSelectionFragmentSubcomponent
                                .Factory>() {
                    @Override
                    public GdprModule_ContributesGdprShelfSdkSelectionFragment
                                    .GdprShelfSdkSelectionFragmentSubcomponent
                                    .Factory
                            get() {
                        return new GdprShelfSdkSelectionFragmentSubcomponentFactory();
                    }
                };
        this.gdprDialogFragmentSubcomponentFactoryProvider =
                new Provider<
                        GdprModule_ContributesGdprDialogFragment.GdprDialogFragmentSubcomponent
                                .Factory>() {
                    @Override
                    public GdprModule_ContributesGdprDialogFragment.GdprDialogFragmentSubcomponent
                                    .Factory
                            get() {
                        return new GdprDialogFragmentSubcomponentFactory();
                    }
                };
        this.gdprSelectionActivitySubcomponentFactoryProvider =
                new Provider<
                        GdprModule_ContributesGdprSelectionActivityInjector
                                .GdprSelectionActivitySubcomponent
                                .Factory>() {
                    @Override
                    public GdprModule_ContributesGdprSelectionActivityInjector
                                    .GdprSelectionActivitySubcomponent
                                    .Factory
                            get() {
                        return new GdprSelectionActivitySubcomponentFactory();
                    }
                };
    }

}
