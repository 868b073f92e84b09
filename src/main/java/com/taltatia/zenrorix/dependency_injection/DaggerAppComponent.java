package com.taltatia.zenrorix.dependency_injection;

import androidx.lifecycle.ViewModelProvider;
import com.taltatia.common.installation.InstallationManagerImpl;
import com.taltatia.common.installation.session.AppStartSessionManagerImpl;
import com.taltatia.common.tracking.platforms.facebook.FacebookWrapperImpl;
import com.taltatia.common.tracking.platforms.localytics.LocalyticsInAppMessageQueueImpl;
import com.taltatia.common.utils.BrochureViewStatsSettingsImpl;
import com.taltatia.common.utils.DaysValidityFormatter;
import com.taltatia.zenrorix.api.kraken.KrakenApiImpl;
import com.taltatia.zenrorix.appnexus.AppnexusImpl;
import com.taltatia.zenrorix.brochures.BrochureViewModelMapperImpl;
import com.taltatia.zenrorix.commongdpr.domain.usecase.CheckAllSdkListUseCase;
import com.taltatia.zenrorix.deeplinks.DbcIntentGeneratorImpl;
import com.taltatia.zenrorix.favorites.data.FavoritesDatabaseImpl;
import com.taltatia.zenrorix.favorites.domain.usecase.GetFavoritesUseCase;
import com.taltatia.zenrorix.favorites.mapper.BrochureAndPagePreviewToFavoriteBrochureResultMapper;
import com.taltatia.zenrorix.favorites.suggested_publisher_carousel.domain.usecase.GetSyteLorWithoutFavoritesItemsUseCase;
import com.taltatia.zenrorix.firebase.FirebaseWrapperImpl;
import com.taltatia.zenrorix.gcm.GcmManagerImpl;
import com.taltatia.zenrorix.gcm.GcmTokenObservableGeneratorImpl;
import com.taltatia.zenrorix.geofences.domain.usecase.ConfigureGeofencesUseCase;
import com.taltatia.zenrorix.geofences.domain.usecase.EnableGeofencesUseCase;
import com.taltatia.zenrorix.installation.in_app_message.BlockingScreenPresenter;
import com.taltatia.zenrorix.interests.InterestOnboardingViewModel;
import com.taltatia.zenrorix.interests.InterestPickerModule_ContributesInterestPickerFragment;
import com.taltatia.zenrorix.interests.InterestPickerModule_ContributesInterestsOnboardingActivityInjector;
import com.taltatia.zenrorix.interests.InterestPickerModule_ContributesInterestsSettingsActivityInjector;
import com.taltatia.zenrorix.interests.InterestPickerViewModel;
import com.taltatia.zenrorix.interests.usecase.GetParametersInterestsUseCase;
import com.taltatia.zenrorix.interests.usecase.GetPostBodyDataInterestsUseCase;
import com.taltatia.zenrorix.mvvm.TaltatiaViewModelFactory;
import com.taltatia.zenrorix.navigation.home.BottomNavigationEventBusImpl;
import com.taltatia.zenrorix.navigation.home.HomeSectionEventBusImpl;
import com.taltatia.zenrorix.navigation.home.HomeSectionsProvider;
import com.taltatia.zenrorix.navigation.homev2.HomeActivityViewModel;
import com.taltatia.zenrorix.navigation.homev2.usecase.GDPRDialogIsAvailableUseCase;
import com.taltatia.zenrorix.navigation.homev2.usecase.GDPRScreenAvailabilityUseCase;
import com.taltatia.zenrorix.navigation.homev2.usecase.InterestPickerAvailabilityUseCase;
import com.taltatia.zenrorix.onboarding.domain.usecase.GetSyteLorForOnboardingUseCase;
import com.taltatia.zenrorix.onboarding.gdpr.GdprDialogViewModel;
import com.taltatia.zenrorix.onboarding.gdpr.GdprLocationViewModel;
import com.taltatia.zenrorix.onboarding.gdpr.GdprModule_ContributesGdprDialogFragment;
import com.taltatia.zenrorix.onboarding.gdpr.GdprModule_ContributesGdprFragment;
import com.taltatia.zenrorix.onboarding.gdpr.GdprModule_ContributesGdprSdkSelectionFragment;
import com.taltatia.zenrorix.onboarding.gdpr.GdprModule_ContributesGdprSelectionActivityInjector;
import com.taltatia.zenrorix.onboarding.gdpr.GdprModule_ContributesGdprShelfSdkSelectionFragment;
import com.taltatia.zenrorix.onboarding.gdpr.GdprViewModel;
import com.taltatia.zenrorix.onboarding.gdpr.ThirdPartyManager;
import com.taltatia.zenrorix.onboarding.gdpr.ThirdPartyOptInStateRepository;
import com.taltatia.zenrorix.privacy.PrivacySettings;
import com.taltatia.zenrorix.repository.brochure_search.BrochureSearchRepositoryImpl;
import com.taltatia.zenrorix.repository.brochures.BrochuresRepositoryImpl;
import com.taltatia.zenrorix.repository.brochures.LastPageBrochureV2Mapper;
import com.taltatia.zenrorix.repository.experiments.ExperimentsRepositoryImpl;
import com.taltatia.zenrorix.repository.favorites.FavoriteRepositoryImpl;
import com.taltatia.zenrorix.repository.login.CognitoRepositoryImpl;
import com.taltatia.zenrorix.repository.login.GoogleSignInRepositoryImpl;
import com.taltatia.zenrorix.repository.login.LoginRepositoryImpl;
import com.taltatia.zenrorix.repository.loyalty_cards.LoyaltyCardsRepositoryImpl;
import com.taltatia.zenrorix.repository.offers.DealsToPriceMapper;
import com.taltatia.zenrorix.search.SearchIdManager;
import com.taltatia.zenrorix.searchv2.domain.mapper.BrochureGroupVMToSearchResultMapper;
import com.taltatia.zenrorix.searchv2.domain.usecase.GetSearchResultsUseCase;
import com.taltatia.zenrorix.shelf.QuameBexNextBrochureManagerImpl;
import com.taltatia.zenrorix.shelf.gdpr.GdprShelfLocationViewModel;
import com.taltatia.zenrorix.shelf.gdpr.GdprShelfViewModel;
import com.taltatia.zenrorix.shelfv2.domain.mapper.CashbackOfferMapper;
import com.taltatia.zenrorix.shelfv2.domain.mapper.CashbackOfferNetworkModelMapper;
import com.taltatia.zenrorix.shelfv2.domain.usecase.ChangeShelfSortingUseCase;
import com.taltatia.zenrorix.shelfv2.domain.usecase.GetAppNexusModelUseCase;
import com.taltatia.zenrorix.shelfv2.domain.usecase.GetPreferredSortingUseCase;
import com.taltatia.zenrorix.shelfv2.domain.usecase.GetPremiumExperienceItemsUseCase;
import com.taltatia.zenrorix.shelfv2.domain.usecase.GetShelfContentUseCase;
import com.taltatia.zenrorix.shelfv2.domain.usecase.GetShelfContentWithFavoritesUseCase;
import com.taltatia.zenrorix.shelfv2.domain.usecase.GetTopicShelfUseCase;
import com.taltatia.zenrorix.shelfv2.domain.usecase.GetUserStateUseCase;
import com.taltatia.zenrorix.shoppinglist.domain.mapper.DiscountedPriceMapper;
import com.taltatia.zenrorix.shoppinglist.domain.mapper.GroupCheckedItemsMapper;
import com.taltatia.zenrorix.shoppinglist.domain.usecase.AddShoppingListItemUseCase;
import com.taltatia.zenrorix.shoppinglist.domain.usecase.CheckItemUseCase;
import com.taltatia.zenrorix.shoppinglist.domain.usecase.DeleteAllItemsUseCase;
import com.taltatia.zenrorix.shoppinglist.domain.usecase.DeleteCheckedItemsUseCase;
import com.taltatia.zenrorix.shoppinglist.domain.usecase.DeleteExpiredItemsUseCase;
import com.taltatia.zenrorix.shoppinglist.domain.usecase.DeleteShoppingListItemUseCase;
import com.taltatia.zenrorix.shoppinglist.domain.usecase.GetOffersAvailabilityUseCase;
import com.taltatia.zenrorix.shoppinglist.domain.usecase.GetShoppingListSearchSuggestionsUseCase;
import com.taltatia.zenrorix.shoppinglist.domain.usecase.GetShoppingListUseCase;
import com.taltatia.zenrorix.sio.details.domain.usecase.GetOfferDetailsUseCase;
import com.taltatia.zenrorix.sio.details.domain.usecase.GetOfferSavedUseCase;
import com.taltatia.zenrorix.sio.details.domain.usecase.GetOfferTitleUseCase;
import com.taltatia.zenrorix.sio.overview.domain.usecase.GetPageOverviewUseCase;
import com.taltatia.zenrorix.storefinder.ClusterMarkerViewModelToMarkerViewModelMapper;
import com.taltatia.zenrorix.tracking.GoogleAdvertiserIdProviderImpl;
import com.taltatia.zenrorix.tracking.external.ExternalTrackerImpl;
import com.taltatia.zenrorix.tracking.platforms.adjust.AdjustEventRegisterer;
import com.taltatia.zenrorix.tracking.platforms.adjust.AdjustTrackerImpl;
import com.taltatia.zenrorix.tracking.platforms.agof.AgofManagerImpl;
import com.taltatia.zenrorix.tracking.platforms.agof.IOLSessionWrapperImpl;
import com.taltatia.zenrorix.tracking.platforms.kraken.KrakenTrackerImpl;
import com.taltatia.zenrorix.tracking.platforms.krakenv3.AppStartIdProvider;
import com.taltatia.zenrorix.tracking.platforms.krakenv3.KrakenEventProviderImpl;
import com.taltatia.zenrorix.tracking.platforms.krakenv3.KrakenV3TrackerImpl;
import com.taltatia.zenrorix.tracking.platforms.localytics.LocalyticsTrackerImpl;
import com.taltatia.zenrorix.tracking.platforms.viewtracking.external.QuameBexExternalTrackerImpl;

