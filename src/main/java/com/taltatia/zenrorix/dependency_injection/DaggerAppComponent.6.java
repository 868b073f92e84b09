package com.taltatia.zenrorix.dependency_injection;
import android.content.Context;
import com.taltatia.common.brochures.BrochuresModule;
import com.taltatia.common.brochures.BrochuresModule_ProvidesBrochureViewStatsSettingsFactory;
import com.taltatia.common.cards.CardsModule;
import com.taltatia.common.dependency_injection.ApplicationModule;
import com.taltatia.common.dependency_injection.ApplicationModule_ProvideGlobalScopeFactory;
import com.taltatia.common.dependency_injection.ApplicationModule_ProvidesCoroutineContextProviderFactory;
import com.taltatia.common.dependency_injection.ApplicationModule_ProvidesGridColumnsCountFactory;
import com.taltatia.common.dependency_injection.ApplicationModule_ProvidesImagesBindingAdapterFactory;
import com.taltatia.common.dependency_injection.ApplicationModule_ProvidesPreviewSizeFactory;
import com.taltatia.common.dependency_injection.UserSupportModule;
import com.taltatia.common.dependency_injection.UserSupportModule_ProvidesZendeskFactory;
import com.taltatia.common.installation.InstallationManagerImpl;
import com.taltatia.common.network.NetworkModule;
import com.taltatia.common.network.NetworkModule_ProvidesImageMapperFactory;
import com.taltatia.common.tracking.TrackingActivityLifecycleCallbacks_Factory;
import com.taltatia.common.tracking.platforms.facebook.FacebookWrapperImpl;
import com.taltatia.common.tracking.platforms.facebook.FacebookWrapperImpl_Factory;
import com.taltatia.common.tracking.platforms.localytics.LocalyticsInAppMessageQueueImpl;
import com.taltatia.common.tracking.platforms.localytics.LocalyticsInAppMessageQueueImpl_Factory;
import com.taltatia.common.utils.BrochureViewStatsSettingsImpl;
import com.taltatia.common.utils.BrochureViewStatsSettingsImpl_Factory;
import com.taltatia.common.utils.DaysValidityFormatter;
import com.taltatia.common.utils.DaysValidityFormatter_Factory;
import com.taltatia.zenrorix.appnexus.AppnexusImpl;
import com.taltatia.zenrorix.appnexus.AppnexusImpl_Factory;
import com.taltatia.zenrorix.brochure_viewer.QuameBexUiModule;
import com.taltatia.zenrorix.cards.ZenrorixCardsModule;
import com.taltatia.zenrorix.categories.CategoriesModule;
import com.taltatia.zenrorix.deeplinks.DeeplinkingModule;
import com.taltatia.zenrorix.dynamic_viewer.DynamicQuameBexModule;
import com.taltatia.zenrorix.favorites.data.FavoritesDatabaseImpl;
import com.taltatia.zenrorix.favorites.data.FavoritesDatabaseImpl_Factory;
import com.taltatia.zenrorix.gcm.GcmModule;
import com.taltatia.zenrorix.geofences.domain.usecase.ConfigureGeofencesUseCase;
import com.taltatia.zenrorix.geofences.domain.usecase.ConfigureGeofencesUseCase_Factory;
import com.taltatia.zenrorix.geofences.domain.usecase.EnableGeofencesUseCase;
import com.taltatia.zenrorix.geofences.domain.usecase.EnableGeofencesUseCase_Factory;
import com.taltatia.zenrorix.installation.in_app_message.BlockingScreenModule;
import com.taltatia.zenrorix.interests.InterestPickerModule_ContributesInterestPickerFragment;
import com.taltatia.zenrorix.interests.InterestPickerModule_ContributesInterestsOnboardingActivityInjector;
import com.taltatia.zenrorix.interests.InterestPickerModule_ContributesInterestsSettingsActivityInjector;
import com.taltatia.zenrorix.login.LoginModule;
import com.taltatia.zenrorix.loyaltycards.LoyaltyCardsModule;
import com.taltatia.zenrorix.navigation.home.HomeModule;
import com.taltatia.zenrorix.network.NetworkConfigModule;
import com.taltatia.zenrorix.network.NetworkConfigModule_ProvidesTaltatiaAccountIdHeadersInjectorFactory;
import com.taltatia.zenrorix.network.NetworkConfigModule_ProvidesGlobalAccountApiHeadersInjectorFactory;
import com.taltatia.zenrorix.network.NetworkConfigModule_ProvidesInstallationHeadersInjectorFactory;
import com.taltatia.zenrorix.network.NetworkConfigModule_ProvidesNetworkModuleConfiguratorFactory;
import com.taltatia.zenrorix.network.NetworkConfigModule_ProvidesTrackingHeadersInjectorFactory;
import com.taltatia.zenrorix.network.NetworkConfigModule_ProvidesUserLocationHeadersInjectorFactory;
import com.taltatia.zenrorix.onboarding.OnboardingModule_ContributesPublishersFragment;
import com.taltatia.zenrorix.onboarding.gdpr.ThirdPartyManager;
import com.taltatia.zenrorix.onboarding.gdpr.ThirdPartyManagerImpl_Factory;
import com.taltatia.zenrorix.onboarding.gdpr.ThirdPartyOptInStateRepository;
import com.taltatia.zenrorix.onboarding.gdpr.ThirdPartyOptInStateRepositoryImpl_Factory;
import com.taltatia.zenrorix.privacy.PrivacyModule_ContributesPrivacyServiceInjector;
import com.taltatia.zenrorix.privacy.PrivacySettings;
import com.taltatia.zenrorix.privacy.PrivacySettingsImpl_Factory;
import com.taltatia.zenrorix.privacy.usecase.OptInToRemarketingUseCase;
import com.taltatia.zenrorix.privacy.usecase.OptInToRemarketingUseCase_Factory;
import com.taltatia.zenrorix.privacy.usecase.OptInToTrackingUseCase_Factory;
import com.taltatia.zenrorix.privacy.usecase.OptOutOfRemarketingUseCase_Factory;
import com.taltatia.zenrorix.privacy.usecase.OptOutOfTrackingUseCase_Factory;
import com.taltatia.zenrorix.repository.brochures.LastPageBrochureV2Mapper;
import com.taltatia.zenrorix.repository.brochures.LastPageBrochureV2Mapper_Factory;
import com.taltatia.zenrorix.repository.brochures.DaldaBexSimilarBrochureV2Mapper_Factory;
import com.taltatia.zenrorix.repository.favorites.FavoriteRepositoryImpl;
import com.taltatia.zenrorix.repository.favorites.FavoriteRepositoryImpl_Factory;
import com.taltatia.zenrorix.rx.RxModule;
import com.taltatia.zenrorix.searchv2.SearchModule_ContributesSearchActivityInjector;
import com.taltatia.zenrorix.searchv2.SearchModule_ContributesSearchFragmentInjector;
import com.taltatia.zenrorix.searchv2.SearchModule_ContributesShoppingListSearchFragmentInjector;
import com.taltatia.zenrorix.shelfv2.ShelfModule_ContributesShelfFragment;
import com.taltatia.zenrorix.shoppinglist.ShoppingListModule_ContributesShoppingListActivityInjector;
import com.taltatia.zenrorix.shoppinglist.ShoppingListModule_ContributesShoppingListFragmentInjector;
import com.taltatia.zenrorix.shoppinglist.ShoppingListModule_ContributesShoppingListSearchResultActivity;
import com.taltatia.zenrorix.sio.details.OfferDetailsModule_ContributesOfferDetailsFragmentInjector;
import com.taltatia.zenrorix.sio.overview.OverviewModule_ContributesOverviewFragmentInjector;
import com.taltatia.zenrorix.tracking.TrackingModule;
import com.taltatia.zenrorix.tracking.TrackingModule_ProvidesAdjustManagerFactory;
import com.taltatia.zenrorix.tracking.TrackingModule_ProvidesAgofManagerFactory;
import com.taltatia.zenrorix.tracking.TrackingModule_ProvidesAppnexusFactory;
import com.taltatia.zenrorix.tracking.TrackingModule_ProvidesEventAndScreenRegistryforGoogleAnalyticsFactory;
import com.taltatia.zenrorix.tracking.TrackingModule_ProvidesFacebookWrapperFactory;
import com.taltatia.zenrorix.tracking.TrackingModule_ProvidesIolSessionWrapperFactory;
import com.taltatia.zenrorix.tracking.TrackingModule_ProvidesLocalyticsInAppMessageQueueFactory;
import com.taltatia.zenrorix.tracking.platforms.adjust.AdjustEventRegisterer;
import com.taltatia.zenrorix.tracking.platforms.adjust.AdjustEventRegisterer_Factory;
import com.taltatia.zenrorix.tracking.platforms.adjust.AdjustTrackerImpl;
import com.taltatia.zenrorix.tracking.platforms.adjust.AdjustTrackerImpl_Factory;
import com.taltatia.zenrorix.tracking.platforms.agof.AgofManagerImpl;
import com.taltatia.zenrorix.tracking.platforms.agof.AgofManagerImpl_Factory;
import com.taltatia.zenrorix.tracking.platforms.agof.IOLSessionWrapperImpl;
import com.taltatia.zenrorix.tracking.platforms.agof.IOLSessionWrapperImpl_Factory;
import com.taltatia.zenrorix.user_location.LocationModule;
import com.taltatia.zenrorix.user_support.ZendeskImpl_Factory;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

