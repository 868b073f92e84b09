/*
 * Fills the injectable fields of an existing ShelfFragment rather than constructing one. The
 * constructor or create stores fourteen providers, and injectMembers resolves each one once per
 * call and writes the results into the fragment. It first sets the three fields of the base
 * fragment types through their own injectors, then the eleven fields of ShelfFragment itself
 * through the static inject methods below. The static methods assign the fields directly, so those
 * fields must be reachable from this package and must not be final. Values are pulled from the
 * providers on every injectMembers call, so injecting the same fragment twice overwrites each
 * field with whatever the providers return at that time.
 */
package com.taltatia.zenrorix.shelfv2;

import androidx.lifecycle.ViewModelProvider;

import com.taltatia.ab_test.FeatureFlagResolver;
import com.taltatia.common.tracking.impression.scheduled.android_specific.ImpressionTracker;
import com.taltatia.common.tracking.notifier.TrackingEventNotifier;
import com.taltatia.common.utils.UrlModifier;
import com.taltatia.zenrorix.architecture.BaseFragment_MembersInjector;
import com.taltatia.zenrorix.architecture.BaseMvvmFragment_MembersInjector;
import com.taltatia.zenrorix.deeplinks.DeeplinkIntentHandler;
import com.taltatia.zenrorix.navigation.home.HomeSectionsProvider;
import com.taltatia.zenrorix.navigation.home.SectionNavigationChange;
import com.taltatia.zenrorix.rx.SchedulersProvider;
import com.taltatia.zenrorix.shelfv2.domain.usecase.GetOfferFavoriteUseCase;
import com.taltatia.zenrorix.shelfv2.dornetec.DornetecSwitcher;
import com.taltatia.zenrorix.tracking.screen.ScreenTrackingManager;
import com.taltatia.zenrorix.user_support.Zendesk;
import com.taltatia.settings.AppSettings;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class ShelfFragment_MembersInjector implements MembersInjector<ShelfFragment> {
  /**
   * Unlike the other fields, homeSectionsProvider and schedulersProvider hold providers of types
   * whose names already end in Provider, so calling get on them yields the HomeSectionsProvider or
   * SchedulersProvider object itself.
   */
  private final Provider<ScreenTrackingManager> screenTrackingManagerProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<HomeSectionsProvider> homeSectionsProvider;

  private final Provider<ImpressionTracker> impressionTrackerProvider;

  private final Provider<TrackingEventNotifier> trackingEventNotifierProvider;

  private final Provider<AppSettings> appSettingsProvider;

  private final Provider<UrlModifier> urlModifierProvider;

  private final Provider<GetOfferFavoriteUseCase> getOfferFavoriteUseCaseProvider;

  private final Provider<DornetecSwitcher> dornetecSwitcherProvider;

  private final Provider<SectionNavigationChange> sectionNavigationChangeProvider;

  private final Provider<Zendesk> zendeskProvider;

  private final Provider<FeatureFlagResolver> featureFlagResolverProvider;

  private final Provider<SchedulersProvider> schedulersProvider;

  private final Provider<DeeplinkIntentHandler> deeplinkIntentHandlerProvider;

  /**
   * Stores the fourteen providers without calling them, so building the injector never triggers
   * creation of any dependency.
   */
  public ShelfFragment_MembersInjector(Provider<ScreenTrackingManager> screenTrackingManagerProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider, Provider<HomeSectionsProvider> homeSectionsProvider,
      Provider<ImpressionTracker> impressionTrackerProvider,
      Provider<TrackingEventNotifier> trackingEventNotifierProvider, Provider<AppSettings> appSettingsProvider,
      Provider<UrlModifier> urlModifierProvider,
      Provider<GetOfferFavoriteUseCase> getOfferFavoriteUseCaseProvider,
      Provider<DornetecSwitcher> dornetecSwitcherProvider,
      Provider<SectionNavigationChange> sectionNavigationChangeProvider, Provider<Zendesk> zendeskProvider,
      Provider<FeatureFlagResolver> featureFlagResolverProvider,
      Provider<SchedulersProvider> schedulersProvider,
      Provider<DeeplinkIntentHandler> deeplinkIntentHandlerProvider) {
    this.screenTrackingManagerProvider = screenTrackingManagerProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.homeSectionsProvider = homeSectionsProvider;
    this.impressionTrackerProvider = impressionTrackerProvider;
    this.trackingEventNotifierProvider = trackingEventNotifierProvider;
    this.appSettingsProvider = appSettingsProvider;
    this.urlModifierProvider = urlModifierProvider;
    this.getOfferFavoriteUseCaseProvider = getOfferFavoriteUseCaseProvider;
    this.dornetecSwitcherProvider = dornetecSwitcherProvider;
    this.sectionNavigationChangeProvider = sectionNavigationChangeProvider;
    this.zendeskProvider = zendeskProvider;
    this.featureFlagResolverProvider = featureFlagResolverProvider;
    this.schedulersProvider = schedulersProvider;
    this.deeplinkIntentHandlerProvider = deeplinkIntentHandlerProvider;
  }

  /**
   * Returns the new injector through the MembersInjector<ShelfFragment> interface; beyond that it
   * does what the constructor does.
   */
  public static MembersInjector<ShelfFragment> create(
      Provider<ScreenTrackingManager> screenTrackingManagerProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider, Provider<HomeSectionsProvider> homeSectionsProvider,
      Provider<ImpressionTracker> impressionTrackerProvider,
      Provider<TrackingEventNotifier> trackingEventNotifierProvider, Provider<AppSettings> appSettingsProvider,
      Provider<UrlModifier> urlModifierProvider,
      Provider<GetOfferFavoriteUseCase> getOfferFavoriteUseCaseProvider,
      Provider<DornetecSwitcher> dornetecSwitcherProvider,
      Provider<SectionNavigationChange> sectionNavigationChangeProvider, Provider<Zendesk> zendeskProvider,
      Provider<FeatureFlagResolver> featureFlagResolverProvider,
      Provider<SchedulersProvider> schedulersProvider,
      Provider<DeeplinkIntentHandler> deeplinkIntentHandlerProvider) {
    return new ShelfFragment_MembersInjector(screenTrackingManagerProvider, viewModelFactoryProvider, homeSectionsProvider, impressionTrackerProvider, trackingEventNotifierProvider, appSettingsProvider, urlModifierProvider, getOfferFavoriteUseCaseProvider, dornetecSwitcherProvider, sectionNavigationChangeProvider, zendeskProvider, featureFlagResolverProvider, schedulersProvider, deeplinkIntentHandlerProvider);
  }

  /**
   * Each provider is asked exactly once per call. A provider that throws leaves the fragment with
   * only the fields written before it set, and the rest keep their previous values.
   */
  @Override
  public void injectMembers(ShelfFragment instance) {
    // The screen tracking manager, view model factory and home sections fields belong to the base
    // types, so the injectors of those types write them instead of methods in this class.
    BaseFragment_MembersInjector.injectScreenTrackingManager(instance, screenTrackingManagerProvider.get());
    BaseMvvmFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    BaseMvvmFragment_MembersInjector.injectHomeSectionsProvider(instance, homeSectionsProvider.get());
    // From here on every write targets a field declared on ShelfFragment and goes through the
    // static methods of this class.
    injectImpressionTracker(instance, impressionTrackerProvider.get());
    injectTrackingEventNotifier(instance, trackingEventNotifierProvider.get());
    injectAppSettings(instance, appSettingsProvider.get());
    injectUrlModifier(instance, urlModifierProvider.get());
    injectGetOfferFavoriteUseCase(instance, getOfferFavoriteUseCaseProvider.get());
    injectDornetecSwitcher(instance, dornetecSwitcherProvider.get());
    injectSectionNavigationChange(instance, sectionNavigationChangeProvider.get());
    injectZendesk(instance, zendeskProvider.get());
    injectFeatureFlagResolver(instance, featureFlagResolverProvider.get());
    injectSchedulersProvider(instance, schedulersProvider.get());
    injectDeeplinkIntentHandler(instance, deeplinkIntentHandlerProvider.get());
  }

  /**
   * Each static inject method writes one field and nothing else. There is no null check, so a null
   * value is stored as it is, and a null instance fails with a NullPointerException. The
   * annotation names the field that the method writes.
   */
  @InjectedFieldSignature("com.taltatia.zenrorix.shelfv2.ShelfFragment.impressionTracker")
  public static void injectImpressionTracker(ShelfFragment instance,
      ImpressionTracker impressionTracker) {
    // This is a plain field assignment, so ShelfFragment's impressionTracker must be accessible
    // from here, which holds because both classes are in com.taltatia.zenrorix.shelfv2.
    instance.impressionTracker = impressionTracker;
  }

  @InjectedFieldSignature("com.taltatia.zenrorix.shelfv2.ShelfFragment.trackingEventNotifier")
  public static void injectTrackingEventNotifier(ShelfFragment instance,
      TrackingEventNotifier trackingEventNotifier) {
    instance.trackingEventNotifier = trackingEventNotifier;
  }

  /**
   * Because this method and the other inject methods are public and static, they can set a single
   * field without an injector instance or any provider.
   */
  @InjectedFieldSignature("com.taltatia.zenrorix.shelfv2.ShelfFragment.appSettings")
  public static void injectAppSettings(ShelfFragment instance, AppSettings appSettings) {
    instance.appSettings = appSettings;
  }

  @InjectedFieldSignature("com.taltatia.zenrorix.shelfv2.ShelfFragment.urlModifier")
  public static void injectUrlModifier(ShelfFragment instance, UrlModifier urlModifier) {
    instance.urlModifier = urlModifier;
  }

  @InjectedFieldSignature("com.taltatia.zenrorix.shelfv2.ShelfFragment.getOfferFavoriteUseCase")
  public static void injectGetOfferFavoriteUseCase(ShelfFragment instance,
      GetOfferFavoriteUseCase getOfferFavoriteUseCase) {
    instance.getOfferFavoriteUseCase = getOfferFavoriteUseCase;
  }

  @InjectedFieldSignature("com.taltatia.zenrorix.shelfv2.ShelfFragment.dornetecSwitcher")
  public static void injectDornetecSwitcher(ShelfFragment instance,
      DornetecSwitcher dornetecSwitcher) {
    instance.dornetecSwitcher = dornetecSwitcher;
  }

  @InjectedFieldSignature("com.taltatia.zenrorix.shelfv2.ShelfFragment.sectionNavigationChange")
  public static void injectSectionNavigationChange(ShelfFragment instance,
      SectionNavigationChange sectionNavigationChange) {
    instance.sectionNavigationChange = sectionNavigationChange;
  }

  @InjectedFieldSignature("com.taltatia.zenrorix.shelfv2.ShelfFragment.zendesk")
  public static void injectZendesk(ShelfFragment instance, Zendesk zendesk) {
    instance.zendesk = zendesk;
  }

  @InjectedFieldSignature("com.taltatia.zenrorix.shelfv2.ShelfFragment.featureFlagResolver")
  public static void injectFeatureFlagResolver(ShelfFragment instance,
      FeatureFlagResolver featureFlagResolver) {
    instance.featureFlagResolver = featureFlagResolver;
  }

  /**
   * Writes the fragment's schedulersProvider field; the parameter is the SchedulersProvider object
   * itself, not a javax.inject Provider.
   */
  @InjectedFieldSignature("com.taltatia.zenrorix.shelfv2.ShelfFragment.schedulersProvider")
  public static void injectSchedulersProvider(ShelfFragment instance,
      SchedulersProvider schedulersProvider) {
    instance.schedulersProvider = schedulersProvider;
  }

  /**
   * This is the last field injectMembers writes, so it is set only if every earlier provider
   * returned without throwing.
   */
  @InjectedFieldSignature("com.taltatia.zenrorix.shelfv2.ShelfFragment.deeplinkIntentHandler")
  public static void injectDeeplinkIntentHandler(ShelfFragment instance,
      DeeplinkIntentHandler deeplinkIntentHandler) {
    instance.deeplinkIntentHandler = deeplinkIntentHandler;
  }
}