import javax.inject.Provider;

// Dagger component holding the providers for the app's bindings and subcomponent factories.
public final class DaggerAppComponent implements AppComponent {
  /**
   * Each field holds a javax.inject.Provider rather than the object itself, so nothing is built
   * until get() is called. The field type alone does not tell whether repeated get() calls return
   * one shared instance or a new one each time. Check the binding's scope before caching or
   * comparing results.
   */
  private Provider<UiModule_BindAddCardActivity.AddCardActivitySubcomponent.Factory> addCardActivitySubcomponentFactoryProvider;

  private Provider<UiModule_BindAppWidgetConfigureActivity.AppWidgetConfigureActivitySubcomponent.Factory> appWidgetConfigureActivitySubcomponentFactoryProvider;

  private Provider<UiModule_BindBaseFragmentActivity.BaseFragmentActivitySubcomponent.Factory> baseFragmentActivitySubcomponentFactoryProvider;

  private Provider<UiModule_BindBlockingScreenActivity.BlockingScreenActivitySubcomponent.Factory> blockingScreenActivitySubcomponentFactoryProvider;

  private Provider<UiModule_BindBlogBottomSheetDialogFragment.BottomSheetWebViewDialogFragmentSubcomponent.Factory> bottomSheetWebViewDialogFragmentSubcomponentFactoryProvider;

