/*
 * Fills eighteen dependencies of a BrochureActivity once the activity object exists. The
 * constructor keeps one Dagger provider per dependency, and injectMembers pulls one value from
 * each. The first five values go through helpers of BaseFragmentActivity_MembersInjector and the
 * presenter through BaseMVPActivity_MembersInjector. The remaining twelve are assigned by static
 * helpers in this class. Those base-class values are written before the activity's own, and every
 * static helper can also be called alone to set one field.
 */
package com.taltatia.zenrorix.sio;

import com.taltatia.ab_test.AbTestResolver;
import com.taltatia.common.navigation.CustomTabsHelper;
import com.taltatia.common.tracking.impression.scheduled.android_specific.ImpressionTracker;
import com.taltatia.common.tracking.notifier.TrackingEventNotifier;
import com.taltatia.common.util.DeviceUtils;
import com.taltatia.images.ImageLoader;
import com.taltatia.zenrorix.architecture.BaseMVPActivity_MembersInjector;
import com.taltatia.zenrorix.brochure_viewer.PdfUtils;
import com.taltatia.zenrorix.brochure_viewer.overlays.OverlayLinkHandler;
import com.taltatia.zenrorix.gcm.GcmManager;
import com.taltatia.zenrorix.navigation.BaseFragmentActivity_MembersInjector;
import com.taltatia.zenrorix.navigation.CustomTabs;
import com.taltatia.zenrorix.offers.domain.usecase.TrackOfferEngagementUseCase;
import com.taltatia.zenrorix.repository.favorites.FavoriteRepository;
import com.taltatia.zenrorix.rx.SchedulersProvider;
import com.taltatia.zenrorix.tracking.platforms.agof.AgofManager;
import com.taltatia.zenrorix.tracking.screen.ScreenTrackingManager;
import com.taltatia.settings.AppSettings;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class BrochureActivity_MembersInjector implements MembersInjector<BrochureActivity> {
  /**
   * This provider feeds BaseFragmentActivity_MembersInjector.injectFavoriteRepository. Like the
   * four providers after it, it serves a field that this class never assigns itself.
   */
  private final Provider<FavoriteRepository> favoriteRepositoryProvider;

  /**
   * Named tokenProvider, it holds a Provider<GcmManager>, and its value goes to
   * BaseFragmentActivity_MembersInjector.injectTokenProvider.
   */
  private final Provider<GcmManager> tokenProvider;

  private final Provider<TrackingEventNotifier> trackingEventNotifierProvider;

  private final Provider<AgofManager> agofManagerProvider;

  private final Provider<AppSettings> appSettingsProvider;

  /**
   * The BrochureContract.Presenter from this provider is stored through
   * BaseMVPActivity_MembersInjector.injectPresenter, not by a helper in this class.
   */
  private final Provider<BrochureContract.Presenter> presenterProvider;

  private final Provider<ImpressionTracker> impressionTrackerProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  /**
   * This provider is read once per injectMembers call, and its value is stored through
   * injectSchedulersProvider below.
   */
  private final Provider<SchedulersProvider> schedulersProvider;

  private final Provider<DeviceUtils> deviceUtilsProvider;

  private final Provider<TrackOfferEngagementUseCase> trackOfferEngagementUseCaseProvider;

  private final Provider<ScreenTrackingManager> screenTrackingManagerProvider;

  private final Provider<OverlayLinkHandler> overlayLinkHandlerProvider;

  private final Provider<PdfUtils> pdfUtilsProvider;

  private final Provider<CustomTabs> customTabsProvider;

  private final Provider<CustomTabsHelper> customTabsHelperProvider;

  private final Provider<AbTestResolver> abTestResolverProvider;

  /**
   * It is the last provider in every parameter list and the last value injected, which keeps
   * fields, constructor arguments and inject calls aligned.
   */
  private final Provider<BrochureDownloadSolution> brochureDownloadSolutionProvider;

  /**
   * Each argument is stored unchanged. Nothing is resolved here, so no dependency is created until
   * injectMembers calls get().
   */
  public BrochureActivity_MembersInjector(Provider<FavoriteRepository> favoriteRepositoryProvider,
      Provider<GcmManager> tokenProvider, Provider<TrackingEventNotifier> trackingEventNotifierProvider,
      Provider<AgofManager> agofManagerProvider, Provider<AppSettings> appSettingsProvider,
      Provider<BrochureContract.Presenter> presenterProvider, Provider<ImpressionTracker> impressionTrackerProvider,
      Provider<ImageLoader> imageLoaderProvider, Provider<SchedulersProvider> schedulersProvider,
      Provider<DeviceUtils> deviceUtilsProvider,
      Provider<TrackOfferEngagementUseCase> trackOfferEngagementUseCaseProvider,
      Provider<ScreenTrackingManager> screenTrackingManagerProvider,
      Provider<OverlayLinkHandler> overlayLinkHandlerProvider, Provider<PdfUtils> pdfUtilsProvider,
      Provider<CustomTabs> customTabsProvider, Provider<CustomTabsHelper> customTabsHelperProvider,
      Provider<AbTestResolver> abTestResolverProvider,
      Provider<BrochureDownloadSolution> brochureDownloadSolutionProvider) {
    this.favoriteRepositoryProvider = favoriteRepositoryProvider;
    this.tokenProvider = tokenProvider;
    this.trackingEventNotifierProvider = trackingEventNotifierProvider;
    this.agofManagerProvider = agofManagerProvider;
    this.appSettingsProvider = appSettingsProvider;
    this.presenterProvider = presenterProvider;
    this.impressionTrackerProvider = impressionTrackerProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.schedulersProvider = schedulersProvider;
    this.deviceUtilsProvider = deviceUtilsProvider;
    this.trackOfferEngagementUseCaseProvider = trackOfferEngagementUseCaseProvider;
    this.screenTrackingManagerProvider = screenTrackingManagerProvider;
    this.overlayLinkHandlerProvider = overlayLinkHandlerProvider;
    this.pdfUtilsProvider = pdfUtilsProvider;
    this.customTabsProvider = customTabsProvider;
    this.customTabsHelperProvider = customTabsHelperProvider;
    this.abTestResolverProvider = abTestResolverProvider;
    this.brochureDownloadSolutionProvider = brochureDownloadSolutionProvider;
  }

  /**
   * create forwards to the constructor in the same positional order. Adding a dependency means
   * extending the fields, this parameter list, the constructor and injectMembers together.
   */
  public static MembersInjector<BrochureActivity> create(
      Provider<FavoriteRepository> favoriteRepositoryProvider, Provider<GcmManager> tokenProvider,
      Provider<TrackingEventNotifier> trackingEventNotifierProvider, Provider<AgofManager> agofManagerProvider,
      Provider<AppSettings> appSettingsProvider, Provider<BrochureContract.Presenter> presenterProvider,
      Provider<ImpressionTracker> impressionTrackerProvider, Provider<ImageLoader> imageLoaderProvider,
      Provider<SchedulersProvider> schedulersProvider, Provider<DeviceUtils> deviceUtilsProvider,
      Provider<TrackOfferEngagementUseCase> trackOfferEngagementUseCaseProvider,
      Provider<ScreenTrackingManager> screenTrackingManagerProvider,
      Provider<OverlayLinkHandler> overlayLinkHandlerProvider, Provider<PdfUtils> pdfUtilsProvider,
      Provider<CustomTabs> customTabsProvider, Provider<CustomTabsHelper> customTabsHelperProvider,
      Provider<AbTestResolver> abTestResolverProvider,
      Provider<BrochureDownloadSolution> brochureDownloadSolutionProvider) {
    return new BrochureActivity_MembersInjector(favoriteRepositoryProvider, tokenProvider, trackingEventNotifierProvider, agofManagerProvider, appSettingsProvider, presenterProvider, impressionTrackerProvider, imageLoaderProvider, schedulersProvider, deviceUtilsProvider, trackOfferEngagementUseCaseProvider, screenTrackingManagerProvider, overlayLinkHandlerProvider, pdfUtilsProvider, customTabsProvider, customTabsHelperProvider, abTestResolverProvider, brochureDownloadSolutionProvider);
  }

  @Override
  public void injectMembers(BrochureActivity instance) {
    // Base-class dependencies are written first in a fixed order, then the presenter, then this
    // activity's own fields. Each provider's get() is called exactly once per injection.
    BaseFragmentActivity_MembersInjector.injectFavoriteRepository(instance, favoriteRepositoryProvider.get());
    BaseFragmentActivity_MembersInjector.injectTokenProvider(instance, tokenProvider.get());
    BaseFragmentActivity_MembersInjector.injectTrackingEventNotifier(instance, trackingEventNotifierProvider.get());
    BaseFragmentActivity_MembersInjector.injectAgofManager(instance, agofManagerProvider.get());
    BaseFragmentActivity_MembersInjector.injectAppSettings(instance, appSettingsProvider.get());
    BaseMVPActivity_MembersInjector.injectPresenter(instance, presenterProvider.get());
    // From here on the helpers belong to this class. A get() that throws leaves every earlier
    // field set and every later one, such as brochureDownloadSolution, unassigned.
    injectImpressionTracker(instance, impressionTrackerProvider.get());
    injectImageLoader(instance, imageLoaderProvider.get());
    injectSchedulersProvider(instance, schedulersProvider.get());
    injectDeviceUtils(instance, deviceUtilsProvider.get());
    injectTrackOfferEngagementUseCase(instance, trackOfferEngagementUseCaseProvider.get());
    injectScreenTrackingManager(instance, screenTrackingManagerProvider.get());
    injectOverlayLinkHandler(instance, overlayLinkHandlerProvider.get());
    injectPdfUtils(instance, pdfUtilsProvider.get());
    // customTabs and customTabsHelper are separate dependencies with distinct providers, and each
    // is set by its own helper.
    injectCustomTabs(instance, customTabsProvider.get());
    injectCustomTabsHelper(instance, customTabsHelperProvider.get());
    injectAbTestResolver(instance, abTestResolverProvider.get());
    injectBrochureDownloadSolution(instance, brochureDownloadSolutionProvider.get());
  }

  @InjectedFieldSignature("com.taltatia.zenrorix.sio.BrochureActivity.impressionTracker")
  public static void injectImpressionTracker(BrochureActivity instance,
      ImpressionTracker impressionTracker) {
    // The helper performs no null check, so whatever value it receives, null included, is stored
    // as given.
    instance.impressionTracker = impressionTracker;
  }

  @InjectedFieldSignature("com.taltatia.zenrorix.sio.BrochureActivity.imageLoader")
  public static void injectImageLoader(BrochureActivity instance, ImageLoader imageLoader) {
    // This overwrites any value already in the field, so calling the helper after injectMembers
    // replaces the loader the activity was given.
    instance.imageLoader = imageLoader;
  }

  @InjectedFieldSignature("com.taltatia.zenrorix.sio.BrochureActivity.schedulersProvider")
  public static void injectSchedulersProvider(BrochureActivity instance,
      SchedulersProvider schedulersProvider) {
    // The helper is public and static, so a test or another injector can set just this field
    // without building the other seventeen providers.
    instance.schedulersProvider = schedulersProvider;
  }

  @InjectedFieldSignature("com.taltatia.zenrorix.sio.BrochureActivity.deviceUtils")
  public static void injectDeviceUtils(BrochureActivity instance, DeviceUtils deviceUtils) {
    instance.deviceUtils = deviceUtils;
  }

  @InjectedFieldSignature("com.taltatia.zenrorix.sio.BrochureActivity.trackOfferEngagementUseCase")
  public static void injectTrackOfferEngagementUseCase(BrochureActivity instance,
      TrackOfferEngagementUseCase trackOfferEngagementUseCase) {
    // The use case is only stored here; nothing in this class calls it.
    instance.trackOfferEngagementUseCase = trackOfferEngagementUseCase;
  }

  @InjectedFieldSignature("com.taltatia.zenrorix.sio.BrochureActivity.screenTrackingManager")
  public static void injectScreenTrackingManager(BrochureActivity instance,
      ScreenTrackingManager screenTrackingManager) {
    instance.screenTrackingManager = screenTrackingManager;
  }

  @InjectedFieldSignature("com.taltatia.zenrorix.sio.BrochureActivity.overlayLinkHandler")
  public static void injectOverlayLinkHandler(BrochureActivity instance,
      OverlayLinkHandler overlayLinkHandler) {
    instance.overlayLinkHandler = overlayLinkHandler;
  }

  @InjectedFieldSignature("com.taltatia.zenrorix.sio.BrochureActivity.pdfUtils")
  public static void injectPdfUtils(BrochureActivity instance, PdfUtils pdfUtils) {
    instance.pdfUtils = pdfUtils;
  }

  @InjectedFieldSignature("com.taltatia.zenrorix.sio.BrochureActivity.customTabs")
  public static void injectCustomTabs(BrochureActivity instance, CustomTabs customTabs) {
    instance.customTabs = customTabs;
  }

  @InjectedFieldSignature("com.taltatia.zenrorix.sio.BrochureActivity.customTabsHelper")
  public static void injectCustomTabsHelper(BrochureActivity instance,
      CustomTabsHelper customTabsHelper) {
    instance.customTabsHelper = customTabsHelper;
  }

  @InjectedFieldSignature("com.taltatia.zenrorix.sio.BrochureActivity.abTestResolver")
  public static void injectAbTestResolver(BrochureActivity instance,
      AbTestResolver abTestResolver) {
    // Like every helper here, it reads nothing from the activity and returns nothing; its only
    // effect is the one field assignment.
    instance.abTestResolver = abTestResolver;
  }

  @InjectedFieldSignature("com.taltatia.zenrorix.sio.BrochureActivity.brochureDownloadSolution")
  public static void injectBrochureDownloadSolution(BrochureActivity instance,
      BrochureDownloadSolution brochureDownloadSolution) {
    // This ends the chain started in injectMembers: after this assignment all eighteen
    // dependencies have been written into the activity.
    instance.brochureDownloadSolution = brochureDownloadSolution;
  }
}
