package com.taltatia.zenrorix.dependency_injection;

import androidx.lifecycle.ViewModelProvider;
import com.taltatia.common.brochures.BrochuresModule;
import com.taltatia.common.cards.BrochureSimpleCardView;
import com.taltatia.common.cards.CardsModule;
import com.taltatia.common.dependency_injection.ApplicationModule;
import com.taltatia.common.dependency_injection.UserSupportModule;
import com.taltatia.common.installation.in_app_message.BlockingInAppMessageDialogFragment;
import com.taltatia.common.installation.in_app_message.InAppMessageDialogFragment;
import com.taltatia.common.network.NetworkModule;
import com.taltatia.common.tracking.impression.scheduled.android_specific.ImpressionTracker;
import com.taltatia.common.tracking.notifier.TrackingEventNotifier;
import com.taltatia.common.ui_common.FavoriteButtonListener;
import com.taltatia.common.utils.UrlModifier;
import com.taltatia.zenrorix.SplashActivity;
import com.taltatia.zenrorix.architecture.BaseFragment_MembersInjector;
import com.taltatia.zenrorix.architecture.BaseMvvmFragment_MembersInjector;
import com.taltatia.zenrorix.brochure_viewer.QuameBexUiModule;
import com.taltatia.zenrorix.brochure_viewer.pages_overview.PagesOverviewFragment;
import com.taltatia.zenrorix.brochure_viewer.similar.SimilarBrochuresFragment;
import com.taltatia.zenrorix.cards.ZenrorixCardsModule;
import com.taltatia.zenrorix.categories.CategoriesModule;
import com.taltatia.zenrorix.debug.DebugInfoAdapter;
import com.taltatia.zenrorix.debug.DebugInfoFragment;
import com.taltatia.zenrorix.deeplinks.DeeplinkDispatcherActivity;
import com.taltatia.zenrorix.deeplinks.DeeplinkingModule;
import com.taltatia.zenrorix.dynamic_viewer.DynamicQuameBexFragment;
import com.taltatia.zenrorix.dynamic_viewer.DynamicQuameBexModule;
import com.taltatia.zenrorix.favorites.AddFavoriteService;
import com.taltatia.zenrorix.favorites.FavoriteButton;
import com.taltatia.zenrorix.favorites.FavoriteReloader;
import com.taltatia.zenrorix.favorites.view.FavoriteListFragment;
import com.taltatia.zenrorix.favorites.view.FavoritesAdapter;
import com.taltatia.zenrorix.gcm.GcmModule;
import com.taltatia.zenrorix.gcm.LocalyticsGCMBroadcastReceiver;
import com.taltatia.zenrorix.gcm.NotificationMapper;
import com.taltatia.zenrorix.gcm.RegistrationIntentService;
import com.taltatia.zenrorix.gcm.WatcherGcmListenerService;
import com.taltatia.zenrorix.installation.in_app_message.BlockingScreenModule;
import com.taltatia.zenrorix.login.LoginFragment;
import com.taltatia.zenrorix.login.LoginModule;
import com.taltatia.zenrorix.loyaltycards.LoyaltyCardsModule;
import com.taltatia.zenrorix.loyaltycards.add.enter_details.EnterNewCardDetailsFragment;
import com.taltatia.zenrorix.loyaltycards.add.enter_details.EnterNewCustomCardDetailsFragment;
import com.taltatia.zenrorix.loyaltycards.add.list.ChooseNewLoyaltyProgramFragment;
import com.taltatia.zenrorix.loyaltycards.login.LoyaltyCardsLoginActivityFragment;
import com.taltatia.zenrorix.loyaltycards.my_cards.MyCardsFragment;
import com.taltatia.zenrorix.loyaltycards.my_cards.detail.MyCardFragment;
import com.taltatia.zenrorix.loyaltycards.my_cards.edit.EditMyCardFragment;
import com.taltatia.zenrorix.loyaltycards.my_cards.edit.EditMyCustomCardFragment;
import com.taltatia.zenrorix.map.ReportWrongDataFragment;
import com.taltatia.zenrorix.navigation.adapter.CategoryAdapter;
import com.taltatia.zenrorix.navigation.extras.HomeExtraMenuFragment;
import com.taltatia.zenrorix.navigation.fragment.CategoryGridFragment;
import com.taltatia.zenrorix.navigation.fragment.EmptyFragmentBrochuresBinder;
import com.taltatia.zenrorix.navigation.fragment.GenericEmptyFragment;
import com.taltatia.zenrorix.navigation.fragment.NotificationSettingsFragment;
import com.taltatia.zenrorix.navigation.fragment.ResultBrochuresFragment;
import com.taltatia.zenrorix.navigation.fragment.SettingsFragment;
import com.taltatia.zenrorix.navigation.home.HomeModule;
import com.taltatia.zenrorix.navigation.home.HomeSectionsPagerAdapter;
import com.taltatia.zenrorix.navigation.home.HomeSectionsProvider;
import com.taltatia.zenrorix.navigation.home.InAppMessageDialogHandler;
import com.taltatia.zenrorix.network.NetworkConfigModule;
import com.taltatia.zenrorix.notifications.PushTrackingActivity;
import com.taltatia.zenrorix.onboarding.SuggestedPublisherListAdapter;
import com.taltatia.zenrorix.onboarding.SyteLor;
import com.taltatia.zenrorix.onboarding.TourUserLocationPreferenceFragment;
import com.taltatia.zenrorix.repository.login.HeadlessLoginGoogleActivity;
import com.taltatia.zenrorix.repository.shoppinglist.ShoppingListRepository;
import com.taltatia.zenrorix.repository.shoppinglist.ShoppingListRepositoryImpl;
import com.taltatia.zenrorix.rx.RxModule;
import com.taltatia.zenrorix.rx.SchedulersProvider;
import com.taltatia.zenrorix.search.SearchRecyclerAdapter;
import com.taltatia.zenrorix.shelf.ShelfTabFragment;
import com.taltatia.zenrorix.shelfv2.ShelfFragment;
import com.taltatia.zenrorix.shelfv2.ShelfFragment_MembersInjector;
import com.taltatia.zenrorix.shelfv2.ShelfModule_ContributesShelfFragment;
import com.taltatia.zenrorix.shelfv2.domain.usecase.GetOfferFavoriteUseCase;
import com.taltatia.zenrorix.shelfv2.dornetec.DornetecSwitcher;
import com.taltatia.zenrorix.shelfv2.dornetec.DornetecSwitcherImpl;
import com.taltatia.zenrorix.shoppinglist.notification.ShoppingListNotificationWorker;
import com.taltatia.zenrorix.shoppinglist.sync.ShoppingListImagesSyncWorker;
import com.taltatia.zenrorix.sio.bottomsheet.brochures.ui.BrochureBottomSheetBrochuresFragment;
import com.taltatia.zenrorix.sio.bottomsheet.map.ui.BrochureBottomSheetStoreFinderFragment;
import com.taltatia.zenrorix.sio.bottomsheet.offers.ui.BrochureBottomSheetOffersFragment;
import com.taltatia.zenrorix.sio.details.SharingReceiver;
import com.taltatia.zenrorix.sio.downloader.BrochureDownloadReceiver;
import com.taltatia.zenrorix.sio.downloader.BrochureDownloadWorker;
import com.taltatia.zenrorix.sio.last_page.framed.SimilarBrochuresLastPageViewHolder;
import com.taltatia.zenrorix.storefinder.StoreFinderFragment;
import com.taltatia.zenrorix.tracking.TrackingModule;
import com.taltatia.zenrorix.tracking.platforms.krakenv3.KrakenV3TrackerImpl;
import com.taltatia.zenrorix.tracking.screen.ScreenTrackingManager;
import com.taltatia.zenrorix.user_location.LocationModule;
import com.taltatia.zenrorix.user_support.HelpFragment;
import com.taltatia.zenrorix.widget.BrochuresRemoteViewsService;
import com.taltatia.zenrorix.widget.BrochuresWidgetProvider;
import com.taltatia.settings.AppSettings;

