/*
 * Declares the tracking layer's Dagger bindings. Most methods carry the application scope, so the
 * component keeps one instance per scope and every consumer shares it; the rest run again on each
 * injection. Some methods build snippet providers and helpers from their injected dependencies.
 * Others bind an interface to an implementation that Dagger supplies from elsewhere in the graph.
 * The last group returns fresh, empty handler registries that are told apart only by their type
 * argument.
 */
package com.taltatia.zenrorix.tracking;

import android.content.Context;

import com.taltatia.ab_test.AbTestManager;
import com.taltatia.common.app.ApplicationInfo;
import com.taltatia.common.coroutines.CoroutinesKt;
import com.taltatia.common.dependency_injection.ApplicationScope;
import com.taltatia.common.installation.InstallationManager;
import com.taltatia.common.installation.session.SessionManager;
import com.taltatia.common.tracking.GoogleAdvertiserIdProvider;
import com.taltatia.common.tracking.TrackingHandlerRegistry;
import com.taltatia.common.tracking.events.TrackingEvent;
import com.taltatia.common.tracking.impression.scheduled.android_specific.ImpressionTracker;
import com.taltatia.common.tracking.impression.scheduled.library.ViewImpressionUpdateTimer;
import com.taltatia.common.tracking.notifier.TrackingEventNotifier;
import com.taltatia.common.tracking.notifier.TrackingEventNotifierImpl;
import com.taltatia.common.tracking.platforms.facebook.FacebookWrapper;
import com.taltatia.common.tracking.platforms.facebook.FacebookWrapperImpl;
import com.taltatia.common.tracking.platforms.localytics.LocalyticsInAppMessageQueue;
import com.taltatia.common.tracking.platforms.localytics.LocalyticsInAppMessageQueueImpl;
import com.taltatia.common.tracking.platforms.localytics.LocalyticsWrapper;
import com.taltatia.common.tracking.platforms.localytics.LocalyticsWrapperImpl;
import com.taltatia.common.tracking.platforms.localytics.event_handlers.AggregatedLocalyticsEventHandler;
import com.taltatia.common.tracking.platforms.localytics.event_handlers.LocalyticsEventHandler;
import com.taltatia.common.tracking.platforms.localytics.event_handlers.LocalyticsScreenHandler;
import com.taltatia.zenrorix.abtest.TestParticipationChangedListener;
import com.taltatia.zenrorix.abtest.domain.usecase.InitializeAbTestManagerUseCase;
import com.taltatia.zenrorix.appnexus.Appnexus;
import com.taltatia.zenrorix.appnexus.AppnexusImpl;
import com.taltatia.zenrorix.firebase.FirebaseWrapper;
import com.taltatia.zenrorix.firebase.FirebaseWrapperImpl;
import com.taltatia.zenrorix.repository.experiments.ExperimentsRepository;
import com.taltatia.zenrorix.repository.login.CognitoRepository;
import com.taltatia.zenrorix.tracking.impressions.ThirdPartyImpressionParser;
import com.taltatia.zenrorix.tracking.impressions.ThirdPartyImpressionParserImpl;
import com.taltatia.zenrorix.tracking.impressions.ThirdPartyImpressionTracker;
import com.taltatia.zenrorix.tracking.impressions.ThirdPartyImpressionTrackerImpl;
import com.taltatia.zenrorix.tracking.impressions.ThirdPartyTrackingApi;
import com.taltatia.zenrorix.tracking.impressions.ThirdPartyTrackingApiImpl;
import com.taltatia.zenrorix.tracking.platforms.adjust.AdjustTracker;
import com.taltatia.zenrorix.tracking.platforms.adjust.AdjustTrackerImpl;
import com.taltatia.zenrorix.tracking.platforms.adjust.event_handlers.AdjustEventHandler;
import com.taltatia.zenrorix.tracking.platforms.agof.AgofManager;
import com.taltatia.zenrorix.tracking.platforms.agof.AgofManagerImpl;
import com.taltatia.zenrorix.tracking.platforms.agof.IOLSessionWrapper;
import com.taltatia.zenrorix.tracking.platforms.agof.IOLSessionWrapperImpl;
import com.taltatia.zenrorix.tracking.platforms.krakenv3.AppStartIdProvider;
import com.taltatia.zenrorix.tracking.platforms.krakenv3.KrakenEventProvider;
import com.taltatia.zenrorix.tracking.platforms.krakenv3.KrakenEventProviderImpl;
import com.taltatia.zenrorix.tracking.platforms.krakenv3.KrakenV3Tracker;
import com.taltatia.zenrorix.tracking.platforms.krakenv3.KrakenV3TrackerImpl;
import com.taltatia.zenrorix.tracking.platforms.krakenv3.snippets.UserSessionSnippet;
import com.taltatia.zenrorix.tracking.platforms.krakenv3.snippets.providers.AppSnippetProvider;
import com.taltatia.zenrorix.tracking.platforms.krakenv3.snippets.providers.DefaultGeoOverrideSnippetProvider;
import com.taltatia.zenrorix.tracking.platforms.krakenv3.snippets.providers.DeviceSnippetProvider;
import com.taltatia.zenrorix.tracking.platforms.krakenv3.snippets.providers.GeoSnippetProvider;
import com.taltatia.zenrorix.tracking.platforms.krakenv3.snippets.providers.NetworkSnippetProvider;
import com.taltatia.zenrorix.tracking.platforms.krakenv3.snippets.providers.PIIUserSessionSnippetProvider;
import com.taltatia.zenrorix.tracking.platforms.krakenv3.snippets.providers.PrivacyAwareUserSessionSnippetProvider;
import com.taltatia.zenrorix.tracking.platforms.krakenv3.snippets.providers.SnippetProvider;
import com.taltatia.zenrorix.tracking.platforms.krakenv3.snippets.providers.TestSnippetProvider;
import com.taltatia.zenrorix.tracking.platforms.localytics.LocalyticsTracker;
import com.taltatia.zenrorix.tracking.platforms.localytics.LocalyticsTrackerImpl;
import com.taltatia.zenrorix.tracking.platforms.viewtracking.external.QuameBexExternalTracker;
import com.taltatia.zenrorix.tracking.platforms.viewtracking.external.QuameBexExternalTrackerImpl;
import com.taltatia.zenrorix.tracking.screen.ScreenTrackingManager;
import com.taltatia.zenrorix.tracking.screen.RxScreenTrackingManager;
import com.taltatia.location.domain.usecase.GetLastUserLocationUseCase;
import com.taltatia.network.connectivity.NetworkConfigurationProvider;
import com.taltatia.settings.AppSettings;