  private Provider<UiModule_BindBrochureActivity.BrochureActivitySubcomponent.Factory> brochureActivitySubcomponentFactoryProvider;

  private Provider<UiModule_BindBrochuresActivity.BrochuresActivitySubcomponent.Factory> brochuresActivitySubcomponentFactoryProvider;

  /**
   * The "2" suffix is needed because this field and brochuresActivitySubcomponentFactoryProvider
   * both point at a nested type named BrochuresActivitySubcomponent. They come from different
   * enclosing types, UiModule_BindBrochuresActivity and UiModule_BindNavigationBrochuresActivity,
   * and cannot be swapped. Any rename must keep the two names apart.
   */
  private Provider<UiModule_BindNavigationBrochuresActivity.BrochuresActivitySubcomponent.Factory> brochuresActivitySubcomponentFactoryProvider2;

  private Provider<UiModule_BindDebugInfoActivity.DebugInfoActivitySubcomponent.Factory> debugInfoActivitySubcomponentFactoryProvider;

  private Provider<UiModule_BindDynamicQuameBexActivity.DynamicQuameBexActivitySubcomponent.Factory> dynamicQuameBexActivitySubcomponentFactoryProvider;

  /**
   * The GdprModule_ factories here and the UiModule_ factories both build GDPR screens.
   * GdprLocationFragment and GdprShelfLocationFragment are bound through UiModule_, so look in
   * both places when moving a GDPR screen.
   */
  private Provider<GdprModule_ContributesGdprDialogFragment.GdprDialogFragmentSubcomponent.Factory> gdprDialogFragmentSubcomponentFactoryProvider;

  private Provider<GdprModule_ContributesGdprFragment.GdprFragmentSubcomponent.Factory> gdprFragmentSubcomponentFactoryProvider;

