package com.taltatia.zenrorix.dependency_injection;

import android.content.Context;
import com.taltatia.common.tracking.notifier.TrackingEventNotifier;
import com.taltatia.images.ImageLoader;
import com.taltatia.zenrorix.brochure_viewer.overlays.VideoActivity;
import com.taltatia.zenrorix.brochure_viewer.pages_overview.PagesOverviewCoverAdapter;
import com.taltatia.zenrorix.brochure_viewer.pages_overview.PagesOverviewCoverAdapter_Factory;
import com.taltatia.zenrorix.categories.Categories;
import com.taltatia.zenrorix.categories.CategoriesModule_ProvideCategoriesPresenterFactory;
import com.taltatia.zenrorix.commongdpr.dialogs.PrivacyDialogFragment;
import com.taltatia.zenrorix.debug.DebugInfoActivity;
import com.taltatia.zenrorix.dynamic_viewer.DynamicQuameBexActivity;
import com.taltatia.zenrorix.favorites.suggested_publisher_carousel.SuggestedPublisherCarouselFragment;
import com.taltatia.zenrorix.gcm.ManifestValidator_Factory;
import com.taltatia.zenrorix.installation.in_app_message.BlockingScreenActivity;
import com.taltatia.zenrorix.interests.InterestPickerFragment;
import com.taltatia.zenrorix.interests.InterestPickerModule_ContributesInterestPickerFragment;
import com.taltatia.zenrorix.interests.InterestPickerModule_ContributesInterestsOnboardingActivityInjector;
import com.taltatia.zenrorix.interests.InterestPickerModule_ContributesInterestsSettingsActivityInjector;
import com.taltatia.zenrorix.interests.InterestsOnboardingActivity;
import com.taltatia.zenrorix.interests.InterestsSettingsActivity;
import com.taltatia.zenrorix.login.LoginActivity;
import com.taltatia.zenrorix.loyaltycards.LoyaltyCardsActivity;
import com.taltatia.zenrorix.loyaltycards.add.AddCardActivity;
import com.taltatia.zenrorix.loyaltycards.add.enter_details.NewCardInteractor;
import com.taltatia.zenrorix.loyaltycards.add.enter_details.NewCardInteractor_Factory;
import com.taltatia.zenrorix.loyaltycards.add.enter_details.NewCardPresenter;
import com.taltatia.zenrorix.loyaltycards.add.enter_details.NewCardPresenter_Factory;
import com.taltatia.zenrorix.loyaltycards.add.list.LoyaltyProgramAdapter;
import com.taltatia.zenrorix.loyaltycards.add.list.LoyaltyProgramAdapter_Factory;
import com.taltatia.zenrorix.loyaltycards.add.list.LoyaltyProgramsInteractor;
import com.taltatia.zenrorix.loyaltycards.add.list.LoyaltyProgramsInteractor_Factory;
import com.taltatia.zenrorix.loyaltycards.add.list.LoyaltyProgramsPresenter;
import com.taltatia.zenrorix.loyaltycards.add.list.LoyaltyProgramsPresenter_Factory;
import com.taltatia.zenrorix.loyaltycards.login.LoyaltyCardsLoginActivity;
import com.taltatia.zenrorix.loyaltycards.login.LoyaltyCardsLoginPresenter;
import com.taltatia.zenrorix.loyaltycards.login.LoyaltyCardsLoginPresenter_Factory;
import com.taltatia.zenrorix.loyaltycards.my_cards.MyCardsInteractor;
import com.taltatia.zenrorix.loyaltycards.my_cards.MyCardsInteractor_Factory;
import com.taltatia.zenrorix.loyaltycards.my_cards.MyCardsPresenter;
import com.taltatia.zenrorix.loyaltycards.my_cards.MyCardsPresenter_Factory;
import com.taltatia.zenrorix.loyaltycards.my_cards.MyLoyaltyCardsAdapter_Factory;
import com.taltatia.zenrorix.loyaltycards.my_cards.detail.MyCardActivity;
import com.taltatia.zenrorix.loyaltycards.my_cards.detail.MyCardDetailInteractor;
import com.taltatia.zenrorix.loyaltycards.my_cards.detail.MyCardDetailInteractor_Factory;
import com.taltatia.zenrorix.loyaltycards.my_cards.detail.MyCardDetailPresenter;
import com.taltatia.zenrorix.loyaltycards.my_cards.detail.MyCardDetailPresenter_Factory;
import com.taltatia.zenrorix.loyaltycards.my_cards.detail.MyCardInteractor;
import com.taltatia.zenrorix.loyaltycards.my_cards.detail.MyCardInteractor_Factory;
import com.taltatia.zenrorix.loyaltycards.my_cards.detail.MyCardPresenter;
import com.taltatia.zenrorix.loyaltycards.my_cards.detail.MyCardPresenter_Factory;
import com.taltatia.zenrorix.loyaltycards.scanner.ScannerActivity;
import com.taltatia.zenrorix.map.ReportNewStoreActivity;
import com.taltatia.zenrorix.navigation.BaseFragmentActivity;
import com.taltatia.zenrorix.navigation.BrochuresActivity;
import com.taltatia.zenrorix.navigation.NotificationSettingsActivity;
import com.taltatia.zenrorix.navigation.WebActivity;
import com.taltatia.zenrorix.navigation.fragment.SettingsFragment;
import com.taltatia.zenrorix.navigation.homev2.HomeActivity;
import com.taltatia.zenrorix.notifications.NotificationChannels;
import com.taltatia.zenrorix.onboarding.ManualLocationFragment;
import com.taltatia.zenrorix.onboarding.SuggestedPublisherListFragment;
import com.taltatia.zenrorix.onboarding.TourActivity;
import com.taltatia.zenrorix.onboarding.gdpr.GdprDialogFragment;
import com.taltatia.zenrorix.onboarding.gdpr.GdprLocationFragment;
import com.taltatia.zenrorix.onboarding.gdpr.GdprModule_ContributesGdprDialogFragment;
import com.taltatia.zenrorix.onboarding.gdpr.GdprModule_ContributesGdprFragment;
import com.taltatia.zenrorix.onboarding.gdpr.GdprModule_ContributesGdprSdkSelectionFragment;
import com.taltatia.zenrorix.onboarding.gdpr.GdprModule_ContributesGdprSelectionActivityInjector;
import com.taltatia.zenrorix.onboarding.gdpr.GdprModule_ContributesGdprShelfSdkSelectionFragment;
import com.taltatia.zenrorix.onboarding.gdpr.GdprSdkSelectionFragment;
import com.taltatia.zenrorix.onboarding.gdpr.OnboardingGdprFragment;
import com.taltatia.zenrorix.privacy.PrivacyService;
import com.taltatia.zenrorix.repository.loyalty_cards.LoyaltyCardsRepository;
import com.taltatia.zenrorix.repository.offers.DealsToPriceMapper;
import com.taltatia.zenrorix.repository.offers.OfferNetworkTrackableOfferMapper;
import com.taltatia.zenrorix.rx.SchedulersProvider;
import com.taltatia.zenrorix.searchv2.SearchActivity;
import com.taltatia.zenrorix.searchv2.SearchFragment;
import com.taltatia.zenrorix.searchv2.ShoppingListSearchFragment;
import com.taltatia.zenrorix.settings_screen.SettingsActivity;
import com.taltatia.zenrorix.shelf.gdpr.GdprFragment;
import com.taltatia.zenrorix.shelf.gdpr.GdprSelectionActivity;
import com.taltatia.zenrorix.shelf.gdpr.GdprShelfLocationFragment;
import com.taltatia.zenrorix.shelf.gdpr.GdprShelfSdkSelectionFragment;
import com.taltatia.zenrorix.shelfv2.ShelfFragment;
import com.taltatia.zenrorix.shelfv2.blog.BottomSheetWebViewDialogFragment;
import com.taltatia.zenrorix.shoppinglist.ShoppingListActivity;
import com.taltatia.zenrorix.shoppinglist.ShoppingListFragment;
import com.taltatia.zenrorix.shoppinglist.ShoppingListSearchResultActivity;
import com.taltatia.zenrorix.sio.BrochureActivity;
import com.taltatia.zenrorix.sio.details.OfferDetailsFragment;
import com.taltatia.zenrorix.sio.overview.OverviewFragment;
import com.taltatia.zenrorix.storefinder.StoreFinderActivity;
import com.taltatia.zenrorix.topicshelf.TopicShelfActivity;
import com.taltatia.zenrorix.topicshelf.TopicShelfFragment;
import com.taltatia.zenrorix.user_location.LocationActivity;
import com.taltatia.zenrorix.user_support.HelpActivity;
import com.taltatia.zenrorix.widget.AppWidgetConfigureActivity;