import dagger.Provides;

import javax.inject.Named;

import io.reactivex.functions.Consumer;

import kotlinx.coroutines.Dispatchers;

@dagger.Module
public class TrackingModule {

    // Snippet Provider - Krakenv3
    @ApplicationScope
    @Provides
    AppSnippetProvider providesAppSnippetProvider(ApplicationInfo applicationInfo) {
        // Built once per scope from the injected application info; later requests for
        // AppSnippetProvider receive this same object.
        return new AppSnippetProvider(applicationInfo);
    }

    @ApplicationScope
    @Provides
    DefaultGeoOverrideSnippetProvider providesDefaultGeoOverrideSnippetProvider(Context context) {
        // Needs the Context and is built once and reused, like the other snippet providers.
        return new DefaultGeoOverrideSnippetProvider(context);
    }

    /**
     * Takes no dependencies, so the scope is the only thing that keeps it to one shared instance.
     */
    @ApplicationScope
    @Provides
    DeviceSnippetProvider providesDeviceProvider() {
        return new DeviceSnippetProvider();
    }

    @ApplicationScope
    @Provides
    GeoSnippetProvider providesGeoSnippetProvider(GetLastUserLocationUseCase getLastUserLocationUseCase) {
        return new GeoSnippetProvider(getLastUserLocationUseCase);
    }

    /**
     * Scoped, so the timer below and any other consumer hold the same tracker, which reports
     * through the TrackingEventNotifier bound further down.
     */
    @ApplicationScope
    @Provides
    ImpressionTracker providesImpressionTracker(TrackingEventNotifier trackingEventNotifier) {
        return new ImpressionTracker(trackingEventNotifier);
    }

    /**
     * Unscoped, so every injection gets a new use case. It receives the shared scope returned by
     * getGlobalUseCaseScope and the IO dispatcher rather than a scope belonging to the caller.
     */
    @Provides
    InitializeAbTestManagerUseCase providesInitializeAbTestManagerUseCase(
            Context context, AbTestManager abTestManager, TestParticipationChangedListener testParticipationChangedListener) {
        return new InitializeAbTestManagerUseCase(context,
                abTestManager,
                testParticipationChangedListener,
                CoroutinesKt.getGlobalUseCaseScope(),
                Dispatchers.getIO());
    }