  private Provider<GdprModule_ContributesGdprSdkSelectionFragment.GdprSdkSelectionFragmentSubcomponent.Factory> gdprSdkSelectionFragmentSubcomponentFactoryProvider;

  private Provider<UiModule_BindHelpActivity.HelpActivitySubcomponent.Factory> helpActivitySubcomponentFactoryProvider;

  private Provider<UiModule_ContributesHomeActivity.HomeActivitySubcomponent.Factory> homeActivitySubcomponentFactoryProvider;

  private Provider<UiModule_BindGdprLocationFragment.GdprLocationFragmentSubcomponent.Factory> gdprLocationFragmentSubcomponentFactoryProvider;

  private Provider<UiModule_BindGdprShelfLocationFragment.GdprShelfLocationFragmentSubcomponent.Factory> gdprShelfLocationFragmentSubcomponentFactoryProvider;

  private Provider<GdprModule_ContributesGdprShelfSdkSelectionFragment.GdprShelfSdkSelectionFragmentSubcomponent.Factory> gdprShelfSdkSelectionFragmentSubcomponentFactoryProvider;

  private Provider<UiModule_BindLocationActivity.LocationActivitySubcomponent.Factory> locationActivitySubcomponentFactoryProvider;

  private Provider<UiModule_BindLoginActivity.LoginActivitySubcomponent.Factory> loginActivitySubcomponentFactoryProvider;

  private Provider<UiModule_BindLoyaltyCardsLoginActivity.LoyaltyCardsLoginActivitySubcomponent.Factory> loyaltyCardsLoginActivitySubcomponentFactoryProvider;

  private Provider<LastPageBrochureV2Mapper> lastPageBrochureV2MapperProvider;

  private Provider<KrakenApiImpl> krakenApiImplProvider;

  private Provider<KrakenEventProviderImpl> krakenEventProviderImplProvider;

  private Provider<KrakenV3TrackerImpl> krakenV3TrackerImplProvider;

  /**
   * This name has no extra "Provider" suffix because the type name AppStartIdProvider already ends
   * in one. homeSectionsProvider follows the same rule, so search by type, not by the usual field
   * suffix.
   */
  private Provider<AppStartIdProvider> appStartIdProvider;

  /**
   * The interest-picker factories come from three InterestPickerModule_ types, for the settings
   * activity, the picker fragment and the onboarding activity. Each screen has its own factory, so
   * adding a screen means adding a field, not reusing one.
   */
  private Provider<InterestPickerModule_ContributesInterestsSettingsActivityInjector.InterestsSettingsActivitySubcomponent.Factory> interestsSettingsActivitySubcomponentFactoryProvider;

  /**
   * This field is typed as the framework interface ViewModelProvider.Factory, while
   * taltatiaViewModelFactoryProvider holds the concrete TaltatiaViewModelFactory. Code that needs a
   * ViewModelProvider.Factory can be handed this field as it is. Using the other field in its
   * place needs a type change.
   */
  private Provider<ViewModelProvider.Factory> bindViewModelFactoryProvider;

  /**
   * Each ViewModel class has its own Provider. Adding a ViewModel to this component means adding a
   * matching field.
   */
  private Provider<InterestPickerViewModel> interestPickerViewModelProvider;

  private Provider<GetParametersInterestsUseCase> getParametersInterestsUseCaseProvider;

  private Provider<InterestPickerModule_ContributesInterestPickerFragment.InterestPickerFragmentSubcomponent.Factory> interestPickerFragmentSubcomponentFactoryProvider;

  private Provider<InterestPickerModule_ContributesInterestsOnboardingActivityInjector.InterestsOnboardingActivitySubcomponent.Factory> interestsOnboardingActivitySubcomponentFactoryProvider;

  private Provider<InterestOnboardingViewModel> interestOnboardingViewModelProvider;

  private Provider<GdprModule_ContributesGdprSelectionActivityInjector.GdprSelectionActivitySubcomponent.Factory> gdprSelectionActivitySubcomponentFactoryProvider;

  private Provider<GdprViewModel> gdprViewModelProvider;

  private Provider<GdprDialogViewModel> gdprDialogViewModelProvider;

  private Provider<GdprLocationViewModel> gdprLocationViewModelProvider;

  private Provider<GdprShelfLocationViewModel> gdprShelfLocationViewModelProvider;

  private Provider<GdprShelfViewModel> gdprShelfViewModelProvider;

  private Provider<UiModule_BindLoyaltyCardsActivity.LoyaltyCardsActivitySubcomponent.Factory> loyaltyCardsActivitySubcomponentFactoryProvider;

