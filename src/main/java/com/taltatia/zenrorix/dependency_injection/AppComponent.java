/*
 * Defines the application-wide Dagger graph: Dagger builds an implementation of this interface
 * from the modules listed on it, and AppDependencyInjection.getComponent hands that component to
 * code holding any Context. Objects the graph did not construct pass themselves to a matching
 * inject overload to have their @Inject members filled, while the no-argument methods at the end
 * return single dependencies to callers that read them directly. Bindings marked with the
 * component's scope are kept once per component instance, so they are shared only while the same
 * component object is used.
 */
package com.taltatia.zenrorix.dependency_injection;

import androidx.annotation.NonNull;

import com.taltatia.common.brochures.BrochuresModule;
import com.taltatia.common.cards.BrochureSimpleCardView;
import com.taltatia.common.cards.CardsModule;
import com.taltatia.common.dependency_injection.ApplicationModule;
import com.taltatia.common.dependency_injection.ApplicationScope;
import com.taltatia.common.dependency_injection.UserSupportModule;
import com.taltatia.common.installation.InstallationManager;
import com.taltatia.common.installation.session.AppStartSessionManager;
import com.taltatia.common.installation.in_app_message.BlockingInAppMessageDialogFragment;
import com.taltatia.common.installation.in_app_message.InAppMessageDialogFragment;
import com.taltatia.common.network.NetworkModule;
import com.taltatia.common.settings.SettingsModule;
import com.taltatia.common.tracking.notifier.TrackingEventNotifier;
import com.taltatia.common.ui_common.FavoriteButtonListener;
import com.taltatia.common.utils.BrochureViewStatsSettings;
import com.taltatia.common.utils.UrlModifier;
import com.taltatia.common.utils.UtilsModule;
import com.taltatia.zenrorix.MainApplication;
import com.taltatia.zenrorix.SplashActivity;
import com.taltatia.zenrorix.api.ApiModule;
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
import com.taltatia.zenrorix.favorites.FavoritesModule;
import com.taltatia.zenrorix.favorites.suggested_publisher_carousel.SuggestedPublisherCarouselModule;
import com.taltatia.zenrorix.favorites.view.FavoriteListFragment;
import com.taltatia.zenrorix.favorites.view.FavoritesAdapter;
import com.taltatia.zenrorix.gcm.GcmModule;
import com.taltatia.zenrorix.gcm.LocalyticsGCMBroadcastReceiver;
import com.taltatia.zenrorix.gcm.NotificationMapper;
import com.taltatia.zenrorix.gcm.RegistrationIntentService;
import com.taltatia.zenrorix.gcm.WatcherGcmListenerService;
import com.taltatia.zenrorix.installation.in_app_message.BlockingScreenModule;
import com.taltatia.zenrorix.interests.InterestPickerModule;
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
import com.taltatia.zenrorix.mvvm.ViewModelModule;
import com.taltatia.zenrorix.navigation.adapter.CategoryAdapter;
import com.taltatia.zenrorix.navigation.base.BaseUiModule;
import com.taltatia.zenrorix.navigation.extras.HomeExtraMenuFragment;
import com.taltatia.zenrorix.navigation.fragment.CategoryGridFragment;
import com.taltatia.zenrorix.navigation.fragment.EmptyFragmentBrochuresBinder;
import com.taltatia.zenrorix.navigation.fragment.GenericEmptyFragment;
import com.taltatia.zenrorix.navigation.fragment.NotificationSettingsFragment;
import com.taltatia.zenrorix.navigation.fragment.ResultBrochuresFragment;
import com.taltatia.zenrorix.navigation.fragment.SettingsFragment;
import com.taltatia.zenrorix.navigation.home.HomeModule;
import com.taltatia.zenrorix.navigation.home.HomeSectionsPagerAdapter;
import com.taltatia.zenrorix.navigation.home.InAppMessageDialogHandler;
import com.taltatia.zenrorix.network.NetworkConfigModule;
import com.taltatia.zenrorix.notifications.PushTrackingActivity;
import com.taltatia.zenrorix.onboarding.OnboardingModule;
import com.taltatia.zenrorix.onboarding.SuggestedPublisherListAdapter;
import com.taltatia.zenrorix.onboarding.SyteLor;
import com.taltatia.zenrorix.onboarding.TourUserLocationPreferenceFragment;
import com.taltatia.zenrorix.onboarding.gdpr.GdprModule;
import com.taltatia.zenrorix.privacy.PrivacyModule;
import com.taltatia.zenrorix.repository.RepositoryModule;
import com.taltatia.zenrorix.repository.login.HeadlessLoginGoogleActivity;
import com.taltatia.zenrorix.rx.RxModule;
import com.taltatia.zenrorix.search.SearchRecyclerAdapter;
import com.taltatia.zenrorix.searchv2.SearchModule;
import com.taltatia.zenrorix.sharing.SharingModule;
import com.taltatia.zenrorix.shelf.ShelfTabFragment;
import com.taltatia.zenrorix.shelfv2.ShelfModule;
import com.taltatia.zenrorix.shoppinglist.ShoppingListModule;
import com.taltatia.zenrorix.shoppinglist.notification.ShoppingListNotificationWorker;
import com.taltatia.zenrorix.shoppinglist.sync.ShoppingListImagesSyncWorker;
import com.taltatia.zenrorix.sio.BrochureModule;
import com.taltatia.zenrorix.sio.bottomsheet.brochures.ui.BrochureBottomSheetBrochuresFragment;
import com.taltatia.zenrorix.sio.bottomsheet.map.ui.BrochureBottomSheetStoreFinderFragment;
import com.taltatia.zenrorix.sio.bottomsheet.offers.ui.BrochureBottomSheetOffersFragment;
import com.taltatia.zenrorix.sio.details.OfferDetailsModule;
import com.taltatia.zenrorix.sio.details.SharingReceiver;
import com.taltatia.zenrorix.sio.downloader.BrochureDownloadReceiver;
import com.taltatia.zenrorix.sio.downloader.BrochureDownloadWorker;
import com.taltatia.zenrorix.sio.last_page.framed.SimilarBrochuresLastPageViewHolder;
import com.taltatia.zenrorix.sio.overview.OverviewModule;
import com.taltatia.zenrorix.storefinder.StoreFinderFragment;
import com.taltatia.zenrorix.storefinder.StoreFinderModule;
import com.taltatia.zenrorix.tracking.TrackingModule;
import com.taltatia.zenrorix.tracking.platforms.agof.AgofManager;
import com.taltatia.zenrorix.tracking.platforms.krakenv3.KrakenV3TrackerImpl;
import com.taltatia.zenrorix.tracking.screen.ScreenTrackingManager;
import com.taltatia.zenrorix.user_location.LocationModule;
import com.taltatia.zenrorix.user_support.HelpFragment;
import com.taltatia.zenrorix.user_support.Zendesk;
import com.taltatia.zenrorix.widget.BrochuresRemoteViewsService;
import com.taltatia.zenrorix.widget.BrochuresWidgetProvider;
import com.taltatia.location.domain.usecase.GetLastUserLocationUseCase;

