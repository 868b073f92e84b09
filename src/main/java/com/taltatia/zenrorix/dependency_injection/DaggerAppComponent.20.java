package com.taltatia.zenrorix.dependency_injection;

import android.content.Context;
import android.content.res.Resources;
import androidx.lifecycle.m0;
import com.taltatia.api.suggestions.domain.repository.SearchSuggestionsRepository;
import com.taltatia.common.app.ApplicationInfo;
import com.taltatia.common.coroutines.CoroutineContextProvider;
import com.taltatia.common.navigation.CustomTabsHelper;
import com.taltatia.common.tracking.impression.scheduled.android_specific.ImpressionTracker;
import com.taltatia.common.tracking.notifier.TrackingEventNotifier;
import com.taltatia.common.util.DeviceUtils;
import com.taltatia.zenrorix.architecture.BaseFragment_MembersInjector;
import com.taltatia.zenrorix.architecture.BaseMvvmActivity_MembersInjector;
import com.taltatia.zenrorix.architecture.BaseMvvmDialogFragment_MembersInjector;
import com.taltatia.zenrorix.architecture.BaseMvvmFragment_MembersInjector;
import com.taltatia.zenrorix.brochure_viewer.PdfUtils;
import com.taltatia.zenrorix.brochure_viewer.overlays.OverlayLinkHandler;
import com.taltatia.zenrorix.navigation.BaseFragmentActivity_MembersInjector;
import com.taltatia.zenrorix.navigation.CustomTabs;
import com.taltatia.zenrorix.navigation.home.HomeSectionsProvider;
import com.taltatia.zenrorix.onboarding.OnboardingModule_ContributesPublishersFragment;
import com.taltatia.zenrorix.onboarding.SuggestedPublisherListFragment;
import com.taltatia.zenrorix.onboarding.SuggestedPublisherListFragment_MembersInjector;
import com.taltatia.zenrorix.onboarding.gdpr.GdprDialogFragment;
import com.taltatia.zenrorix.onboarding.gdpr.GdprModule_ContributesGdprDialogFragment;
import com.taltatia.zenrorix.onboarding.gdpr.GdprModule_ContributesGdprSelectionActivityInjector;
import com.taltatia.zenrorix.onboarding.gdpr.ThirdPartyManager;
import com.taltatia.zenrorix.privacy.PrivacyModule_ContributesPrivacyServiceInjector;
import com.taltatia.zenrorix.privacy.PrivacyService;
import com.taltatia.zenrorix.privacy.PrivacyService_MembersInjector;
import com.taltatia.zenrorix.privacy.RemarketingViewModel;
import com.taltatia.zenrorix.repository.favorites.FavoriteRepositoryImpl;
import com.taltatia.zenrorix.repository.shoppinglist.ShoppingListRepositoryImpl;
import com.taltatia.zenrorix.rx.SchedulersProvider;
import com.taltatia.zenrorix.search.SearchHistoryManager;
import com.taltatia.zenrorix.search.SearchIdManager;
import com.taltatia.zenrorix.search.SearchSuggestionsAdapter;
import com.taltatia.zenrorix.searchv2.OfferSearchViewModel;
import com.taltatia.zenrorix.searchv2.SearchFragment;
import com.taltatia.zenrorix.searchv2.SearchFragment_MembersInjector;
import com.taltatia.zenrorix.searchv2.SearchModule_ContributesSearchFragmentInjector;
import com.taltatia.zenrorix.searchv2.domain.mapper.ProductResultToGroupedSearchSuggestionMapper;
import com.taltatia.zenrorix.searchv2.domain.usecase.GetSearchSuggestionsUseCase;
import com.taltatia.zenrorix.searchv2.domain.usecase.TrackSearchOffersScrollUseCase;
import com.taltatia.zenrorix.shelf.gdpr.GdprSelectionActivity;
import com.taltatia.zenrorix.shelf.gdpr.GdprSelectionActivity_MembersInjector;
import com.taltatia.zenrorix.shoppinglist.domain.usecase.GetShoppingListItemsUseCase;
import com.taltatia.zenrorix.sio.details.OfferDetailsFragment;
import com.taltatia.zenrorix.sio.details.OfferDetailsFragment_MembersInjector;
import com.taltatia.zenrorix.sio.details.OfferDetailsModule_ContributesOfferDetailsFragmentInjector;
import com.taltatia.zenrorix.sio.overview.OverviewFragment;
import com.taltatia.zenrorix.sio.overview.OverviewModule_ContributesOverviewFragmentInjector;
import com.taltatia.zenrorix.tracking.platforms.agof.AgofManager;
import com.taltatia.zenrorix.tracking.screen.ScreenTrackingManager;
import com.taltatia.settings.AppSettings;
import dagger.internal.Preconditions;