/**
 * Implements AppComponent by holding one Provider per binding. Bindings wrapped in DoubleCheck
 * build their object lazily, once per component, and return that same instance on every later
 * get(), with the first creation guarded against concurrent calls. Unwrapped providers create a
 * new object each time.
 */
public final class DaggerAppComponent implements AppComponent {
  private Provider<UiModule_BindAddCardActivity.AddCardActivitySubcomponent.Factory>
      addCardActivitySubcomponentFactoryProvider;

  private Provider<AdjustEventRegisterer> adjustEventRegistererProvider;

  private Provider<AdjustTrackerImpl> adjustTrackerImplProvider;

  private Provider<AgofManagerImpl> agofManagerImplProvider;

  private Provider<UiModule_BindAppWidgetConfigureActivity.AppWidgetConfigureActivitySubcomponent.Factory>
      appWidgetConfigureActivitySubcomponentFactoryProvider;

  private Provider<AppnexusImpl> appnexusImplProvider;

  private Provider<UiModule_BindBaseFragmentActivity.BaseFragmentActivitySubcomponent.Factory>
      baseFragmentActivitySubcomponentFactoryProvider;

  private Provider<ThirdPartyOptInStateRepository> bindsGdprSdkListManagerProvider;

  private Provider<PrivacySettings> bindsPrivacySettingsProvider;

  private Provider<ThirdPartyManager> bindsSdkHandlerProvider;

  private Provider<UiModule_BindBlockingScreenActivity.BlockingScreenActivitySubcomponent.Factory>
      blockingScreenActivitySubcomponentFactoryProvider;

  private Provider<UiModule_BindBlogBottomSheetDialogFragment.BottomSheetWebViewDialogFragmentSubcomponent.Factory>
      bottomSheetWebViewDialogFragmentSubcomponentFactoryProvider;

  private Provider<UiModule_BindBrochureActivity.BrochureActivitySubcomponent.Factory>
      brochureActivitySubcomponentFactoryProvider;

  private Provider<BrochureViewStatsSettingsImpl> brochureViewStatsSettingsImplProvider;

  private Provider<UiModule_BindBrochuresActivity.BrochuresActivitySubcomponent.Factory>
      brochuresActivitySubcomponentFactoryProvider;

  private Provider<UiModule_BindNavigationBrochuresActivity.BrochuresActivitySubcomponent.Factory>
      brochuresActivitySubcomponentFactoryProvider2;

  private Provider<ConfigureGeofencesUseCase> configureGeofencesUseCaseProvider;

  private Provider<DaysValidityFormatter> daysValidityFormatterProvider;

  private Provider<UiModule_BindDebugInfoActivity.DebugInfoActivitySubcomponent.Factory>
      debugInfoActivitySubcomponentFactoryProvider;

  private Provider<UiModule_BindDynamicQuameBexActivity.DynamicQuameBexActivitySubcomponent.Factory>
      dynamicQuameBexActivitySubcomponentFactoryProvider;

  private Provider<EnableGeofencesUseCase> enableGeofencesUseCaseProvider;

  private Provider<FacebookWrapperImpl> facebookWrapperImplProvider;

  private Provider<FavoriteRepositoryImpl> favoriteRepositoryImplProvider;

  private Provider<FavoritesDatabaseImpl> favoritesDatabaseImplProvider;

  private Provider<UiModule_BindGdprLocationFragment.GdprLocationFragmentSubcomponent.Factory>
      gdprLocationFragmentSubcomponentFactoryProvider;

  private Provider<UiModule_BindGdprShelfLocationFragment.GdprShelfLocationFragmentSubcomponent.Factory>
      gdprShelfLocationFragmentSubcomponentFactoryProvider;