import dagger.Component;
import dagger.android.support.AndroidSupportInjectionModule;

@ApplicationScope
@Component(modules = {
        AndroidSupportInjectionModule.class,
        ApiModule.class,
        ApplicationModule.class,
        BaseUiModule.class,
        BlockingScreenModule.class,
        BrochureModule.class,
        BrochuresModule.class,
        QuameBexUiModule.class,
        CardsModule.class,
        CategoriesModule.class,
        DeeplinkingModule.class,
        DynamicQuameBexModule.class,
        FavoritesModule.class,
        SuggestedPublisherCarouselModule.class,
        GcmModule.class,
        GdprModule.class,
        HomeModule.class,
        ZenrorixCardsModule.class,
        KoinModule.class,
        LocationModule.class,
        LoginModule.class,
        LoyaltyCardsModule.class,
        NetworkConfigModule.class,
        NetworkModule.class,
        OfferDetailsModule.class,
        OnboardingModule.class,
        OverviewModule.class,
        PrivacyModule.class,
        RepositoryModule.class,
        SearchModule.class,
        SettingsModule.class,
        SharingModule.class,
        ShoppingListModule.class,
        InterestPickerModule.class,
        StoreFinderModule.class,
        TrackingModule.class,
        UiModule.class,
        UserSupportModule.class,
        UtilsModule.class,
        ViewModelModule.class,
        ShelfModule.class,
        RxModule.class
})
public interface AppComponent extends BaseAppComponent {

	// Each inject overload fills the @Inject fields and methods of an existing object and returns
	// nothing; supertype members are set before those of the declared type, and fields before
	// methods. Dagger injects only what the parameter type and its supertypes declare, and Java
	// picks the overload from the static type at the call site, so a subclass passed here has its
	// own @Inject members left unset. Injected fields must not be private, and the target must be
	// non-null.
	void inject(@NonNull BrochureSimpleCardView target);

	void inject(@NonNull BlockingInAppMessageDialogFragment target);

	void inject(@NonNull InAppMessageDialogFragment target);

	// Targets from the shared common packages are injected from this app's graph as well, so every
	// binding they request has to be reachable through this component's module list.
	void inject(@NonNull FavoriteButtonListener target);

	// Calling inject again on the same object reassigns every injected member from the graph; only
	// bindings with the component's scope are guaranteed to come back as the same object.
	void inject(@NonNull MainApplication target);