import javax.inject.Provider;

public final class DaggerAppComponent implements AppComponent {
    /**
     * These provider fields are not final, unlike the module fields below. Each one must already
     * hold a provider before any inject method or the shelf subcomponent runs, because those paths
     * call get() on it directly with no null check.
     */
    private Provider<ViewModelProvider.Factory> bindViewModelFactoryProvider;
    private Provider<HomeSectionsProvider> homeSectionsProvider;
    private Provider<SchedulersProvider> provideSchedulersProvider;
    private Provider<AppSettings> providesAppSettingsProvider;
    private Provider<ImpressionTracker> providesImpressionTrackerProvider;
    private Provider<ScreenTrackingManager> providesScreenTrackingManagerProvider;
    private Provider<TrackingEventNotifier> providesTrackingEventNotifierProvider;
    private Provider<UrlModifier> providesUrlModifierProvider;
    private Provider<ShoppingListRepositoryImpl> shoppingListRepositoryImplProvider;
    private Provider<DornetecSwitcherImpl> dornetecSwitcherImplProvider;
    /**
     * Modules stored here are the ones later inject paths still read after construction, such as
     * koinModule in the shelf injection. Modules passed only to the constructor, like
     * NetworkModule or RxModule, are used during initialization and not kept.
     */
    private final KoinModule koinModule;
    private final TrackingModule trackingModule;
    private final GcmModule gcmModule;
    private final CardsModule cardsModule;
    private final ZenrorixCardsModule zenrorixCardsModule;
    private final ApplicationModule applicationModule;
    private final CategoriesModule categoriesModule;
    private final LoginModule loginModule;
    private final LoyaltyCardsModule loyaltyCardsModule;
    private final QuameBexUiModule quameBexUiModule;
    private final DynamicQuameBexModule dynamicQuameBexModule;
    private final HomeModule homeModule;
    private final UserSupportModule userSupportModule;
    private final LocationModule locationModule;