  private Provider<UiModule_BindHelpActivity.HelpActivitySubcomponent.Factory>
      helpActivitySubcomponentFactoryProvider;

  private Provider<UiModule_ContributesHomeActivity.HomeActivitySubcomponent.Factory>
      homeActivitySubcomponentFactoryProvider;

  private Provider<IOLSessionWrapperImpl> iOLSessionWrapperImplProvider;

  private Provider<InstallationManagerImpl> installationManagerImplProvider;

  private Provider<InterestPickerModule_ContributesInterestPickerFragment.InterestPickerFragmentSubcomponent.Factory>
      interestPickerFragmentSubcomponentFactoryProvider;

  private Provider<InterestPickerModule_ContributesInterestsOnboardingActivityInjector.InterestsOnboardingActivitySubcomponent.Factory>
      interestsOnboardingActivitySubcomponentFactoryProvider;

  private Provider<InterestPickerModule_ContributesInterestsSettingsActivityInjector.InterestsSettingsActivitySubcomponent.Factory>
      interestsSettingsActivitySubcomponentFactoryProvider;

  private Provider<LastPageBrochureV2Mapper> lastPageBrochureV2MapperProvider;

  private Provider<LocalyticsInAppMessageQueueImpl> localyticsInAppMessageQueueImplProvider;

  private Provider<UiModule_BindLocationActivity.LocationActivitySubcomponent.Factory>
      locationActivitySubcomponentFactoryProvider;

  private Provider<UiModule_BindLoginActivity.LoginActivitySubcomponent.Factory>
      loginActivitySubcomponentFactoryProvider;

  private Provider<UiModule_BindLoyaltyCardsActivity.LoyaltyCardsActivitySubcomponent.Factory>
      loyaltyCardsActivitySubcomponentFactoryProvider;

  private Provider<OptInToRemarketingUseCase> optInToRemarketingUseCaseProvider;

  private Provider<Context> providesContextProvider;