import dagger.android.AndroidInjector;
import dagger.internal.MapBuilder;
import java.util.Map;

import javax.inject.Provider;

/**
 * Component for the app graph. Each binding is held as a Provider field, and calling get() yields
 * the instance. The subcomponent factory providers feed the class-keyed injector map below. The
 * small factory methods at the end build one object per call from these providers.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * The Context that is passed to the presenters, NotificationChannels and manifestValidator()
   * below.
   */
  private Provider<Context> providesContextProvider;

  /**
   * Subcomponent factory providers are only reached through the injector map. A field that is
   * declared here but not put into that map is never used for injection by class.
   */
  private Provider<UiModule_BindLoginActivity.LoginActivitySubcomponent.Factory>
      loginActivitySubcomponentFactoryProvider;

  private Provider<SchedulersProvider> provideSchedulersProvider;

  private Provider<TrackingEventNotifier>
      providesTrackingEventNotifierProvider;

  private Provider<LoyaltyCardsRepository> providesLoyaltyCardsRepositoryProvider;

  private Provider<UiModule_BindLoyaltyCardsActivity.LoyaltyCardsActivitySubcomponent.Factory>
      loyaltyCardsActivitySubcomponentFactoryProvider;

  private Provider<UiModule_BindLoyaltyCardsLoginActivity.LoyaltyCardsLoginActivitySubcomponent.Factory>
      loyaltyCardsLoginActivitySubcomponentFactoryProvider;

  private Provider<ImageLoader> providesImageLoaderProvider;

  private Provider<UiModule_BindAddCardActivity.AddCardActivitySubcomponent.Factory>
      addCardActivitySubcomponentFactoryProvider;

  private Provider<UiModule_BindBaseFragmentActivity.BaseFragmentActivitySubcomponent.Factory>
      baseFragmentActivitySubcomponentFactoryProvider;

  private Provider<DealsToPriceMapper> dealsToPriceMapperProvider;

  private Provider<UiModule_BindBlockingScreenActivity.BlockingScreenActivitySubcomponent.Factory>
      blockingScreenActivitySubcomponentFactoryProvider;

  private Provider<UiModule_BindAppWidgetConfigureActivity.AppWidgetConfigureActivitySubcomponent.Factory>
      appWidgetConfigureActivitySubcomponentFactoryProvider;

  private Provider<UiModule_BindBrochureActivity.BrochureActivitySubcomponent.Factory>
      brochureActivitySubcomponentFactoryProvider;

  private Provider<UiModule_BindBrochuresActivity.BrochuresActivitySubcomponent.Factory>
      brochuresActivitySubcomponentFactoryProvider;

  private Provider<UiModule_BindDebugInfoActivity.DebugInfoActivitySubcomponent.Factory>
      debugInfoActivitySubcomponentFactoryProvider;

  private Provider<UiModule_BindDynamicQuameBexActivity.DynamicQuameBexActivitySubcomponent.Factory>
      dynamicQuameBexActivitySubcomponentFactoryProvider;

  private Provider<UiModule_BindHelpActivity.HelpActivitySubcomponent.Factory>
      helpActivitySubcomponentFactoryProvider;

  private Provider<GdprModule_ContributesGdprSelectionActivityInjector.GdprSelectionActivitySubcomponent.Factory>
      gdprSelectionActivitySubcomponentFactoryProvider;

  private Provider<InterestPickerModule_ContributesInterestsSettingsActivityInjector.InterestsSettingsActivitySubcomponent.Factory>
      interestsSettingsActivitySubcomponentFactoryProvider;

  private Provider<InterestPickerModule_ContributesInterestsOnboardingActivityInjector.InterestsOnboardingActivitySubcomponent.Factory>
      interestsOnboardingActivitySubcomponentFactoryProvider;

  private Provider<UiModule_BindLocationActivity.LocationActivitySubcomponent.Factory>
      locationActivitySubcomponentFactoryProvider;

  private Provider<UiModule_BindBlogBottomSheetDialogFragment.BottomSheetWebViewDialogFragmentSubcomponent.Factory>
      bottomSheetWebViewDialogFragmentSubcomponentFactoryProvider;

  /**
   * The "2" suffix tells the navigation-package BrochuresActivity factory apart from the
   * brochures-package one held in the field at 147. Both classes have the same simple name, so the
   * field names cannot match the class names.
   */
  private Provider<UiModule_BindNavigationBrochuresActivity.BrochuresActivitySubcomponent.Factory>
      brochuresActivitySubcomponentFactoryProvider2;

  private Provider<GdprModule_ContributesGdprDialogFragment.GdprDialogFragmentSubcomponent.Factory>
      gdprDialogFragmentSubcomponentFactoryProvider;

  private Provider<GdprModule_ContributesGdprFragment.GdprFragmentSubcomponent.Factory>
      gdprFragmentSubcomponentFactoryProvider;

  private Provider<UiModule_BindGdprLocationFragment.GdprLocationFragmentSubcomponent.Factory>
      gdprLocationFragmentSubcomponentFactoryProvider;

  private Provider<GdprModule_ContributesGdprSdkSelectionFragment.GdprSdkSelectionFragmentSubcomponent.Factory>
      gdprSdkSelectionFragmentSubcomponentFactoryProvider;

  private Provider<UiModule_BindGdprShelfLocationFragment.GdprShelfLocationFragmentSubcomponent.Factory>
      gdprShelfLocationFragmentSubcomponentFactoryProvider;

  private Provider<GdprModule_ContributesGdprShelfSdkSelectionFragment.GdprShelfSdkSelectionFragmentSubcomponent.Factory>
      gdprShelfSdkSelectionFragmentSubcomponentFactoryProvider;

  private Provider<UiModule_ContributesHomeActivity.HomeActivitySubcomponent.Factory>
      homeActivitySubcomponentFactoryProvider;

  private Provider<InterestPickerModule_ContributesInterestPickerFragment.InterestPickerFragmentSubcomponent.Factory>
      interestPickerFragmentSubcomponentFactoryProvider;

  /**
   * The raw (Provider) casts are needed because Provider<X.Factory> is not a
   * Provider<AndroidInjector.Factory<?>> under Java generics. That mismatch makes each put an
   * unchecked conversion, which is why the warning is suppressed. The fields are read when this
   * method runs, so it must only be called after every one of them is assigned. Otherwise the map
   * holds nulls for the unassigned entries.
   */
  @SuppressWarnings("unchecked")
  private Map<Class<?>, Provider<AndroidInjector.Factory<?>>>
      mapOfClassOfAndProviderOfAndroidInjectorFactoryOf() {
    // The size hint of 53 equals the number of put calls below. Keep the two equal when adding or
    // removing an entry so the map stays presized to its contents. Keys are exact classes, so a
    // lookup with a subclass does not find its superclass's entry, and BaseFragmentActivity covers
    // only that class itself. Each class must appear only once, because two entries for one key
    // cannot both be reached. The two BrochuresActivity classes are separate keys with separate
    // factories. The brochures-package one is written fully qualified because the import already
    // names the navigation one.
    return MapBuilder
        .<Class<?>, Provider<AndroidInjector.Factory<?>>>newMapBuilder(53)
        .put(
            SuggestedPublisherCarouselFragment.class,
            (Provider) suggestedPublisherCarouselFragmentSubcomponentFactoryProvider)
        .put(
            OnboardingGdprFragment.class,
            (Provider) onboardingGdprFragmentSubcomponentFactoryProvider)
        .put(GdprFragment.class, (Provider) gdprFragmentSubcomponentFactoryProvider)
        .put(
            PrivacyDialogFragment.class,
            (Provider) privacyDialogFragmentSubcomponentFactoryProvider)
        .put(
            GdprSdkSelectionFragment.class,
            (Provider) gdprSdkSelectionFragmentSubcomponentFactoryProvider)
        .put(
            GdprShelfSdkSelectionFragment.class,
            (Provider) gdprShelfSdkSelectionFragmentSubcomponentFactoryProvider)
        .put(
            GdprDialogFragment.class,
            (Provider) gdprDialogFragmentSubcomponentFactoryProvider)
        .put(
            GdprSelectionActivity.class,
            (Provider) gdprSelectionActivitySubcomponentFactoryProvider)
        .put(
            OfferDetailsFragment.class,
            (Provider) offerDetailsFragmentSubcomponentFactoryProvider)
        .put(
            SuggestedPublisherListFragment.class,
            (Provider) suggestedPublisherListFragmentSubcomponentFactoryProvider)
        .put(OverviewFragment.class, (Provider) overviewFragmentSubcomponentFactoryProvider)
        .put(PrivacyService.class, (Provider) privacyServiceSubcomponentFactoryProvider)
        .put(SearchFragment.class, (Provider) searchFragmentSubcomponentFactoryProvider)
        .put(SearchActivity.class, (Provider) searchActivitySubcomponentFactoryProvider)
        .put(
            ShoppingListSearchFragment.class,
            (Provider) shoppingListSearchFragmentSubcomponentFactoryProvider)
        .put(
            ShoppingListActivity.class,
            (Provider) shoppingListActivitySubcomponentFactoryProvider)
        .put(
            ShoppingListFragment.class,
            (Provider) shoppingListFragmentSubcomponentFactoryProvider)
        .put(
            ShoppingListSearchResultActivity.class,
            (Provider) shoppingListSearchResultActivitySubcomponentFactoryProvider)
        .put(
            InterestPickerFragment.class,
            (Provider) interestPickerFragmentSubcomponentFactoryProvider)
        .put(
            InterestsOnboardingActivity.class,
            (Provider) interestsOnboardingActivitySubcomponentFactoryProvider)
        .put(
            InterestsSettingsActivity.class,
            (Provider) interestsSettingsActivitySubcomponentFactoryProvider)
        .put(HomeActivity.class, (Provider) homeActivitySubcomponentFactoryProvider)
        .put(AddCardActivity.class, (Provider) addCardActivitySubcomponentFactoryProvider)
        .put(
            AppWidgetConfigureActivity.class,
            (Provider) appWidgetConfigureActivitySubcomponentFactoryProvider)
        .put(
            BlockingScreenActivity.class,
            (Provider) blockingScreenActivitySubcomponentFactoryProvider)
        .put(BrochureActivity.class, (Provider) brochureActivitySubcomponentFactoryProvider)
        .put(
            com.taltatia.zenrorix.brochures.BrochuresActivity.class,
            (Provider) brochuresActivitySubcomponentFactoryProvider)
        .put(BrochuresActivity.class, (Provider) brochuresActivitySubcomponentFactoryProvider2)
        .put(DebugInfoActivity.class, (Provider) debugInfoActivitySubcomponentFactoryProvider)
        .put(
            DynamicQuameBexActivity.class,
            (Provider) dynamicQuameBexActivitySubcomponentFactoryProvider)
        .put(HelpActivity.class, (Provider) helpActivitySubcomponentFactoryProvider)
        .put(LocationActivity.class, (Provider) locationActivitySubcomponentFactoryProvider)
        .put(LoginActivity.class, (Provider) loginActivitySubcomponentFactoryProvider)
        .put(
            LoyaltyCardsActivity.class,
            (Provider) loyaltyCardsActivitySubcomponentFactoryProvider)
        .put(
            LoyaltyCardsLoginActivity.class,
            (Provider) loyaltyCardsLoginActivitySubcomponentFactoryProvider)
        .put(MyCardActivity.class, (Provider) myCardActivitySubcomponentFactoryProvider)
        .put(StoreFinderActivity.class, (Provider) storeFinderActivitySubcomponentFactoryProvider)
        .put(
            NotificationSettingsActivity.class,
            (Provider) notificationSettingsActivitySubcomponentFactoryProvider)
        .put(
            ReportNewStoreActivity.class,
            (Provider) reportNewStoreActivitySubcomponentFactoryProvider)
        .put(ScannerActivity.class, (Provider) scannerActivitySubcomponentFactoryProvider)
        .put(SettingsActivity.class, (Provider) settingsActivitySubcomponentFactoryProvider)
        .put(TourActivity.class, (Provider) tourActivitySubcomponentFactoryProvider)
        .put(VideoActivity.class, (Provider) videoActivitySubcomponentFactoryProvider)
        .put(WebActivity.class, (Provider) webActivitySubcomponentFactoryProvider)
        .put(BaseFragmentActivity.class, (Provider) baseFragmentActivitySubcomponentFactoryProvider)
        .put(SettingsFragment.class, (Provider) settingsFragmentSubcomponentFactoryProvider)
        .put(
            GdprLocationFragment.class,
            (Provider) gdprLocationFragmentSubcomponentFactoryProvider)
        .put(
            GdprShelfLocationFragment.class,
            (Provider) gdprShelfLocationFragmentSubcomponentFactoryProvider)
        .put(
            BottomSheetWebViewDialogFragment.class,
            (Provider) bottomSheetWebViewDialogFragmentSubcomponentFactoryProvider)
        .put(
            TopicShelfActivity.class,
            (Provider) topicShelfActivitySubcomponentFactoryProvider)
        .put(TopicShelfFragment.class, (Provider) topicShelfFragmentSubcomponentFactoryProvider)
        .put(
            ManualLocationFragment.class,
            (Provider) manualLocationFragmentSubcomponentFactoryProvider)
        .put(ShelfFragment.class, (Provider) shelfFragmentSubcomponentFactoryProvider)
        .build();
  }

  /**
   * A new adapter is built on every call, and nothing here caches it. Whether adapters share one
   * ImageLoader depends on how providesImageLoaderProvider is bound, not on this method.
   */
  private PagesOverviewCoverAdapter pagesOverviewCoverAdapter() {
    return PagesOverviewCoverAdapter_Factory.newInstance(
        providesImageLoaderProvider.get());
  }

  /**
   * The return type is Object, so a caller has to cast the result before using it as an adapter.
   * Like the other adapter methods, it builds a new instance per call.
   */
  private Object myLoyaltyCardsAdapter() {
    return MyLoyaltyCardsAdapter_Factory.newInstance(
        providesImageLoaderProvider.get());
  }

  /**
   * A new instance is built per call with the provided ImageLoader. The method has the same shape
   * as pagesOverviewCoverAdapter().
   */
  private LoyaltyProgramAdapter loyaltyProgramAdapter() {
    return LoyaltyProgramAdapter_Factory.newInstance(
        providesImageLoaderProvider.get());
  }

  /**
   * Arguments are passed by position and must follow the factory's parameter order. A fresh call
   * to interactor5() is made every time a presenter is built.
   */
  private LoyaltyProgramsPresenter loyaltyProgramsPresenter() {
    return LoyaltyProgramsPresenter_Factory.newInstance(
        interactor5(),
        provideSchedulersProvider.get(),
        providesTrackingEventNotifierProvider.get());
  }

  /**
   * This method shares providesLoyaltyCardsRepositoryProvider and iMyCardMapper() with the
   * new-card and card-detail interactors. Changing either of those bindings affects all three.
   */
  private LoyaltyProgramsInteractor loyaltyProgramsInteractor() {
    return LoyaltyProgramsInteractor_Factory.newInstance(
        providesLoyaltyCardsRepositoryProvider.get(), iMyCardMapper());
  }

  /**
   * Unlike loyaltyProgramsPresenter(), this presenter also receives the Context as its first
   * argument.
   */
  private MyCardsPresenter myCardsPresenter() {
    return MyCardsPresenter_Factory.newInstance(
        providesContextProvider.get(),
        interactor3(),
        provideSchedulersProvider.get(),
        providesTrackingEventNotifierProvider.get());
  }

  /**
   * Takes only the repository and no mapper, unlike the program, new-card and detail interactors.
   */
  private MyCardsInteractor myCardsInteractor() {
    return MyCardsInteractor_Factory.newInstance(
        providesLoyaltyCardsRepositoryProvider.get());
  }

  /**
   * Has the same four-argument shape as myCardsPresenter(), with interactor6() in the interactor
   * position.
   */
  private NewCardPresenter newCardPresenter() {
    return NewCardPresenter_Factory.newInstance(
        providesContextProvider.get(),
        interactor6(),
        provideSchedulersProvider.get(),
        providesTrackingEventNotifierProvider.get());
  }

  private NewCardInteractor newCardInteractor() {
    return NewCardInteractor_Factory.newInstance(
        providesLoyaltyCardsRepositoryProvider.get(), iMyCardMapper());
  }

  /**
   * Typed as Object like myLoyaltyCardsAdapter(). A new validator is built on each call with the
   * provided Context.
   */
  private Object manifestValidator() {
    return ManifestValidator_Factory.newInstance(
        providesContextProvider.get());
  }

  /**
   * Context, interactor7(), schedulers and the tracking notifier are passed in that order,
   * matching the other tracked presenters.
   */
  private LoyaltyCardsLoginPresenter loyaltyCardsLoginPresenter() {
    return LoyaltyCardsLoginPresenter_Factory.newInstance(
        providesContextProvider.get(),
        interactor7(),
        provideSchedulersProvider.get(),
        providesTrackingEventNotifierProvider.get());
  }

  /**
   * Takes no tracking notifier, unlike the list, new-card and login presenters. Any tracking on
   * this screen has to come from elsewhere.
   */
  private MyCardDetailPresenter myCardDetailPresenter() {
    return MyCardDetailPresenter_Factory.newInstance(
        providesContextProvider.get(),
        interactor8(),
        provideSchedulersProvider.get());
  }

  /**
   * Takes the repository plus iMyCardMapper(), the same inputs as loyaltyProgramsInteractor() and
   * newCardInteractor().
   */
  private MyCardDetailInteractor myCardDetailInteractor() {
    return MyCardDetailInteractor_Factory.newInstance(
        providesLoyaltyCardsRepositoryProvider.get(), iMyCardMapper());
  }

  /**
   * Needs only interactor11() and schedulers, with no Context and no tracking notifier.
   */
  private MyCardPresenter myCardPresenter() {
    return MyCardPresenter_Factory.newInstance(
        interactor11(), provideSchedulersProvider.get());
  }

  /**
   * Takes only the repository, like myCardsInteractor().
   */
  private MyCardInteractor myCardInteractor() {
    return MyCardInteractor_Factory.newInstance(
        providesLoyaltyCardsRepositoryProvider.get());
  }

  /**
   * Built with the constructor directly instead of through a factory. Both mappers come from
   * providers, so they follow those providers' bindings.
   */
  private OfferNetworkTrackableOfferMapper offerNetworkTrackableOfferMapper() {
    return new OfferNetworkTrackableOfferMapper(
        dealsToPriceMapperProvider.get(), providesImageUrlMapperProvider.get());
  }

  /**
   * A new NotificationChannels is built per call, tied to the provided Context.
   */
  private NotificationChannels notificationChannels() {
    return new NotificationChannels(providesContextProvider.get());
  }

  /**
   * The component's categoriesModule instance is handed to the module's provide method together
   * with categoriesPresenter(). The module returns the result as a Categories.Presenter.
   */
  private Categories.Presenter presenter() {
    return CategoriesModule_ProvideCategoriesPresenterFactory.provideCategoriesPresenter(
        categoriesModule, categoriesPresenter());
  }
}