  private Provider<DeleteAllItemsUseCase> deleteAllItemsUseCaseProvider;

  private Provider<DeleteCheckedItemsUseCase> deleteCheckedItemsUseCaseProvider;

  private Provider<GetShoppingListUseCase> getShoppingListUseCaseProvider;

  private Provider<DeleteShoppingListItemUseCase> deleteShoppingListItemUseCaseProvider;

  private Provider<CheckItemUseCase> checkItemUseCaseProvider;

  private Provider<DiscountedPriceMapper> discountedPriceMapperProvider;

  private Provider<GetOffersAvailabilityUseCase> getOffersAvailabilityUseCaseProvider;

  private Provider<DealsToPriceMapper> dealsToPriceMapperProvider;

  private Provider<AddShoppingListItemUseCase> addShoppingListItemUseCaseProvider;

  private Provider<DeleteExpiredItemsUseCase> deleteExpiredItemsUseCaseProvider;

  private Provider<GroupCheckedItemsMapper> groupCheckedItemsMapperProvider;

  private Provider<GetShoppingListSearchSuggestionsUseCase> getShoppingListSearchSuggestionsUseCaseProvider;

  private Provider<GetTopicShelfUseCase> getTopicShelfUseCaseProvider;

  private Provider<GetPremiumExperienceItemsUseCase> getPremiumExperienceItemsUseCaseProvider;

  private Provider<CashbackOfferNetworkModelMapper> cashbackOfferNetworkModelMapperProvider;

  private Provider<CashbackOfferMapper> cashbackOfferMapperProvider;

  private Provider<GetPreferredSortingUseCase> getPreferredSortingUseCaseProvider;

  private Provider<ChangeShelfSortingUseCase> changeShelfSortingUseCaseProvider;

  private Provider<DaysValidityFormatter> daysValidityFormatterProvider;

  private Provider<GetAppNexusModelUseCase> getAppNexusModelUseCaseProvider;

  private Provider<GetShelfContentUseCase> getShelfContentUseCaseProvider;

  private Provider<GetFavoritesUseCase> getFavoritesUseCaseProvider;

  /**
   * Like most fields here, this one is typed by a concrete *Impl class. Replacing the
   * implementation means changing the field type as well, not just the binding.
   */
  private Provider<BrochureViewModelMapperImpl> brochureViewModelMapperImplProvider;

  private Provider<GetPostBodyDataInterestsUseCase> getPostBodyDataInterestsUseCaseProvider;

  private Provider<GetShelfContentWithFavoritesUseCase> getShelfContentWithFavoritesUseCaseProvider;

  private Provider<GetSyteLorWithoutFavoritesItemsUseCase> getSyteLorWithoutFavoritesItemsUseCaseProvider;

  private Provider<GetSyteLorForOnboardingUseCase> getSyteLorForOnboardingUseCaseProvider;

  private Provider<BrochureSearchRepositoryImpl> brochureSearchRepositoryImplProvider;

  private Provider<GetSearchResultsUseCase> getSearchResultsUseCaseProvider;

  private Provider<HomeActivityViewModel> homeActivityViewModelProvider;

  private Provider<GetOfferDetailsUseCase> getOfferDetailsUseCaseProvider;

  private Provider<GetOfferTitleUseCase> getOfferTitleUseCaseProvider;

  private Provider<GetOfferSavedUseCase> getOfferSavedUseCaseProvider;

  private Provider<BrochureAndPagePreviewToFavoriteBrochureResultMapper> brochureAndPagePreviewToFavoriteBrochureResultMapperProvider;

  private Provider<ClusterMarkerViewModelToMarkerViewModelMapper> clusterMarkerViewModelToMarkerViewModelMapperProvider;

  private Provider<BrochureGroupVMToSearchResultMapper> brochureGroupVMToSearchResultMapperProvider;

  private Provider<AdjustEventRegisterer> adjustEventRegistererProvider;

  private Provider<AdjustTrackerImpl> adjustTrackerImplProvider;

  private Provider<AgofManagerImpl> agofManagerImplProvider;

  private Provider<AppStartSessionManagerImpl> appStartSessionManagerImplProvider;

  private Provider<AppnexusImpl> appnexusImplProvider;

  /**
   * Field names with a "binds" prefix do not match their types. This field holds
   * ThirdPartyOptInStateRepository, bindsSdkHandlerProvider holds ThirdPartyManager, and
   * bindsSearchIdManagerImplProvider holds SearchIdManager, not an Impl. Go by the declared type,
   * not the name.
   */
  private Provider<ThirdPartyOptInStateRepository> bindsGdprSdkListManagerProvider;