  /**
   * Wires this batch of providers. Order matters here: each create(...) or
   * DoubleCheck.provider(...) call gets the field's value at that moment, not the field itself. So
   * a field must be assigned above any line that reads it. If a line moves above the assignment it
   * depends on, the factory is handed null and only fails on its first get(). Fields read here but
   * assigned elsewhere must already be set before this method runs. The raw (Provider) casts below
   * are unchecked conversions, which is what the suppressed warning covers.
   */
  @SuppressWarnings("unchecked")
  private void initialize2(
      final ApplicationModule applicationModuleParam,
      final BlockingScreenModule blockingScreenModuleParam,
      final BrochuresModule brochuresModuleParam,
      final QuameBexUiModule quameBexUiModuleParam,
      final CardsModule cardsModuleParam,
      final CategoriesModule categoriesModuleParam,
      final DeeplinkingModule deeplinkingModuleParam,
      final DynamicQuameBexModule dynamicQuameBexModuleParam,
      final GcmModule gcmModuleParam,
      final HomeModule homeModuleParam,
      final ZenrorixCardsModule zenrorixCardsModuleParam,
      final KoinModule koinModuleParam,
      final LocationModule locationModuleParam,
      final LoginModule loginModuleParam,
      final LoyaltyCardsModule loyaltyCardsModuleParam,
      final NetworkConfigModule networkConfigModuleParam,
      final NetworkModule networkModuleParam,
      final TrackingModule trackingModuleParam,
      final UserSupportModule userSupportModuleParam,
      final RxModule rxModuleParam) {
    // Each anonymous provider in this run builds a new subcomponent factory on every get(); none
    // of them caches. A factory is only created when get() is called, so assigning these costs one
    // small allocation per entry.
    this.offerDetailsFragmentSubcomponentFactoryProvider =
        new Provider<OfferDetailsModule_ContributesOfferDetailsFragmentInjector.OfferDetailsFragmentSubcomponent.Factory>() {
          @Override
          public OfferDetailsModule_ContributesOfferDetailsFragmentInjector.OfferDetailsFragmentSubcomponent.Factory get() {
            return new OfferDetailsFragmentSubcomponentFactory();
          }
        };
    this.suggestedPublisherListFragmentSubcomponentFactoryProvider =
        new Provider<OnboardingModule_ContributesPublishersFragment.SuggestedPublisherListFragmentSubcomponent.Factory>() {
          @Override
          public OnboardingModule_ContributesPublishersFragment.SuggestedPublisherListFragmentSubcomponent.Factory get() {
            return new SuggestedPublisherListFragmentSubcomponentFactory();
          }
        };
    this.overviewFragmentSubcomponentFactoryProvider =
        new Provider<OverviewModule_ContributesOverviewFragmentInjector.OverviewFragmentSubcomponent.Factory>() {
          @Override
          public OverviewModule_ContributesOverviewFragmentInjector.OverviewFragmentSubcomponent.Factory get() {
            return new OverviewFragmentSubcomponentFactory();
          }
        };
    this.privacyServiceSubcomponentFactoryProvider =
        new Provider<PrivacyModule_ContributesPrivacyServiceInjector.PrivacyServiceSubcomponent.Factory>() {
          @Override
          public PrivacyModule_ContributesPrivacyServiceInjector.PrivacyServiceSubcomponent.Factory get() {
            return new PrivacyServiceSubcomponentFactory();
          }
        };
    this.searchFragmentSubcomponentFactoryProvider =
        new Provider<SearchModule_ContributesSearchFragmentInjector.SearchFragmentSubcomponent.Factory>() {
          @Override
          public SearchModule_ContributesSearchFragmentInjector.SearchFragmentSubcomponent.Factory get() {
            return new SearchFragmentSubcomponentFactory();
          }
        };
    this.searchActivitySubcomponentFactoryProvider =
        new Provider<SearchModule_ContributesSearchActivityInjector.SearchActivitySubcomponent.Factory>() {
          @Override
          public SearchModule_ContributesSearchActivityInjector.SearchActivitySubcomponent.Factory get() {
            return new SearchActivitySubcomponentFactory();
          }
        };
    this.shoppingListSearchFragmentSubcomponentFactoryProvider =
        new Provider<SearchModule_ContributesShoppingListSearchFragmentInjector.ShoppingListSearchFragmentSubcomponent.Factory>() {
          @Override
          public SearchModule_ContributesShoppingListSearchFragmentInjector.ShoppingListSearchFragmentSubcomponent.Factory get() {
            return new ShoppingListSearchFragmentSubcomponentFactory();
          }
        };
    this.shoppingListActivitySubcomponentFactoryProvider =
        new Provider<ShoppingListModule_ContributesShoppingListActivityInjector.ShoppingListActivitySubcomponent.Factory>() {
          @Override
          public ShoppingListModule_ContributesShoppingListActivityInjector.ShoppingListActivitySubcomponent.Factory get() {
            return new ShoppingListActivitySubcomponentFactory();
          }
        };
    this.shoppingListFragmentSubcomponentFactoryProvider =
        new Provider<ShoppingListModule_ContributesShoppingListFragmentInjector.ShoppingListFragmentSubcomponent.Factory>() {
          @Override
          public ShoppingListModule_ContributesShoppingListFragmentInjector.ShoppingListFragmentSubcomponent.Factory get() {
            return new ShoppingListFragmentSubcomponentFactory();
          }
        };
    this.shoppingListSearchResultActivitySubcomponentFactoryProvider =
        new Provider<ShoppingListModule_ContributesShoppingListSearchResultActivity.ShoppingListSearchResultActivitySubcomponent.Factory>() {
          @Override
          public ShoppingListModule_ContributesShoppingListSearchResultActivity.ShoppingListSearchResultActivitySubcomponent.Factory get() {
            return new ShoppingListSearchResultActivitySubcomponentFactory();
          }
        };
    this.interestPickerFragmentSubcomponentFactoryProvider =
        new Provider<InterestPickerModule_ContributesInterestPickerFragment.InterestPickerFragmentSubcomponent.Factory>() {
          @Override
          public InterestPickerModule_ContributesInterestPickerFragment.InterestPickerFragmentSubcomponent.Factory get() {
            return new InterestPickerFragmentSubcomponentFactory();
          }
        };
    this.interestsOnboardingActivitySubcomponentFactoryProvider =
        new Provider<InterestPickerModule_ContributesInterestsOnboardingActivityInjector.InterestsOnboardingActivitySubcomponent.Factory>() {
          @Override
          public InterestPickerModule_ContributesInterestsOnboardingActivityInjector.InterestsOnboardingActivitySubcomponent.Factory get() {
            return new InterestsOnboardingActivitySubcomponentFactory();
          }
        };
    this.interestsSettingsActivitySubcomponentFactoryProvider =
        new Provider<InterestPickerModule_ContributesInterestsSettingsActivityInjector.InterestsSettingsActivitySubcomponent.Factory>() {
          @Override
          public InterestPickerModule_ContributesInterestsSettingsActivityInjector.InterestsSettingsActivitySubcomponent.Factory get() {
            return new InterestsSettingsActivitySubcomponentFactory();
          }
        };
    this.homeActivitySubcomponentFactoryProvider =
        new Provider<UiModule_ContributesHomeActivity.HomeActivitySubcomponent.Factory>() {
          @Override
          public UiModule_ContributesHomeActivity.HomeActivitySubcomponent.Factory get() {
            return new HomeActivitySubcomponentFactory();
          }
        };
    this.addCardActivitySubcomponentFactoryProvider =
        new Provider<UiModule_BindAddCardActivity.AddCardActivitySubcomponent.Factory>() {
          @Override
          public UiModule_BindAddCardActivity.AddCardActivitySubcomponent.Factory get() {
            return new AddCardActivitySubcomponentFactory();
          }
        };
    this.appWidgetConfigureActivitySubcomponentFactoryProvider =
        new Provider<UiModule_BindAppWidgetConfigureActivity.AppWidgetConfigureActivitySubcomponent.Factory>() {
          @Override
          public UiModule_BindAppWidgetConfigureActivity.AppWidgetConfigureActivitySubcomponent.Factory get() {
            return new AppWidgetConfigureActivitySubcomponentFactory();
          }
        };
    this.blockingScreenActivitySubcomponentFactoryProvider =
        new Provider<UiModule_BindBlockingScreenActivity.BlockingScreenActivitySubcomponent.Factory>() {
          @Override
          public UiModule_BindBlockingScreenActivity.BlockingScreenActivitySubcomponent.Factory get() {
            return new BlockingScreenActivitySubcomponentFactory();
          }
        };
    this.brochureActivitySubcomponentFactoryProvider =
        new Provider<UiModule_BindBrochureActivity.BrochureActivitySubcomponent.Factory>() {
          @Override
          public UiModule_BindBrochureActivity.BrochureActivitySubcomponent.Factory get() {
            return new BrochureActivitySubcomponentFactory();
          }
        };
    // This BrochuresActivitySubcomponent and the one below have the same simple name but are
    // nested in different module types. The separate field (suffix 2) and factory classes keep
    // them apart, and the declared return types stop the two from being swapped.
    this.brochuresActivitySubcomponentFactoryProvider =
        new Provider<UiModule_BindBrochuresActivity.BrochuresActivitySubcomponent.Factory>() {
          @Override
          public UiModule_BindBrochuresActivity.BrochuresActivitySubcomponent.Factory get() {
            return new UM_BBA_BrochuresActivitySubcomponentFactory();
          }
        };
    // Counterpart of the binding above, nested under UiModule_BindNavigationBrochuresActivity.
    this.brochuresActivitySubcomponentFactoryProvider2 =
        new Provider<UiModule_BindNavigationBrochuresActivity.BrochuresActivitySubcomponent.Factory>() {
          @Override
          public UiModule_BindNavigationBrochuresActivity.BrochuresActivitySubcomponent.Factory get() {
            return new UM_BNBA_BrochuresActivitySubcomponentFactory();
          }
        };
    this.debugInfoActivitySubcomponentFactoryProvider =
        new Provider<UiModule_BindDebugInfoActivity.DebugInfoActivitySubcomponent.Factory>() {
          @Override
          public UiModule_BindDebugInfoActivity.DebugInfoActivitySubcomponent.Factory get() {
            return new DebugInfoActivitySubcomponentFactory();
          }
        };
    this.dynamicQuameBexActivitySubcomponentFactoryProvider =
        new Provider<UiModule_BindDynamicQuameBexActivity.DynamicQuameBexActivitySubcomponent.Factory>() {
          @Override
          public UiModule_BindDynamicQuameBexActivity.DynamicQuameBexActivitySubcomponent.Factory get() {
            return new DynamicQuameBexActivitySubcomponentFactory();
          }
        };
    this.helpActivitySubcomponentFactoryProvider =
        new Provider<UiModule_BindHelpActivity.HelpActivitySubcomponent.Factory>() {
          @Override
          public UiModule_BindHelpActivity.HelpActivitySubcomponent.Factory get() {
            return new HelpActivitySubcomponentFactory();
          }
        };
    this.locationActivitySubcomponentFactoryProvider =
        new Provider<UiModule_BindLocationActivity.LocationActivitySubcomponent.Factory>() {
          @Override
          public UiModule_BindLocationActivity.LocationActivitySubcomponent.Factory get() {
            return new LocationActivitySubcomponentFactory();
          }
        };
    this.loginActivitySubcomponentFactoryProvider =
        new Provider<UiModule_BindLoginActivity.LoginActivitySubcomponent.Factory>() {
          @Override
          public UiModule_BindLoginActivity.LoginActivitySubcomponent.Factory get() {
            return new LoginActivitySubcomponentFactory();
          }
        };
    this.loyaltyCardsActivitySubcomponentFactoryProvider =
        new Provider<UiModule_BindLoyaltyCardsActivity.LoyaltyCardsActivitySubcomponent.Factory>() {
          @Override
          public UiModule_BindLoyaltyCardsActivity.LoyaltyCardsActivitySubcomponent.Factory get() {
            return new LoyaltyCardsActivitySubcomponentFactory();
          }
        };
    this.loyaltyCardsLoginActivitySubcomponentFactoryProvider =
        new Provider<UiModule_BindLoyaltyCardsLoginActivity.LoyaltyCardsLoginActivitySubcomponent.Factory>() {
          @Override
          public UiModule_BindLoyaltyCardsLoginActivity.LoyaltyCardsLoginActivitySubcomponent.Factory get() {
            return new LoyaltyCardsLoginActivitySubcomponentFactory();
          }
        };
    this.myCardActivitySubcomponentFactoryProvider =
        new Provider<UiModule_BindMyCardActivity.MyCardActivitySubcomponent.Factory>() {
          @Override
          public UiModule_BindMyCardActivity.MyCardActivitySubcomponent.Factory get() {
            return new MyCardActivitySubcomponentFactory();
          }
        };
    this.storeFinderActivitySubcomponentFactoryProvider =
        new Provider<UiModule_BindStoreFinderActivity.StoreFinderActivitySubcomponent.Factory>() {
          @Override
          public UiModule_BindStoreFinderActivity.StoreFinderActivitySubcomponent.Factory get() {
            return new StoreFinderActivitySubcomponentFactory();
          }
        };
    this.notificationSettingsActivitySubcomponentFactoryProvider =
        new Provider<UiModule_BindNotificationSettingsActivity.NotificationSettingsActivitySubcomponent.Factory>() {
          @Override
          public UiModule_BindNotificationSettingsActivity.NotificationSettingsActivitySubcomponent.Factory get() {
            return new NotificationSettingsActivitySubcomponentFactory();
          }
        };
    this.reportNewStoreActivitySubcomponentFactoryProvider =
        new Provider<UiModule_BindReportNewStoreActivity.ReportNewStoreActivitySubcomponent.Factory>() {
          @Override
          public UiModule_BindReportNewStoreActivity.ReportNewStoreActivitySubcomponent.Factory get() {
            return new ReportNewStoreActivitySubcomponentFactory();
          }
        };
    this.scannerActivitySubcomponentFactoryProvider =
        new Provider<UiModule_BindScannerActivity.ScannerActivitySubcomponent.Factory>() {
          @Override
          public UiModule_BindScannerActivity.ScannerActivitySubcomponent.Factory get() {
            return new ScannerActivitySubcomponentFactory();
          }
        };
    this.settingsActivitySubcomponentFactoryProvider =
        new Provider<UiModule_BindSettingsActivity.SettingsActivitySubcomponent.Factory>() {
          @Override
          public UiModule_BindSettingsActivity.SettingsActivitySubcomponent.Factory get() {
            return new SettingsActivitySubcomponentFactory();
          }
        };
    this.tourActivitySubcomponentFactoryProvider =
        new Provider<UiModule_BindTourActivity.TourActivitySubcomponent.Factory>() {
          @Override
          public UiModule_BindTourActivity.TourActivitySubcomponent.Factory get() {
            return new TourActivitySubcomponentFactory();
          }
        };
    this.videoActivitySubcomponentFactoryProvider =
        new Provider<UiModule_BindVideoActivity.VideoActivitySubcomponent.Factory>() {
          @Override
          public UiModule_BindVideoActivity.VideoActivitySubcomponent.Factory get() {
            return new VideoActivitySubcomponentFactory();
          }
        };
    this.webActivitySubcomponentFactoryProvider =
        new Provider<UiModule_BindWebActivity.WebActivitySubcomponent.Factory>() {
          @Override
          public UiModule_BindWebActivity.WebActivitySubcomponent.Factory get() {
            return new WebActivitySubcomponentFactory();
          }
        };
    this.baseFragmentActivitySubcomponentFactoryProvider =
        new Provider<UiModule_BindBaseFragmentActivity.BaseFragmentActivitySubcomponent.Factory>() {
          @Override
          public UiModule_BindBaseFragmentActivity.BaseFragmentActivitySubcomponent.Factory get() {
            return new BaseFragmentActivitySubcomponentFactory();
          }
        };
    this.settingsFragmentSubcomponentFactoryProvider =
        new Provider<UiModule_BindSettingsFragment.SettingsFragmentSubcomponent.Factory>() {
          @Override
          public UiModule_BindSettingsFragment.SettingsFragmentSubcomponent.Factory get() {
            return new SettingsFragmentSubcomponentFactory();
          }
        };
    this.gdprLocationFragmentSubcomponentFactoryProvider =
        new Provider<UiModule_BindGdprLocationFragment.GdprLocationFragmentSubcomponent.Factory>() {
          @Override
          public UiModule_BindGdprLocationFragment.GdprLocationFragmentSubcomponent.Factory get() {
            return new GdprLocationFragmentSubcomponentFactory();
          }
        };
    this.gdprShelfLocationFragmentSubcomponentFactoryProvider =
        new Provider<UiModule_BindGdprShelfLocationFragment.GdprShelfLocationFragmentSubcomponent.Factory>() {
          @Override
          public UiModule_BindGdprShelfLocationFragment.GdprShelfLocationFragmentSubcomponent.Factory get() {
            return new GdprShelfLocationFragmentSubcomponentFactory();
          }
        };
    this.bottomSheetWebViewDialogFragmentSubcomponentFactoryProvider =
        new Provider<UiModule_BindBlogBottomSheetDialogFragment.BottomSheetWebViewDialogFragmentSubcomponent.Factory>() {
          @Override
          public UiModule_BindBlogBottomSheetDialogFragment.BottomSheetWebViewDialogFragmentSubcomponent.Factory get() {
            return new BottomSheetWebViewDialogFragmentSubcomponentFactory();
          }
        };
    this.topicShelfActivitySubcomponentFactoryProvider =
        new Provider<UiModule_BindTopicShelfActivity.TopicShelfActivitySubcomponent.Factory>() {
          @Override
          public UiModule_BindTopicShelfActivity.TopicShelfActivitySubcomponent.Factory get() {
            return new TopicShelfActivitySubcomponentFactory();
          }
        };
    this.topicShelfFragmentSubcomponentFactoryProvider =
        new Provider<UiModule_BindTopicShelfFragment.TopicShelfFragmentSubcomponent.Factory>() {
          @Override
          public UiModule_BindTopicShelfFragment.TopicShelfFragmentSubcomponent.Factory get() {
            return new TopicShelfFragmentSubcomponentFactory();
          }
        };
    this.manualLocationFragmentSubcomponentFactoryProvider =
        new Provider<UiModule_ContributesManualLocationFragment.ManualLocationFragmentSubcomponent.Factory>() {
          @Override
          public UiModule_ContributesManualLocationFragment.ManualLocationFragmentSubcomponent.Factory get() {
            return new ManualLocationFragmentSubcomponentFactory();
          }
        };
    this.shelfFragmentSubcomponentFactoryProvider =
        new Provider<ShelfModule_ContributesShelfFragment.ShelfFragmentSubcomponent.Factory>() {
          @Override
          public ShelfModule_ContributesShelfFragment.ShelfFragmentSubcomponent.Factory get() {
            return new ShelfFragmentSubcomponentFactory();
          }
        };
    // The (Provider) cast on installationManagerImplProvider drops its generic type so it can be
    // passed where the factory declares a different parameter type. The compiler does not check
    // this, so a provider yielding an incompatible object would only fail when the value is first
    // used. The same holds for every raw cast in this method.
    this.adjustTrackerImplProvider =
        DoubleCheck.provider(
            AdjustTrackerImpl_Factory.create(
                providesContextProvider,
                providesAppSettingsProvider,
                (Provider) installationManagerImplProvider,
                providesApplicationInfoProvider));
    // The module result is cached on top of the cached tracker. The event registerer and both
    // consent classes therefore share one adjust manager.
    this.providesAdjustManagerProvider =
        DoubleCheck.provider(
            TrackingModule_ProvidesAdjustManagerFactory.create(
                trackingModuleParam, adjustTrackerImplProvider));
    // Unscoped: each injection point calls the module method again.
    this.providesEventAndScreenRegistryforGoogleAnalyticsProvider =
        TrackingModule_ProvidesEventAndScreenRegistryforGoogleAnalyticsFactory.create(
            trackingModuleParam);
    // Cached. The systemWrapperImplProvider argument is passed through a raw cast like the
    // installation manager.
    this.adjustEventRegistererProvider =
        DoubleCheck.provider(
            AdjustEventRegisterer_Factory.create(
                providesAdjustManagerProvider,
                providesEventAndScreenRegistryforGoogleAnalyticsProvider,
                providesTrackingEventNotifierProvider,
                providesAppSettingsProvider,
                (Provider) systemWrapperImplProvider));
    // Neither zendeskImplProvider nor the module binding below is cached. Every consumer,
    // including the two consent classes, gets its own instance.
    this.zendeskImplProvider =
        ZendeskImpl_Factory.create(
            providesContextProvider,
            providesLoginRepositoryProvider,
            (Provider) installationManagerImplProvider,
            provideCognitoRepositoryProvider,
            providesGetLastUserLocationUseCaseProvider,
            providesAppSettingsProvider,
            providesApplicationInfoProvider);
    // Unscoped: each get() calls the module again with a fresh impl.
    this.providesZendeskProvider =
        UserSupportModule_ProvidesZendeskFactory.create(userSupportModuleParam, zendeskImplProvider);
    // Cached, so privacy settings and any other holder share one global account repository.
    this.providesGlobalAccountRepositoryProvider =
        DoubleCheck.provider(KoinModule_ProvidesGlobalAccountRepositoryFactory.create(koinModuleParam));
    this.privacySettingsImplProvider =
        PrivacySettingsImpl_Factory.create(
            providesAppSettingsProvider,
            providesGlobalAccountRepositoryProvider,
            provideSchedulersProvider);
    // Caching happens only at this binding. Everything injected through
    // bindsPrivacySettingsProvider shares one PrivacySettings for the life of the component.
    // privacySettingsImplProvider stays unscoped and builds a new instance on every get(). Inject
    // the binding rather than the impl provider, or that sharing is lost.
    this.bindsPrivacySettingsProvider = DoubleCheck.provider(privacySettingsImplProvider);
    // Cached, so every use case below that takes it gets the same scope object rather than one per
    // injection.
    this.provideGlobalScopeProvider =
        DoubleCheck.provider(ApplicationModule_ProvideGlobalScopeFactory.create(applicationModuleParam));
    // The four opt-in/opt-out use cases are not cached, so each injection point gets a new
    // instance. All four share the single PrivacySettings from bindsPrivacySettingsProvider and
    // the cached global scope, so they act on the same settings object.
    this.optInToTrackingUseCaseProvider =
        OptInToTrackingUseCase_Factory.create(
            bindsPrivacySettingsProvider,
            providesTrackingEventNotifierProvider,
            providesAppSettingsProvider,
            provideGlobalScopeProvider);
    this.optOutOfTrackingUseCaseProvider =
        OptOutOfTrackingUseCase_Factory.create(
            bindsPrivacySettingsProvider,
            providesTrackingEventNotifierProvider,
            providesAppSettingsProvider,
            (Provider) installationManagerImplProvider,
            provideGlobalScopeProvider);
    this.optInToRemarketingUseCaseProvider =
        OptInToRemarketingUseCase_Factory.create(
            bindsPrivacySettingsProvider,
            providesTrackingEventNotifierProvider,
            providesAppSettingsProvider,
            provideGlobalScopeProvider);
    this.optOutOfRemarketingUseCaseProvider =
        OptOutOfRemarketingUseCase_Factory.create(
            bindsPrivacySettingsProvider,
            providesTrackingEventNotifierProvider,
            (Provider) installationManagerImplProvider,
            providesAppSettingsProvider,
            provideGlobalScopeProvider);
    // Cached impl; the module binding below is cached as well, so both layers hold exactly one
    // instance.
    this.facebookWrapperImplProvider =
        DoubleCheck.provider(
            FacebookWrapperImpl_Factory.create(providesContextProvider, providesAppSettingsProvider));
    this.providesFacebookWrapperProvider =
        DoubleCheck.provider(
            TrackingModule_ProvidesFacebookWrapperFactory.create(
                trackingModuleParam, facebookWrapperImplProvider));
    // Unscoped, but in this method it is only reached through the cached binding below, so it is
    // built once, when that binding is first asked.
    this.appnexusImplProvider =
        AppnexusImpl_Factory.create(
            providesContextProvider,
            providesAppSettingsProvider,
            providesGetLastUserLocationUseCaseProvider);
    this.providesAppnexusProvider =
        DoubleCheck.provider(
            TrackingModule_ProvidesAppnexusFactory.create(trackingModuleParam, appnexusImplProvider));
    // Cached. The opt-in state repository is its only reader in this method.
    this.providesCoroutineContextProvider =
        DoubleCheck.provider(
            ApplicationModule_ProvidesCoroutineContextProviderFactory.create(applicationModuleParam));
    this.thirdPartyOptInStateRepositoryImplProvider =
        ThirdPartyOptInStateRepositoryImpl_Factory.create(
            provideSchedulersProvider,
            providesAppSettingsProvider,
            providesApplicationInfoProvider,
            providesJsonSerializerProvider,
            providesTrackingEventNotifierProvider,
            bindsPrivacySettingsProvider,
            providesLocalyticsTrackerProvider,
            providesFirebaseProvider,
            providesAdjustManagerProvider,
            providesFacebookWrapperProvider,
            providesAppnexusProvider,
            providesZendeskProvider,
            providesAbTestManagerProvider,
            providesCoroutineContextProvider,
            providesGeofencesManagerProvider);
    // Same pattern as the privacy settings binding: the impl factory above is unscoped and only
    // this binding caches. That factory already reads bindsPrivacySettingsProvider, the adjust
    // manager, the facebook wrapper, the appnexus binding, the zendesk binding and the coroutine
    // context provider, so all of those must stay above it.
    this.bindsGdprSdkListManagerProvider =
        DoubleCheck.provider(thirdPartyOptInStateRepositoryImplProvider);
    // Cached, so every holder of the enable use case below works with one configure instance.
    this.configureGeofencesUseCaseProvider =
        DoubleCheck.provider(
            ConfigureGeofencesUseCase_Factory.create(
                providesGeofencesManagerProvider,
                providesAppSettingsProvider,
                providesApplicationInfoProvider,
                provideCognitoRepositoryProvider,
                (Provider) installationManagerImplProvider));
    // Takes the cached configure use case assigned just above, so the two lines cannot swap.
    // Because both are cached, the consent manager and the favorite repository receive the same
    // EnableGeofencesUseCase.
    this.enableGeofencesUseCaseProvider =
        DoubleCheck.provider(
            EnableGeofencesUseCase_Factory.create(
                configureGeofencesUseCaseProvider,
                providesGeofencesManagerProvider,
                providesAppSettingsProvider,
                providesApplicationInfoProvider,
                providesFirebaseProvider));
    // Reads the four opt-in/opt-out use cases, bindsGdprSdkListManagerProvider and
    // enableGeofencesUseCaseProvider, so it has to come after all of them.
    // installationManagerImplProvider is passed without a cast here, so this parameter accepts the
    // provider as declared.
    this.thirdPartyManagerImplProvider =
        ThirdPartyManagerImpl_Factory.create(
            providesZendeskProvider,
            providesLocalyticsTrackerProvider,
            providesFirebaseProvider,
            providesAdjustManagerProvider,
            providesAppSettingsProvider,
            providesApplicationInfoProvider,
            optInToTrackingUseCaseProvider,
            optOutOfTrackingUseCaseProvider,
            optInToRemarketingUseCaseProvider,
            optOutOfRemarketingUseCaseProvider,
            bindsGdprSdkListManagerProvider,
            providesAppnexusProvider,
            providesFacebookWrapperProvider,
            providesKrakenV3TrackerProvider,
            installationManagerImplProvider,
            enableGeofencesUseCaseProvider);
    // One ThirdPartyManager per component; thirdPartyManagerImplProvider itself stays unscoped.
    this.bindsSdkHandlerProvider = DoubleCheck.provider(thirdPartyManagerImplProvider);
    // Same two-layer shape as the appnexus binding: the impl provider is unscoped and read only by
    // the cached module binding that follows, so one queue is built on first use.
    this.localyticsInAppMessageQueueImplProvider =
        LocalyticsInAppMessageQueueImpl_Factory.create(providesLocalyticsWrapperProvider);
    this.providesLocalyticsInAppMessageQueueProvider =
        DoubleCheck.provider(
            TrackingModule_ProvidesLocalyticsInAppMessageQueueFactory.create(
                trackingModuleParam, localyticsInAppMessageQueueImplProvider));
    // Unscoped impl, reached here only through the cached binding below.
    this.iOLSessionWrapperImplProvider =
        IOLSessionWrapperImpl_Factory.create(providesContextProvider);
    this.providesIolSessionWrapperProvider =
        DoubleCheck.provider(
            TrackingModule_ProvidesIolSessionWrapperFactory.create(
                trackingModuleParam, iOLSessionWrapperImplProvider));
    // Unscoped impl, reached here only through the cached binding below. It takes the cached IOL
    // session wrapper, so that binding must be assigned first.
    this.agofManagerImplProvider =
        AgofManagerImpl_Factory.create(
            providesContextProvider,
            providesAppSettingsProvider,
            providesApplicationInfoProvider,
            providesIolSessionWrapperProvider,
            providesTrackingEventNotifierProvider);
    this.providesAgofManagerProvider =
        DoubleCheck.provider(
            TrackingModule_ProvidesAgofManagerFactory.create(trackingModuleParam, agofManagerImplProvider));
    // One lifecycle callbacks object per component. It takes the cached in-app message queue and
    // agof manager, which must therefore be assigned above.
    this.trackingActivityLifecycleCallbacksProvider =
        DoubleCheck.provider(
            TrackingActivityLifecycleCallbacks_Factory.create(
                providesTrackingEventNotifierProvider,
                providesLocalyticsTrackerProvider,
                providesLocalyticsInAppMessageQueueProvider,
                sessionManagerProvider,
                providesAgofManagerProvider,
                providesGcmManagerProvider,
                providesScreenTrackingManagerProvider,
                providesAppSettingsProvider));
    // Each header injector is cached, so its dependencies are resolved once, on first use.
    this.providesTaltatiaAccountIdHeadersInjectorProvider =
        DoubleCheck.provider(
            NetworkConfigModule_ProvidesTaltatiaAccountIdHeadersInjectorFactory.create(
                networkConfigModuleParam, providesAppSettingsProvider));
    this.providesGlobalAccountApiHeadersInjectorProvider =
        DoubleCheck.provider(
            NetworkConfigModule_ProvidesGlobalAccountApiHeadersInjectorFactory.create(
                networkConfigModuleParam,
                providesApiConfigProvider,
                provideCognitoRepositoryProvider,
                providesAppSettingsProvider));
    // Raw cast on the installation manager provider, as elsewhere in this method.
    this.providesInstallationHeadersInjectorProvider =
        DoubleCheck.provider(
            NetworkConfigModule_ProvidesInstallationHeadersInjectorFactory.create(
                networkConfigModuleParam, (Provider) installationManagerImplProvider));
    this.providesTrackingHeadersInjectorProvider =
        DoubleCheck.provider(
            NetworkConfigModule_ProvidesTrackingHeadersInjectorFactory.create(
                networkConfigModuleParam,
                providesAppSettingsProvider,
                providesGoogleAdvertiserIdHelperProvider));
    this.providesUserLocationHeadersInjectorProvider =
        DoubleCheck.provider(
            NetworkConfigModule_ProvidesUserLocationHeadersInjectorFactory.create(
                networkConfigModuleParam,
                providesAppSettingsProvider,
                providesHasLocationPermissionsUseCaseProvider,
                providesGetLastUserLocationUseCaseProvider));
    // Combines the five header injectors assigned just above, each cached, so anything using the
    // configurator sees the same injector instances. All five must stay above this line.
    this.providesNetworkModuleConfiguratorProvider =
        DoubleCheck.provider(
            NetworkConfigModule_ProvidesNetworkModuleConfiguratorFactory.create(
                networkConfigModuleParam,
                providesTaltatiaAccountIdHeadersInjectorProvider,
                providesGlobalAccountApiHeadersInjectorProvider,
                providesInstallationHeadersInjectorProvider,
                providesTrackingHeadersInjectorProvider,
                providesUserLocationHeadersInjectorProvider));
    // Cached; the images binding adapter below is built from this one loader.
    this.providesImageLoaderProvider =
        DoubleCheck.provider(KoinModule_ProvidesImageLoaderFactory.create(koinModuleParam));
    // Cached, so all bindings share one adapter and one loader.
    this.providesImagesBindingAdapterProvider =
        DoubleCheck.provider(
            ApplicationModule_ProvidesImagesBindingAdapterFactory.create(
                applicationModuleParam, providesImageLoaderProvider));
    // Unscoped impl; caching happens at the module binding below, which is its only reader here.
    this.brochureViewStatsSettingsImplProvider =
        BrochureViewStatsSettingsImpl_Factory.create(providesContextProvider);
    // Shared by the favorites database and the favorite repository.
    this.providesBrochureViewStatsSettingsProvider =
        DoubleCheck.provider(
            BrochuresModule_ProvidesBrochureViewStatsSettingsFactory.create(
                brochuresModuleParam, brochureViewStatsSettingsImplProvider));
    this.providesPortalApiProvider =
        DoubleCheck.provider(KoinModule_ProvidesPortalApiFactory.create(koinModuleParam));
    // Cached, so the repository below and any other holder use one database object.
    this.favoritesDatabaseImplProvider =
        DoubleCheck.provider(
            FavoritesDatabaseImpl_Factory.create(
                providesContextProvider, providesBrochureViewStatsSettingsProvider));
    // Unscoped: a new use case for each injection point.
    this.providesGetUserLocationRxUseCaseProvider =
        KoinModule_ProvidesGetUserLocationRxUseCaseFactory.create(koinModuleParam);
    // Cached; the favorite repository takes this single instance.
    this.providesBrochureRepositoryProvider =
        DoubleCheck.provider(KoinModule_ProvidesBrochureRepositoryFactory.create(koinModuleParam));
    // Depends on favoritesDatabaseImplProvider, bindsGdprSdkListManagerProvider,
    // bindsSdkHandlerProvider, enableGeofencesUseCaseProvider and
    // providesBrochureRepositoryProvider. All of them must be assigned above. The database
    // provider is passed through a raw cast.
    this.favoriteRepositoryImplProvider =
        DoubleCheck.provider(
            FavoriteRepositoryImpl_Factory.create(
                providesContextProvider,
                providesAppSettingsProvider,
                providesBrochureViewStatsSettingsProvider,
                (Provider) installationManagerImplProvider,
                providesPortalApiProvider,
                (Provider) favoritesDatabaseImplProvider,
                providesTrackingEventNotifierProvider,
                providesGcmManagerProvider,
                providesGetUserLocationRxUseCaseProvider,
                bindsGdprSdkListManagerProvider,
                bindsSdkHandlerProvider,
                providesBrochureRepositoryProvider,
                enableGeofencesUseCaseProvider,
                provideSchedulersProvider));
    // Unscoped impl; only the binding on the next line caches it.
    this.daysValidityFormatterProvider = DaysValidityFormatter_Factory.create(providesContextProvider);
    // One formatter per component, as long as callers inject this binding rather than
    // daysValidityFormatterProvider.
    this.providesDaysValidityFormatterProvider = DoubleCheck.provider(daysValidityFormatterProvider);
    this.providesDestinationsApimoduleProvider =
        DoubleCheck.provider(KoinModule_ProvidesDestinationsApimoduleFactory.create(koinModuleParam));
    // Cached, so the image mapper and both brochure mappers below read the same preview size.
    this.providesPreviewSizeProvider =
        DoubleCheck.provider(ApplicationModule_ProvidesPreviewSizeFactory.create(applicationModuleParam));
    // Not cached: each get() calls the module again. The cached image mapper receives this
    // provider, not a value.
    this.providesGridColumnsCountProvider =
        ApplicationModule_ProvidesGridColumnsCountFactory.create(applicationModuleParam);
    // Cached. Preview size and grid column count must both be assigned above.
    this.providesImageMapperProvider =
        DoubleCheck.provider(
            NetworkModule_ProvidesImageMapperFactory.create(
                networkModuleParam, providesPreviewSizeProvider, providesGridColumnsCountProvider));
    // Shares the cached image mapper and preview size with the mapper below.
    this.lastPageBrochureV2MapperProvider =
        DoubleCheck.provider(
            LastPageBrochureV2Mapper_Factory.create(
                providesImageMapperProvider, providesPreviewSizeProvider));
    // Same inputs as the last-page mapper, so both work with identical image mapping and preview
    // size.
    this.daldaBexSimilarBrochureV2MapperProvider =
        DoubleCheck.provider(
            DaldaBexSimilarBrochureV2Mapper_Factory.create(
                providesImageMapperProvider, providesPreviewSizeProvider));
  }
}