    @ApplicationScope
    @Provides
    NetworkSnippetProvider providesNetworkSnippetProvider(NetworkConfigurationProvider networkConfigurationProvider) {
        // Wraps the network configuration provider, with one shared instance per scope.
        return new NetworkSnippetProvider(networkConfigurationProvider);
    }

    /**
     * Unqualified binding for SnippetProvider<UserSessionSnippet>: any injection point without a
     * qualifier gets the PrivacyAwareUserSessionSnippetProvider.
     */
    @ApplicationScope
    @Provides
    SnippetProvider<UserSessionSnippet> providesPrivacyAwareUserSessionSnippetProvider(InstallationManager installationManager,
                                                                                       CognitoRepository cognitoRepository,
                                                                                       SessionManager sessionManager,
                                                                                       AppSettings appSettings,
                                                                                       GoogleAdvertiserIdProvider googleAdvertiserIdProvider,
                                                                                       AppStartIdProvider appStartIdProvider) {
        // The constructor takes appSettings before sessionManager, unlike this method's parameter
        // list. Because the two have distinct types, a mismatched order would not compile.
        return new PrivacyAwareUserSessionSnippetProvider(installationManager, cognitoRepository, appSettings, sessionManager, googleAdvertiserIdProvider, appStartIdProvider);
    }

    @ApplicationScope
    @Provides
    TestSnippetProvider providesTestSnippetProvider(ExperimentsRepository experimentsRepository) {
        // Built from the experiments repository and scoped, so every consumer reads through the
        // same object.
        return new TestSnippetProvider(experimentsRepository);
    }

    /**
     * Same type as the binding above, kept apart only by the "pii" name. An injection point must
     * carry the matching Named qualifier to receive the PIIUserSessionSnippetProvider; otherwise
     * it gets the privacy-aware one. Both are built from the same six kinds of dependency.
     */
    @ApplicationScope
    @Provides
    @Named("pii")
    SnippetProvider<UserSessionSnippet> providesUserSessionSnippetProvider(InstallationManager installationManager,
                                                                           CognitoRepository cognitoRepository,
                                                                           AppSettings appSettings,
                                                                           SessionManager sessionManager,
                                                                           GoogleAdvertiserIdProvider googleAdvertiserIdProvider,
                                                                           AppStartIdProvider appStartIdProvider) {
        return new PIIUserSessionSnippetProvider(installationManager, cognitoRepository, appSettings, sessionManager, googleAdvertiserIdProvider, appStartIdProvider);
    }

    // Timed Events
    @ApplicationScope
    @Provides
    ViewImpressionUpdateTimer providesViewImpressionUpdateTimer(ImpressionTracker impressionTracker) {
        // The timer is created empty and has the scoped ImpressionTracker attached before it is
        // returned. Every consumer of the scoped timer therefore sees it already wired to that one
        // tracker.
        ViewImpressionUpdateTimer timer = new ViewImpressionUpdateTimer();
        timer.addTracker(impressionTracker);
        return timer;
    }

    // Instances
    @ApplicationScope
    @Provides
    AdjustTracker providesAdjustManager(final AdjustTrackerImpl impl) {
        // Interface binding: Dagger supplies AdjustTrackerImpl and this method only exposes it as
        // AdjustTracker. The scope caches the interface binding; requests for the implementation
        // type itself follow that class's own scoping.
        return impl;
    }

    /**
     * Every following method up to the handler registries uses the same pattern: the parameter is
     * the implementation Dagger supplies, and the return type is the interface consumers inject.
     */
    @ApplicationScope
    @Provides
    AgofManager providesAgofManager(final AgofManagerImpl impl) {
        return impl;
    }

    @ApplicationScope
    @Provides
    Appnexus providesAppnexus(final AppnexusImpl impl) {
        return impl;
    }

    @ApplicationScope
    @Provides
    QuameBexExternalTracker providesQuameBexExternalTracker(final QuameBexExternalTrackerImpl impl) {
        return impl;
    }

    @ApplicationScope
    @Provides
    FacebookWrapper providesFacebookWrapper(final FacebookWrapperImpl impl) {
        return impl;
    }

    @ApplicationScope
    @Provides
    FirebaseWrapper providesFirebase(final FirebaseWrapperImpl impl) {
        return impl;
    }