    /**
     * Private, so instances come only from inside this class. Module fields are assigned first,
     * then the four initialize steps run in sequence with the same modules. Keep the field
     * assignments ahead of the steps so any step that reads a module field sees it set. All steps
     * finish before the constructor returns, so a caller never holds a partly initialized
     * component.
     */
    private DaggerAppComponent(ApplicationModule applicationModule, BlockingScreenModule blockingScreenModule,
            BrochuresModule brochuresModule, QuameBexUiModule quameBexUiModule, CardsModule cardsModule,
            CategoriesModule categoriesModule, DeeplinkingModule deeplinkingModule,
            DynamicQuameBexModule dynamicQuameBexModule, GcmModule gcmModule, HomeModule homeModule,
            ZenrorixCardsModule zenrorixCardsModule, KoinModule koinModule, LocationModule locationModule,
            LoginModule loginModule, LoyaltyCardsModule loyaltyCardsModule, NetworkConfigModule networkConfigModule,
            NetworkModule networkModule, TrackingModule trackingModule, UserSupportModule userSupportModule, RxModule rxModule) {
        this.koinModule = koinModule;
        this.trackingModule = trackingModule;
        this.gcmModule = gcmModule;
        this.cardsModule = cardsModule;
        this.zenrorixCardsModule = zenrorixCardsModule;
        this.applicationModule = applicationModule;
        this.categoriesModule = categoriesModule;
        this.loginModule = loginModule;
        this.loyaltyCardsModule = loyaltyCardsModule;
        this.quameBexUiModule = quameBexUiModule;
        this.dynamicQuameBexModule = dynamicQuameBexModule;
        this.homeModule = homeModule;
        this.userSupportModule = userSupportModule;
        this.locationModule = locationModule;
        // Every step receives the full module list in the same order as the constructor
        // parameters. Adding a module means adding it to the constructor and to all four calls in
        // the same position.
        initialize(applicationModule, blockingScreenModule, brochuresModule, quameBexUiModule, cardsModule, categoriesModule, deeplinkingModule,
                dynamicQuameBexModule, gcmModule, homeModule, zenrorixCardsModule, koinModule, locationModule,
                loginModule, loyaltyCardsModule, networkConfigModule, networkModule, trackingModule, userSupportModule, rxModule);
        initialize2(applicationModule, blockingScreenModule, brochuresModule, quameBexUiModule, cardsModule, categoriesModule, deeplinkingModule,
                dynamicQuameBexModule, gcmModule, homeModule, zenrorixCardsModule, koinModule, locationModule,
                loginModule, loyaltyCardsModule, networkConfigModule, networkModule, trackingModule, userSupportModule, rxModule);
        initialize3(applicationModule, blockingScreenModule, brochuresModule, quameBexUiModule, cardsModule, categoriesModule, deeplinkingModule,
                dynamicQuameBexModule, gcmModule, homeModule, zenrorixCardsModule, koinModule, locationModule,
                loginModule, loyaltyCardsModule, networkConfigModule, networkModule, trackingModule, userSupportModule, rxModule);
        initialize4(applicationModule, blockingScreenModule, brochuresModule, quameBexUiModule, cardsModule, categoriesModule, deeplinkingModule,
                dynamicQuameBexModule, gcmModule, homeModule, zenrorixCardsModule, koinModule, locationModule,
                loginModule, loyaltyCardsModule, networkConfigModule, networkModule, trackingModule, userSupportModule, rxModule);
    }