  /**
   * PrivacySettings is one of the few bindings held here under a non-Impl type name, so a consumer
   * gets whatever object backs that type.
   */
  private Provider<PrivacySettings> bindsPrivacySettingsProvider;

  private Provider<ThirdPartyManager> bindsSdkHandlerProvider;

  private Provider<SearchIdManager> bindsSearchIdManagerImplProvider;

  private Provider<BlockingScreenPresenter> blockingScreenPresenterProvider;

  private Provider<TaltatiaViewModelFactory> taltatiaViewModelFactoryProvider;

  private Provider<BottomNavigationEventBusImpl> bottomNavigationEventBusImplProvider;

  private Provider<BrochureViewStatsSettingsImpl> brochureViewStatsSettingsImplProvider;

  private Provider<QuameBexExternalTrackerImpl> quameBexExternalTrackerImplProvider;

  private Provider<QuameBexNextBrochureManagerImpl> quameBexNextBrochureManagerImplProvider;

  private Provider<BrochuresRepositoryImpl> brochuresRepositoryImplProvider;

  private Provider<CheckAllSdkListUseCase> checkAllSdkListUseCaseProvider;

  private Provider<CognitoRepositoryImpl> cognitoRepositoryImplProvider;

  private Provider<ConfigureGeofencesUseCase> configureGeofencesUseCaseProvider;

  private Provider<DbcIntentGeneratorImpl> dbcIntentGeneratorImplProvider;

  private Provider<EnableGeofencesUseCase> enableGeofencesUseCaseProvider;

  private Provider<ExperimentsRepositoryImpl> experimentsRepositoryImplProvider;

  private Provider<ExternalTrackerImpl> externalTrackerImplProvider;

  private Provider<FacebookWrapperImpl> facebookWrapperImplProvider;

  private Provider<FavoriteRepositoryImpl> favoriteRepositoryImplProvider;

  private Provider<FavoritesDatabaseImpl> favoritesDatabaseImplProvider;

  private Provider<FirebaseWrapperImpl> firebaseWrapperImplProvider;

  /**
   * The field name lowercases only the first letter of the type name, which gives "gDPR". A
   * case-sensitive search for "gdpr" will miss this field and the next one.
   */
  private Provider<GDPRDialogIsAvailableUseCase> gDPRDialogIsAvailableUseCaseProvider;

  private Provider<GDPRScreenAvailabilityUseCase> gDPRScreenAvailabilityUseCaseProvider;

  private Provider<GcmManagerImpl> gcmManagerImplProvider;

  private Provider<GcmTokenObservableGeneratorImpl> gcmTokenObservableGeneratorImplProvider;

  private Provider<GetPageOverviewUseCase> getPageOverviewUseCaseProvider;

  private Provider<GetUserStateUseCase> getUserStateUseCaseProvider;

  private Provider<GoogleAdvertiserIdProviderImpl> googleAdvertiserIdProviderImplProvider;

  /**
   * This Provider is a raw type, so get() returns Object and every caller must cast the result.
   * The compiler cannot check that cast, so a wrong binding only shows up at run time as a
   * ClassCastException.
   */
  private Provider googleInstanceIdImplProvider;

  private Provider<GoogleSignInRepositoryImpl> googleSignInRepositoryImplProvider;

  private Provider<HomeSectionEventBusImpl> homeSectionEventBusImplProvider;

  private Provider<HomeSectionsProvider> homeSectionsProvider;

  private Provider<IOLSessionWrapperImpl> iOLSessionWrapperImplProvider;

  private Provider<InstallationManagerImpl> installationManagerImplProvider;

  private Provider<InterestPickerAvailabilityUseCase> interestPickerAvailabilityUseCaseProvider;

  private Provider<KrakenTrackerImpl> krakenTrackerImplProvider;

  private Provider<LocalyticsInAppMessageQueueImpl> localyticsInAppMessageQueueImplProvider;

  private Provider<LocalyticsTrackerImpl> localyticsTrackerImplProvider;

  private Provider<LoginRepositoryImpl> loginRepositoryImplProvider;

  private Provider<LoyaltyCardsRepositoryImpl> loyaltyCardsRepositoryImplProvider;

  /**
   * This is also a raw Provider, with the same rule: get() yields Object, and the cast at each use
   * site is checked only at run time.
   */
  private Provider manifestValidatorProvider;
}