	void inject(@NonNull SplashActivity target);

	void inject(@NonNull PagesOverviewFragment target);

	void inject(@NonNull SimilarBrochuresFragment target);

	void inject(@NonNull DebugInfoAdapter target);

	void inject(@NonNull DebugInfoFragment target);

	void inject(@NonNull DeeplinkDispatcherActivity target);

	// Injected members hold nothing until this call returns, so a target has to be injected before
	// any of its code reads them; a reference field read earlier is still null.
	void inject(@NonNull DynamicQuameBexFragment target);

	void inject(@NonNull AddFavoriteService target);

	void inject(@NonNull FavoriteButton target);

	void inject(@NonNull FavoriteReloader target);

	void inject(@NonNull FavoriteListFragment target);

	void inject(@NonNull FavoritesAdapter target);

	void inject(@NonNull LocalyticsGCMBroadcastReceiver target);

	void inject(@NonNull NotificationMapper target);

	void inject(@NonNull RegistrationIntentService target);

	void inject(@NonNull WatcherGcmListenerService target);

	void inject(@NonNull LoginFragment target);

	void inject(@NonNull EnterNewCardDetailsFragment target);

	void inject(@NonNull EnterNewCustomCardDetailsFragment target);

	void inject(@NonNull ChooseNewLoyaltyProgramFragment target);

	void inject(@NonNull LoyaltyCardsLoginActivityFragment target);

	void inject(@NonNull MyCardsFragment target);

	void inject(@NonNull MyCardFragment target);

	void inject(@NonNull EditMyCardFragment target);

	void inject(@NonNull EditMyCustomCardFragment target);

	// Each overload is independent of the others in its feature group; deleting one stops that
	// class from being injected through this component even though its @Inject annotations stay in
	// place, leaving its members unset.
	void inject(@NonNull ReportWrongDataFragment target);

	void inject(@NonNull CategoryAdapter target);

	void inject(@NonNull HomeExtraMenuFragment target);

	void inject(@NonNull CategoryGridFragment target);

	void inject(@NonNull EmptyFragmentBrochuresBinder target);

	void inject(@NonNull GenericEmptyFragment target);

	void inject(@NonNull NotificationSettingsFragment target);

	void inject(@NonNull ResultBrochuresFragment target);

	void inject(@NonNull SettingsFragment target);

	// A new class needing injection needs its own overload with its exact type; if only a
	// supertype is listed, a call with the new class still compiles against the supertype overload
	// and skips the new class's members, and if nothing matches the call does not compile.
	void inject(@NonNull HomeSectionsPagerAdapter homeSectionsPagerAdapter);

	void inject(@NonNull InAppMessageDialogHandler target);

	void inject(@NonNull PushTrackingActivity target);

	void inject(@NonNull SuggestedPublisherListAdapter target);

	void inject(@NonNull SyteLor target);

	void inject(@NonNull TourUserLocationPreferenceFragment target);

	void inject(@NonNull HeadlessLoginGoogleActivity target);

	void inject(@NonNull SearchRecyclerAdapter target);

	void inject(@NonNull ShelfTabFragment target);

	void inject(@NonNull ShoppingListNotificationWorker target);

	void inject(@NonNull ShoppingListImagesSyncWorker target);

	void inject(@NonNull BrochureBottomSheetBrochuresFragment target);

	void inject(@NonNull BrochureBottomSheetStoreFinderFragment target);

	void inject(@NonNull BrochureBottomSheetOffersFragment target);

	void inject(@NonNull SharingReceiver target);

	void inject(@NonNull BrochureDownloadReceiver target);

	void inject(@NonNull BrochureDownloadWorker target);

	void inject(@NonNull SimilarBrochuresLastPageViewHolder target);

	void inject(@NonNull StoreFinderFragment target);

	void inject(@NonNull KrakenV3TrackerImpl target);

	void inject(@NonNull HelpFragment target);

	void inject(@NonNull BrochuresRemoteViewsService target);

	void inject(@NonNull BrochuresWidgetProvider target);

	// Provision methods return a dependency straight from the graph for callers that do not use
	// field injection; every call asks the binding again, so whether two calls share one instance
	// depends on how that binding is scoped in its module. Each return type here must be bound
	// exactly once across the module list.
	ScreenTrackingManager screenTrackingManager();

	TrackingEventNotifier trackingEventNotifier();

	Zendesk zendesk();

	AgofManager agofManager();

    GetLastUserLocationUseCase getLastUserLocationUseCase();

	BrochureViewStatsSettings brochureViewStatsSettings();

	InstallationManager installationManager();

	UrlModifier urlModifier();

	AppStartSessionManager appStartSessionManager();

}