    /**
     * Each public inject method fills the members of an instance the caller already created and
     * delegates to a private helper of the matching name. It does not construct the target, and
     * calling it twice on one object writes the members again.
     */
    @Override
    public void inject(BrochuresWidgetProvider provider) {
        injectBrochuresWidgetProvider(provider);
    }

    @Override
    public void inject(BrochuresRemoteViewsService service) {
        injectBrochuresRemoteViewsService(service);
    }

    @Override
    public void inject(SuggestedPublisherListAdapter adapter) {
        injectSuggestedPublisherListAdapter(adapter);
    }

    @Override
    public void inject(LocalyticsGCMBroadcastReceiver receiver) {
        injectLocalyticsGCMBroadcastReceiver(receiver);
    }

    @Override
    public void inject(FavoriteReloader reloader) {
        injectFavoriteReloader(reloader);
    }

    @Override
    public void inject(WatcherGcmListenerService service) {
        injectWatcherGcmListenerService(service);
    }

    @Override
    public void inject(NotificationMapper mapper) {
        injectNotificationMapper(mapper);
    }

    @Override
    public void inject(CategoryAdapter adapter) {
        injectCategoryAdapter(adapter);
    }

    @Override
    public void inject(FavoriteButton button) {
        injectFavoriteButton(button);
    }

    @Override
    public void inject(EmptyFragmentBrochuresBinder binder) {
        injectEmptyFragmentBrochuresBinder(binder);
    }

    @Override
    public void inject(GenericEmptyFragment fragment) {
        injectGenericEmptyFragment(fragment);
    }

    @Override
    public void inject(FavoritesAdapter adapter) {
        injectFavoritesAdapter(adapter);
    }

    @Override
    public void inject(TourUserLocationPreferenceFragment fragment) {
        injectTourUserLocationPreferenceFragment(fragment);
    }

    @Override
    public void inject(InAppMessageDialogHandler handler) {
        injectInAppMessageDialogHandler(handler);
    }

    @Override
    public void inject(ResultBrochuresFragment fragment) {
        injectResultBrochuresFragment(fragment);
    }

    @Override
    public void inject(SettingsFragment fragment) {
        injectSettingsFragment(fragment);
    }

    @Override
    public void inject(SearchRecyclerAdapter adapter) {
        injectSearchRecyclerAdapter(adapter);
    }

    @Override
    public void inject(ReportWrongDataFragment fragment) {
        injectReportWrongDataFragment(fragment);
    }

    @Override
    public void inject(RegistrationIntentService service) {
        injectRegistrationIntentService(service);
    }

    @Override
    public void inject(DebugInfoFragment fragment) {
        injectDebugInfoFragment(fragment);
    }

    @Override
    public void inject(AddFavoriteService service) {
        injectAddFavoriteService(service);
    }

    @Override
    public void inject(NotificationSettingsFragment fragment) {
        injectNotificationSettingsFragment(fragment);
    }

    @Override
    public void inject(DeeplinkDispatcherActivity activity) {
        injectDeeplinkDispatcherActivity(activity);
    }

    @Override
    public void inject(SplashActivity activity) {
        injectSplashActivity(activity);
    }

    @Override
    public void inject(FavoriteListFragment fragment) {
        injectFavoriteListFragment(fragment);
    }

    @Override
    public void inject(CategoryGridFragment fragment) {
        injectCategoryGridFragment(fragment);
    }

    @Override
    public void inject(LoginFragment fragment) {
        injectLoginFragment(fragment);
    }

    @Override
    public void inject(HeadlessLoginGoogleActivity activity) {
        injectHeadlessLoginGoogleActivity(activity);
    }

    @Override
    public void inject(MyCardsFragment fragment) {
        injectMyCardsFragment(fragment);
    }

    @Override
    public void inject(HomeSectionsPagerAdapter adapter) {
        injectHomeSectionsPagerAdapter(adapter);
    }

    @Override
    public void inject(PagesOverviewFragment fragment) {
        injectPagesOverviewFragment(fragment);
    }

    @Override
    public void inject(SimilarBrochuresFragment fragment) {
        injectSimilarBrochuresFragment(fragment);
    }

    @Override
    public void inject(StoreFinderFragment fragment) {
        injectStoreFinderFragment(fragment);
    }