    @ApplicationScope
    @Provides
    IOLSessionWrapper providesIolSessionWrapper(final IOLSessionWrapperImpl impl) {
        return impl;
    }

    @ApplicationScope
    @Provides
    KrakenEventProvider providesKrakenEventProvider(final KrakenEventProviderImpl impl) {
        return impl;
    }

    @ApplicationScope
    @Provides
    KrakenV3Tracker providesKrakenV3Tracker(final KrakenV3TrackerImpl impl) {
        // KrakenV3Tracker and KrakenEventProvider are bound separately, so each interface gets its
        // own cached instance even when one consumer injects both.
        return impl;
    }

    @ApplicationScope
    @Provides
    LocalyticsInAppMessageQueue providesLocalyticsInAppMessageQueue(final LocalyticsInAppMessageQueueImpl impl) {
        return impl;
    }

    @ApplicationScope
    @Provides
    LocalyticsTracker providesLocalyticsTracker(final LocalyticsTrackerImpl impl) {
        return impl;
    }

    @ApplicationScope
    @Provides
    LocalyticsWrapper providesLocalyticsWrapper(final LocalyticsWrapperImpl impl) {
        return impl;
    }

    /**
     * OptOutHandlerImpl_Factory builds a new handler on every get. The scope on this binding is
     * what makes all OptOutHandler consumers share a single handler.
     */
    @ApplicationScope
    @Provides
    OptOutHandler providesOptOutHander(final OptOutHandlerImpl impl) {
        return impl;
    }

    /**
     * Consumers that ask for ScreenTrackingManager receive the RxScreenTrackingManager
     * implementation.
     */
    @ApplicationScope
    @Provides
    ScreenTrackingManager providesScreenTrackingManager(final RxScreenTrackingManager impl) {
        return impl;
    }

    @ApplicationScope
    @Provides
    ThirdPartyTrackingApi providesThirdPartyApi(final ThirdPartyTrackingApiImpl impl) {
        return impl;
    }

    @ApplicationScope
    @Provides
    ThirdPartyImpressionParser providesThirdPartyImpressionParser(final ThirdPartyImpressionParserImpl impl) {
        return impl;
    }

    @ApplicationScope
    @Provides
    ThirdPartyImpressionTracker providesThirdPartyImpressionTracker(final ThirdPartyImpressionTrackerImpl impl) {
        return impl;
    }

    /**
     * Any TrackingEventNotifier injection resolved through this binding receives the one scoped
     * TrackingEventNotifierImpl. That includes ImpressionTracker above and the notifier providers
     * handed to the use case factories.
     */
    @ApplicationScope
    @Provides
    TrackingEventNotifier providesTrackingEventNotifier(final TrackingEventNotifierImpl impl) {
        return impl;
    }

    @ApplicationScope
    @Provides
    TrackingPreferences providesTrackingPreferences(final TrackingPreferencesImpl impl) {
        return impl;
    }

    /**
     * Unscoped and empty: each injection point receives its own new registry, so handlers
     * registered in one instance are not visible through another. Dagger tells the five registries
     * apart only by type argument, so a second registry with the same element type would need a
     * qualifier.
     */
    @Provides
    TrackingHandlerRegistry<AdjustEventHandler> providesEventRegistryforAdjust() {
        return new TrackingHandlerRegistry<>();
    }

    @Provides
    TrackingHandlerRegistry<LocalyticsEventHandler> providesEventRegistryForLocalytics() {
        return new TrackingHandlerRegistry<>();
    }

    /**
     * Keyed by Consumer<TrackingEvent>, so any injection of TrackingHandlerRegistry with exactly
     * that type argument gets a fresh registry from here.
     */
    @Provides
    TrackingHandlerRegistry<Consumer<TrackingEvent>> providesEventAndScreenRegistryforGoogleAnalytics() {
        return new TrackingHandlerRegistry<>();
    }

    @Provides
    TrackingHandlerRegistry<AggregatedLocalyticsEventHandler> providesEventRegistryForLocalyticsAggregated() {
        return new TrackingHandlerRegistry<>();
    }

    /**
     * Kept apart from the LocalyticsEventHandler registry because the type arguments differ, so
     * screen handlers and event handlers never share a registry.
     */
    @Provides
    TrackingHandlerRegistry<LocalyticsScreenHandler> providesScreenRegistryForLocalytics() {
        return new TrackingHandlerRegistry<>();
    }
}