import k.a.a;

/**
 * Application-level component. Each nested Factory/Impl pair serves one Android class: the factory
 * checks the instance is non-null, and the Impl copies shared values from this component's fields
 * into that instance's members.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * None of these fields is assigned in this class body, so they must be set before any
   * subcomponent injects. A field still null throws NullPointerException at the first inject that
   * reads it.
   */
  private a<m0.b> bindViewModelFactoryProvider;
  private a<ThirdPartyManager> bindsSdkHandlerProvider;
  private a<SearchIdManager> bindsSearchIdManagerImplProvider;
  private a<FavoriteRepositoryImpl> favoriteRepositoryImplProvider;
  private a<HomeSectionsProvider> homeSectionsProvider;
  private a<ProductResultToGroupedSearchSuggestionMapper> productResultToGroupedSearchSuggestionMapperProvider;
  private a<SchedulersProvider> provideSchedulersProvider;
  private a<AgofManager> providesAgofManagerProvider;
  private a<AppSettings> providesAppSettingsProvider;
  private a<ApplicationInfo> providesApplicationInfoProvider;
  private a<Context> providesContextProvider;
  private a<CoroutineContextProvider> providesCoroutineContextProvider;
  private a<DeviceUtils> providesDeviceUtilsProvider;
  private a<ImpressionTracker> providesImpressionTrackerProvider;
  private a<Resources> providesResourcesProvider;
  private a<ScreenTrackingManager> providesScreenTrackingManagerProvider;
  private a<SearchSuggestionsRepository> providesSearchSuggestionsRepositoryProvider;
  private a<TrackingEventNotifier> providesTrackingEventNotifierProvider;
  private a<RemarketingViewModel> remarketingViewModelProvider;
  private a<SearchHistoryManager> searchHistoryManagerProvider;
  private a<ShoppingListRepositoryImpl> shoppingListRepositoryImplProvider;
  /**
   * Unlike the fields above it, this one is final and is passed straight to the KoinModule_*
   * factory methods on every injection. Nothing here keeps their results.
   */
  private final KoinModule koinModule;

  private final class GdprSelectionActivitySubcomponentFactory implements GdprModule_ContributesGdprSelectionActivityInjector.GdprSelectionActivitySubcomponent.Factory {
    @Override
    public GdprModule_ContributesGdprSelectionActivityInjector.GdprSelectionActivitySubcomponent create(GdprSelectionActivity activity) {
      // Fails fast with NullPointerException on a null activity, before a subcomponent is built.
      // The Impl never checks again.
      Preconditions.checkNotNull(activity);
      return new GdprSelectionActivitySubcomponentImpl(activity);
    }
  }

  private final class GdprSelectionActivitySubcomponentImpl implements GdprModule_ContributesGdprSelectionActivityInjector.GdprSelectionActivitySubcomponent {
    /**
     * The activity argument is neither stored nor used. Only the instance later passed to inject()
     * gets members.
     */
    private GdprSelectionActivitySubcomponentImpl(GdprSelectionActivity activity) {
    }

    @Override
    public void inject(GdprSelectionActivity activity) {
      // The returned instance is dropped because inject() is void. Callers only see the members
      // set on the object they passed in.
      injectGdprSelectionActivity(activity);
    }

    /**
     * Members of the shared base activity are set first, then the GDPR-specific ones. Each call
     * sets one member and none reads another set here, so order only decides the order of the
     * get() calls.
     */
    private GdprSelectionActivity injectGdprSelectionActivity(GdprSelectionActivity instance) {
      BaseFragmentActivity_MembersInjector.injectFavoriteRepository(instance, DaggerAppComponent.this.favoriteRepositoryImplProvider.get());
      // The token provider comes from an outer-component method call, not from one of the fields.
      BaseFragmentActivity_MembersInjector.injectTokenProvider(instance, DaggerAppComponent.this.gcmManager());
      BaseFragmentActivity_MembersInjector.injectTrackingEventNotifier(instance, DaggerAppComponent.this.providesTrackingEventNotifierProvider.get());
      BaseFragmentActivity_MembersInjector.injectAgofManager(instance, DaggerAppComponent.this.providesAgofManagerProvider.get());
      BaseFragmentActivity_MembersInjector.injectAppSettings(instance, DaggerAppComponent.this.providesAppSettingsProvider.get());
      BaseMvvmActivity_MembersInjector.injectViewModelFactory(instance, DaggerAppComponent.this.bindViewModelFactoryProvider.get());
      GdprSelectionActivity_MembersInjector.injectThirdPartyManager(instance, DaggerAppComponent.this.bindsSdkHandlerProvider.get());
      GdprSelectionActivity_MembersInjector.injectSchedulersProvider(instance, DaggerAppComponent.this.provideSchedulersProvider.get());
      GdprSelectionActivity_MembersInjector.injectDeviceUtils(instance, DaggerAppComponent.this.providesDeviceUtilsProvider.get());
      // The four location use cases are asked for afresh on each injection, so a recreated
      // activity gets whatever these factory methods return at that time.
      GdprSelectionActivity_MembersInjector.injectSetGpsUserLocationUseCase(instance, KoinModule_ProvidesSetGpsUserLocationUseCaseFactory.providesSetGpsUserLocationUseCase(DaggerAppComponent.this.koinModule));
      GdprSelectionActivity_MembersInjector.injectGetUserLocationUseCase(instance, KoinModule_ProvidesGetUserLocationUseCaseFactory.providesGetUserLocationUseCase(DaggerAppComponent.this.koinModule));
      GdprSelectionActivity_MembersInjector.injectHasLocationPermissionsUseCase(instance, KoinModule_ProvidesHasLocationPermissionsUseCaseFactory.providesHasLocationPermissionsUseCase(DaggerAppComponent.this.koinModule));
      GdprSelectionActivity_MembersInjector.injectRequestLocationPermissionsUseCase(instance, KoinModule_ProvidesRequestLocationPermissionsUseCaseFactory.providesRequestLocationPermissionsUseCase(DaggerAppComponent.this.koinModule));
      return instance;
    }
  }

  private final class GdprDialogFragmentSubcomponentFactory implements GdprModule_ContributesGdprDialogFragment.GdprDialogFragmentSubcomponent.Factory {
    @Override
    public GdprModule_ContributesGdprDialogFragment.GdprDialogFragmentSubcomponent create(GdprDialogFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new GdprDialogFragmentSubcomponentImpl(fragment);
    }
  }

  private final class GdprDialogFragmentSubcomponentImpl implements GdprModule_ContributesGdprDialogFragment.GdprDialogFragmentSubcomponent {
    private GdprDialogFragmentSubcomponentImpl(GdprDialogFragment fragment) {
    }

    @Override
    public void inject(GdprDialogFragment fragment) {
      injectGdprDialogFragment(fragment);
    }

    /**
     * Dialog fragments only receive the view model factory and screen tracking manager. They get
     * no HomeSectionsProvider, unlike the regular fragments below.
     */
    private GdprDialogFragment injectGdprDialogFragment(GdprDialogFragment instance) {
      BaseMvvmDialogFragment_MembersInjector.injectViewModelFactory(instance, DaggerAppComponent.this.bindViewModelFactoryProvider.get());
      BaseMvvmDialogFragment_MembersInjector.injectScreenTrackingManager(instance, DaggerAppComponent.this.providesScreenTrackingManagerProvider.get());
      return instance;
    }
  }

  private final class OverviewFragmentSubcomponentFactory implements OverviewModule_ContributesOverviewFragmentInjector.OverviewFragmentSubcomponent.Factory {
    @Override
    public OverviewModule_ContributesOverviewFragmentInjector.OverviewFragmentSubcomponent create(OverviewFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new OverviewFragmentSubcomponentImpl(fragment);
    }
  }

  private final class OverviewFragmentSubcomponentImpl implements OverviewModule_ContributesOverviewFragmentInjector.OverviewFragmentSubcomponent {
    private OverviewFragmentSubcomponentImpl(OverviewFragment fragment) {
    }

    @Override
    public void inject(OverviewFragment fragment) {
      injectOverviewFragment(fragment);
    }

    /**
     * This is the base-fragment set shared by the Search, OfferDetails and SuggestedPublisherList
     * injectors: screen tracking, view model factory, home sections. A change here should probably
     * be matched there.
     */
    private OverviewFragment injectOverviewFragment(OverviewFragment instance) {
      BaseFragment_MembersInjector.injectScreenTrackingManager(instance, DaggerAppComponent.this.providesScreenTrackingManagerProvider.get());
      BaseMvvmFragment_MembersInjector.injectViewModelFactory(instance, DaggerAppComponent.this.bindViewModelFactoryProvider.get());
      BaseMvvmFragment_MembersInjector.injectHomeSectionsProvider(instance, DaggerAppComponent.this.homeSectionsProvider.get());
      return instance;
    }
  }

  private final class PrivacyServiceSubcomponentFactory implements PrivacyModule_ContributesPrivacyServiceInjector.PrivacyServiceSubcomponent.Factory {
    @Override
    public PrivacyModule_ContributesPrivacyServiceInjector.PrivacyServiceSubcomponent create(PrivacyService service) {
      Preconditions.checkNotNull(service);
      return new PrivacyServiceSubcomponentImpl(service);
    }
  }

  private final class PrivacyServiceSubcomponentImpl implements PrivacyModule_ContributesPrivacyServiceInjector.PrivacyServiceSubcomponent {
    private PrivacyServiceSubcomponentImpl(PrivacyService service) {
    }

    @Override
    public void inject(PrivacyService service) {
      injectPrivacyService(service);
    }

    /**
     * The service gets only its view model. It receives none of the base activity or fragment
     * members.
     */
    private PrivacyService injectPrivacyService(PrivacyService instance) {
      PrivacyService_MembersInjector.injectViewModel(instance, DaggerAppComponent.this.remarketingViewModelProvider.get());
      return instance;
    }
  }

  private final class SearchFragmentSubcomponentFactory implements SearchModule_ContributesSearchFragmentInjector.SearchFragmentSubcomponent.Factory {
    @Override
    public SearchModule_ContributesSearchFragmentInjector.SearchFragmentSubcomponent create(SearchFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new SearchFragmentSubcomponentImpl(fragment);
    }
  }

  /**
   * The helper methods below build new objects on each call. Every injected SearchFragment
   * therefore gets its own adapter, view model and use cases, and shares only the values read from
   * the outer fields.
   */
  private final class SearchFragmentSubcomponentImpl implements SearchModule_ContributesSearchFragmentInjector.SearchFragmentSubcomponent {
    private SearchFragmentSubcomponentImpl(SearchFragment fragment) {
    }

    @Override
    public void inject(SearchFragment fragment) {
      injectSearchFragment(fragment);
    }

    private SearchSuggestionsAdapter searchSuggestionsAdapter() {
      // The use case passed here is a new instance too, not one shared with other fragments.
      return new SearchSuggestionsAdapter(DaggerAppComponent.this.providesContextProvider.get(), getSearchSuggestionsUseCase());
    }

    private GetSearchSuggestionsUseCase getSearchSuggestionsUseCase() {
      return new GetSearchSuggestionsUseCase(DaggerAppComponent.this.providesSearchSuggestionsRepositoryProvider.get(), DaggerAppComponent.this.searchHistoryManagerProvider.get(), DaggerAppComponent.this.productResultToGroupedSearchSuggestionMapperProvider.get(), DaggerAppComponent.this.providesResourcesProvider.get());
    }

    private OfferSearchViewModel offerSearchViewModel() {
      // The toggle use case comes from the outer component, while the other three use cases are
      // built locally for this fragment.
      return new OfferSearchViewModel(getOfferSearchResultsUseCase(), DaggerAppComponent.this.toggleAddItemToShoppingListUseCase(), getShoppingListItemsUseCase(), trackSearchOffersScrollUseCase(), DaggerAppComponent.this.provideSchedulersProvider.get());
    }

    private GetShoppingListItemsUseCase getShoppingListItemsUseCase() {
      return new GetShoppingListItemsUseCase(DaggerAppComponent.this.shoppingListRepositoryImplProvider.get());
    }

    private TrackSearchOffersScrollUseCase trackSearchOffersScrollUseCase() {
      return new TrackSearchOffersScrollUseCase(DaggerAppComponent.this.providesTrackingEventNotifierProvider.get());
    }

    /**
     * searchSuggestionsAdapter() and offerSearchViewModel() each run once per injection, so
     * calling inject twice on one fragment replaces both with fresh instances.
     */
    private SearchFragment injectSearchFragment(SearchFragment instance) {
      BaseFragment_MembersInjector.injectScreenTrackingManager(instance, DaggerAppComponent.this.providesScreenTrackingManagerProvider.get());
      BaseMvvmFragment_MembersInjector.injectViewModelFactory(instance, DaggerAppComponent.this.bindViewModelFactoryProvider.get());
      BaseMvvmFragment_MembersInjector.injectHomeSectionsProvider(instance, DaggerAppComponent.this.homeSectionsProvider.get());
      SearchFragment_MembersInjector.injectSearchSuggestionsAdapter(instance, searchSuggestionsAdapter());
      SearchFragment_MembersInjector.injectOfferSearchViewModel(instance, offerSearchViewModel());
      SearchFragment_MembersInjector.injectFavoriteRepository(instance, DaggerAppComponent.this.favoriteRepositoryImplProvider.get());
      SearchFragment_MembersInjector.injectSchedulersProvider(instance, DaggerAppComponent.this.provideSchedulersProvider.get());
      SearchFragment_MembersInjector.injectImpressionTracker(instance, DaggerAppComponent.this.providesImpressionTrackerProvider.get());
      SearchFragment_MembersInjector.injectSearchIdManager(instance, DaggerAppComponent.this.bindsSearchIdManagerImplProvider.get());
      return instance;
    }
  }

  private final class OfferDetailsFragmentSubcomponentFactory implements OfferDetailsModule_ContributesOfferDetailsFragmentInjector.OfferDetailsFragmentSubcomponent.Factory {
    @Override
    public OfferDetailsModule_ContributesOfferDetailsFragmentInjector.OfferDetailsFragmentSubcomponent create(OfferDetailsFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new OfferDetailsFragmentSubcomponentImpl(fragment);
    }
  }

  private final class OfferDetailsFragmentSubcomponentImpl implements OfferDetailsModule_ContributesOfferDetailsFragmentInjector.OfferDetailsFragmentSubcomponent {
    private OfferDetailsFragmentSubcomponentImpl(OfferDetailsFragment fragment) {
    }

    @Override
    public void inject(OfferDetailsFragment fragment) {
      injectOfferDetailsFragment(fragment);
    }

    private PdfUtils pdfUtils() {
      return new PdfUtils(DaggerAppComponent.this.providesContextProvider.get());
    }

    private OverlayLinkHandler overlayLinkHandler() {
      // customTabs() builds its own CustomTabsHelper, and this line builds a second one. One
      // OverlayLinkHandler therefore holds two separate helper instances.
      return new OverlayLinkHandler(customTabs(), DaggerAppComponent.this.providesCoroutineContextProvider.get(), new CustomTabsHelper(), pdfUtils());
    }

    private CustomTabs customTabs() {
      return new CustomTabs(DaggerAppComponent.this.providesContextProvider.get(), DaggerAppComponent.this.providesScreenTrackingManagerProvider.get(), new CustomTabsHelper());
    }

    /**
     * overlayLinkHandler() creates a new handler, CustomTabs and PdfUtils on every injection.
     * Nothing built here is reused across fragments.
     */
    private OfferDetailsFragment injectOfferDetailsFragment(OfferDetailsFragment instance) {
      BaseFragment_MembersInjector.injectScreenTrackingManager(instance, DaggerAppComponent.this.providesScreenTrackingManagerProvider.get());
      BaseMvvmFragment_MembersInjector.injectViewModelFactory(instance, DaggerAppComponent.this.bindViewModelFactoryProvider.get());
      BaseMvvmFragment_MembersInjector.injectHomeSectionsProvider(instance, DaggerAppComponent.this.homeSectionsProvider.get());
      OfferDetailsFragment_MembersInjector.injectOverlayLinkHandler(instance, overlayLinkHandler());
      OfferDetailsFragment_MembersInjector.injectDeviceUtils(instance, DaggerAppComponent.this.providesDeviceUtilsProvider.get());
      return instance;
    }
  }

  private final class SuggestedPublisherListFragmentSubcomponentFactory implements OnboardingModule_ContributesPublishersFragment.SuggestedPublisherListFragmentSubcomponent.Factory {
    @Override
    public OnboardingModule_ContributesPublishersFragment.SuggestedPublisherListFragmentSubcomponent create(SuggestedPublisherListFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new SuggestedPublisherListFragmentSubcomponentImpl(fragment);
    }
  }

  private final class SuggestedPublisherListFragmentSubcomponentImpl implements OnboardingModule_ContributesPublishersFragment.SuggestedPublisherListFragmentSubcomponent {
    private SuggestedPublisherListFragmentSubcomponentImpl(SuggestedPublisherListFragment fragment) {
    }

    @Override
    public void inject(SuggestedPublisherListFragment fragment) {
      injectSuggestedPublisherListFragment(fragment);
    }

    /**
     * The three base-fragment members are followed by the onboarding-specific ones. Favorite
     * repository, app settings and schedulers are the same fields that the GDPR activity and
     * SearchFragment read.
     */
    private SuggestedPublisherListFragment injectSuggestedPublisherListFragment(
        SuggestedPublisherListFragment instance) {
      BaseFragment_MembersInjector.injectScreenTrackingManager(instance, DaggerAppComponent.this.providesScreenTrackingManagerProvider.get());
      BaseMvvmFragment_MembersInjector.injectViewModelFactory(instance, DaggerAppComponent.this.bindViewModelFactoryProvider.get());
      BaseMvvmFragment_MembersInjector.injectHomeSectionsProvider(instance, DaggerAppComponent.this.homeSectionsProvider.get());
      SuggestedPublisherListFragment_MembersInjector.injectFavoriteRepo(instance, DaggerAppComponent.this.favoriteRepositoryImplProvider.get());
      SuggestedPublisherListFragment_MembersInjector.injectAppSettings(instance, DaggerAppComponent.this.providesAppSettingsProvider.get());
      SuggestedPublisherListFragment_MembersInjector.injectSchedulersProvider(instance, DaggerAppComponent.this.provideSchedulersProvider.get());
      SuggestedPublisherListFragment_MembersInjector.injectApplicationInfo(instance, DaggerAppComponent.this.providesApplicationInfoProvider.get());
      return instance;
    }
  }
}