    @Override
    public void inject(DynamicQuameBexFragment fragment) {
        injectDynamicQuameBexFragment(fragment);
    }

    @Override
    public void inject(ChooseNewLoyaltyProgramFragment fragment) {
        injectChooseNewLoyaltyProgramFragment(fragment);
    }

    @Override
    public void inject(EnterNewCardDetailsFragment fragment) {
        injectEnterNewCardDetailsFragment(fragment);
    }

    @Override
    public void inject(LoyaltyCardsLoginActivityFragment fragment) {
        injectLoyaltyCardsLoginActivityFragment(fragment);
    }

    @Override
    public void inject(EnterNewCustomCardDetailsFragment fragment) {
        injectEnterNewCustomCardDetailsFragment(fragment);
    }

    @Override
    public void inject(MyCardFragment fragment) {
        injectMyCardFragment(fragment);
    }

    @Override
    public void inject(EditMyCardFragment fragment) {
        injectEditMyCardFragment(fragment);
    }

    @Override
    public void inject(EditMyCustomCardFragment fragment) {
        injectEditMyCustomCardFragment(fragment);
    }

    @Override
    public void inject(FavoriteButtonListener listener) {
        injectFavoriteButtonListener(listener);
    }

    @Override
    public void inject(BlockingInAppMessageDialogFragment fragment) {
        injectBlockingInAppMessageDialogFragment(fragment);
    }

    @Override
    public void inject(BrochureSimpleCardView view) {
        injectBrochureSimpleCardView(view);
    }

    @Override
    public void inject(SimilarBrochuresLastPageViewHolder holder) {
        injectSimilarBrochuresLastPageViewHolder(holder);
    }

    @Override
    public void inject(SharingReceiver receiver) {
        injectSharingReceiver(receiver);
    }

    @Override
    public void inject(InAppMessageDialogFragment fragment) {
        injectInAppMessageDialogFragment(fragment);
    }

    @Override
    public void inject(BrochureBottomSheetOffersFragment fragment) {
        injectBrochureBottomSheetOffersFragment(fragment);
    }

    @Override
    public void inject(BrochureBottomSheetStoreFinderFragment fragment) {
        injectBrochureBottomSheetStoreFinderFragment(fragment);
    }

    @Override
    public void inject(BrochureBottomSheetBrochuresFragment fragment) {
        injectBrochureBottomSheetBrochuresFragment(fragment);
    }

    @Override
    public void inject(HomeExtraMenuFragment fragment) {
        injectHomeExtraMenuFragment(fragment);
    }

    @Override
    public void inject(ShelfTabFragment fragment) {
        injectShelfTabFragment(fragment);
    }

    @Override
    public void inject(ShoppingListImagesSyncWorker worker) {
        injectShoppingListImagesSyncWorker(worker);
    }

    @Override
    public void inject(ShoppingListNotificationWorker worker) {
        injectShoppingListNotificationWorker(worker);
    }

    @Override
    public void inject(PushTrackingActivity activity) {
        injectPushTrackingActivity(activity);
    }

    @Override
    public void inject(BrochureDownloadWorker worker) {
        injectBrochureDownloadWorker(worker);
    }

    @Override
    public void inject(BrochureDownloadReceiver receiver) {
        injectBrochureDownloadReceiver(receiver);
    }

    /**
     * This and the next three inject methods have empty bodies. Calling them is allowed and leaves
     * the argument exactly as passed, with no members set.
     */
    @Override
    public void inject(DebugInfoAdapter adapter) {}

    @Override
    public void inject(SyteLor publishers) {}

    @Override
    public void inject(KrakenV3TrackerImpl impl) {}

    @Override
    public void inject(HelpFragment fragment) {}

    /**
     * Inner (non-static) class, so every dependency is read from the enclosing component through
     * DaggerAppComponent.this. It shares that component's providers rather than building its own.
     * It holds no fields, so its lifetime adds no state beyond the outer instance.
     */
    private final class ShelfFragmentSubcomponentImpl
            implements ShelfModule_ContributesShelfFragment.ShelfFragmentSubcomponent {
        /**
         * Builds a new GetOfferFavoriteUseCase on every call; it is not cached. Its two inputs
         * come from the component-wide providers, so how long those instances live is decided by
         * the providers, not here.
         */
        private GetOfferFavoriteUseCase getOfferFavoriteUseCase() {
            // The cast turns the implementation from shoppingListRepositoryImplProvider into the
            // ShoppingListRepository interface the use case constructor takes. Swapping the bound
            // implementation means changing the provider field, not this call.
            return new GetOfferFavoriteUseCase((ShoppingListRepository) DaggerAppComponent.this.shoppingListRepositoryImplProvider.get(),
                    (SchedulersProvider) DaggerAppComponent.this.provideSchedulersProvider.get());
        }

        /**
         * Members are written in class-hierarchy order: BaseFragment first, then BaseMvvmFragment,
         * then ShelfFragment's own. Keep that order when adding a member so that base-class fields
         * are set before subclass ones. The same instance is filled in place and returned; no new
         * fragment is created.
         */
        private ShelfFragment injectShelfFragment(ShelfFragment fragment) {
            // Every value comes from a provider's get() at injection time, so a fragment recreated
            // by the system receives whatever those providers return at that moment.
            BaseFragment_MembersInjector.injectScreenTrackingManager(fragment,
                    (ScreenTrackingManager) DaggerAppComponent.this.providesScreenTrackingManagerProvider.get());
            BaseMvvmFragment_MembersInjector.injectViewModelFactory(fragment,
                    (ViewModelProvider.Factory) DaggerAppComponent.this.bindViewModelFactoryProvider.get());
            BaseMvvmFragment_MembersInjector.injectHomeSectionsProvider(fragment,
                    (HomeSectionsProvider) DaggerAppComponent.this.homeSectionsProvider.get());
            ShelfFragment_MembersInjector.injectImpressionTracker(fragment,
                    (ImpressionTracker) DaggerAppComponent.this.providesImpressionTrackerProvider.get());
            ShelfFragment_MembersInjector.injectTrackingEventNotifier(fragment,
                    (TrackingEventNotifier) DaggerAppComponent.this.providesTrackingEventNotifierProvider.get());
            ShelfFragment_MembersInjector.injectAppSettings(fragment,
                    (AppSettings) DaggerAppComponent.this.providesAppSettingsProvider.get());
            ShelfFragment_MembersInjector.injectUrlModifier(fragment,
                    (UrlModifier) DaggerAppComponent.this.providesUrlModifierProvider.get());
            // Calls getOfferFavoriteUseCase() directly, so each injected ShelfFragment receives
            // its own use case instance. All other members here come from shared providers or
            // component methods.
            ShelfFragment_MembersInjector.injectGetOfferFavoriteUseCase(fragment, getOfferFavoriteUseCase());
            // Same pattern as the repository: DornetecSwitcherImpl from the provider is handed
            // over as the DornetecSwitcher interface the fragment declares.
            ShelfFragment_MembersInjector.injectDornetecSwitcher(fragment,
                    (DornetecSwitcher) DaggerAppComponent.this.dornetecSwitcherImplProvider.get());
            // sectionNavigationChange(), zendesk() and deeplinkIntentHandler() are component
            // methods invoked once per injection. Whether they return a shared or a new object
            // depends on those methods, not on this subcomponent.
            ShelfFragment_MembersInjector.injectSectionNavigationChange(fragment,
                    DaggerAppComponent.this.sectionNavigationChange());
            ShelfFragment_MembersInjector.injectZendesk(fragment, DaggerAppComponent.this.zendesk());
            // The feature flag resolver is taken straight from koinModule through its factory on
            // each injection, not from a stored provider. That is why koinModule is kept as a
            // final field on the component.
            ShelfFragment_MembersInjector.injectFeatureFlagResolver(fragment,
                    KoinModule_ProvidesFeatureFlagResolverFactory.providesFeatureFlagResolver(DaggerAppComponent.this.koinModule));
            ShelfFragment_MembersInjector.injectSchedulersProvider(fragment,
                    (SchedulersProvider) DaggerAppComponent.this.provideSchedulersProvider.get());
            ShelfFragment_MembersInjector.injectDeeplinkIntentHandler(fragment,
                    DaggerAppComponent.this.deeplinkIntentHandler());
            // Returns the argument itself; the public inject below ignores the return value.
            return fragment;
        }

        /**
         * The fragment argument is discarded and nothing is stored. Which ShelfFragment gets
         * filled is decided only by the argument later passed to inject, not by the one given
         * here.
         */
        private ShelfFragmentSubcomponentImpl(ShelfFragment fragment) {}

        /**
         * Entry point the shelf wiring calls for each ShelfFragment; it only forwards to
         * injectShelfFragment.
         */
        @Override
        public void inject(ShelfFragment fragment) {
            injectShelfFragment(fragment);
        }
    }
}
