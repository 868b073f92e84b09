package com.taltatia.zenrorix.dependency_injection;

import android.app.Application;
import android.content.Context;
import android.content.res.Resources;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import com.taltatia.ab_test.AbTestManager;
import com.taltatia.api.content.domain.repository.BrochureRepository;
import com.taltatia.api.content.domain.repository.OfferRepository;
import com.taltatia.api.destinations.data.DestinationsApi;
import com.taltatia.api.portal.data.PortalApi;
import com.taltatia.api.portal.domain.repository.ShoppingLocationRepository;
import com.taltatia.api.suggestions.domain.repository.SearchSuggestionsRepository;
import com.taltatia.common.app.ApplicationConfig;
import com.taltatia.common.app.ApplicationInfo;
import com.taltatia.common.brochures.BrochuresModule;
import com.taltatia.common.brochures.BrochuresModule_ProvidesBrochureViewModelMapperFactory;
import com.taltatia.common.brochures.BrochuresModule_ProvidesBrochureViewStatsSettingsFactory;
import com.taltatia.common.cards.BrochureCardBinder;
import com.taltatia.common.cards.BrochureCardBinderImpl;
import com.taltatia.common.cards.BrochureCardBinderImpl_Factory;
import com.taltatia.common.cards.BrochureSimpleCardView;
import com.taltatia.common.cards.BrochureSimpleCardView_MembersInjector;
import com.taltatia.common.cards.CardLocationInfoBinder;
import com.taltatia.common.cards.CardLocationInfoBinderImpl;
import com.taltatia.common.cards.CardsModule;
import com.taltatia.common.cards.CardsModule_ProvidesBrochureCardBinderFactory;
import com.taltatia.common.cards.CardsModule_ProvidesCardLocationInfoBinderFactory;
import com.taltatia.common.coroutines.CoroutineContextProvider;
import com.taltatia.common.dependency_injection.ApplicationModule;
import com.taltatia.common.dependency_injection.ApplicationModule_ProvideGlobalScopeFactory;
import com.taltatia.common.dependency_injection.ApplicationModule_ProvidesAppNameFactory;
import com.taltatia.common.dependency_injection.ApplicationModule_ProvidesAppStartSessionManagerFactory;
import com.taltatia.common.dependency_injection.ApplicationModule_ProvidesApplicationFactory;
import com.taltatia.common.dependency_injection.ApplicationModule_ProvidesContextFactory;
import com.taltatia.common.dependency_injection.ApplicationModule_ProvidesCoroutineContextProviderFactory;
import com.taltatia.common.dependency_injection.ApplicationModule_ProvidesFeatureDefaultSortingFactory;
import com.taltatia.common.dependency_injection.ApplicationModule_ProvidesGoogleAdvertiserIdHelperFactory;
import com.taltatia.common.dependency_injection.ApplicationModule_ProvidesGridColumnsCountFactory;
import com.taltatia.common.dependency_injection.ApplicationModule_ProvidesImagesBindingAdapterFactory;
import com.taltatia.common.dependency_injection.ApplicationModule_ProvidesInitCoroutinesScopeFactory;
import com.taltatia.common.dependency_injection.ApplicationModule_ProvidesPreviewSizeFactory;
import com.taltatia.common.dependency_injection.ApplicationModule_ProvidesResourcesFactory;
import com.taltatia.common.dependency_injection.ApplicationModule_ProvidesWidthPixelsFactory;
import com.taltatia.common.dependency_injection.UserSupportModule;
import com.taltatia.common.dependency_injection.UserSupportModule_ProvidesZendeskFactory;
import com.taltatia.common.installation.InstallReferrerProvider;
import com.taltatia.common.installation.InstallationManager;
import com.taltatia.common.installation.InstallationManagerImpl;
import com.taltatia.common.installation.InstallationManagerImpl_Factory;
import com.taltatia.common.installation.in_app_message.BlockingInAppMessageDialogFragment;
import com.taltatia.common.installation.in_app_message.BlockingInAppMessageDialogFragment_MembersInjector;
import com.taltatia.common.installation.in_app_message.InAppMessageDialogFragment;
import com.taltatia.common.installation.in_app_message.InAppMessageDialogFragment_MembersInjector;
import com.taltatia.common.installation.session.AppStartSessionManagerImpl;
import com.taltatia.common.installation.session.AppStartSessionManagerImpl_Factory;
import com.taltatia.common.installation.session.SessionManager;
import com.taltatia.common.installation.session.SessionManager_Factory;
import com.taltatia.common.navigation.CustomTabsHelper;
import com.taltatia.common.network.NetworkModule;
import com.taltatia.common.network.NetworkModule_ProvidesImageMapperFactory;
import com.taltatia.common.network.NetworkModule_ProvidesKrakenCompoundEventUrlFactory;
import com.taltatia.common.network.NetworkModule_ProvidesNetworkConnectorFactory;
import com.taltatia.common.network.NetworkModule_ProvidesThirdPartyImpressionFactory;
import com.taltatia.common.network.SimpleNetworkConnector_Factory;
import com.taltatia.common.settings.UserSettings;
import com.taltatia.common.settings.UserSettingsSharedPreferences;
import com.taltatia.common.settings.UserSettingsSharedPreferences_Factory;
import com.taltatia.common.text.PriceFormatter;
import com.taltatia.common.tracking.GoogleAdvertiserIdProvider;
import com.taltatia.common.tracking.TrackingActivityLifecycleCallbacks;
import com.taltatia.common.tracking.TrackingActivityLifecycleCallbacks_Factory;
import com.taltatia.common.tracking.TrackingHandlerRegistry;
import com.taltatia.common.tracking.TrackingHandlerRegistry_Factory;
import com.taltatia.common.tracking.impression.scheduled.android_specific.ImpressionTracker;
import com.taltatia.common.tracking.impression.scheduled.library.ViewImpressionUpdateTimer;
import com.taltatia.common.tracking.notifier.TrackingEventNotifier;
import com.taltatia.common.tracking.notifier.TrackingEventNotifierImpl;
import com.taltatia.common.tracking.notifier.TrackingEventNotifierImpl_Factory;
import com.taltatia.common.tracking.platforms.facebook.FacebookWrapper;
import com.taltatia.common.tracking.platforms.facebook.FacebookWrapperImpl;
import com.taltatia.common.tracking.platforms.facebook.FacebookWrapperImpl_Factory;
import com.taltatia.common.tracking.platforms.localytics.LocalyticsInAppMessageQueue;
import com.taltatia.common.tracking.platforms.localytics.LocalyticsInAppMessageQueueImpl;
import com.taltatia.common.tracking.platforms.localytics.LocalyticsInAppMessageQueueImpl_Factory;
import com.taltatia.common.tracking.platforms.localytics.LocalyticsWrapper;
import com.taltatia.common.tracking.platforms.localytics.LocalyticsWrapperImpl_Factory;
import com.taltatia.common.tracking.platforms.localytics.event_handlers.AggregatedLocalyticsEventHandler;
import com.taltatia.common.tracking.platforms.localytics.event_handlers.LocalyticsEventHandler;
import com.taltatia.common.ui_common.FavoriteButtonListener;
import com.taltatia.common.ui_common.FavoriteButtonListener_MembersInjector;
import com.taltatia.common.util.DeviceUtils;
import com.taltatia.common.utils.BrochureViewStatsSettings;
import com.taltatia.common.utils.BrochureViewStatsSettingsImpl;
import com.taltatia.common.utils.BrochureViewStatsSettingsImpl_Factory;
import com.taltatia.common.utils.ClockProvider_Factory;
import com.taltatia.common.utils.DaysValidityFormatter;
import com.taltatia.common.utils.DaysValidityFormatter_Factory;
import com.taltatia.common.utils.SpannableUtils_Factory;
import com.taltatia.common.utils.SystemWrapperImpl;
import com.taltatia.common.utils.SystemWrapperImpl_Factory;
import com.taltatia.common.utils.UrlModifier;
import com.taltatia.common.utils.UrlModifierImpl;
import com.taltatia.common.utils.UrlModifierImpl_Factory;
import com.taltatia.common.utils.ValidityFormatter;
import com.taltatia.data.serializer.json.JsonSerializer;
import com.taltatia.geofences.GeofencesManager;
import com.taltatia.images.ImageLoader;
import com.taltatia.images.ImageLoaderManager;
import com.taltatia.images.scaling.ImageUrlMapper;
import com.taltatia.location.domain.usecase.GetLastUserLocationUseCase;
import com.taltatia.network.client.AuthenticatedOkHttpClient;
import com.taltatia.network.client.UnauthenticatedOkHttpClient;
import com.taltatia.network.config.ApiConfigProvider;
import com.taltatia.network.connectivity.NetworkConfigurationProvider;
import com.taltatia.security.permissions.PermissionManager;
import com.taltatia.settings.AppSettings;
import com.taltatia.zenrorix.MainApplication;
import com.taltatia.zenrorix.MainApplication_MembersInjector;
import com.taltatia.zenrorix.SplashActivity;
import com.taltatia.zenrorix.SplashActivity_MembersInjector;
import com.taltatia.zenrorix.abtest.TestParticipationChangedListener;
import com.taltatia.zenrorix.abtest.domain.usecase.InitializeAbTestManagerUseCase;
import com.taltatia.zenrorix.api.categories.ContentBrochureCategoriesMapperV2;
import com.taltatia.zenrorix.api.kraken.KrakenApi;
import com.taltatia.zenrorix.api.kraken.KrakenApiImpl;
import com.taltatia.zenrorix.api.kraken.KrakenApiImpl_Factory;
import com.taltatia.zenrorix.app_rating.domain.usecase.OpenStoreUseCase;
import com.taltatia.zenrorix.app_rating.domain.usecase.OpenStoreUseCase_ComponentProvider_Factory;
import com.taltatia.zenrorix.app_rating.domain.usecase.OpenStoreUseCase_Factory;
import com.taltatia.zenrorix.app_rating.domain.usecase.OpenStoreUseCase_StoreIntentProvider_Factory;
import com.taltatia.zenrorix.app_rating.domain.usecase.RateUsInteractionUseCase;
import com.taltatia.zenrorix.app_rating.domain.usecase.RateUsInteractionUseCase_Factory;
import com.taltatia.zenrorix.app_rating.domain.usecase.TrackFeedbackTileInteractionUseCase;
import com.taltatia.zenrorix.app_rating.domain.usecase.TrackFeedbackTileInteractionUseCase_Factory;
import com.taltatia.zenrorix.appnexus.Appnexus;
import com.taltatia.zenrorix.appnexus.AppnexusImpl;
import com.taltatia.zenrorix.appnexus.AppnexusImpl_Factory;
import com.taltatia.zenrorix.architecture.BaseBottomSheetDialogFragment_MembersInjector;
import com.taltatia.zenrorix.architecture.BaseFragment_MembersInjector;
import com.taltatia.zenrorix.architecture.BaseMVPActivity_MembersInjector;
import com.taltatia.zenrorix.architecture.BaseMVPFragment_MembersInjector;
import com.taltatia.zenrorix.architecture.BaseMvvmActivity_MembersInjector;
import com.taltatia.zenrorix.architecture.BaseMvvmDialogFragment_MembersInjector;
import com.taltatia.zenrorix.architecture.BaseMvvmFragment_MembersInjector;
import com.taltatia.zenrorix.brochure_viewer.PdfUtils;
import com.taltatia.zenrorix.brochure_viewer.QuameBexUiModule;
import com.taltatia.zenrorix.brochure_viewer.QuameBexUiModule_ProvidesPagesOverviewPresenterFactory;
import com.taltatia.zenrorix.brochure_viewer.QuameBexUiModule_ProvidesQuameBexNextBrochureManagerFactory;
import com.taltatia.zenrorix.brochure_viewer.QuameBexUiModule_ProvidesSimilarBrochuresPresenterFactory;
import com.taltatia.zenrorix.brochure_viewer.overlays.OverlayLinkHandler;
import com.taltatia.zenrorix.brochure_viewer.overlays.VideoActivity;
import com.taltatia.zenrorix.brochure_viewer.pages_overview.PagesOverview;
import com.taltatia.zenrorix.brochure_viewer.pages_overview.PagesOverviewCoverAdapter;
import com.taltatia.zenrorix.brochure_viewer.pages_overview.PagesOverviewCoverAdapter_Factory;
import com.taltatia.zenrorix.brochure_viewer.pages_overview.PagesOverviewFragment;
import com.taltatia.zenrorix.brochure_viewer.pages_overview.PagesOverviewFragment_MembersInjector;
import com.taltatia.zenrorix.brochure_viewer.pages_overview.PagesOverviewPresenter_Factory;
import com.taltatia.zenrorix.brochure_viewer.similar.SimilarBrochures;
import com.taltatia.zenrorix.brochure_viewer.similar.SimilarBrochuresFragment;
import com.taltatia.zenrorix.brochure_viewer.similar.SimilarBrochuresFragment_MembersInjector;
import com.taltatia.zenrorix.brochure_viewer.similar.SimilarBrochuresPresenter;
import com.taltatia.zenrorix.brochures.BrochureViewModelMapper;
import com.taltatia.zenrorix.brochures.BrochureViewModelMapperImpl;
import com.taltatia.zenrorix.brochures.BrochureViewModelMapperImpl_Factory;
import com.taltatia.zenrorix.brochures.BrochuresActivity_MembersInjector;
import com.taltatia.zenrorix.brochures.BrochuresPresenter;
import com.taltatia.zenrorix.brochures.BrochuresPresenter_Factory;
import com.taltatia.zenrorix.brochures.BrochuresRecyclerAdapter;
import com.taltatia.zenrorix.brochures.BrochuresRecyclerAdapter_Factory;
import com.taltatia.zenrorix.cards.CardFavoriteBinder;
import com.taltatia.zenrorix.cards.CardFavoriteBinderImpl;
import com.taltatia.zenrorix.cards.ZenrorixCardsModule;
import com.taltatia.zenrorix.cards.ZenrorixCardsModule_ProvidesCardFavoriteBinderFactory;
import com.taltatia.zenrorix.categories.Categories;
import com.taltatia.zenrorix.categories.CategoriesInteractor;
import com.taltatia.zenrorix.categories.CategoriesInteractor_Factory;
import com.taltatia.zenrorix.categories.CategoriesModule;
import com.taltatia.zenrorix.categories.CategoriesModule_ProvideCategoriesInteractorFactory;
import com.taltatia.zenrorix.categories.CategoriesModule_ProvideCategoriesPresenterFactory;
import com.taltatia.zenrorix.categories.CategoriesModule_ProvideCategoryFetcherFactory;
import com.taltatia.zenrorix.categories.CategoriesPresenter;
import com.taltatia.zenrorix.categories.CategoryFetcher;
import com.taltatia.zenrorix.categories.CategoryFetcherImpl;
import com.taltatia.zenrorix.commongdpr.dialogs.PrivacyDialogFragment;
import com.taltatia.zenrorix.commongdpr.dialogs.PrivacyDialogFragment_MembersInjector;
import com.taltatia.zenrorix.commongdpr.domain.usecase.CheckAllSdkListUseCase;
import com.taltatia.zenrorix.commongdpr.domain.usecase.CheckAllSdkListUseCase_Factory;
import com.taltatia.zenrorix.commongdpr.domain.usecase.CustomSdkUseCase_Factory;
import com.taltatia.zenrorix.commongdpr.domain.usecase.SaveSdkSelectionUseCase;
import com.taltatia.zenrorix.commongdpr.domain.usecase.SaveSdkSelectionUseCase_Factory;
import com.taltatia.zenrorix.commongdpr.domain.usecase.TrackOnboardingGeoConsentUseCase;
import com.taltatia.zenrorix.commongdpr.domain.usecase.TrackOnboardingGeoConsentUseCase_Factory;
import com.taltatia.zenrorix.commongdpr.domain.usecase.TrackShelfGeoConsentUseCase;
import com.taltatia.zenrorix.commongdpr.domain.usecase.TrackShelfGeoConsentUseCase_Factory;
import com.taltatia.zenrorix.commongdpr.domain.usecase.UncheckAllSdkUseCase;
import com.taltatia.zenrorix.commongdpr.domain.usecase.UncheckAllSdkUseCase_Factory;
import com.taltatia.zenrorix.databinding.ImagesBindingAdapter;
import com.taltatia.zenrorix.debug.DebugInfoActivity;
import com.taltatia.zenrorix.debug.DebugInfoAdapter;
import com.taltatia.zenrorix.debug.DebugInfoFragment;
import com.taltatia.zenrorix.debug.DebugInfoFragment_MembersInjector;
import com.taltatia.zenrorix.deeplinks.DbcIntentGenerator;
import com.taltatia.zenrorix.deeplinks.DbcIntentGeneratorImpl;
import com.taltatia.zenrorix.deeplinks.DbcIntentGeneratorImpl_Factory;
import com.taltatia.zenrorix.deeplinks.DeeplinkDispatcherActivity;
import com.taltatia.zenrorix.deeplinks.DeeplinkDispatcherActivity_MembersInjector;
import com.taltatia.zenrorix.deeplinks.DeeplinkIntentHandler;
import com.taltatia.zenrorix.deeplinks.DeeplinkingModule;
import com.taltatia.zenrorix.deeplinks.DeeplinkingModule_ProvideDbcIntentGeneratorFactory;
import com.taltatia.zenrorix.deeplinks.GeocodeCityUseCase;
import com.taltatia.zenrorix.deeplinks.ReverseGeocodeUseCase;
import com.taltatia.zenrorix.dynamic_viewer.DynamicQuameBex;
import com.taltatia.zenrorix.dynamic_viewer.DynamicQuameBexActivity;
import com.taltatia.zenrorix.dynamic_viewer.DynamicQuameBexFragment;
import com.taltatia.zenrorix.dynamic_viewer.DynamicQuameBexFragment_MembersInjector;
import com.taltatia.zenrorix.dynamic_viewer.DynamicQuameBexInteractor;
import com.taltatia.zenrorix.dynamic_viewer.DynamicQuameBexModule;
import com.taltatia.zenrorix.dynamic_viewer.DynamicQuameBexModule_ProvideDynamicQuameBexInteractorFactory;
import com.taltatia.zenrorix.dynamic_viewer.DynamicQuameBexModule_ProvideDynamicQuameBexPresenterFactory;
import com.taltatia.zenrorix.dynamic_viewer.DynamicQuameBexPresenter;
import com.taltatia.zenrorix.dynamic_viewer.usecase.GetPostBodyDataDynamicViewerUseCase;
import com.taltatia.zenrorix.favorites.AddFavoriteService;
import com.taltatia.zenrorix.favorites.AddFavoriteService_MembersInjector;
import com.taltatia.zenrorix.favorites.FavoriteButton;
import com.taltatia.zenrorix.favorites.FavoriteButton_MembersInjector;
import com.taltatia.zenrorix.favorites.FavoriteReloader;
import com.taltatia.zenrorix.favorites.FavoriteReloader_MembersInjector;
import com.taltatia.zenrorix.favorites.data.FavoritesDatabaseImpl;
import com.taltatia.zenrorix.favorites.data.FavoritesDatabaseImpl_Factory;
import com.taltatia.zenrorix.favorites.domain.usecase.GetFavoritesUseCase;
import com.taltatia.zenrorix.favorites.domain.usecase.GetFavoritesUseCase_Factory;
import com.taltatia.zenrorix.favorites.interactor.FavoritesInteractor;
import com.taltatia.zenrorix.favorites.mapper.BrochureAndPagePreviewToFavoriteBrochureResultMapper;
import com.taltatia.zenrorix.favorites.mapper.BrochureAndPagePreviewToFavoriteBrochureResultMapper_Factory;
import com.taltatia.zenrorix.favorites.presenter.FavoritesPresenter;
import com.taltatia.zenrorix.favorites.suggested_publisher_carousel.SuggestedPublisherCarouselFragment;
import com.taltatia.zenrorix.favorites.suggested_publisher_carousel.SuggestedPublisherCarouselFragment_MembersInjector;
import com.taltatia.zenrorix.favorites.suggested_publisher_carousel.SuggestedPublisherCarouselModule_ContributesSuggestedPublisherCarouselFragment;
import com.taltatia.zenrorix.favorites.suggested_publisher_carousel.SuggestedPublisherCarouselViewModel;
import com.taltatia.zenrorix.favorites.suggested_publisher_carousel.SuggestedPublisherCarouselViewModel_Factory;
import com.taltatia.zenrorix.favorites.suggested_publisher_carousel.domain.usecase.GetSyteLorWithoutFavoritesItemsUseCase;
import com.taltatia.zenrorix.favorites.suggested_publisher_carousel.domain.usecase.GetSyteLorWithoutFavoritesItemsUseCase_Factory;
import com.taltatia.zenrorix.favorites.view.FavoriteListFragment;
import com.taltatia.zenrorix.favorites.view.FavoriteListFragment_MembersInjector;
import com.taltatia.zenrorix.favorites.view.FavoritesAdapter;
import com.taltatia.zenrorix.favorites.view.FavoritesAdapter_Factory;
import com.taltatia.zenrorix.favorites.view.FavoritesAdapter_MembersInjector;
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
import com.taltatia.zenrorix.gcm.GoogleInstanceId;
import com.taltatia.zenrorix.gcm.GoogleInstanceIdImpl_Factory;
import com.taltatia.zenrorix.gcm.LocalyticsGCMBroadcastReceiver;
import com.taltatia.zenrorix.gcm.LocalyticsGCMBroadcastReceiver_MembersInjector;
import com.taltatia.zenrorix.gcm.LocalyticsNotificationController;
import com.taltatia.zenrorix.gcm.ManifestValidator_Factory;
import com.taltatia.zenrorix.gcm.NotificationBuilder;
import com.taltatia.zenrorix.gcm.NotificationBuilder_Factory;
import com.taltatia.zenrorix.gcm.NotificationMapper;
import com.taltatia.zenrorix.gcm.NotificationMapper_MembersInjector;
import com.taltatia.zenrorix.gcm.NotificationPayloadParser_Factory;
import com.taltatia.zenrorix.gcm.NotificationTypeExtractor_Factory;
import com.taltatia.zenrorix.gcm.RegistrationIntentService;
import com.taltatia.zenrorix.gcm.RegistrationIntentService_MembersInjector;
import com.taltatia.zenrorix.gcm.StatefulNotificationGenerator;
import com.taltatia.zenrorix.gcm.StatefulNotificationGenerator_Factory;
import com.taltatia.zenrorix.gcm.WatcherGcmListenerService;
import com.taltatia.zenrorix.gcm.WatcherGcmListenerService_MembersInjector;
import com.taltatia.zenrorix.geofences.domain.usecase.ConfigureGeofencesUseCase;
import com.taltatia.zenrorix.geofences.domain.usecase.ConfigureGeofencesUseCase_Factory;
import com.taltatia.zenrorix.geofences.domain.usecase.EnableGeofencesUseCase;
import com.taltatia.zenrorix.geofences.domain.usecase.EnableGeofencesUseCase_Factory;
import com.taltatia.zenrorix.images.ImageLoaderAbTestSolution;
import com.taltatia.zenrorix.installation.in_app_message.BlockingScreenActivity;
import com.taltatia.zenrorix.installation.in_app_message.BlockingScreenActivity_MembersInjector;
import com.taltatia.zenrorix.installation.in_app_message.BlockingScreenContract;
import com.taltatia.zenrorix.installation.in_app_message.BlockingScreenModule;
import com.taltatia.zenrorix.installation.in_app_message.BlockingScreenModule_ProvidesBlockinScreenPresenterFactory;
import com.taltatia.zenrorix.installation.in_app_message.BlockingScreenPresenter;
import com.taltatia.zenrorix.installation.in_app_message.BlockingScreenPresenter_Factory;
import com.taltatia.zenrorix.interests.InterestOnboardingViewModel;
import com.taltatia.zenrorix.interests.InterestOnboardingViewModel_Factory;
import com.taltatia.zenrorix.interests.InterestPickerFragment;
import com.taltatia.zenrorix.interests.InterestPickerModule_ContributesInterestPickerFragment;
import com.taltatia.zenrorix.interests.InterestPickerModule_ContributesInterestsOnboardingActivityInjector;
import com.taltatia.zenrorix.interests.InterestPickerModule_ContributesInterestsSettingsActivityInjector;
import com.taltatia.zenrorix.interests.InterestPickerViewModel;
import com.taltatia.zenrorix.interests.InterestPickerViewModel_Factory;
import com.taltatia.zenrorix.interests.InterestsOnboardingActivity;
import com.taltatia.zenrorix.interests.InterestsSettingsActivity;
import com.taltatia.zenrorix.interests.usecase.GetParametersInterestsUseCase;
import com.taltatia.zenrorix.interests.usecase.GetParametersInterestsUseCase_Factory;
import com.taltatia.zenrorix.interests.usecase.GetPostBodyDataInterestsUseCase;
import com.taltatia.zenrorix.interests.usecase.GetPostBodyDataInterestsUseCase_Factory;
import com.taltatia.zenrorix.login.Login;
import com.taltatia.zenrorix.login.LoginActivity;
import com.taltatia.zenrorix.login.LoginFragment;
import com.taltatia.zenrorix.login.LoginFragment_MembersInjector;
import com.taltatia.zenrorix.login.LoginInteractor;
import com.taltatia.zenrorix.login.LoginInteractor_Factory;
import com.taltatia.zenrorix.login.LoginModule;
import com.taltatia.zenrorix.login.LoginModule_ProvideLoginInteractorFactory;
import com.taltatia.zenrorix.login.LoginModule_ProvideLoginPresenterFactory;
import com.taltatia.zenrorix.login.LoginPresenter;
import com.taltatia.zenrorix.login.LoginPresenter_Factory;
import com.taltatia.zenrorix.loyaltycards.IMyCardMapper;
import com.taltatia.zenrorix.loyaltycards.LoyaltyCardsActivity;
import com.taltatia.zenrorix.loyaltycards.LoyaltyCardsModule;
import com.taltatia.zenrorix.loyaltycards.LoyaltyCardsModule_ProvideAvailableProgramsInteractorFactory;
import com.taltatia.zenrorix.loyaltycards.LoyaltyCardsModule_ProvideAvailableProgramsPresenterFactory;
import com.taltatia.zenrorix.loyaltycards.LoyaltyCardsModule_ProvideCardMapperFactory;
import com.taltatia.zenrorix.loyaltycards.LoyaltyCardsModule_ProvideEditMyCardInteractorFactory;
import com.taltatia.zenrorix.loyaltycards.LoyaltyCardsModule_ProvideEditMyCardPresenterFactory;
import com.taltatia.zenrorix.loyaltycards.LoyaltyCardsModule_ProvideLoyaltyCardsLoginInteractorFactory;
import com.taltatia.zenrorix.loyaltycards.LoyaltyCardsModule_ProvideLoyaltyCardsLoginPresenterFactory;
import com.taltatia.zenrorix.loyaltycards.LoyaltyCardsModule_ProvideMyCardDetailInteractorFactory;
import com.taltatia.zenrorix.loyaltycards.LoyaltyCardsModule_ProvideMyCardDetailPresenterFactory;
import com.taltatia.zenrorix.loyaltycards.LoyaltyCardsModule_ProvideMyCardInteractorFactory;
import com.taltatia.zenrorix.loyaltycards.LoyaltyCardsModule_ProvideMyCardPresenterFactory;
import com.taltatia.zenrorix.loyaltycards.LoyaltyCardsModule_ProvideMyCardsInteractorFactory;
import com.taltatia.zenrorix.loyaltycards.LoyaltyCardsModule_ProvideMyCardsPresenterFactory;
import com.taltatia.zenrorix.loyaltycards.LoyaltyCardsModule_ProvideNewCardInteractorFactory;
import com.taltatia.zenrorix.loyaltycards.LoyaltyCardsModule_ProvideNewCardPresenterFactory;
import com.taltatia.zenrorix.loyaltycards.LoyaltyCardsModule_ProvideScannerPresenterFactory;
import com.taltatia.zenrorix.loyaltycards.MyCardMapper;
import com.taltatia.zenrorix.loyaltycards.add.AddCardActivity;
import com.taltatia.zenrorix.loyaltycards.add.enter_details.BaseNewCardFragment_MembersInjector;
import com.taltatia.zenrorix.loyaltycards.add.enter_details.EnterNewCardDetailsFragment;
import com.taltatia.zenrorix.loyaltycards.add.enter_details.EnterNewCustomCardDetailsFragment;
import com.taltatia.zenrorix.loyaltycards.add.enter_details.NewCardContract;
import com.taltatia.zenrorix.loyaltycards.add.enter_details.NewCardInteractor;
import com.taltatia.zenrorix.loyaltycards.add.enter_details.NewCardInteractor_Factory;
import com.taltatia.zenrorix.loyaltycards.add.enter_details.NewCardPresenter;
import com.taltatia.zenrorix.loyaltycards.add.enter_details.NewCardPresenter_Factory;
import com.taltatia.zenrorix.loyaltycards.add.list.ChooseNewLoyaltyProgramFragment;
import com.taltatia.zenrorix.loyaltycards.add.list.ChooseNewLoyaltyProgramFragment_MembersInjector;
import com.taltatia.zenrorix.loyaltycards.add.list.LoyaltyProgramAdapter;
import com.taltatia.zenrorix.loyaltycards.add.list.LoyaltyProgramAdapter_Factory;
import com.taltatia.zenrorix.loyaltycards.add.list.LoyaltyProgramsContract;
import com.taltatia.zenrorix.loyaltycards.add.list.LoyaltyProgramsInteractor;
import com.taltatia.zenrorix.loyaltycards.add.list.LoyaltyProgramsInteractor_Factory;
import com.taltatia.zenrorix.loyaltycards.add.list.LoyaltyProgramsPresenter;
import com.taltatia.zenrorix.loyaltycards.add.list.LoyaltyProgramsPresenter_Factory;
import com.taltatia.zenrorix.loyaltycards.login.LoyaltyCardsLoginActivity;
import com.taltatia.zenrorix.loyaltycards.login.LoyaltyCardsLoginActivityFragment;
import com.taltatia.zenrorix.loyaltycards.login.LoyaltyCardsLoginActivityFragment_MembersInjector;
import com.taltatia.zenrorix.loyaltycards.login.LoyaltyCardsLoginContract;
import com.taltatia.zenrorix.loyaltycards.login.LoyaltyCardsLoginInteractor;
import com.taltatia.zenrorix.loyaltycards.login.LoyaltyCardsLoginInteractor_Factory;
import com.taltatia.zenrorix.loyaltycards.login.LoyaltyCardsLoginPresenter;
import com.taltatia.zenrorix.loyaltycards.login.LoyaltyCardsLoginPresenter_Factory;
import com.taltatia.zenrorix.loyaltycards.my_cards.MyCardsContract;
import com.taltatia.zenrorix.loyaltycards.my_cards.MyCardsFragment;
import com.taltatia.zenrorix.loyaltycards.my_cards.MyCardsFragment_MembersInjector;
import com.taltatia.zenrorix.loyaltycards.my_cards.MyCardsInteractor;
import com.taltatia.zenrorix.loyaltycards.my_cards.MyCardsInteractor_Factory;
import com.taltatia.zenrorix.loyaltycards.my_cards.MyCardsPresenter;
import com.taltatia.zenrorix.loyaltycards.my_cards.MyCardsPresenter_Factory;
import com.taltatia.zenrorix.loyaltycards.my_cards.MyLoyaltyCardsAdapter_Factory;
import com.taltatia.zenrorix.loyaltycards.my_cards.detail.MyCardActivity;
import com.taltatia.zenrorix.loyaltycards.my_cards.detail.MyCardActivity_MembersInjector;
import com.taltatia.zenrorix.loyaltycards.my_cards.detail.MyCardContract;
import com.taltatia.zenrorix.loyaltycards.my_cards.detail.MyCardDetailContract;
import com.taltatia.zenrorix.loyaltycards.my_cards.detail.MyCardDetailInteractor;
import com.taltatia.zenrorix.loyaltycards.my_cards.detail.MyCardDetailInteractor_Factory;
import com.taltatia.zenrorix.loyaltycards.my_cards.detail.MyCardDetailPresenter;
import com.taltatia.zenrorix.loyaltycards.my_cards.detail.MyCardDetailPresenter_Factory;
import com.taltatia.zenrorix.loyaltycards.my_cards.detail.MyCardFragment;
import com.taltatia.zenrorix.loyaltycards.my_cards.detail.MyCardFragment_MembersInjector;
import com.taltatia.zenrorix.loyaltycards.my_cards.detail.MyCardInteractor;
import com.taltatia.zenrorix.loyaltycards.my_cards.detail.MyCardInteractor_Factory;
import com.taltatia.zenrorix.loyaltycards.my_cards.detail.MyCardPresenter;
import com.taltatia.zenrorix.loyaltycards.my_cards.detail.MyCardPresenter_Factory;
import com.taltatia.zenrorix.loyaltycards.my_cards.edit.BaseEditCardFragment_MembersInjector;
import com.taltatia.zenrorix.loyaltycards.my_cards.edit.EditMyCardContract;
import com.taltatia.zenrorix.loyaltycards.my_cards.edit.EditMyCardFragment;
import com.taltatia.zenrorix.loyaltycards.my_cards.edit.EditMyCardInteractor;
import com.taltatia.zenrorix.loyaltycards.my_cards.edit.EditMyCardInteractor_Factory;
import com.taltatia.zenrorix.loyaltycards.my_cards.edit.EditMyCardPresenter;
import com.taltatia.zenrorix.loyaltycards.my_cards.edit.EditMyCardPresenter_Factory;
import com.taltatia.zenrorix.loyaltycards.my_cards.edit.EditMyCustomCardFragment;
import com.taltatia.zenrorix.loyaltycards.scanner.ScannerActivity;
import com.taltatia.zenrorix.loyaltycards.scanner.ScannerActivity_MembersInjector;
import com.taltatia.zenrorix.loyaltycards.scanner.ScannerContract;
import com.taltatia.zenrorix.loyaltycards.scanner.ScannerPresenter;
import com.taltatia.zenrorix.map.ReportNewStoreActivity;
import com.taltatia.zenrorix.map.ReportWrongDataFragment;
import com.taltatia.zenrorix.map.ReportWrongDataFragment_MembersInjector;
import com.taltatia.zenrorix.mvvm.TaltatiaViewModelFactory;
import com.taltatia.zenrorix.mvvm.TaltatiaViewModelFactory_Factory;
import com.taltatia.zenrorix.navigation.BaseFragmentActivity;
import com.taltatia.zenrorix.navigation.BaseFragmentActivity_MembersInjector;
import com.taltatia.zenrorix.navigation.BrochuresActivity;
import com.taltatia.zenrorix.navigation.CustomTabs;
import com.taltatia.zenrorix.navigation.NotificationSettingsActivity;
import com.taltatia.zenrorix.navigation.NotificationSettingsActivity_MembersInjector;
import com.taltatia.zenrorix.navigation.WebActivity;
import com.taltatia.zenrorix.navigation.WebActivity_MembersInjector;
import com.taltatia.zenrorix.navigation.adapter.CategoryAdapter;
import com.taltatia.zenrorix.navigation.adapter.CategoryAdapter_MembersInjector;
import com.taltatia.zenrorix.navigation.extras.HomeExtraMenuContract;
import com.taltatia.zenrorix.navigation.extras.HomeExtraMenuFragment;
import com.taltatia.zenrorix.navigation.extras.HomeExtraMenuPresenterImpl;
import com.taltatia.zenrorix.navigation.fragment.CategoryGridFragment;
import com.taltatia.zenrorix.navigation.fragment.CategoryGridFragment_MembersInjector;
import com.taltatia.zenrorix.navigation.fragment.EmptyFragmentBrochuresBinder;
import com.taltatia.zenrorix.navigation.fragment.EmptyFragmentBrochuresBinder_MembersInjector;
import com.taltatia.zenrorix.navigation.fragment.GenericEmptyFragment;
import com.taltatia.zenrorix.navigation.fragment.GenericEmptyFragment_MembersInjector;
import com.taltatia.zenrorix.navigation.fragment.NotificationSettingsFragment;
import com.taltatia.zenrorix.navigation.fragment.NotificationSettingsFragment_MembersInjector;
import com.taltatia.zenrorix.navigation.fragment.ResultBrochuresFragment;
import com.taltatia.zenrorix.navigation.fragment.ResultBrochuresFragment_MembersInjector;
import com.taltatia.zenrorix.navigation.fragment.SettingsFragment;
import com.taltatia.zenrorix.navigation.fragment.SettingsFragment_MembersInjector;
import com.taltatia.zenrorix.navigation.home.BottomNavigationEventBus;
import com.taltatia.zenrorix.navigation.home.BottomNavigationEventBusImpl;
import com.taltatia.zenrorix.navigation.home.BottomNavigationEventBusImpl_Factory;
import com.taltatia.zenrorix.navigation.home.HomeModule;
import com.taltatia.zenrorix.navigation.home.HomeModule_ProvideBottomNavigationSectionEventBusFactory;
import com.taltatia.zenrorix.navigation.home.HomeModule_ProvideHomeSectionEventBusFactory;
import com.taltatia.zenrorix.navigation.home.HomeModule_ProvidesHomeExtraMenuContractPresenterFactory;
import com.taltatia.zenrorix.navigation.home.HomeSectionEventBus;
import com.taltatia.zenrorix.navigation.home.HomeSectionEventBusImpl;
import com.taltatia.zenrorix.navigation.home.HomeSectionEventBusImpl_Factory;
import com.taltatia.zenrorix.navigation.home.HomeSectionsPagerAdapter;
import com.taltatia.zenrorix.navigation.home.HomeSectionsPagerAdapter_MembersInjector;
import com.taltatia.zenrorix.navigation.home.HomeSectionsProvider;
import com.taltatia.zenrorix.navigation.home.HomeSectionsProvider_Factory;
import com.taltatia.zenrorix.navigation.home.InAppMessageDialogHandler;
import com.taltatia.zenrorix.navigation.home.InAppMessageDialogHandler_MembersInjector;
import com.taltatia.zenrorix.navigation.home.SectionNavigationChange;
import com.taltatia.zenrorix.navigation.homev2.HomeActivity;
import com.taltatia.zenrorix.navigation.homev2.HomeActivityViewModel;
import com.taltatia.zenrorix.navigation.homev2.HomeActivityViewModel_Factory;
import com.taltatia.zenrorix.navigation.homev2.HomeActivity_MembersInjector;
import com.taltatia.zenrorix.navigation.homev2.usecase.GDPRDialogIsAvailableUseCase;
import com.taltatia.zenrorix.navigation.homev2.usecase.GDPRDialogIsAvailableUseCase_Factory;
import com.taltatia.zenrorix.navigation.homev2.usecase.GDPRScreenAvailabilityUseCase;
import com.taltatia.zenrorix.navigation.homev2.usecase.GDPRScreenAvailabilityUseCase_Factory;
import com.taltatia.zenrorix.navigation.homev2.usecase.InterestPickerAvailabilityUseCase;
import com.taltatia.zenrorix.navigation.homev2.usecase.InterestPickerAvailabilityUseCase_Factory;
import com.taltatia.zenrorix.network.NetworkConfigModule;
import com.taltatia.zenrorix.network.NetworkConfigModule_ProvidesGlobalAccountApiHeadersInjectorFactory;
import com.taltatia.zenrorix.network.NetworkConfigModule_ProvidesInstallationHeadersInjectorFactory;
import com.taltatia.zenrorix.network.NetworkConfigModule_ProvidesNetworkModuleConfiguratorFactory;
import com.taltatia.zenrorix.network.NetworkConfigModule_ProvidesTaltatiaAccountIdHeadersInjectorFactory;
import com.taltatia.zenrorix.network.NetworkConfigModule_ProvidesTrackingHeadersInjectorFactory;
import com.taltatia.zenrorix.network.NetworkConfigModule_ProvidesUserLocationHeadersInjectorFactory;
import com.taltatia.zenrorix.network.NetworkConfigModule_ProvidesWebUrlParametersMapperFactory;
import com.taltatia.zenrorix.network.NetworkModuleConfigurator;
import com.taltatia.zenrorix.network.WebUrlParametersMapper;
import com.taltatia.zenrorix.network.WebUrlParametersMapperImpl;
import com.taltatia.zenrorix.network.WebUrlParametersMapperImpl_Factory;
import com.taltatia.zenrorix.network.headers.TrackingHeadersInjector;
import com.taltatia.zenrorix.network.headers.UserLocationHeadersInjector;
import com.taltatia.zenrorix.notifications.NotificationChannels;
import com.taltatia.zenrorix.notifications.PushTrackingActivity;
import com.taltatia.zenrorix.notifications.PushTrackingActivity_MembersInjector;
import com.taltatia.zenrorix.offers.domain.usecase.TrackOfferClickUseCase;
import com.taltatia.zenrorix.offers.domain.usecase.TrackOfferClickUseCase_Factory;
import com.taltatia.zenrorix.offers.domain.usecase.TrackOfferEngagementUseCase;
import com.taltatia.zenrorix.offers.domain.usecase.TrackOfferEngagementUseCase_Factory;
import com.taltatia.zenrorix.offers.domain.usecase.TrackOfferImpressionUseCase;
import com.taltatia.zenrorix.onboarding.ManualLocationFragment;
import com.taltatia.zenrorix.onboarding.ManualLocationFragment_MembersInjector;
import com.taltatia.zenrorix.onboarding.ManualLocationViewModel;
import com.taltatia.zenrorix.onboarding.ManualLocationViewModel_Factory;
import com.taltatia.zenrorix.onboarding.OnboardingModule_ContributesPublishersFragment;
import com.taltatia.zenrorix.onboarding.SuggestedPublisherListAdapter;
import com.taltatia.zenrorix.onboarding.SuggestedPublisherListAdapter_MembersInjector;
import com.taltatia.zenrorix.onboarding.SuggestedPublisherListFragment;
import com.taltatia.zenrorix.onboarding.SuggestedPublisherListFragment_MembersInjector;
import com.taltatia.zenrorix.onboarding.SyteLor;
import com.taltatia.zenrorix.onboarding.SyteLorViewModel;
import com.taltatia.zenrorix.onboarding.SyteLorViewModel_Factory;
import com.taltatia.zenrorix.onboarding.TourActivity;
import com.taltatia.zenrorix.onboarding.TourUserLocationPreferenceFragment;
import com.taltatia.zenrorix.onboarding.TourUserLocationPreferenceFragment_MembersInjector;
import com.taltatia.zenrorix.onboarding.domain.usecase.GetSyteLorForOnboardingUseCase;
import com.taltatia.zenrorix.onboarding.domain.usecase.GetSyteLorForOnboardingUseCase_Factory;
import com.taltatia.zenrorix.onboarding.gdpr.GdprDialogFragment;
import com.taltatia.zenrorix.onboarding.gdpr.GdprDialogViewModel;
import com.taltatia.zenrorix.onboarding.gdpr.GdprDialogViewModel_Factory;
import com.taltatia.zenrorix.onboarding.gdpr.GdprLocationFragment;
import com.taltatia.zenrorix.onboarding.gdpr.GdprLocationViewModel;
import com.taltatia.zenrorix.onboarding.gdpr.GdprLocationViewModel_Factory;
import com.taltatia.zenrorix.onboarding.gdpr.GdprModule_ContributesGdprDialogFragment;
import com.taltatia.zenrorix.onboarding.gdpr.GdprModule_ContributesGdprFragment;
import com.taltatia.zenrorix.onboarding.gdpr.GdprModule_ContributesGdprSdkSelectionFragment;
import com.taltatia.zenrorix.onboarding.gdpr.GdprModule_ContributesGdprSelectionActivityInjector;
import com.taltatia.zenrorix.onboarding.gdpr.GdprModule_ContributesGdprShelfSdkSelectionFragment;
import com.taltatia.zenrorix.onboarding.gdpr.GdprModule_ContributesOnboardingGdprVar3Fragment;
import com.taltatia.zenrorix.onboarding.gdpr.GdprModule_ContributesPrivacyDialogFragment;
import com.taltatia.zenrorix.onboarding.gdpr.GdprSdkSelectionFragment;
import com.taltatia.zenrorix.onboarding.gdpr.GdprSdkSelectionFragment_MembersInjector;
import com.taltatia.zenrorix.onboarding.gdpr.GdprViewModel;
import com.taltatia.zenrorix.onboarding.gdpr.GdprViewModel_Factory;
import com.taltatia.zenrorix.onboarding.gdpr.OnboardingGdprFragment;
import com.taltatia.zenrorix.onboarding.gdpr.ThirdPartyManager;
import com.taltatia.zenrorix.onboarding.gdpr.ThirdPartyManagerImpl;
import com.taltatia.zenrorix.onboarding.gdpr.ThirdPartyManagerImpl_Factory;
import com.taltatia.zenrorix.onboarding.gdpr.ThirdPartyOptInStateRepository;
import com.taltatia.zenrorix.onboarding.gdpr.ThirdPartyOptInStateRepositoryImpl;
import com.taltatia.zenrorix.onboarding.gdpr.ThirdPartyOptInStateRepositoryImpl_Factory;
import com.taltatia.zenrorix.onboarding.gdpr.domain.usecase.TrackAcceptRemarketingConsentChangeUseCase;
import com.taltatia.zenrorix.onboarding.gdpr.domain.usecase.TrackAcceptRemarketingConsentChangeUseCase_Factory;
import com.taltatia.zenrorix.onboarding.gdpr.domain.usecase.TrackRejectRemarketingConsentChangeUseCase;
import com.taltatia.zenrorix.onboarding.gdpr.domain.usecase.TrackRejectRemarketingConsentChangeUseCase_Factory;
import com.taltatia.zenrorix.places.domain.usecase.InitializePlacesUseCase;
import com.taltatia.zenrorix.privacy.PrivacyModule_ContributesPrivacyServiceInjector;
import com.taltatia.zenrorix.privacy.PrivacyService;
import com.taltatia.zenrorix.privacy.PrivacyService_MembersInjector;
import com.taltatia.zenrorix.privacy.PrivacySettings;
import com.taltatia.zenrorix.privacy.PrivacySettingsImpl_Factory;
import com.taltatia.zenrorix.privacy.RemarketingViewModel;
import com.taltatia.zenrorix.privacy.RemarketingViewModel_Factory;
import com.taltatia.zenrorix.privacy.usecase.OptInToRemarketingUseCase;
import com.taltatia.zenrorix.privacy.usecase.OptInToRemarketingUseCase_Factory;
import com.taltatia.zenrorix.privacy.usecase.OptInToTrackingUseCase_Factory;
import com.taltatia.zenrorix.privacy.usecase.OptOutOfRemarketingUseCase;
import com.taltatia.zenrorix.privacy.usecase.OptOutOfRemarketingUseCase_Factory;
import com.taltatia.zenrorix.privacy.usecase.OptOutOfTrackingUseCase_Factory;
import com.taltatia.zenrorix.repository.brochure_search.BrochureSearchRepositoryImpl;
import com.taltatia.zenrorix.repository.brochure_search.BrochureSearchRepositoryImpl_Factory;
import com.taltatia.zenrorix.repository.brochure_search.mapper.OfferSuggestionContentsMapper_Factory;
import com.taltatia.zenrorix.repository.brochures.BrochuresRepository;
import com.taltatia.zenrorix.repository.brochures.BrochuresRepositoryImpl;
import com.taltatia.zenrorix.repository.brochures.BrochuresRepositoryImpl_Factory;
import com.taltatia.zenrorix.repository.brochures.DaldaBexSimilarBrochureV2Mapper;
import com.taltatia.zenrorix.repository.brochures.DaldaBexSimilarBrochureV2Mapper_Factory;
import com.taltatia.zenrorix.repository.brochures.LastPageBrochureV2Mapper;
import com.taltatia.zenrorix.repository.brochures.LastPageBrochureV2Mapper_Factory;
import com.taltatia.zenrorix.repository.brochures.PublisherIdToPublisherLogoUrlMapper;
import com.taltatia.zenrorix.repository.brochures.PublisherIdToPublisherLogoUrlMapper_Factory;
import com.taltatia.zenrorix.repository.brochures.ShelfBrochureItemMapper;
import com.taltatia.zenrorix.repository.brochures.ShelfBrochureItemMapper_Factory;
import com.taltatia.zenrorix.repository.experiments.ExperimentToExperimentNetworkModelMapper_Factory;
import com.taltatia.zenrorix.repository.experiments.ExperimentsRepositoryImpl;
import com.taltatia.zenrorix.repository.experiments.ExperimentsRepositoryImpl_Factory;
import com.taltatia.zenrorix.repository.favorites.FavoriteRepository;
import com.taltatia.zenrorix.repository.favorites.FavoriteRepositoryImpl;
import com.taltatia.zenrorix.repository.favorites.FavoriteRepositoryImpl_Factory;
import com.taltatia.zenrorix.repository.login.CognitoRepository;
import com.taltatia.zenrorix.repository.login.CognitoRepositoryImpl;
import com.taltatia.zenrorix.repository.login.CognitoRepositoryImpl_Factory;
import com.taltatia.zenrorix.repository.login.GoogleSignInRepository;
import com.taltatia.zenrorix.repository.login.GoogleSignInRepositoryImpl;
import com.taltatia.zenrorix.repository.login.GoogleSignInRepositoryImpl_Factory;
import com.taltatia.zenrorix.repository.login.HeadlessLoginGoogleActivity;
import com.taltatia.zenrorix.repository.login.HeadlessLoginGoogleActivity_MembersInjector;
import com.taltatia.zenrorix.repository.login.LoginRepository;
import com.taltatia.zenrorix.repository.login.LoginRepositoryImpl;
import com.taltatia.zenrorix.repository.login.LoginRepositoryImpl_Factory;
import com.taltatia.zenrorix.repository.loyalty_cards.LoyaltyCardsRepository;
import com.taltatia.zenrorix.repository.loyalty_cards.LoyaltyCardsRepositoryImpl;
import com.taltatia.zenrorix.repository.loyalty_cards.LoyaltyCardsRepositoryImpl_Factory;
import com.taltatia.zenrorix.repository.offers.DealsToPriceMapper;
import com.taltatia.zenrorix.repository.offers.DealsToPriceMapper_Factory;
import com.taltatia.zenrorix.repository.offers.OfferNetworkOfferMapperV2_Factory;
import com.taltatia.zenrorix.repository.offers.OfferNetworkTrackableOfferMapper;
import com.taltatia.zenrorix.repository.offers.OfferNetworkTrackableOfferMapper_Factory;
import com.taltatia.zenrorix.repository.offers.OffersRepository;
import com.taltatia.zenrorix.repository.offers.OffersRepositoryImpl;
import com.taltatia.zenrorix.repository.offers.OffersRepositoryImpl_Factory;
import com.taltatia.zenrorix.repository.offers.OffersSearchMapper_Factory;
import com.taltatia.zenrorix.repository.offers.SearchSuggestionMapper_Factory;
import com.taltatia.zenrorix.repository.shoppinglist.ShoppingListPreferencesImpl;
import com.taltatia.zenrorix.repository.shoppinglist.ShoppingListPreferencesImpl_Factory;
import com.taltatia.zenrorix.repository.shoppinglist.ShoppingListRepository;
import com.taltatia.zenrorix.repository.shoppinglist.ShoppingListRepositoryImpl;
import com.taltatia.zenrorix.repository.shoppinglist.ShoppingListRepositoryImpl_Factory;
import com.taltatia.zenrorix.repository.suggested_publishers.SyteLorRepositoryImpl;
import com.taltatia.zenrorix.repository.suggested_publishers.SyteLorRepositoryImpl_Factory;
import com.taltatia.zenrorix.repository.topicshelf.TopicShelfRepository;
import com.taltatia.zenrorix.repository.topicshelf.TopicShelfRepositoryImpl;
import com.taltatia.zenrorix.repository.topicshelf.TopicShelfRepositoryImpl_Factory;
import com.taltatia.zenrorix.repository.topicshelf.mapper.TopicShelfItemsMapper;
import com.taltatia.zenrorix.repository.topicshelf.mapper.TopicShelfItemsMapper_Factory;
import com.taltatia.zenrorix.rx.RxModule;
import com.taltatia.zenrorix.rx.RxModule_ProvideSchedulersProviderFactory;
import com.taltatia.zenrorix.rx.SchedulersProvider;
import com.taltatia.zenrorix.search.SearchHistoryManager;
import com.taltatia.zenrorix.search.SearchHistoryManager_Factory;
import com.taltatia.zenrorix.search.SearchIdManager;
import com.taltatia.zenrorix.search.SearchIdManagerImpl_Factory;
import com.taltatia.zenrorix.search.SearchRecyclerAdapter;
import com.taltatia.zenrorix.search.SearchRecyclerAdapter_MembersInjector;
import com.taltatia.zenrorix.search.SearchResultToBrochureGroupShoppingPlannerVmMapperV2;
import com.taltatia.zenrorix.search.SearchResultToBrochureGroupShoppingPlannerVmMapperV2_Factory;
import com.taltatia.zenrorix.search.SearchResultToBrochureGroupVmMapper;
import com.taltatia.zenrorix.search.SearchResultToBrochureGroupVmMapper_Factory;
import com.taltatia.zenrorix.search.SearchSuggestionsAdapter;
import com.taltatia.zenrorix.searchv2.OfferSearchViewModel;
import com.taltatia.zenrorix.searchv2.SearchActivity;
import com.taltatia.zenrorix.searchv2.SearchFragment;
import com.taltatia.zenrorix.searchv2.SearchFragment_MembersInjector;
import com.taltatia.zenrorix.searchv2.SearchModule_ContributesSearchActivityInjector;
import com.taltatia.zenrorix.searchv2.SearchModule_ContributesSearchFragmentInjector;
import com.taltatia.zenrorix.searchv2.SearchModule_ContributesShoppingListSearchFragmentInjector;
import com.taltatia.zenrorix.searchv2.SearchViewModel;
import com.taltatia.zenrorix.searchv2.SearchViewModel_Factory;
import com.taltatia.zenrorix.searchv2.ShoppingListSearchFragment;
import com.taltatia.zenrorix.searchv2.domain.mapper.BrochureGroupVMToSearchResultMapper;
import com.taltatia.zenrorix.searchv2.domain.mapper.BrochureGroupVMToSearchResultMapper_Factory;
import com.taltatia.zenrorix.searchv2.domain.mapper.OfferToSearchResultMapper;
import com.taltatia.zenrorix.searchv2.domain.mapper.OfferToSearchResultMapper_Factory;
import com.taltatia.zenrorix.searchv2.domain.mapper.ProductResultToGroupedSearchSuggestionMapper;
import com.taltatia.zenrorix.searchv2.domain.mapper.ProductResultToGroupedSearchSuggestionMapper_Factory;
import com.taltatia.zenrorix.searchv2.domain.usecase.GetOfferSearchResultsUseCase;
import com.taltatia.zenrorix.searchv2.domain.usecase.GetSearchResultsUseCase;
import com.taltatia.zenrorix.searchv2.domain.usecase.GetSearchResultsUseCase_Factory;
import com.taltatia.zenrorix.searchv2.domain.usecase.GetSearchSuggestionsUseCase;
import com.taltatia.zenrorix.searchv2.domain.usecase.SaveSearchToHistoryUseCase;
import com.taltatia.zenrorix.searchv2.domain.usecase.SaveSearchToHistoryUseCase_Factory;
import com.taltatia.zenrorix.searchv2.domain.usecase.ToggleFavoriteUseCase;
import com.taltatia.zenrorix.searchv2.domain.usecase.ToggleFavoriteUseCase_Factory;
import com.taltatia.zenrorix.searchv2.domain.usecase.TrackSearchOffersScrollUseCase;
import com.taltatia.zenrorix.settings_screen.SettingsActivity;
import com.taltatia.zenrorix.sharing.SharingCopyProviderImpl;
import com.taltatia.zenrorix.sharing.SharingCopyProviderImpl_Factory;
import com.taltatia.zenrorix.shelf.QuameBexNextBrochureManager;
import com.taltatia.zenrorix.shelf.QuameBexNextBrochureManagerImpl;
import com.taltatia.zenrorix.shelf.QuameBexNextBrochureManagerImpl_Factory;
import com.taltatia.zenrorix.shelf.ShelfTabContract;
import com.taltatia.zenrorix.shelf.ShelfTabFragment;
import com.taltatia.zenrorix.shelf.ShelfTabFragment_MembersInjector;
import com.taltatia.zenrorix.shelf.ShelfTabPresenterImpl;
import com.taltatia.zenrorix.shelf.ShelfTabPresenterImpl_Factory;
import com.taltatia.zenrorix.shelf.gdpr.GdprFragment;
import com.taltatia.zenrorix.shelf.gdpr.GdprSelectionActivity;
import com.taltatia.zenrorix.shelf.gdpr.GdprSelectionActivity_MembersInjector;
import com.taltatia.zenrorix.shelf.gdpr.GdprShelfLocationFragment;
import com.taltatia.zenrorix.shelf.gdpr.GdprShelfLocationViewModel;
import com.taltatia.zenrorix.shelf.gdpr.GdprShelfLocationViewModel_Factory;
import com.taltatia.zenrorix.shelf.gdpr.GdprShelfSdkSelectionFragment;
import com.taltatia.zenrorix.shelf.gdpr.GdprShelfSdkSelectionFragment_MembersInjector;
import com.taltatia.zenrorix.shelf.gdpr.GdprShelfViewModel;
import com.taltatia.zenrorix.shelf.gdpr.GdprShelfViewModel_Factory;
import app.shelf2.ShelfFragment;
import com.taltatia.zenrorix.shelfv2.ShelfModule_ContributesShelfFragment;
import com.taltatia.zenrorix.shelfv2.ShelfViewModel;
import com.taltatia.zenrorix.shelfv2.ShelfViewModel_Factory;
import com.taltatia.zenrorix.shelfv2.blog.BottomSheetWebViewDialogFragment;
import com.taltatia.zenrorix.shelfv2.blog.BottomSheetWebViewDialogFragment_MembersInjector;
import com.taltatia.zenrorix.shelfv2.domain.mapper.CashbackOfferMapper;
import com.taltatia.zenrorix.shelfv2.domain.mapper.CashbackOfferMapper_Factory;
import com.taltatia.zenrorix.shelfv2.domain.mapper.CashbackOfferNetworkModelMapper;
import com.taltatia.zenrorix.shelfv2.domain.mapper.CashbackOfferNetworkModelMapper_Factory;
import com.taltatia.zenrorix.shelfv2.domain.mapper.ShelfBlogNetworkModelMapper;
import com.taltatia.zenrorix.shelfv2.domain.mapper.ShelfBlogNetworkModelMapper_Factory;
import com.taltatia.zenrorix.shelfv2.domain.mapper.ShelfBlogsMapper;
import com.taltatia.zenrorix.shelfv2.domain.mapper.ShelfBlogsMapper_Factory;
import com.taltatia.zenrorix.shelfv2.domain.mapper.ShelfDornetecNetworkModelMapper;
import com.taltatia.zenrorix.shelfv2.domain.mapper.ShelfDornetecNetworkModelMapper_Factory;
import com.taltatia.zenrorix.shelfv2.domain.mapper.ShelfSuperbannersMapper;
import com.taltatia.zenrorix.shelfv2.domain.mapper.ShelfSuperbannersMapper_Factory;
import com.taltatia.zenrorix.shelfv2.domain.usecase.ChangeShelfSortingUseCase;
import com.taltatia.zenrorix.shelfv2.domain.usecase.ChangeShelfSortingUseCase_Factory;
import com.taltatia.zenrorix.shelfv2.domain.usecase.GetAppNexusModelUseCase;
import com.taltatia.zenrorix.shelfv2.domain.usecase.GetAppNexusModelUseCase_Factory;
import com.taltatia.zenrorix.shelfv2.domain.usecase.GetEmptyScreenBrochuresUseCase;
import com.taltatia.zenrorix.shelfv2.domain.usecase.GetOfferFavoriteUseCase;
import com.taltatia.zenrorix.shelfv2.domain.usecase.GetPreferredSortingUseCase;
import com.taltatia.zenrorix.shelfv2.domain.usecase.GetPreferredSortingUseCase_Factory;
import com.taltatia.zenrorix.shelfv2.domain.usecase.GetPremiumExperienceItemsUseCase;
import com.taltatia.zenrorix.shelfv2.domain.usecase.GetPremiumExperienceItemsUseCase_Factory;
import com.taltatia.zenrorix.shelfv2.domain.usecase.GetShelfContentUseCase;
import com.taltatia.zenrorix.shelfv2.domain.usecase.GetShelfContentUseCase_Factory;
import com.taltatia.zenrorix.shelfv2.domain.usecase.GetShelfContentWithFavoritesUseCase;
import com.taltatia.zenrorix.shelfv2.domain.usecase.GetShelfContentWithFavoritesUseCase_Factory;
import com.taltatia.zenrorix.shelfv2.domain.usecase.GetTopicShelfUseCase;
import com.taltatia.zenrorix.shelfv2.domain.usecase.GetTopicShelfUseCase_Factory;
import com.taltatia.zenrorix.shelfv2.domain.usecase.GetUserStateUseCase;
import com.taltatia.zenrorix.shelfv2.domain.usecase.GetUserStateUseCase_Factory;
import com.taltatia.zenrorix.shelfv2.domain.usecase.TrackDaldaBexScrollUseCase;
import com.taltatia.zenrorix.shelfv2.domain.usecase.TrackDaldaBexScrollUseCase_Factory;
import com.taltatia.zenrorix.shelfv2.domain.usecase.TrackOfferFavoriteClickUseCase;
import com.taltatia.zenrorix.shelfv2.domain.usecase.TrackOfferFavoriteClickUseCase_Factory;
import com.taltatia.zenrorix.shelfv2.domain.usecase.TrackOnBannerClickedUseCase;
import com.taltatia.zenrorix.shelfv2.domain.usecase.TrackOnBannerClickedUseCase_Factory;
import com.taltatia.zenrorix.shelfv2.domain.usecase.TrackOnBannerLoadedUseCase;
import com.taltatia.zenrorix.shelfv2.domain.usecase.TrackOnBannerLoadedUseCase_Factory;
import com.taltatia.zenrorix.shelfv2.domain.usecase.TrackPremiumBrochureClickUseCase;
import com.taltatia.zenrorix.shelfv2.domain.usecase.TrackPremiumBrochureClickUseCase_Factory;
import com.taltatia.zenrorix.shelfv2.domain.usecase.TrackShelfOfferClickUseCase;
import com.taltatia.zenrorix.shelfv2.domain.usecase.TrackShelfOfferClickUseCase_Factory;
import com.taltatia.zenrorix.shelfv2.domain.usecase.TrackTopicShelfBrochureClickUseCase;
import com.taltatia.zenrorix.shelfv2.domain.usecase.TrackTopicShelfBrochureClickUseCase_Factory;
import com.taltatia.zenrorix.shelfv2.domain.usecase.TrackTopicShelfOfferClickUseCase;
import com.taltatia.zenrorix.shelfv2.domain.usecase.TrackTopicShelfOfferClickUseCase_Factory;
import com.taltatia.zenrorix.shelfv2.dornetec.DornetecSwitcher;
import com.taltatia.zenrorix.shelfv2.dornetec.DornetecSwitcherImpl;
import com.taltatia.zenrorix.shelfv2.dornetec.DornetecSwitcherImpl_Factory;
import com.taltatia.feature.shoppinglist.ShoppingListActivity;
import com.taltatia.feature.shoppinglist.ShoppingListFragment;
import com.taltatia.zenrorix.shoppinglist.ShoppingListModule_ContributesShoppingListActivityInjector;
import com.taltatia.zenrorix.shoppinglist.ShoppingListModule_ContributesShoppingListFragmentInjector;
import com.taltatia.zenrorix.shoppinglist.ShoppingListViewModel;
import com.taltatia.zenrorix.shoppinglist.ShoppingListViewModel_Factory;
import com.taltatia.zenrorix.shoppinglist.domain.mapper.DiscountedPriceMapper;
import com.taltatia.zenrorix.shoppinglist.domain.mapper.DiscountedPriceMapper_Factory;
import com.taltatia.zenrorix.shoppinglist.domain.mapper.GroupCheckedItemsMapper;
import com.taltatia.zenrorix.shoppinglist.domain.mapper.GroupCheckedItemsMapper_Factory;
import com.taltatia.zenrorix.shoppinglist.domain.mapper.RegularPriceMapper;
import com.taltatia.zenrorix.shoppinglist.domain.mapper.RegularPriceMapper_Factory;
import com.taltatia.zenrorix.shoppinglist.domain.mapper.ShoppingListDatabaseToViewModelMapper;
import com.taltatia.zenrorix.shoppinglist.domain.mapper.ShoppingListDatabaseToViewModelMapper_Factory;
import com.taltatia.zenrorix.shoppinglist.domain.mapper.TotalCountMapper;
import com.taltatia.zenrorix.shoppinglist.domain.mapper.TotalCountMapper_Factory;
import com.taltatia.zenrorix.shoppinglist.domain.usecase.AddShoppingListItemUseCase;
import com.taltatia.zenrorix.shoppinglist.domain.usecase.AddShoppingListItemUseCase_Factory;
import com.taltatia.zenrorix.shoppinglist.domain.usecase.CheckItemUseCase;
import com.taltatia.zenrorix.shoppinglist.domain.usecase.CheckItemUseCase_Factory;
import com.taltatia.zenrorix.shoppinglist.domain.usecase.DeleteAllItemsUseCase;
import com.taltatia.zenrorix.shoppinglist.domain.usecase.DeleteAllItemsUseCase_Factory;
import com.taltatia.zenrorix.shoppinglist.domain.usecase.DeleteCheckedItemsUseCase;
import com.taltatia.zenrorix.shoppinglist.domain.usecase.DeleteCheckedItemsUseCase_Factory;
import com.taltatia.zenrorix.shoppinglist.domain.usecase.DeleteExpiredItemsUseCase;
import com.taltatia.zenrorix.shoppinglist.domain.usecase.DeleteExpiredItemsUseCase_Factory;
import com.taltatia.zenrorix.shoppinglist.domain.usecase.DeleteShoppingListItemUseCase;
import com.taltatia.zenrorix.shoppinglist.domain.usecase.DeleteShoppingListItemUseCase_Factory;
import com.taltatia.zenrorix.shoppinglist.domain.usecase.GetOffersAvailabilityUseCase;
import com.taltatia.zenrorix.shoppinglist.domain.usecase.GetOffersAvailabilityUseCase_Factory;
import com.taltatia.zenrorix.shoppinglist.domain.usecase.GetShoppingListItemsUseCase;
import com.taltatia.zenrorix.shoppinglist.domain.usecase.GetShoppingListSearchSuggestionsUseCase;
import com.taltatia.zenrorix.shoppinglist.domain.usecase.GetShoppingListSearchSuggestionsUseCase_Factory;
import com.taltatia.zenrorix.shoppinglist.domain.usecase.GetShoppingListUseCase;
import com.taltatia.zenrorix.shoppinglist.domain.usecase.GetShoppingListUseCase_Factory;
import com.taltatia.zenrorix.shoppinglist.domain.usecase.ToggleAddItemToShoppingListUseCase;
import com.taltatia.zenrorix.shoppinglist.domain.usecase.ToggleAddItemToShoppingListUseCase_Factory;
import com.taltatia.zenrorix.shoppinglist.domain.usecase.TrackDeleteCancelButtonPressUseCase;
import com.taltatia.zenrorix.shoppinglist.domain.usecase.TrackDeleteCancelButtonPressUseCase_Factory;
import com.taltatia.zenrorix.shoppinglist.domain.usecase.TrackDeleteMenuButtonPressUseCase;
import com.taltatia.zenrorix.shoppinglist.domain.usecase.TrackDeleteMenuButtonPressUseCase_Factory;
import com.taltatia.zenrorix.shoppinglist.domain.usecase.TrackOfferLikedUseCase;
import com.taltatia.zenrorix.shoppinglist.domain.usecase.TrackOfferLikedUseCase_Factory;
import com.taltatia.zenrorix.shoppinglist.domain.usecase.TrackOfferUnlikedUseCase;
import com.taltatia.zenrorix.shoppinglist.domain.usecase.TrackOfferUnlikedUseCase_Factory;
import com.taltatia.zenrorix.shoppinglist.domain.usecase.TrackRetailerFilterUseCase;
import com.taltatia.zenrorix.shoppinglist.domain.usecase.TrackRetailerFilterUseCase_Factory;
import com.taltatia.zenrorix.shoppinglist.domain.usecase.TrackStoreFinderUseCase;
import com.taltatia.zenrorix.shoppinglist.domain.usecase.TrackStoreFinderUseCase_Factory;
import com.taltatia.zenrorix.shoppinglist.domain.usecase.UpdateShoppingListNotificationUseCase;
import com.taltatia.zenrorix.shoppinglist.domain.usecase.UpdateShoppingListNotificationUseCase_Factory;
import com.taltatia.zenrorix.shoppinglist.notification.ShoppingListNotificationWorker;
import com.taltatia.zenrorix.shoppinglist.sync.ShoppingListImagesSyncWorker;
import com.taltatia.zenrorix.shoppinglist.sync.ShoppingListImagesSyncWorker_MembersInjector;
import com.taltatia.zenrorix.sio.BrochureActivity;
import com.taltatia.zenrorix.sio.BrochureActivity_MembersInjector;
import com.taltatia.zenrorix.sio.BrochureDownloadSolution;
import com.taltatia.zenrorix.sio.BrochureInteractor;
import com.taltatia.zenrorix.sio.BrochurePresenter;
import com.taltatia.zenrorix.sio.bottomsheet.brochures.BrochureBottomSheetBrochuresInteractor;
import com.taltatia.zenrorix.sio.bottomsheet.brochures.BrochureBottomSheetBrochuresPresenter;
import com.taltatia.zenrorix.sio.bottomsheet.brochures.ui.BrochureBottomSheetBrochuresFragment;
import com.taltatia.zenrorix.sio.bottomsheet.brochures.ui.BrochureBottomSheetBrochuresFragment_MembersInjector;
import com.taltatia.zenrorix.sio.bottomsheet.map.BrochureBottomSheetStoreFinderInteractor;
import com.taltatia.zenrorix.sio.bottomsheet.map.BrochureBottomSheetStoreFinderPresenter;
import com.taltatia.zenrorix.sio.bottomsheet.map.ui.BrochureBottomSheetStoreFinderFragment;
import com.taltatia.zenrorix.sio.bottomsheet.map.ui.BrochureBottomSheetStoreFinderFragment_MembersInjector;
import com.taltatia.zenrorix.sio.bottomsheet.offers.BrochureBottomSheetOffersInteractor;
import com.taltatia.zenrorix.sio.bottomsheet.offers.BrochureBottomSheetOffersPresenter;
import com.taltatia.zenrorix.sio.bottomsheet.offers.ui.BrochureBottomSheetOffersFragment;
import com.taltatia.zenrorix.sio.bottomsheet.offers.ui.BrochureBottomSheetOffersFragment_MembersInjector;
import com.taltatia.zenrorix.sio.details.OfferDetailsFragment;
import com.taltatia.zenrorix.sio.details.OfferDetailsFragment_MembersInjector;
import com.taltatia.zenrorix.sio.details.OfferDetailsModule_ContributesOfferDetailsFragmentInjector;
import com.taltatia.zenrorix.sio.details.OfferDetailsViewModel;
import com.taltatia.zenrorix.sio.details.OfferDetailsViewModel_Factory;
import com.taltatia.zenrorix.sio.details.SharingReceiver;
import com.taltatia.zenrorix.sio.details.SharingReceiver_MembersInjector;
import com.taltatia.zenrorix.sio.details.domain.mapper.OfferDetailsToListItemMapper;
import com.taltatia.zenrorix.sio.details.domain.mapper.OfferDetailsToListItemMapper_Factory;
import com.taltatia.zenrorix.sio.details.domain.usecase.GetOfferDetailsUseCase;
import com.taltatia.zenrorix.sio.details.domain.usecase.GetOfferDetailsUseCase_Factory;
import com.taltatia.zenrorix.sio.details.domain.usecase.GetOfferSavedUseCase;
import com.taltatia.zenrorix.sio.details.domain.usecase.GetOfferSavedUseCase_Factory;
import com.taltatia.zenrorix.sio.details.domain.usecase.GetOfferTitleUseCase;
import com.taltatia.zenrorix.sio.details.domain.usecase.GetOfferTitleUseCase_Factory;
import com.taltatia.zenrorix.sio.details.domain.usecase.ToggleClipOfferUseCase;
import com.taltatia.zenrorix.sio.details.domain.usecase.ToggleClipOfferUseCase_Factory;
import com.taltatia.zenrorix.sio.details.domain.usecase.TrackLinkoutOpenedUseCase;
import com.taltatia.zenrorix.sio.details.domain.usecase.TrackLinkoutOpenedUseCase_Factory;
import com.taltatia.zenrorix.sio.details.domain.usecase.TrackOfferClosedUseCase;
import com.taltatia.zenrorix.sio.details.domain.usecase.TrackOfferClosedUseCase_Factory;
import com.taltatia.zenrorix.sio.details.domain.usecase.TrackOfferSharedUseCase;
import com.taltatia.zenrorix.sio.details.domain.usecase.TrackOfferSharedUseCase_Factory;
import com.taltatia.zenrorix.sio.details.domain.usecase.TrackOfferShownUseCase;
import com.taltatia.zenrorix.sio.details.domain.usecase.TrackOfferShownUseCase_Factory;
import com.taltatia.zenrorix.sio.details.domain.usecase.TrackPageScrolledUseCase;
import com.taltatia.zenrorix.sio.details.domain.usecase.TrackPageScrolledUseCase_Factory;
import com.taltatia.zenrorix.sio.downloader.BrochureDownloadReceiver;
import com.taltatia.zenrorix.sio.downloader.BrochureDownloadReceiver_MembersInjector;
import com.taltatia.zenrorix.sio.downloader.BrochureDownloadWorker;
import com.taltatia.zenrorix.sio.downloader.BrochureDownloadWorker_MembersInjector;
import com.taltatia.zenrorix.sio.downloader.domain.usecase.TrackDownloadCancelledUseCase;
import com.taltatia.zenrorix.sio.downloader.domain.usecase.TrackDownloadCompletedUseCase;
import com.taltatia.zenrorix.sio.downloader.domain.usecase.TrackDownloadFailedUseCase;
import com.taltatia.zenrorix.sio.downloader.domain.usecase.TrackDownloadOpenedUseCase;
import com.taltatia.zenrorix.sio.downloader.domain.usecase.TrackDownloadRetriedUseCase;
import com.taltatia.zenrorix.sio.last_page.LastPagePresenter;
import com.taltatia.zenrorix.sio.last_page.framed.SimilarBrochuresLastPageViewHolder;
import com.taltatia.zenrorix.sio.last_page.framed.SimilarBrochuresLastPageViewHolder_MembersInjector;
import com.taltatia.zenrorix.sio.overview.OverviewFragment;
import com.taltatia.zenrorix.sio.overview.OverviewModule_ContributesOverviewFragmentInjector;
import com.taltatia.zenrorix.sio.overview.OverviewViewModel;
import com.taltatia.zenrorix.sio.overview.OverviewViewModel_Factory;
import com.taltatia.zenrorix.sio.overview.domain.usecase.GetPageOverviewUseCase;
import com.taltatia.zenrorix.sio.overview.domain.usecase.GetPageOverviewUseCase_Factory;
import com.taltatia.zenrorix.storefinder.AggregatedStoresAdapter;
import com.taltatia.zenrorix.storefinder.AggregatedStoresAdapter_Factory;
import com.taltatia.zenrorix.storefinder.BottomSheetBrochuresAdapter_Factory;
import com.taltatia.zenrorix.storefinder.BottomSheetBrochuresAdapter_MembersInjector;
import com.taltatia.zenrorix.storefinder.ClusterMarkerViewModelToMarkerViewModelMapper;
import com.taltatia.zenrorix.storefinder.ClusterMarkerViewModelToMarkerViewModelMapper_Factory;
import com.taltatia.zenrorix.storefinder.OpeningHoursFormatter_Factory;
import com.taltatia.zenrorix.storefinder.ShoppingLocationToMarkerViewModelMapper;
import com.taltatia.zenrorix.storefinder.ShoppingLocationToMarkerViewModelMapper_Factory;
import com.taltatia.zenrorix.storefinder.SimpleBrochureToStoreBrochureViewModelMapper;
import com.taltatia.zenrorix.storefinder.SimpleBrochureToStoreBrochureViewModelMapper_Factory;
import com.taltatia.zenrorix.storefinder.StoreFinderActivity;
import com.taltatia.zenrorix.storefinder.StoreFinderActivity_MembersInjector;
import com.taltatia.zenrorix.storefinder.StoreFinderContainerPresenter;
import com.taltatia.zenrorix.storefinder.StoreFinderContract;
import com.taltatia.zenrorix.storefinder.StoreFinderFragment;
import com.taltatia.zenrorix.storefinder.StoreFinderFragment_MembersInjector;
import com.taltatia.zenrorix.storefinder.StoreFinderInteractor;
import com.taltatia.zenrorix.storefinder.StoreFinderInteractor_Factory;
import com.taltatia.zenrorix.storefinder.StoreFinderPresenter;
import com.taltatia.zenrorix.themedlanding.ThemedLandingActivity;
import com.taltatia.zenrorix.themedlanding.ThemedLandingFragment;
import com.taltatia.zenrorix.themedlanding.ThemedLandingFragment_MembersInjector;
import com.taltatia.zenrorix.themedlanding.ThemedLandingModule_ContributesThemedLandingFragmentInjector;
import com.taltatia.zenrorix.themedlanding.ThemedLandingViewModel;
import com.taltatia.zenrorix.themedlanding.ThemedLandingViewModel_Factory;
import com.taltatia.zenrorix.themedlanding.domain.mapper.BrochureGroupVMToCustomShelfListModelMapper_Factory;
import com.taltatia.zenrorix.themedlanding.domain.mapper.CampaignModelMapper_Factory;
import com.taltatia.zenrorix.themedlanding.domain.usecase.GetSeasonalShelfUseCaseV2_Factory;
import com.taltatia.zenrorix.themedlanding.domain.usecase.GetThemeConfigUseCase_Factory;
import com.taltatia.zenrorix.themedlanding.domain.usecase.TrackThemedLandingPageViewedUseCase_Factory;
import com.taltatia.zenrorix.api.themed.ThemedLandingPageApi;
import com.taltatia.zenrorix.api.themed.ThemedLandingPageApiImpl_Factory;
import com.taltatia.zenrorix.topicshelf.TopicShelfActivity;
import com.taltatia.zenrorix.topicshelf.TopicShelfActivityViewModel;
import com.taltatia.zenrorix.topicshelf.TopicShelfActivityViewModel_Factory;
import com.taltatia.zenrorix.topicshelf.TopicShelfFragment;
import com.taltatia.zenrorix.topicshelf.TopicShelfViewModel;
import com.taltatia.zenrorix.topicshelf.TopicShelfViewModel_Factory;
import com.taltatia.zenrorix.tracking.GoogleAdvertiserIdProviderImpl;
import com.taltatia.zenrorix.tracking.GoogleAdvertiserIdProviderImpl_Factory;
import com.taltatia.zenrorix.tracking.OptOutHandler;
import com.taltatia.zenrorix.tracking.OptOutHandlerImpl;
import com.taltatia.zenrorix.tracking.OptOutHandlerImpl_Factory;
import com.taltatia.zenrorix.tracking.TrackBrochureImpressionUseCase;
import com.taltatia.zenrorix.tracking.TrackNotificationOpenedUseCase;
import com.taltatia.zenrorix.tracking.TrackingModule;
import com.taltatia.zenrorix.tracking.TrackingModule_ProvidesAdjustManagerFactory;
import com.taltatia.zenrorix.tracking.TrackingModule_ProvidesAgofManagerFactory;
import com.taltatia.zenrorix.tracking.TrackingModule_ProvidesAppSnippetProviderFactory;
import com.taltatia.zenrorix.tracking.TrackingModule_ProvidesAppnexusFactory;
import com.taltatia.zenrorix.tracking.TrackingModule_ProvidesDefaultGeoOverrideSnippetProviderFactory;
import com.taltatia.zenrorix.tracking.TrackingModule_ProvidesDeviceProviderFactory;
import com.taltatia.zenrorix.tracking.TrackingModule_ProvidesEventAndScreenRegistryforGoogleAnalyticsFactory;
import com.taltatia.zenrorix.tracking.TrackingModule_ProvidesEventRegistryForLocalyticsAggregatedFactory;
import com.taltatia.zenrorix.tracking.TrackingModule_ProvidesEventRegistryForLocalyticsFactory;
import com.taltatia.zenrorix.tracking.TrackingModule_ProvidesFacebookWrapperFactory;
import com.taltatia.zenrorix.tracking.TrackingModule_ProvidesFirebaseFactory;
import com.taltatia.zenrorix.tracking.TrackingModule_ProvidesGeoSnippetProviderFactory;
import com.taltatia.zenrorix.tracking.TrackingModule_ProvidesImpressionTrackerFactory;
import com.taltatia.zenrorix.tracking.TrackingModule_ProvidesInitializeAbTestManagerUseCaseFactory;
import com.taltatia.zenrorix.tracking.TrackingModule_ProvidesIolSessionWrapperFactory;
import com.taltatia.zenrorix.tracking.TrackingModule_ProvidesKrakenEventProviderFactory;
import com.taltatia.zenrorix.tracking.TrackingModule_ProvidesKrakenV3TrackerFactory;
import com.taltatia.zenrorix.tracking.TrackingModule_ProvidesLocalyticsInAppMessageQueueFactory;
import com.taltatia.zenrorix.tracking.TrackingModule_ProvidesLocalyticsTrackerFactory;
import com.taltatia.zenrorix.tracking.TrackingModule_ProvidesLocalyticsWrapperFactory;
import com.taltatia.zenrorix.tracking.TrackingModule_ProvidesNetworkSnippetProviderFactory;
import com.taltatia.zenrorix.tracking.TrackingModule_ProvidesOptOutHanderFactory;
import com.taltatia.zenrorix.tracking.TrackingModule_ProvidesPrivacyAwareUserSessionSnippetProviderFactory;
import com.taltatia.zenrorix.tracking.TrackingModule_ProvidesQuameBexExternalTrackerFactory;
import com.taltatia.zenrorix.tracking.TrackingModule_ProvidesScreenTrackingManagerFactory;
import com.taltatia.zenrorix.tracking.TrackingModule_ProvidesTestSnippetProviderFactory;
import com.taltatia.zenrorix.tracking.TrackingModule_ProvidesThirdPartyApiFactory;
import com.taltatia.zenrorix.tracking.TrackingModule_ProvidesThirdPartyImpressionParserFactory;
import com.taltatia.zenrorix.tracking.TrackingModule_ProvidesThirdPartyImpressionTrackerFactory;
import com.taltatia.zenrorix.tracking.TrackingModule_ProvidesTrackingEventNotifierFactory;
import com.taltatia.zenrorix.tracking.TrackingModule_ProvidesTrackingPreferencesFactory;
import com.taltatia.zenrorix.tracking.TrackingModule_ProvidesUserSessionSnippetProviderFactory;
import com.taltatia.zenrorix.tracking.TrackingModule_ProvidesViewImpressionUpdateTimerFactory;
import com.taltatia.zenrorix.tracking.TrackingPreferences;
import com.taltatia.zenrorix.tracking.TrackingPreferencesImpl;
import com.taltatia.zenrorix.tracking.TrackingPreferencesImpl_Factory;
import com.taltatia.zenrorix.tracking.external.ExternalTrackerImpl;
import com.taltatia.zenrorix.tracking.external.ExternalTrackerImpl_Factory;
import com.taltatia.zenrorix.tracking.impressions.ThirdPartyImpressionParserImpl;
import com.taltatia.zenrorix.tracking.impressions.ThirdPartyImpressionParserImpl_Factory;
import com.taltatia.zenrorix.tracking.impressions.ThirdPartyImpressionTracker;
import com.taltatia.zenrorix.tracking.impressions.ThirdPartyImpressionTrackerImpl;
import com.taltatia.zenrorix.tracking.impressions.ThirdPartyImpressionTrackerImpl_Factory;
import com.taltatia.zenrorix.tracking.impressions.ThirdPartyPublisherApi;
import com.taltatia.zenrorix.tracking.impressions.ThirdPartyPublisherApiImpl;
import com.taltatia.zenrorix.tracking.impressions.ThirdPartyPublisherApiImpl_Factory;
import com.taltatia.zenrorix.tracking.impressions.ThirdPartyTrackingApiImpl;
import com.taltatia.zenrorix.tracking.impressions.ThirdPartyTrackingApiImpl_Factory;
import com.taltatia.zenrorix.tracking.platforms.adjust.AdjustEventRegisterer;
import com.taltatia.zenrorix.tracking.platforms.adjust.AdjustEventRegisterer_Factory;
import com.taltatia.zenrorix.tracking.platforms.adjust.AdjustTracker;
import com.taltatia.zenrorix.tracking.platforms.adjust.AdjustTrackerImpl;
import com.taltatia.zenrorix.tracking.platforms.adjust.AdjustTrackerImpl_Factory;
import com.taltatia.zenrorix.tracking.platforms.agof.AgofManager;
import com.taltatia.zenrorix.tracking.platforms.agof.AgofManagerImpl;
import com.taltatia.zenrorix.tracking.platforms.agof.AgofManagerImpl_Factory;
import com.taltatia.zenrorix.tracking.platforms.agof.IOLSessionWrapperImpl;
import com.taltatia.zenrorix.tracking.platforms.agof.IOLSessionWrapperImpl_Factory;
import com.taltatia.zenrorix.tracking.platforms.kraken.KrakenTrackerImpl;
import com.taltatia.zenrorix.tracking.platforms.kraken.KrakenTrackerImpl_Factory;
import com.taltatia.zenrorix.tracking.platforms.krakenv3.AppStartIdProvider;
import com.taltatia.zenrorix.tracking.platforms.krakenv3.AppStartIdProvider_Factory;
import com.taltatia.zenrorix.tracking.platforms.krakenv3.InstanceIdProvider_Factory;
import com.taltatia.zenrorix.tracking.platforms.krakenv3.KrakenEventProviderImpl;
import com.taltatia.zenrorix.tracking.platforms.krakenv3.KrakenEventProviderImpl_Factory;
import com.taltatia.zenrorix.tracking.platforms.krakenv3.KrakenV3Tracker;
import com.taltatia.zenrorix.tracking.platforms.krakenv3.KrakenV3TrackerImpl;
import com.taltatia.zenrorix.tracking.platforms.krakenv3.KrakenV3TrackerImpl_Factory;
import com.taltatia.zenrorix.tracking.platforms.krakenv3.snippets.UserSessionSnippet;
import com.taltatia.zenrorix.tracking.platforms.krakenv3.snippets.providers.AppSnippetProvider;
import com.taltatia.zenrorix.tracking.platforms.krakenv3.snippets.providers.DefaultGeoOverrideSnippetProvider;
import com.taltatia.zenrorix.tracking.platforms.krakenv3.snippets.providers.DeviceSnippetProvider;
import com.taltatia.zenrorix.tracking.platforms.krakenv3.snippets.providers.GeoSnippetProvider;
import com.taltatia.zenrorix.tracking.platforms.krakenv3.snippets.providers.PrivacyAwareUserSessionSnippetProvider;
import com.taltatia.zenrorix.tracking.platforms.krakenv3.snippets.providers.PrivacyAwareUserSessionSnippetProvider_Factory;
import com.taltatia.zenrorix.tracking.platforms.krakenv3.snippets.providers.PrivacyAwareUserSnippetProvider;
import com.taltatia.zenrorix.tracking.platforms.krakenv3.snippets.providers.PrivacyAwareUserSnippetProvider_Factory;
import com.taltatia.zenrorix.tracking.platforms.krakenv3.snippets.providers.SnippetProvider;
import com.taltatia.zenrorix.tracking.platforms.krakenv3.snippets.providers.TrackingSnippetProvider;
import com.taltatia.zenrorix.tracking.platforms.krakenv3.snippets.providers.TrackingSnippetProvider_Factory;
import com.taltatia.zenrorix.tracking.platforms.localytics.LocalyticsTracker;
import com.taltatia.zenrorix.tracking.platforms.localytics.LocalyticsTrackerImpl;
import com.taltatia.zenrorix.tracking.platforms.localytics.LocalyticsTrackerImpl_Factory;
import com.taltatia.zenrorix.tracking.platforms.viewtracking.external.QuameBexExternalTracker;
import com.taltatia.zenrorix.tracking.platforms.viewtracking.external.QuameBexExternalTrackerImpl;
import com.taltatia.zenrorix.tracking.platforms.viewtracking.external.QuameBexExternalTrackerImpl_Factory;
import com.taltatia.zenrorix.tracking.screen.ScreenTrackingManager;
import com.taltatia.zenrorix.tracking.screen.RxScreenTrackingManager;
import com.taltatia.zenrorix.tracking.screen.RxScreenTrackingManager_Factory;
import com.taltatia.zenrorix.user_location.Location;
import com.taltatia.zenrorix.user_location.LocationActivity;
import com.taltatia.zenrorix.user_location.LocationActivity_MembersInjector;
import com.taltatia.zenrorix.user_location.LocationInteractor;
import com.taltatia.zenrorix.user_location.LocationModule;
import com.taltatia.zenrorix.user_location.LocationModule_ProvideLocationInteractorFactory;
import com.taltatia.zenrorix.user_location.LocationModule_ProvideLocationPresenterFactory;
import com.taltatia.zenrorix.user_location.LocationPresenter;
import com.taltatia.zenrorix.user_support.HelpActivity;
import com.taltatia.zenrorix.user_support.HelpActivity_MembersInjector;
import com.taltatia.zenrorix.user_support.HelpFragment;
import com.taltatia.zenrorix.user_support.Zendesk;
import com.taltatia.zenrorix.user_support.ZendeskImpl;
import com.taltatia.zenrorix.user_support.ZendeskImpl_Factory;
import com.taltatia.zenrorix.widget.AppWidgetConfigureActivity;
import com.taltatia.zenrorix.widget.AppWidgetConfigureActivity_MembersInjector;
import com.taltatia.zenrorix.widget.BrochuresRemoteViewsService;
import com.taltatia.zenrorix.widget.BrochuresRemoteViewsService_MembersInjector;
import com.taltatia.zenrorix.widget.BrochuresWidgetProvider;
import com.taltatia.zenrorix.widget.BrochuresWidgetProvider_MembersInjector;
import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.DoubleCheck;
import dagger.internal.MapBuilder;
import dagger.internal.MapProviderFactory;
import dagger.internal.Preconditions;
import java.util.Collections;
import java.util.Map;
import javax.inject.Provider;
import kotlinx.coroutines.CoroutineScope;
import okhttp3.OkHttpClient;
import com.taltatia.ab_test.FeatureFlagResolver;
import com.taltatia.api.global_account.domain.repository.GlobalAccountRepository;
import com.taltatia.api.portal.domain.usecase.GetBrochureForCampaignUseCase;
import com.taltatia.api.portal.domain.usecase.GetInAppBlockingMessageUseCase;
import com.taltatia.api.portal.domain.usecase.GetInAppMessageAvailabilityUseCase;
import com.taltatia.api.staticweb.domain.repository.LoyaltyProgramRepository;
import com.taltatia.common.installation.session.AppStartSessionManager;
import com.taltatia.common.network.NetworkConnector;
import com.taltatia.common.tracking.events.TrackingEvent;
import com.taltatia.location.domain.usecase.GetDistanceToLocationRxUseCase;
import com.taltatia.location.domain.usecase.GetDistanceToLocationUseCase;
import com.taltatia.location.domain.usecase.GetLastUserLocationRxUseCase;
import com.taltatia.location.domain.usecase.GetLocationModeUseCase;
import com.taltatia.location.domain.usecase.GetLocationPermissionOptInStateUseCase;
import com.taltatia.location.domain.usecase.GetUserLocationChangeUseCase;
import com.taltatia.location.domain.usecase.GetUserLocationRxUseCase;
import com.taltatia.location.domain.usecase.GetUserLocationUseCase;
import com.taltatia.location.domain.usecase.HasLocationPermissionsUseCase;
import com.taltatia.location.domain.usecase.SetManualUserLocationUseCase;
import com.taltatia.network.cache.NetworkResponseCache;
import com.taltatia.places.domain.usecase.GetPlacesPredictionsUseCase;
import com.taltatia.places.domain.usecase.GetUserLocationForPlaceUseCase;
import com.taltatia.zenrorix.network.headers.GlobalAccountApiHeadersInjector;
import com.taltatia.zenrorix.network.headers.InstallationHeadersInjector;
import com.taltatia.zenrorix.network.headers.TaltatiaAccountIdHeadersInjector;
import com.taltatia.zenrorix.privacy.PrivacySettingsImpl;
import com.taltatia.zenrorix.privacy.usecase.OptInToTrackingUseCase;
import com.taltatia.zenrorix.privacy.usecase.OptOutOfTrackingUseCase;
import com.taltatia.zenrorix.repository.brochures.ImageMapper;
import com.taltatia.zenrorix.tracking.impressions.ThirdPartyImpressionParser;
import com.taltatia.zenrorix.tracking.impressions.ThirdPartyTrackingApi;
import com.taltatia.zenrorix.tracking.platforms.agof.IOLSessionWrapper;
import com.taltatia.zenrorix.tracking.platforms.krakenv3.KrakenEventProvider;
import com.taltatia.zenrorix.tracking.platforms.krakenv3.snippets.providers.NetworkSnippetProvider;
import com.taltatia.zenrorix.tracking.platforms.krakenv3.snippets.providers.TestSnippetProvider;
import io.reactivex.functions.Consumer;
import org.json.JSONObject;

/**
 * Dagger component holding the providers for the app's bindings and subcomponent factories.
 *
 * Final, so bindings cannot be swapped by subclassing; any substitution has to go through the
 * AppComponent interface. Each binding lives behind a javax.inject Provider, and nothing is
 * created until get() is called on it. The Provider fields are not final, so they can be assigned
 * after construction. Until one is assigned it is null, and calling get() on it throws
 * NullPointerException.
 *
 * Object graph for the app. Every private method below builds a new object on each call and keeps
 * no reference to it, so two callers never share an instance unless it comes from a Provider
 * field.
 *
 * Root object graph for the app. Modules are held for the component's lifetime; each private
 * method below assembles one dependency from them and from the provider fields.
 *
 * Object graph for the application. Every binding sits in a Provider field that initialize()
 * assigns once. A provider wrapped in DoubleCheck.provider builds its instance on the first get()
 * and returns that same instance afterwards; that memoization is thread-safe. A factory that is
 * not wrapped builds a new instance on every get(). So three get() calls on a wrapped provider
 * yield one object, while three calls on a bare factory yield three.
 *
 * Implements AppComponent by holding one Provider per binding. Bindings wrapped in DoubleCheck
 * build their object lazily, once per component, and return that same instance on every later
 * get(), with the first creation guarded against concurrent calls. Unwrapped providers create a
 * new object each time.
 *
 * Holds the object graph as Provider fields. A field wrapped in DoubleCheck.provider creates its
 * object on the first get and returns that same object for the rest of the component's life. A
 * field holding a bare factory builds a new object on every get. So whether two consumers share
 * state depends only on which of the two kinds of field they were handed.
 *
 * Dagger component for the app graph. Each field holds a Provider built once during
 * initialization. A Provider wrapped in DoubleCheck returns one cached instance for the life of
 * this component. One left unwrapped builds a new object on every get().
 *
 * Fills the members of objects that are built elsewhere (fragments, services, receivers, views and
 * adapters). Each inject method sets fields on the instance it is given and returns that same
 * instance. Values come either from the stored providers or from private helpers that run again on
 * every call.
 *
 * Generated dependency injection component: provider fields and the members-injection
 * helpers for several app screens and services.
 *
 * Generated Dagger component: wires up injection for several screens and creates
 * interactors and presenters for them.
 *
 * Component for the app graph. Each binding is held as a Provider field, and calling get() yields
 * the instance. The subcomponent factory providers feed the class-keyed injector map below. The
 * small factory methods at the end build one object per call from these providers.
 *
 * Component that hands out the app's shared objects and builds presenters, use cases and mappers
 * on demand. Only the Provider fields can hand back a shared object, and whether get() returns the
 * same instance or a new one is decided by each binding. Every private helper here uses new or a
 * factory on each call, so two calls never share the result. The Provider fields are not final:
 * each must be assigned before its accessor or any helper that reads it runs, or get() throws
 * NullPointerException.
 *
 * Root component that supplies objects to Android screens. Each screen type has a Factory that
 * checks the instance and an Impl whose inject() fills its fields. The Provider fields below are
 * shared by every inner class, so they must be assigned before any subcomponent calls inject().
 *
 * Root component wiring each activity to its members. Every activity gets its own subcomponent
 * pair: a factory that rejects null, and an impl that copies dependencies into the activity's
 * injectable members.
 *
 * Dagger component for the app: each private inner class below injects one activity type, and all
 * of them share the Provider fields declared at the end of this class.
 *
 * Generated subcomponents for the activities, where each one injects its members from the
 * shared providers of the component.
 *
 * Generated Dagger component. The subcomponents below inject the interests onboarding,
 * interest picker, shopping list and search screens.
 *
 * Application-level component. Each nested Factory/Impl pair serves one Android class: the factory
 * checks the instance is non-null, and the Impl copies shared values from this component's fields
 * into that instance's members.
 *
 * Application-wide component. It keeps the modules handed over by Builder and supplies one
 * subcomponent per fragment type below; each subcomponent only fills that fragment's injected
 * members and creates nothing else.
 */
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
   * The "2" suffix tells the navigation-package BrochuresActivity factory apart from the
   * brochures-package one held in the field at 147. Both classes have the same simple name, so the
   * field names cannot match the class names.
   */
  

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

  /**
   * Subcomponent factory providers are only reached through the injector map. A field that is
   * declared here but not put into that map is never used for injection by class.
   */
  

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
   * Scoped through DoubleCheck, so every caller shares one factory instance. The
   * taltatiaViewModelFactoryProvider underneath is unscoped.
   */
  
  /**
  * These provider fields are not final, unlike the module fields below. Each one must already
  * hold a provider before any inject method or the shelf subcomponent runs, because those paths
  * call get() on it directly with no null check.
  */
  
  /**
   * None of these fields is assigned in this class body, so they must be set before any
   * subcomponent injects. A field still null throws NullPointerException at the first inject that
   * reads it.
   */
  


  /**
   * Shared by every nested subcomponent. The inner classes read these outer fields each time
   * inject runs, not when the subcomponent is created, so a fragment gets whatever they hold at
   * that moment.
   */
  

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

  /**
   * Provider fields are not final and are read without null checks. Each must hold a provider
   * before any inject method below runs, or that call throws a NullPointerException.
   */
  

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

  /**
   * Typed as ThirdPartyManager. MainApplication receives it through injectThirdPartyManager.
   */
  
  /**
   * Provider fields are not final. They must be assigned before any subcomponent injects, or the
   * first get() throws NullPointerException. Whether a get() returns a shared or a fresh object
   * depends on how each provider was built, not on the calls here.
   */
  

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
  /**
   * These providers are not final, so they are assigned after construction. Whether repeated get()
   * calls return one shared object or a new one depends on how each provider was built.
   */
  

  private Provider<EnableGeofencesUseCase> enableGeofencesUseCaseProvider;

  private Provider<ExperimentsRepositoryImpl> experimentsRepositoryImplProvider;

  private Provider<ExternalTrackerImpl> externalTrackerImplProvider;

  private Provider<FacebookWrapperImpl> facebookWrapperImplProvider;

  /**
  * Typed to the implementation class, and handed to every activity through the base-class
  * injector and to BrochuresPresenter.
  */
  
  /**
   * Every dependency below is read through get() at the moment a screen is injected or a use case
   * is built. Nothing is read when a subcomponent is created, so these fields must be assigned
   * before the first injection.
   */
  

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
  * Raw type: the generic element type is not tracked here. Values taken from it are unchecked,
  * so callers must know the type that GoogleInstanceIdImpl_Factory produces.
  */
  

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

  private Provider<UiModule_ContributesManualLocationFragment.ManualLocationFragmentSubcomponent.Factory> manualLocationFragmentSubcomponentFactoryProvider;

  private Provider<UiModule_BindMyCardActivity.MyCardActivitySubcomponent.Factory> myCardActivitySubcomponentFactoryProvider;

  private Provider<UiModule_BindNotificationSettingsActivity.NotificationSettingsActivitySubcomponent.Factory> notificationSettingsActivitySubcomponentFactoryProvider;

  private Provider<OfferDetailsModule_ContributesOfferDetailsFragmentInjector.OfferDetailsFragmentSubcomponent.Factory> offerDetailsFragmentSubcomponentFactoryProvider;

  private Provider<OptInToTrackingUseCase> optInToTrackingUseCaseProvider;

  private Provider<OptOutOfTrackingUseCase> optOutOfTrackingUseCaseProvider;

  private Provider<OverviewModule_ContributesOverviewFragmentInjector.OverviewFragmentSubcomponent.Factory> overviewFragmentSubcomponentFactoryProvider;

  private Provider<PrivacyModule_ContributesPrivacyServiceInjector.PrivacyServiceSubcomponent.Factory> privacyServiceSubcomponentFactoryProvider;

  private Provider<PrivacySettingsImpl> privacySettingsImplProvider;

  private Provider<AppStartSessionManager> providesAppStartSessionManagerProvider;

  private Provider<TrackingHandlerRegistry<Consumer<TrackingEvent>>> providesEventAndScreenRegistryforGoogleAnalyticsProvider;

  private Provider<Integer> providesFeatureDefaultSortingProvider;

  private Provider<FeatureFlagResolver> providesFeatureFlagResolverProvider;

  private Provider<GetBrochureForCampaignUseCase> providesGetBrochureForCampaignUseCaseProvider;

  private Provider<GetDistanceToLocationRxUseCase> providesGetDistanceToLocationRxUseCaseProvider;

  private Provider<GetDistanceToLocationUseCase> providesGetDistanceToLocationUseCaseProvider;

  private Provider<GetInAppBlockingMessageUseCase> providesGetInAppBlockingMessageUseCaseProvider;

  private Provider<GetInAppMessageAvailabilityUseCase> providesGetInAppMessageAvailabilityUseCaseProvider;

  private Provider<GetLastUserLocationRxUseCase> providesGetLastUserLocationRxUseCaseProvider;

  private Provider<GetLastUserLocationUseCase> providesGetLastUserLocationUseCaseProvider;

  private Provider<GetLocationModeUseCase> providesGetLocationModeUseCaseProvider;

  private Provider<GetLocationPermissionOptInStateUseCase> providesGetLocationPermissionsOptInStateUseCaseProvider;

  private Provider<GetPlacesPredictionsUseCase> providesGetPlacesPredictionsUseCaseProvider;

  private Provider<GetUserLocationChangeUseCase> providesGetUserLocationChangeUseCaseProvider;

  private Provider<GetUserLocationForPlaceUseCase> providesGetUserLocationForPlaceUseCaseProvider;

  private Provider<GetUserLocationRxUseCase> providesGetUserLocationRxUseCaseProvider;

  private Provider<GetUserLocationUseCase> providesGetUserLocationUseCaseProvider;

  private Provider<GlobalAccountApiHeadersInjector> providesGlobalAccountApiHeadersInjectorProvider;

  private Provider<GlobalAccountRepository> providesGlobalAccountRepositoryProvider;

  private Provider<GoogleInstanceId> providesGoogleInstanceIdProvider;

  private Provider<Integer> providesGridColumnsCountProvider;

  private Provider<HasLocationPermissionsUseCase> providesHasLocationPermissionsUseCaseProvider;

  private Provider<ImageMapper> providesImageMapperProvider;

  private Provider<CoroutineScope> providesInitCoroutinesScopeProvider;

  private Provider<InstallationHeadersInjector> providesInstallationHeadersInjectorProvider;

  private Provider<IOLSessionWrapper> providesIolSessionWrapperProvider;

  private Provider<String> providesKrakenCompoundEventUrlProvider;

  private Provider<KrakenEventProvider> providesKrakenEventProvider;

  private Provider<LoyaltyProgramRepository> providesLoyaltyProgramRepositoryProvider;

  private Provider<NetworkConnector> providesNetworkConnectorProvider;

  private Provider<NetworkSnippetProvider> providesNetworkSnippetProvider;

  private Provider<SnippetProvider<UserSessionSnippet>> providesPrivacyAwareUserSessionSnippetProvider;

  private Provider<SetManualUserLocationUseCase> providesSetManualUserLocationUseCaseProvider;

  private Provider<TaltatiaAccountIdHeadersInjector> providesTaltatiaAccountIdHeadersInjectorProvider;

  private Provider<TestSnippetProvider> providesTestSnippetProvider;

  private Provider<ThirdPartyTrackingApi> providesThirdPartyApiProvider;

  private Provider<ThirdPartyImpressionParser> providesThirdPartyImpressionParserProvider;

  private Provider<NetworkResponseCache<String, JSONObject>> providesThirdPartyImpressionProvider;

  /**
  * Raw type like googleInstanceIdImplProvider. It is only passed on to GcmManagerImpl_Factory
  * and never read here directly.
  */
  

  /**
   * This is also a raw Provider, with the same rule: get() yields Object, and the cast at each use
   * site is checked only at run time.
   */
  private Provider manifestValidatorProvider;
  /**
   * The field holds a Provider of a Factory, one step removed from the subcomponent. get() returns
   * the Factory, and building the activity or fragment subcomponent from it is a separate call.
   */
  private Provider<UiModule_BindWebActivity.WebActivitySubcomponent.Factory>
      webActivitySubcomponentFactoryProvider;

  private Provider<UiModule_BindSettingsActivity.SettingsActivitySubcomponent.Factory>
      settingsActivitySubcomponentFactoryProvider;

  private Provider<UiModule_BindSettingsFragment.SettingsFragmentSubcomponent.Factory>
      settingsFragmentSubcomponentFactoryProvider;

  private Provider<UiModule_BindTopicShelfActivity.TopicShelfActivitySubcomponent.Factory>
      topicShelfActivitySubcomponentFactoryProvider;

  private Provider<UiModule_BindTopicShelfFragment.TopicShelfFragmentSubcomponent.Factory>
      topicShelfFragmentSubcomponentFactoryProvider;

  private Provider<ShelfModule_ContributesShelfFragment.ShelfFragmentSubcomponent.Factory>
      shelfFragmentSubcomponentFactoryProvider;

  private Provider<UiModule_BindVideoActivity.VideoActivitySubcomponent.Factory>
      videoActivitySubcomponentFactoryProvider;

  /**
   * Fragment and activity factories for the same feature are separate fields. The shopping list
   * fragment and the shopping list activity each have their own, so wiring one does not wire the
   * other.
   */
  private Provider<ShoppingListModule_ContributesShoppingListFragmentInjector.ShoppingListFragmentSubcomponent.Factory>
      shoppingListFragmentSubcomponentFactoryProvider;

  private Provider<SearchModule_ContributesSearchFragmentInjector.SearchFragmentSubcomponent.Factory>
      searchFragmentSubcomponentFactoryProvider;

  private Provider<SearchModule_ContributesShoppingListSearchFragmentInjector.ShoppingListSearchFragmentSubcomponent.Factory>
      shoppingListSearchFragmentSubcomponentFactoryProvider;

  private Provider<SuggestedPublisherCarouselModule_ContributesSuggestedPublisherCarouselFragment.SuggestedPublisherCarouselFragmentSubcomponent.Factory>
      suggestedPublisherCarouselFragmentSubcomponentFactoryProvider;

  private Provider<OnboardingModule_ContributesPublishersFragment.SuggestedPublisherListFragmentSubcomponent.Factory>
      suggestedPublisherListFragmentSubcomponentFactoryProvider;

  private Provider<UiModule_BindTourActivity.TourActivitySubcomponent.Factory>
      tourActivitySubcomponentFactoryProvider;

  private Provider<ShoppingListModule_ContributesShoppingListActivityInjector.ShoppingListActivitySubcomponent.Factory>
      shoppingListActivitySubcomponentFactoryProvider;

  private Provider<SearchModule_ContributesSearchActivityInjector.SearchActivitySubcomponent.Factory>
      searchActivitySubcomponentFactoryProvider;

  private Provider<UiModule_BindScannerActivity.ScannerActivitySubcomponent.Factory>
      scannerActivitySubcomponentFactoryProvider;

  private Provider<UiModule_BindReportNewStoreActivity.ReportNewStoreActivitySubcomponent.Factory>
      reportNewStoreActivitySubcomponentFactoryProvider;

  private Provider<UiModule_BindStoreFinderActivity.StoreFinderActivitySubcomponent.Factory>
      storeFinderActivitySubcomponentFactoryProvider;

  /**
   * Both the concrete UserSettingsSharedPreferences and the UserSettings type have their own
   * Provider. Code asking for UserSettings goes through providesUserSettingsProvider, so changing
   * one field's wiring does not carry over to the other.
   */
  private Provider<UserSettingsSharedPreferences> userSettingsSharedPreferencesProvider;

  private Provider<UserSettings> providesUserSettingsProvider;

  private Provider<SystemWrapperImpl> systemWrapperImplProvider;

  private Provider<ThirdPartyManagerImpl> thirdPartyManagerImplProvider;

  /**
   * This is a separate field from trackingEventNotifierImplProvider. ResultBrochuresFragment reads
   * this one and MainApplication reads the Impl one, so whether both receive the same notifier
   * depends on how the two fields are bound.
   */
  

  private Provider<TrackingEventNotifier> providesTrackingEventNotifierProvider;

  private Provider<TrackingEventNotifierImpl> trackingEventNotifierImplProvider;

  /**
   * The type argument is itself named a provider. get() returns a TrackingSnippetProvider, not a
   * tracking snippet.
   */
  private Provider<TrackingSnippetProvider> trackingSnippetProvider;

  /**
   * get() yields the SnippetProvider, not a UserSessionSnippet; the snippet takes a further step
   * on the returned object.
   */
  private Provider<SnippetProvider<UserSessionSnippet>> providesUserSessionSnippetProvider;

  private Provider<TrackingHeadersInjector> providesTrackingHeadersInjectorProvider;

  private Provider<UserLocationHeadersInjector> providesUserLocationHeadersInjectorProvider;

  private Provider<WebUrlParametersMapper> providesWebUrlParametersMapperProvider;

  private Provider<UnauthenticatedOkHttpClient> providesUnauthenticatedOkHttpClientProvider;

  private Provider<TrackingPreferences> providesTrackingPreferencesProvider;

  private Provider<TrackingPreferencesImpl> trackingPreferencesImplProvider;

  private Provider<SharingCopyProviderImpl> sharingCopyProviderImplProvider;

  private Provider<StoreFinderInteractor> storeFinderInteractorProvider;

  /**
   * get() returns the nested OpenStoreUseCase.StoreIntentProvider type, not an Intent.
   */
  private Provider<OpenStoreUseCase.StoreIntentProvider> storeIntentProvider;

  private Provider<SessionManager> sessionManagerProvider;

  /**
   * As with the other pairs, the UrlModifier field and the UrlModifierImpl field below are
   * independent. Callers typed against UrlModifier only ever see this one.
   */
  private Provider<UrlModifier> providesUrlModifierProvider;

  private Provider<UrlModifierImpl> urlModifierImplProvider;

  private Provider<SimpleBrochureToStoreBrochureViewModelMapper> simpleBrochureToStoreBrochureViewModelMapperProvider;

  private Provider<ShoppingLocationToMarkerViewModelMapper> shoppingLocationToMarkerViewModelMapperProvider;

  private Provider<SearchResultToBrochureGroupVmMapper> searchResultToBrochureGroupVmMapperProvider;

  private Provider<SearchResultToBrochureGroupShoppingPlannerVmMapperV2> searchResultToBrochureGroupShoppingPlannerVmMapperV2Provider;

  private Provider<RxScreenTrackingManager> screenTrackingManagerImplProvider;

  private Provider simpleNetworkConnectorProvider;

  private Provider<TrackStoreFinderUseCase> trackStoreFinderUseCaseProvider;

  private Provider<TrackRetailerFilterUseCase> trackRetailerFilterUseCaseProvider;

  private Provider<SearchHistoryManager> searchHistoryManagerProvider;

  private Provider<ZendeskImpl> zendeskImplProvider;

  /**
   * The Zendesk interface field is declared after the ZendeskImpl field, but field order has no
   * effect. Both start as null until assigned, whatever order they appear in.
   */
  private Provider<Zendesk> providesZendeskProvider;

  private Provider<TrackOfferShownUseCase> trackOfferShownUseCaseProvider;

  private Provider<ThirdPartyTrackingApiImpl> thirdPartyTrackingApiImplProvider;

  private Provider<ThirdPartyImpressionParserImpl> thirdPartyImpressionParserImplProvider;

  private Provider<ThirdPartyImpressionTrackerImpl> thirdPartyImpressionTrackerImplProvider;

  private Provider<ToggleFavoriteUseCase> toggleFavoriteUseCaseProvider;

  private Provider<SyteLorViewModel> syteLorViewModelProvider;

  private Provider<SuggestedPublisherCarouselViewModel> suggestedPublisherCarouselViewModelProvider;

  private Provider<ShoppingListViewModel> shoppingListViewModelProvider;

  private Provider<RemarketingViewModel> remarketingViewModelProvider;

  /**
   * The value is boxed. Reading it into an int unboxes it, and a null from get() would throw
   * NullPointerException at that point.
   */
  private Provider<Integer> providesWidthPixelsProvider;

  private Provider<TopicShelfRepositoryImpl> topicShelfRepositoryImplProvider;

  private Provider<RegularPriceMapper> regularPriceMapperProvider;

  private Provider<TotalCountMapper> totalCountMapperProvider;

  private Provider<ShoppingListPreferencesImpl> shoppingListPreferencesImplProvider;

  private Provider<ShoppingListRepositoryImpl> shoppingListRepositoryImplProvider;

  private Provider<ShoppingListDatabaseToViewModelMapper> shoppingListDatabaseToViewModelMapperProvider;

  private Provider<UpdateShoppingListNotificationUseCase> updateShoppingListNotificationUseCaseProvider;

  private Provider<SyteLorRepositoryImpl> syteLorRepositoryImplProvider;

  private Provider<DornetecSwitcherImpl> dornetecSwitcherImplProvider;

  private Provider<StatefulNotificationGenerator> statefulNotificationGeneratorProvider;

  private Provider<UncheckAllSdkUseCase> uncheckAllSdkUseCaseProvider;

  private Provider<SaveSdkSelectionUseCase> saveSdkSelectionUseCaseProvider;

  private Provider<TrackAcceptRemarketingConsentChangeUseCase> trackAcceptRemarketingConsentChangeUseCaseProvider;

  private Provider<TrackRejectRemarketingConsentChangeUseCase> trackRejectRemarketingConsentChangeUseCaseProvider;

  private Provider<TrackOnboardingGeoConsentUseCase> trackOnboardingGeoConsentUseCaseProvider;

  private Provider<TrackShelfGeoConsentUseCase> trackShelfGeoConsentUseCaseProvider;

  private Provider<TopicShelfItemsMapper> topicShelfItemsMapperProvider;

  private Provider<ShelfBrochureItemMapper> shelfBrochureItemMapperProvider;

  /**
   * This is the interface-typed view of the topic shelf repository;
   * topicShelfRepositoryImplProvider above is the concrete one. Consumers typed on
   * TopicShelfRepository depend only on this field.
   */
  private Provider<TopicShelfRepository> providesTopicShelfRepositoryProvider;

  private Provider<TrackTopicShelfOfferClickUseCase> trackTopicShelfOfferClickUseCaseProvider;

  private Provider<TrackOfferClickUseCase> trackOfferClickUseCaseProvider;

  private Provider<TopicShelfViewModel> topicShelfViewModelProvider;

  private Provider<TopicShelfActivityViewModel> topicShelfActivityViewModelProvider;

  private Provider<ThemedLandingViewModel> themedLandingViewModelProvider;

  /** The themed landing page's campaign API, on the app's authenticated client and destinations URL. */
  private Provider<ThemedLandingPageApi> themedLandingPageApiProvider;

  private Provider<UiModule_BindThemedLandingActivity.ThemedLandingActivitySubcomponent.Factory> themedLandingActivitySubcomponentFactoryProvider;

  private Provider<ThemedLandingModule_ContributesThemedLandingFragmentInjector.ThemedLandingFragmentSubcomponent.Factory> themedLandingFragmentSubcomponentFactoryProvider;

  private Provider<ShelfTabPresenterImpl> shelfTabPresenterImplProvider;

  private Provider<TrackTopicShelfBrochureClickUseCase> trackTopicShelfBrochureClickUseCaseProvider;

  private Provider<ShelfViewModel> shelfViewModelProvider;

  private Provider<ViewImpressionUpdateTimer> providesViewImpressionUpdateTimerProvider;

  private Provider<ShelfBlogNetworkModelMapper> shelfBlogNetworkModelMapperProvider;

  private Provider<ShelfBlogsMapper> shelfBlogsMapperProvider;

  private Provider<ShelfSuperbannersMapper> shelfSuperbannersMapperProvider;

  private Provider<TrackDaldaBexScrollUseCase> trackDaldaBexScrollUseCaseProvider;

  private Provider<PublisherIdToPublisherLogoUrlMapper> publisherIdToPublisherLogoUrlMapperProvider;

  private Provider<TrackPremiumBrochureClickUseCase> trackPremiumBrochureClickUseCaseProvider;

  private Provider<TrackShelfOfferClickUseCase> trackShelfOfferClickUseCaseProvider;

  private Provider<TrackOnBannerLoadedUseCase> trackOnBannerLoadedUseCaseProvider;

  private Provider<TrackOnBannerClickedUseCase> trackOnBannerClickedUseCaseProvider;

  private Provider<ThirdPartyPublisherApiImpl> thirdPartyPublisherApiImplProvider;

  /**
   * Same interface/implementation split as above. ThirdPartyPublisherApiImpl and
   * ThirdPartyPublisherApi are reached through different fields.
   */
  private Provider<ThirdPartyPublisherApi> providesThirdPartyPublisherApiProvider;

  private Provider<ThirdPartyOptInStateRepositoryImpl> thirdPartyOptInStateRepositoryImplProvider;

  private Provider<TrackOfferEngagementUseCase> trackOfferEngagementUseCaseProvider;

  private Provider<ToggleAddItemToShoppingListUseCase> toggleAddItemToShoppingListUseCaseProvider;

  private Provider<SaveSearchToHistoryUseCase> saveSearchToHistoryUseCaseProvider;

  private Provider<TrackOfferSharedUseCase> trackOfferSharedUseCaseProvider;

  private Provider<TrackDeleteMenuButtonPressUseCase> trackDeleteMenuButtonPressUseCaseProvider;

  private Provider<TrackDeleteCancelButtonPressUseCase> trackDeleteCancelButtonPressUseCaseProvider;

  private Provider<TrackFeedbackTileInteractionUseCase> trackFeedbackTileInteractionUseCaseProvider;

  private Provider<RateUsInteractionUseCase> rateUsInteractionUseCaseProvider;

  private Provider<ToggleClipOfferUseCase> toggleClipOfferUseCaseProvider;

  private Provider<TrackLinkoutOpenedUseCase> trackLinkoutOpenedUseCaseProvider;

  private Provider<TrackOfferUnlikedUseCase> trackOfferUnlikedUseCaseProvider;

  private Provider<TrackOfferLikedUseCase> trackOfferLikedUseCaseProvider;

  private Provider<TrackPageScrolledUseCase> trackPageScrolledUseCaseProvider;

  private Provider<TrackOfferClosedUseCase> trackOfferClosedUseCaseProvider;

  private Provider<TrackOfferFavoriteClickUseCase> trackOfferFavoriteClickUseCaseProvider;

  /**
   * SearchViewModel, like the other view models held here, is reached only through its Provider.
   * Each caller gets whatever get() returns at the moment it asks, rather than a value fixed when
   * this class is built.
   */
  private Provider<SearchViewModel> searchViewModelProvider;

  /**
   * The lifecycle callbacks are held like any other binding. Nothing is created until get() is
   * called.
   */
  private Provider<TrackingActivityLifecycleCallbacks> trackingActivityLifecycleCallbacksProvider;

  private Provider<WebUrlParametersMapperImpl> webUrlParametersMapperImplProvider;
  /**
   * Modules are final and are passed into the module factory methods below. Those calls happen on
   * every build, not once.
   */
  
  /**
   * Source of objects resolved through Koin. Every call to one of its factory methods asks it
   * again rather than reusing an earlier result.
   */
  
  /**
   * Both modules are final and fixed for the life of the component. Every module factory call
   * below receives these same module objects.
   */
  
  /**
   * The one KoinModule handed to every KoinModule_*Factory call below. Because the field is final,
   * every injection resolves through the same module instance.
   */
  

  /**
   * Module instances are fixed for the component's lifetime. Every static factory call below
   * receives the same module object.
   */
  
  /**
  * Modules stored here are the ones later inject paths still read after construction, such as
  * koinModule in the shelf injection. Modules passed only to the constructor, like
  * NetworkModule or RxModule, are used during initialization and not kept.
  */
  
  /**
   * Location use cases for ManualLocationFragment come straight from this module through static
   * factory methods, not through a cached Provider. Each injection calls those methods again.
   */
  

  /**
   * Unlike the others, the Koin-backed use cases have no Provider field. Every TourActivity
   * injection calls the static module factories against this module again.
   */
  

  /**
  * Kept for calls that go straight to a KoinModule factory method, as LocationActivity
  * injection does, rather than through a Provider field.
  */
  
  /**
   * Kept for BrochureActivity injection, where the AbTestResolver is taken from this module on
   * every call rather than through a stored Provider.
   */
  
  /**
   * Unlike the fields above it, this one is final and is passed straight to the KoinModule_*
   * factory methods on every injection. Nothing here keeps their results.
   */
  

  /**
   * The module fields are final, unlike the Provider fields above. Every constructor must assign
   * each one exactly once, and they cannot be replaced afterwards. A module passed in at
   * construction is therefore the one held for this component's whole lifetime.
   */
  private final KoinModule koinModule;

  private final TrackingModule trackingModule;

  private final GcmModule gcmModule;




  /**
   * Final, so each module is fixed once the component exists and cannot be swapped afterwards.
   */
  

  /**
   * CardsModule and ZenrorixCardsModule are separate module instances. Holding one does not stand in
   * for the other.
   */
  private final CardsModule cardsModule;

  private final ZenrorixCardsModule zenrorixCardsModule;

  private final ApplicationModule applicationModule;

  private final CategoriesModule categoriesModule;

  private final LoginModule loginModule;

  private final LoyaltyCardsModule loyaltyCardsModule;

  private final QuameBexUiModule quameBexUiModule;

  private final DynamicQuameBexModule dynamicQuameBexModule;

  /**
   * Module instances are kept so the provide methods below can be called on them. Each presenter
   * is built as a concrete class first, then passed through its module, and callers get whatever
   * the module method returns.
   */
  

  private final HomeModule homeModule;

  private final UserSupportModule userSupportModule;

  private final LocationModule locationModule;

  /**
   * Each get() runs only when a method below runs. Every Provider must therefore be assigned
   * before the first such call, or that call fails with a NullPointerException.
   */
  private Provider<ApplicationConfig> providesApplicationConfigProvider;
  /**
   * The Context that is passed to the presenters, NotificationChannels and manifestValidator()
   * below.
   */
  

  /**
  * These providers must be assigned before any subcomponent injects, because the inner classes
  * call get() on them directly and a null field would throw NullPointerException.
  */
  

  private Provider<Context> providesContextProvider;

  private Provider<DestinationsApi> providesDestinationsApimoduleProvider;

  private Provider<AppSettings> providesAppSettingsProvider;

  private Provider<SchedulersProvider> provideSchedulersProvider;

  private Provider<DbcIntentGenerator> provideDbcIntentGeneratorProvider;

  private Provider<ApplicationInfo> providesApplicationInfoProvider;

  private Provider<LocalyticsInAppMessageQueue> providesLocalyticsInAppMessageQueueProvider;

  private Provider<LoginRepository> providesLoginRepositoryProvider;

  private Provider<BottomNavigationEventBus> provideBottomNavigationSectionEventBusProvider;

  private Provider<PriceFormatter> providesPriceFormatterProvider;

  private Provider<BrochureRepository> providesBrochureRepositoryProvider;

  private Provider<OfferRepository> providesOfferRepositoryProvider;

  private Provider<String> providesPreviewSizeProvider;

  private Provider<ApiConfigProvider> providesApiConfigProvider;

  private Provider<BrochureViewStatsSettings> providesBrochureViewStatsSettingsProvider;

  private Provider<BrochureViewModelMapper> providesBrochureViewModelMapperProvider;

  private Provider<OffersRepository> providesOffersRepositoryProvider;

  private Provider<BrochuresRepository> providesBrochuresRepositoryProvider;

  private Provider<ValidityFormatter> providesDaysValidityFormatterProvider;

  private Provider<ImageUrlMapper> providesImageUrlMapperProvider;

  private Provider<QuameBexNextBrochureManager> providesQuameBexNextBrochureManagerProvider;

  private Provider<ShoppingLocationRepository> providesShoppingLocationRepositoryProvider;

  private Provider<ImageLoader> providesImageLoaderProvider;

  private Provider<LoyaltyCardsRepository> providesLoyaltyCardsRepositoryProvider;

  /**
   * Returns a new Builder on every call. Nothing is shared between builders.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * A fresh formatter on every call, separate from the ValidityFormatter from
   * providesDaysValidityFormatterProvider. The bottom-sheet brochures presenter and
   * brochureInteractor() may therefore not hold the same formatter.
   */
  private DaysValidityFormatter daysValidityFormatter() {
    return new DaysValidityFormatter(providesContextProvider.get());
  }

  /**
   * The grid column count is read from applicationModule on each call. The preview size comes from
   * a Provider<String>, so a change to either reaches only mappers built after it.
   */
  private ContentBrochureCategoriesMapperV2 contentBrochureCategoriesMapperV2() {
    return new ContentBrochureCategoriesMapperV2(ApplicationModule_ProvidesGridColumnsCountFactory.providesGridColumnsCount(applicationModule), providesPreviewSizeProvider.get());
  }

  /**
   * The user-location use case is requested from koinModule at build time, not read from a
   * Provider field. Whether repeated calls return the same object depends on koinModule.
   */
  private CategoriesInteractor categoriesInteractor() {
    return CategoriesInteractor_Factory.newInstance(providesDestinationsApimoduleProvider.get(), KoinModule_ProvidesGetUserLocationRxUseCaseFactory.providesGetUserLocationRxUseCase(koinModule), installationManagerImplProvider.get(), providesApplicationConfigProvider.get(), favoriteRepositoryImplProvider.get(), contentBrochureCategoriesMapperV2());
  }

  /**
   * The second map is Collections.emptyMap(), so this injector has no injector factories keyed by
   * class name. Only the class-keyed map is supplied. That empty map is immutable, so nothing can
   * be added to it later.
   */
  private DispatchingAndroidInjector<Object> dispatchingAndroidInjectorOfObject() {
    return DispatchingAndroidInjector_Factory.newInstance(mapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), Collections.emptyMap());
  }

  private DiscountedPriceMapper discountedPriceMapper() {
    return new DiscountedPriceMapper(providesPriceFormatterProvider.get());
  }

  /**
   * checkItemUseCase() is called here, so each AddShoppingListItemUseCase gets its own
   * CheckItemUseCase. It does not get the one a caller of checkItemUseCase() receives.
   */
  private AddShoppingListItemUseCase addShoppingListItemUseCase() {
    return new AddShoppingListItemUseCase(shoppingListRepositoryImplProvider.get(), providesBrochureRepositoryProvider.get(), providesOfferRepositoryProvider.get(), provideSchedulersProvider.get(), providesTrackingEventNotifierProvider.get(), checkItemUseCase());
  }

  /**
   * Unlike the add and delete use cases, this one also takes AppSettings. The argument order must
   * match the constructor's parameter order.
   */
  private CheckItemUseCase checkItemUseCase() {
    return new CheckItemUseCase(shoppingListRepositoryImplProvider.get(), providesBrochureRepositoryProvider.get(), provideSchedulersProvider.get(), providesTrackingEventNotifierProvider.get(), providesAppSettingsProvider.get());
  }

  private DeleteShoppingListItemUseCase deleteShoppingListItemUseCase() {
    return new DeleteShoppingListItemUseCase(shoppingListRepositoryImplProvider.get(), providesBrochureRepositoryProvider.get(), provideSchedulersProvider.get(), providesTrackingEventNotifierProvider.get());
  }

  private CategoryFetcherImpl categoryFetcherImpl() {
    return new CategoryFetcherImpl(providesContextProvider.get(), providesPreviewSizeProvider.get(), interactor(), providesBrochureViewModelMapperProvider.get());
  }

  /**
   * Builds a new CategoryFetcherImpl and passes it to categoriesModule, which returns it under the
   * CategoryFetcher type. Each DeeplinkIntentHandler therefore gets its own fetcher.
   */
  private CategoryFetcher categoryFetcher() {
    return CategoriesModule_ProvideCategoryFetcherFactory.provideCategoryFetcher(categoriesModule, categoryFetcherImpl());
  }

  /**
   * The temporary and manual user-location setters are separate koinModule calls. Both have the
   * same shape, so swapping their order would still compile but would wire the wrong use case.
   */
  private DeeplinkIntentHandler deeplinkIntentHandler() {
    return new DeeplinkIntentHandler(providesAppSettingsProvider.get(), providesApplicationInfoProvider.get(), provideDbcIntentGeneratorProvider.get(), geocodeCityUseCase(), reverseGeocodeUseCase(), KoinModule_ProvidesSetTemporaryUserLocationUseCaseFactory.providesSetTemporaryUserLocationUseCase(koinModule), KoinModule_ProvidesSetManualUserLocationUseCaseFactory.providesSetManualUserLocationUseCase(koinModule), providesLocalyticsInAppMessageQueueProvider.get(), providesLoginRepositoryProvider.get(), providesTrackingEventNotifierProvider.get(), categoryFetcher(), bindsSearchIdManagerImplProvider.get());
  }

  private CategoriesPresenter categoriesPresenter() {
    return new CategoriesPresenter(interactor(), providesContextProvider.get(), provideSchedulersProvider.get(), providesBrochureViewModelMapperProvider.get());
  }

  /**
   * The return type is Object, so callers get no compile-time type. The adapter goes through
   * injectBottomSheetBrochuresAdapter after construction, so anything that method sets is unset
   * while the constructor runs.
   */
  private Object bottomSheetBrochuresAdapter() {
    return injectBottomSheetBrochuresAdapter(BottomSheetBrochuresAdapter_Factory.newInstance(providesImageLoaderProvider.get()));
  }

  private AggregatedStoresAdapter aggregatedStoresAdapter() {
    return AggregatedStoresAdapter_Factory.newInstance(providesImageLoaderProvider.get());
  }

  private DebugInfoAdapter debugInfoAdapter() {
    return new DebugInfoAdapter(providesAppSettingsProvider.get(), providesApplicationInfoProvider.get(), installationManagerImplProvider.get());
  }

  private DynamicQuameBexPresenter dynamicQuameBexPresenter() {
    return new DynamicQuameBexPresenter(providedDynamicQuameBexInteractor(), providesTrackingEventNotifierProvider.get());
  }

  private DynamicQuameBexInteractor dynamicQuameBexInteractor() {
    return new DynamicQuameBexInteractor(providesContextProvider.get(), providesApiConfigProvider.get(), installationManagerImplProvider.get(), providesBrochureViewStatsSettingsProvider.get());
  }

  private FavoritesPresenter favoritesPresenter() {
    return new FavoritesPresenter(favoritesInteractor(), providesContextProvider.get(), providesTrackingEventNotifierProvider.get(), provideSchedulersProvider.get(), provideBottomNavigationSectionEventBusProvider.get());
  }

  /**
   * Uses daysValidityFormatter() directly, not providesDaysValidityFormatterProvider. Each
   * presenter gets a formatter built from the current Context provider.
   */
  private BrochureBottomSheetBrochuresPresenter brochureBottomSheetBrochuresPresenter() {
    return new BrochureBottomSheetBrochuresPresenter(brochureBottomSheetBrochuresInteractor(), provideSchedulersProvider.get(), daysValidityFormatter());
  }

  /**
   * The premium panel's offers are saved to, and read from, the app's shopping list (Koin), which
   * its shopping list screen shows.
   */
  private BrochureBottomSheetOffersPresenter brochureBottomSheetOffersPresenter() {
    return new BrochureBottomSheetOffersPresenter(brochureBottomSheetOffersInteractor(), provideSchedulersProvider.get(), org.koin.java.KoinJavaComponent.get(app.shoppinglist2.ToggleShoppingListItemUseCase.class), providesTrackingEventNotifierProvider.get());
  }

  private BrochureBottomSheetOffersInteractor brochureBottomSheetOffersInteractor() {
    return new BrochureBottomSheetOffersInteractor(brochureInteractor(), org.koin.java.KoinJavaComponent.get(shoppinglist.sync.ShoppingListRepository.class), providesImageUrlMapperProvider.get(), discountedPriceMapper(), regularPriceMapper());
  }

  private BrochureBottomSheetStoreFinderInteractor brochureBottomSheetStoreFinderInteractor() {
    return new BrochureBottomSheetStoreFinderInteractor(providesShoppingLocationRepositoryProvider.get(), providesBrochureRepositoryProvider.get(), KoinModule_ProvidesGetLastUserLocationRxUseCaseFactory.providesGetLastUserLocationRxUseCase(koinModule), providesApplicationConfigProvider.get());
  }

  /**
   * The last-location use case is requested from koinModule twice per presenter: once for the
   * interactor and once for the presenter itself.
   */
  private BrochureBottomSheetStoreFinderPresenter brochureBottomSheetStoreFinderPresenter() {
    return new BrochureBottomSheetStoreFinderPresenter(brochureBottomSheetStoreFinderInteractor(), provideSchedulersProvider.get(), KoinModule_ProvidesGetLastUserLocationRxUseCaseFactory.providesGetLastUserLocationRxUseCase(koinModule), shoppingLocationToMarkerViewModelMapperProvider.get());
  }

  private BrochureBottomSheetBrochuresInteractor brochureBottomSheetBrochuresInteractor() {
    return new BrochureBottomSheetBrochuresInteractor(KoinModule_ProvidesGetLastUserLocationRxUseCaseFactory.providesGetLastUserLocationRxUseCase(koinModule), providesBrochuresRepositoryProvider.get());
  }

  /**
   * BrochureDownloadSolution is built with no arguments on every call, outside the graph.
   * Replacing it means changing this line, not a module.
   */
  private BrochurePresenter brochurePresenter() {
    return new BrochurePresenter(brochureInteractor(), providesTrackingEventNotifierProvider.get(), providesAppSettingsProvider.get(), KoinModule_ProvidesGetLastUserLocationRxUseCaseFactory.providesGetLastUserLocationRxUseCase(koinModule), provideSchedulersProvider.get(), trackOfferImpressionUseCase(), trackOfferEngagementUseCase(), KoinModule_ProvidesAbTestResolverFactory.providesAbTestResolver(koinModule), new BrochureDownloadSolution());
  }

  /**
   * BrochureRepository and BrochuresRepository are distinct types, as are OfferRepository and
   * OffersRepository. The constructor is positional, so each must stay in its own slot even though
   * the names differ by one letter.
   */
  private BrochureInteractor brochureInteractor() {
    return new BrochureInteractor(providesBrochureRepositoryProvider.get(), providesBrochuresRepositoryProvider.get(), providesOfferRepositoryProvider.get(), providesOffersRepositoryProvider.get(), provideSchedulersProvider.get(), providesBrochureViewStatsSettingsProvider.get(), favoriteRepositoryImplProvider.get(), org.koin.java.KoinJavaComponent.get(shoppinglist.sync.ShoppingListRepository.class), providesDaysValidityFormatterProvider.get(), publisherIdToPublisherLogoUrlMapperProvider.get(), providesImageUrlMapperProvider.get(), providesQuameBexNextBrochureManagerProvider.get(), org.koin.java.KoinJavaComponent.get(app.shoppinglist2.ToggleShoppingListItemUseCase.class), providesTrackingEventNotifierProvider.get());
  }

  private BrochureCardBinderImpl brochureCardBinderImpl() {
    return BrochureCardBinderImpl_Factory.newInstance(providesContextProvider.get(), providesImageLoaderProvider.get(), providesBrochureViewStatsSettingsProvider.get());
  }

  /**
   * The concrete binder is built first and then handed to cardsModule, which exposes it as the
   * BrochureCardBinder interface.
   */
  private BrochureCardBinder brochureCardBinder() {
    return CardsModule_ProvidesBrochureCardBinderFactory.providesBrochureCardBinder(cardsModule, brochureCardBinderImpl());
  }

  /**
   * A new CardLocationInfoBinderImpl with no arguments on each call. The module only returns it
   * under the interface type.
   */
  private CardLocationInfoBinder cardLocationInfoBinder() {
    return CardsModule_ProvidesCardLocationInfoBinderFactory.providesCardLocationInfoBinder(cardsModule, new CardLocationInfoBinderImpl());
  }

  /**
   * A new CardFavoriteBinderImpl on each call. It comes from zenrorixCardsModule, not cardsModule.
   */
  private CardFavoriteBinder cardFavoriteBinder() {
    return ZenrorixCardsModule_ProvidesCardFavoriteBinderFactory.providesCardFavoriteBinder(zenrorixCardsModule, new CardFavoriteBinderImpl());
  }

  /**
   * The two binders are built fresh for each adapter. injectFavoritesAdapter runs after the
   * constructor, so injected members are not yet set inside it.
   */
  private FavoritesAdapter favoritesAdapter() {
    return injectFavoritesAdapter(FavoritesAdapter_Factory.newInstance(brochureCardBinder(), cardLocationInfoBinder()));
  }

  private FavoritesInteractor favoritesInteractor() {
    return new FavoritesInteractor(providesAppSettingsProvider.get(), favoriteRepositoryImplProvider.get(), providesTrackingEventNotifierProvider.get(), provideSchedulersProvider.get(), bindsGdprSdkListManagerProvider.get(), bindsSdkHandlerProvider.get());
  }

  private EditMyCardPresenter editMyCardPresenter() {
    return EditMyCardPresenter_Factory.newInstance(providesContextProvider.get(), providedEditMyCardInteractor(), provideSchedulersProvider.get(), providesTrackingEventNotifierProvider.get());
  }

  private EditMyCardInteractor editMyCardInteractor() {
    return EditMyCardInteractor_Factory.newInstance(providesLoyaltyCardsRepositoryProvider.get());
  }

  private CashbackOfferNetworkModelMapper cashbackOfferNetworkModelMapper() {
    return new CashbackOfferNetworkModelMapper(providesContextProvider.get());
  }

  /**
   * The network-model mapper is created per call and used only by this mapper instance.
   */
  private CashbackOfferMapper cashbackOfferMapper() {
    return new CashbackOfferMapper(cashbackOfferNetworkModelMapper());
  }

  /**
   * The GcmManager is taken from gcmModule with the implementation built inside this call. A new
   * one is created each time this method runs.
   */
  private GcmManager gcmManager() {
    return GcmModule_ProvidesGcmManagerFactory.providesGcmManager(gcmModule, gcmManagerImpl());
  }

  /**
   * Provider fields are not final. They must hold a provider before any method below calls get()
   * on them, or that call throws a NullPointerException.
   */
  private Provider<ScreenTrackingManager> providesScreenTrackingManagerProvider;

  private Provider<DeviceUtils> providesDeviceUtilsProvider;

  private Provider<CognitoRepository> provideCognitoRepositoryProvider;

  private Provider<NetworkConfigurationProvider> providesNetworkConfigurationProvider;

  private Provider<PrivacyAwareUserSessionSnippetProvider> privacyAwareUserSessionSnippetProvider;

  private Provider<GoogleAdvertiserIdProvider> providesGoogleAdvertiserIdHelperProvider;

  private Provider<JsonSerializer> providesJsonSerializerProvider;

  private Provider<Appnexus> providesAppnexusProvider;

  private Provider<CoroutineContextProvider> providesCoroutineContextProvider;

  /**
   * The provider fields are not final and are read with get() only at injection time, so a field
   * that is still null at that point throws NullPointerException. Whether get() hands out a shared
   * object or a new one depends on the provider, not on this class.
   */
  

  private Provider<AbTestManager> providesAbTestManagerProvider;

  private Provider<CoroutineScope> provideGlobalScopeProvider;

  /**
   * Builds a new GCM manager and a new token generator chain on every call. Only context and
   * settings come through providers, so only they can be shared with other users.
   */
  private GcmManagerImpl gcmManagerImpl() {
    return GcmManagerImpl_Factory.newInstance(providesContextProvider.get(), providesAppSettingsProvider.get(), providesUserSettingsProvider.get(), gcmTokenObservableGenerator(), manifestValidator());
  }

  private GcmTokenObservableGenerator gcmTokenObservableGenerator() {
    return GcmModule_ProvidesGcmTokenObserveableGeneratorFactory.providesGcmTokenObserveableGenerator(gcmModule, gcmTokenObservableGeneratorImpl());
  }

  /**
   * Wraps a fresh instance id. The id is therefore created per generator, not cached here.
   */
  private GcmTokenObservableGeneratorImpl gcmTokenObservableGeneratorImpl() {
    return new GcmTokenObservableGeneratorImpl(googleInstanceId());
  }

  private GoogleInstanceId googleInstanceId() {
    return GcmModule_ProvidesGoogleInstanceIdFactory.providesGoogleInstanceId(gcmModule, googleInstanceIdImpl());
  }

  /**
   * Binds the instance id to whatever context the context provider returns at call time.
   */
  private Object googleInstanceIdImpl() {
    return GoogleInstanceIdImpl_Factory.newInstance(providesContextProvider.get());
  }

  /**
   * Feature flags are fetched from the Koin module on each call. Flag state is therefore read when
   * the use case is built, not when the component is made.
   */
  private GetUserStateUseCase getUserStateUseCase() {
    return new GetUserStateUseCase(KoinModule_ProvidesFeatureFlagResolverFactory.providesFeatureFlagResolver(koinModule), providesAppSettingsProvider.get(), sessionManagerProvider.get());
  }

  private GetTopicShelfUseCase getTopicShelfUseCase() {
    return new GetTopicShelfUseCase(providesTopicShelfRepositoryProvider.get(), KoinModule_ProvidesGetUserLocationUseCaseFactory.providesGetUserLocationUseCase(koinModule), topicShelfItemsMapper(), providesCoroutineContextProvider.get(), providesTrackingEventNotifierProvider.get(), systemWrapperImplProvider.get());
  }

  private GetAppNexusModelUseCase getAppNexusModelUseCase() {
    return new GetAppNexusModelUseCase(providesAppnexusProvider.get(), providesDeviceUtilsProvider.get(), favoriteRepositoryImplProvider.get(), provideSchedulersProvider.get(), dornetecSwitcherImplProvider.get());
  }

  /**
   * Arguments are positional and must follow the constructor's parameter order. Nested use cases
   * (app nexus, topic shelf, user state) are rebuilt for every shelf use case.
   */
  private GetShelfContentUseCase getShelfContentUseCase() {
    return new GetShelfContentUseCase(providesBrochuresRepositoryProvider.get(), KoinModule_ProvidesGetUserLocationRxUseCaseFactory.providesGetUserLocationRxUseCase(koinModule), provideSchedulersProvider.get(), shelfBrochureItemMapperProvider.get(), shelfBlogsMapper(), shelfSuperbannersMapper(), cashbackOfferMapper(), getAppNexusModelUseCase(), providesTrackingEventNotifierProvider.get(), providesOffersRepositoryProvider.get(), getTopicShelfUseCase(), getUserStateUseCase(), providesDeviceUtilsProvider.get(), dornetecSwitcherImplProvider.get());
  }

  private GetFavoritesUseCase getFavoritesUseCase() {
    return new GetFavoritesUseCase(favoriteRepositoryImplProvider.get());
  }

  private GetShelfContentWithFavoritesUseCase getShelfContentWithFavoritesUseCase() {
    // Gets its own shelf use case and favorites use case. Two calls produce two independent chains
    // that share only provider-backed repositories.
    return new GetShelfContentWithFavoritesUseCase(getShelfContentUseCase(), getFavoritesUseCase());
  }

  /**
   * Rebuilds the whole shelf-with-favorites chain on each call. It takes the global coroutine
   * scope from its provider, so work launched there is not tied to the caller's lifetime.
   */
  private GetEmptyScreenBrochuresUseCase getEmptyScreenBrochuresUseCase() {
    return new GetEmptyScreenBrochuresUseCase(getShelfContentWithFavoritesUseCase(), provideGlobalScopeProvider.get());
  }

  private GetPostBodyDataDynamicViewerUseCase getPostBodyDataDynamicViewerUseCase() {
    // Collects device, installation, login, network, session, tracking and advertiser-id sources
    // into one use case. Each comes from its provider when the use case is built.
    return new GetPostBodyDataDynamicViewerUseCase(providesApplicationInfoProvider.get(), providesDeviceUtilsProvider.get(), installationManagerImplProvider.get(), provideCognitoRepositoryProvider.get(), providesNetworkConfigurationProvider.get(), privacyAwareUserSessionSnippetProvider.get(), providesScreenTrackingManagerProvider.get(), providesGoogleAdvertiserIdHelperProvider.get(), providesJsonSerializerProvider.get(), providesAppSettingsProvider.get());
  }

  private GeocodeCityUseCase geocodeCityUseCase() {
    return new GeocodeCityUseCase(KoinModule_ProvidesGetLocationSuggestionsUseCaseFactory.providesGetLocationSuggestionsUseCase(koinModule));
  }

  /**
   * A new card mapper is handed to the module on every call. The module decides what is exposed as
   * the mapper interface.
   */
  private IMyCardMapper iMyCardMapper() {
    return LoyaltyCardsModule_ProvideCardMapperFactory.provideCardMapper(loyaltyCardsModule, new MyCardMapper());
  }

  /**
   * Presenter needs the context and scheduler at construction. A new presenter is returned per
   * call.
   */
  private HomeExtraMenuPresenterImpl homeExtraMenuPresenterImpl() {
    return new HomeExtraMenuPresenterImpl(providedLoginInteractor(), providesAbTestManagerProvider.get(), providesAppSettingsProvider.get(), providesTrackingEventNotifierProvider.get(), provideSchedulersProvider.get(), providesContextProvider.get());
  }

  private Provider<GdprModule_ContributesOnboardingGdprVar3Fragment.OnboardingGdprFragmentSubcomponent.Factory>
      onboardingGdprFragmentSubcomponentFactoryProvider;

  private Provider<PrivacyAwareUserSnippetProvider> privacyAwareUserSnippetProvider;

  private Provider<GdprModule_ContributesPrivacyDialogFragment.PrivacyDialogFragmentSubcomponent.Factory>
      privacyDialogFragmentSubcomponentFactoryProvider;

  private Provider<HomeSectionEventBus> provideHomeSectionEventBusProvider;

  private Provider<KrakenApi> provideKrakenApiProvider;

  private Provider<AppSnippetProvider> providesAppSnippetProvider;

  private Provider<Application> providesApplicationProvider;

  private Provider<AuthenticatedOkHttpClient> providesAuthenticatedOkHttpClientProvider;

  private Provider<QuameBexExternalTracker> providesQuameBexExternalTrackerProvider;

  private Provider<DefaultGeoOverrideSnippetProvider> providesDefaultGeoOverrideSnippetProvider;

  private Provider<DeviceSnippetProvider> providesDeviceProvider;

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
        DoubleCheck.provider((Provider) userSettingsSharedPreferencesProvider);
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
            (Provider) providesAuthenticatedOkHttpClientProvider,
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
    this.provideKrakenApiProvider = DoubleCheck.provider((Provider) krakenApiImplProvider);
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
    this.provideCognitoRepositoryProvider = DoubleCheck.provider((Provider) cognitoRepositoryImplProvider);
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
        RxScreenTrackingManager_Factory.create(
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
        DoubleCheck.provider((Provider) googleSignInRepositoryImplProvider);
    this.loginRepositoryImplProvider =
        LoginRepositoryImpl_Factory.create(
            providesGoogleSignInRepositoryProvider,
            provideCognitoRepositoryProvider,
            providesAppSettingsProvider,
            provideSchedulersProvider);
    this.providesLoginRepositoryProvider =
        DoubleCheck.provider((Provider) loginRepositoryImplProvider);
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
        DoubleCheck.provider((Provider) thirdPartyPublisherApiImplProvider);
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

  private Provider<OptInToRemarketingUseCase> optInToRemarketingUseCaseProvider;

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
    this.themedLandingActivitySubcomponentFactoryProvider = ThemedLandingActivitySubcomponentFactory::new;
    this.themedLandingFragmentSubcomponentFactoryProvider = ThemedLandingFragmentSubcomponentFactory::new;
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
    this.bindsPrivacySettingsProvider = DoubleCheck.provider((Provider) privacySettingsImplProvider);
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
        DoubleCheck.provider((Provider) thirdPartyOptInStateRepositoryImplProvider);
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
    this.bindsSdkHandlerProvider = DoubleCheck.provider((Provider) thirdPartyManagerImplProvider);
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
    this.providesDaysValidityFormatterProvider = DoubleCheck.provider((Provider) daysValidityFormatterProvider);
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

  private Provider<NotificationBuilder> notificationBuilderProvider;

  private Provider<OfferDetailsToListItemMapper> offerDetailsToListItemMapperProvider;

  private Provider<OfferDetailsViewModel> offerDetailsViewModelProvider;

  private Provider<OfferNetworkTrackableOfferMapper> offerNetworkTrackableOfferMapperProvider;

  private Provider<OffersRepositoryImpl> offersRepositoryImplProvider;

  private Provider<OptOutOfRemarketingUseCase> optOutOfRemarketingUseCaseProvider;

  private Provider<OverviewViewModel> overviewViewModelProvider;

  private Provider<DaldaBexSimilarBrochureV2Mapper> daldaBexSimilarBrochureV2MapperProvider;

  private Provider<String> providesAppNameProvider;

  /**
   * Assigns one block of provider fields from the module instances. Each factory keeps the
   * Provider object it receives, not the field it came from. Any field read here must therefore be
   * assigned before the line that reads it, whether earlier in this method or before this method
   * runs; otherwise the factory would hold null for good. Of the module parameters, only the
   * application, brochures, brochure viewer UI, deeplinking, Koin and network config modules are
   * read in this block.
   */
  private void initialize3(final ApplicationModule applicationModuleParam,
      final BlockingScreenModule blockingScreenModuleParam, final BrochuresModule brochuresModuleParam,
      final QuameBexUiModule quameBexUiModuleParam, final CardsModule cardsModuleParam,
      final CategoriesModule categoriesModuleParam, final DeeplinkingModule deeplinkingModuleParam,
      final DynamicQuameBexModule dynamicQuameBexModuleParam, final GcmModule gcmModuleParam,
      final HomeModule homeModuleParam, final ZenrorixCardsModule zenrorixCardsModuleParam,
      final KoinModule koinModuleParam, final LocationModule locationModuleParam,
      final LoginModule loginModuleParam, final LoyaltyCardsModule loyaltyCardsModuleParam,
      final NetworkConfigModule networkConfigModuleParam, final NetworkModule networkModuleParam,
      final TrackingModule trackingModuleParam, final UserSupportModule userSupportModuleParam,
      final RxModule rxModuleParam) {

    // Unscoped, so this gives a new repository per get. It must stay assigned before the next
    // line, which wraps it as the shared instance.
    this.brochuresRepositoryImplProvider = BrochuresRepositoryImpl_Factory.create(providesDestinationsApimoduleProvider, lastPageBrochureV2MapperProvider, daldaBexSimilarBrochureV2MapperProvider);
    // Only this wrapped field shares one repository instance. The next-brochure manager further
    // down is built on this field, not on the raw one above.
    this.providesBrochuresRepositoryProvider = DoubleCheck.provider((Provider) brochuresRepositoryImplProvider);
    this.publisherIdToPublisherLogoUrlMapperProvider = DoubleCheck.provider(PublisherIdToPublisherLogoUrlMapper_Factory.create(providesContextProvider));
    this.providesImageUrlMapperProvider = DoubleCheck.provider(KoinModule_ProvidesImageUrlMapperFactory.create(koinModuleParam));
    // Scoped, so the width in pixels is read once at first use and the same number is returned
    // afterwards; a later change in width is not seen by the mapper below.
    this.providesWidthPixelsProvider = DoubleCheck.provider(ApplicationModule_ProvidesWidthPixelsFactory.create(applicationModuleParam));
    // Reads the three providers assigned just above, so it has to stay after them. Being scoped,
    // the mapper keeps the first width value and logo/image mappers it received.
    this.shelfBrochureItemMapperProvider = DoubleCheck.provider(ShelfBrochureItemMapper_Factory.create(publisherIdToPublisherLogoUrlMapperProvider, providesImageUrlMapperProvider, providesBrochureViewStatsSettingsProvider, providesDaysValidityFormatterProvider, providesImageMapperProvider, providesPreviewSizeProvider, providesGridColumnsCountProvider, providesWidthPixelsProvider));
    // Not scoped, so every get asks the Koin module again. The dornetec switcher below is
    // scoped and asks only once, on its first creation.
    this.providesFeatureFlagResolverProvider = KoinModule_ProvidesFeatureFlagResolverFactory.create(koinModuleParam);
    this.dornetecSwitcherImplProvider = DoubleCheck.provider(DornetecSwitcherImpl_Factory.create(providesFeatureFlagResolverProvider));
    this.providesPriceFormatterProvider = DoubleCheck.provider(KoinModule_ProvidesPriceFormatterFactory.create(koinModuleParam));
    this.dealsToPriceMapperProvider = DoubleCheck.provider(DealsToPriceMapper_Factory.create(providesPriceFormatterProvider));
    this.offerNetworkTrackableOfferMapperProvider = OfferNetworkTrackableOfferMapper_Factory.create(dealsToPriceMapperProvider, providesImageUrlMapperProvider);
    // The raw Provider cast is needed because Java generics are invariant: a Provider of the Impl
    // type is not a Provider of the interface the factory expects. The compiler does not check the
    // cast. It only works while the Impl type really is the type the factory expects; a mismatch
    // would surface at run time, at the point of use.
    this.offersRepositoryImplProvider = OffersRepositoryImpl_Factory.create(providesDestinationsApimoduleProvider, (Provider) experimentsRepositoryImplProvider, SearchSuggestionMapper_Factory.create(), offerNetworkTrackableOfferMapperProvider, OffersSearchMapper_Factory.create(), OfferSuggestionContentsMapper_Factory.create(), OfferNetworkOfferMapperV2_Factory.create());
    this.providesOffersRepositoryProvider = DoubleCheck.provider((Provider) offersRepositoryImplProvider);
    this.providesApplicationConfigProvider = DoubleCheck.provider(KoinModule_ProvidesApplicationConfigFactory.create(koinModuleParam));
    this.topicShelfRepositoryImplProvider = TopicShelfRepositoryImpl_Factory.create(providesDestinationsApimoduleProvider, providesApplicationConfigProvider);
    this.providesTopicShelfRepositoryProvider = DoubleCheck.provider((Provider) topicShelfRepositoryImplProvider);
    // This factory takes no module instance, unlike the width and resources factories that take
    // applicationModuleParam.
    this.providesAppNameProvider = DoubleCheck.provider(ApplicationModule_ProvidesAppNameFactory.create());
    // Unscoped builder. The scoped notification generator on the next line receives this provider
    // and keeps it for its whole life.
    this.notificationBuilderProvider = NotificationBuilder_Factory.create(providesContextProvider, providesApiConfigProvider, NotificationTypeExtractor_Factory.create(), providesNetworkConnectorProvider, providesImageLoaderProvider);
    // Must follow the builder assignment above, or the generator would capture a null provider.
    this.statefulNotificationGeneratorProvider = DoubleCheck.provider(StatefulNotificationGenerator_Factory.create(providesContextProvider, NotificationPayloadParser_Factory.create(), notificationBuilderProvider));
    this.brochureAndPagePreviewToFavoriteBrochureResultMapperProvider = DoubleCheck.provider(BrochureAndPagePreviewToFavoriteBrochureResultMapper_Factory.create(providesContextProvider));
    this.providesGetBrochureForCampaignUseCaseProvider = KoinModule_ProvidesGetBrochureForCampaignUseCaseFactory.create(koinModuleParam);
    // The generator impl is unscoped. The deeplinking module's result on the next line is what
    // gets cached.
    this.dbcIntentGeneratorImplProvider = DbcIntentGeneratorImpl_Factory.create(providesContextProvider, providesGetBrochureForCampaignUseCaseProvider);
    // Only the module-provided result is shared. Anything injecting dbcIntentGeneratorImplProvider
    // directly still gets a fresh impl per get.
    this.provideDbcIntentGeneratorProvider = DoubleCheck.provider(DeeplinkingModule_ProvideDbcIntentGeneratorFactory.create(deeplinkingModuleParam, dbcIntentGeneratorImplProvider));
    this.brochureViewModelMapperImplProvider = BrochureViewModelMapperImpl_Factory.create(providesContextProvider);
    this.providesBrochureViewModelMapperProvider = DoubleCheck.provider(BrochuresModule_ProvidesBrochureViewModelMapperFactory.create(brochuresModuleParam, brochureViewModelMapperImplProvider));
    // One shared search id manager. GetSearchResultsUseCase further down receives this same field,
    // so all search use case instances see the same manager.
    this.bindsSearchIdManagerImplProvider = DoubleCheck.provider((Provider) SearchIdManagerImpl_Factory.create());
    // Raw cast for the same invariance reason as the offers repository. The tracker is scoped, so
    // its captured scheduler, system wrapper and OkHttp client are fixed at its first creation.
    this.externalTrackerImplProvider = DoubleCheck.provider(ExternalTrackerImpl_Factory.create(providesTrackingEventNotifierProvider, provideSchedulersProvider, (Provider) systemWrapperImplProvider, providesOkHttpClientProvider));
    this.providesImageLoaderManagerProvider = DoubleCheck.provider(KoinModule_ProvidesImageLoaderManagerFactory.create(koinModuleParam));
    this.providesLoyaltyProgramRepositoryProvider = DoubleCheck.provider(KoinModule_ProvidesLoyaltyProgramRepositoryFactory.create(koinModuleParam));
    // Reads provideCognitoRepositoryProvider, which must already be assigned when this line runs.
    this.loyaltyCardsRepositoryImplProvider = LoyaltyCardsRepositoryImpl_Factory.create(provideCognitoRepositoryProvider, providesLoyaltyProgramRepositoryProvider, providesJsonSerializerProvider, providesContextProvider);
    this.providesLoyaltyCardsRepositoryProvider = DoubleCheck.provider((Provider) loyaltyCardsRepositoryImplProvider);
    this.providesShoppingLocationRepositoryProvider = DoubleCheck.provider(KoinModule_ProvidesShoppingLocationRepositoryFactory.create(koinModuleParam));
    this.providesGetLastUserLocationRxUseCaseProvider = KoinModule_ProvidesGetLastUserLocationRxUseCaseFactory.create(koinModuleParam);
    // Unscoped interactor. The next line caches it, and the shared copy is the one other code
    // should take to get a single instance.
    this.storeFinderInteractorProvider = StoreFinderInteractor_Factory.create(providesShoppingLocationRepositoryProvider, providesBrochureRepositoryProvider, providesGetLastUserLocationRxUseCaseProvider, providesApplicationConfigProvider, provideSchedulersProvider);
    this.provideStoreFinderInteractor$app_taltatiaReleaseProvider = DoubleCheck.provider((Provider) storeFinderInteractorProvider);
    this.simpleBrochureToStoreBrochureViewModelMapperProvider = DoubleCheck.provider(SimpleBrochureToStoreBrochureViewModelMapper_Factory.create(providesDaysValidityFormatterProvider, providesBrochureViewStatsSettingsProvider));
    this.providesGetDistanceToLocationUseCaseProvider = KoinModule_ProvidesGetDistanceToLocationUseCaseFactory.create(koinModuleParam);
    this.providesResourcesProvider = DoubleCheck.provider(ApplicationModule_ProvidesResourcesFactory.create(applicationModuleParam));
    // Formatter, clock and spannable factories are created inline here, so nothing else in this
    // block shares them.
    this.shoppingLocationToMarkerViewModelMapperProvider = DoubleCheck.provider(ShoppingLocationToMarkerViewModelMapper_Factory.create(providesGetDistanceToLocationUseCaseProvider, providesResourcesProvider, OpeningHoursFormatter_Factory.create(), ClockProvider_Factory.create(), SpannableUtils_Factory.create()));
    this.clusterMarkerViewModelToMarkerViewModelMapperProvider = DoubleCheck.provider(ClusterMarkerViewModelToMarkerViewModelMapper_Factory.create(providesGetDistanceToLocationUseCaseProvider));
    // Reads installationManagerImplProvider, appStartIdProvider and sessionManagerProvider, all of
    // which must already be assigned. The raw cast works around generic invariance on the
    // installation manager.
    this.privacyAwareUserSessionSnippetProvider = DoubleCheck.provider(PrivacyAwareUserSessionSnippetProvider_Factory.create((Provider) installationManagerImplProvider, provideCognitoRepositoryProvider, providesAppSettingsProvider, sessionManagerProvider, providesGoogleAdvertiserIdHelperProvider, appStartIdProvider));
    this.providesOfferRepositoryProvider = DoubleCheck.provider(KoinModule_ProvidesOfferRepositoryFactory.create(koinModuleParam));
    // The impl is cached here and again through the module on the next line. The impl cache
    // ensures only one impl object is ever built, even if both fields are injected.
    this.webUrlParametersMapperImplProvider = DoubleCheck.provider(WebUrlParametersMapperImpl_Factory.create((Provider) installationManagerImplProvider, providesGetLastUserLocationUseCaseProvider));
    this.providesWebUrlParametersMapperProvider = DoubleCheck.provider(NetworkConfigModule_ProvidesWebUrlParametersMapperFactory.create(networkConfigModuleParam, webUrlParametersMapperImplProvider));
    // One shared preferences object. The repository on the next line is scoped too, so both are
    // created at most once.
    this.shoppingListPreferencesImplProvider = DoubleCheck.provider(ShoppingListPreferencesImpl_Factory.create(providesContextProvider, provideSchedulersProvider, providesJsonSerializerProvider));
    // Must follow the preferences line. Every shopping list use case below takes this one field,
    // so they all work against the same repository instance.
    this.shoppingListRepositoryImplProvider = DoubleCheck.provider(ShoppingListRepositoryImpl_Factory.create(providesContextProvider, (Provider) shoppingListPreferencesImplProvider));
    // Built on the scoped brochures repository field, so the next-brochure manager sees the same
    // repository as everyone else.
    this.quameBexNextBrochureManagerImplProvider = QuameBexNextBrochureManagerImpl_Factory.create(providesBrochuresRepositoryProvider);
    this.providesQuameBexNextBrochureManagerProvider = DoubleCheck.provider(QuameBexUiModule_ProvidesQuameBexNextBrochureManagerFactory.create(quameBexUiModuleParam, quameBexNextBrochureManagerImplProvider));
    // Reads homeSectionsProvider, which must already be assigned when this line runs.
    this.shelfTabPresenterImplProvider = ShelfTabPresenterImpl_Factory.create(homeSectionsProvider);
    this.providesShelfTabPresenterProvider = DoubleCheck.provider((Provider) shelfTabPresenterImplProvider);
    this.providesGetUserLocationUseCaseProvider = KoinModule_ProvidesGetUserLocationUseCaseFactory.create(koinModuleParam);
    // Scoped, so the onboarding and carousel use cases below share one suggested publishers
    // repository.
    this.syteLorRepositoryImplProvider = DoubleCheck.provider(SyteLorRepositoryImpl_Factory.create(providesDestinationsApimoduleProvider, providesGetUserLocationUseCaseProvider, (Provider) installationManagerImplProvider));
    // Unscoped, so every carousel view model gets its own use case instance.
    this.getSyteLorWithoutFavoritesItemsUseCaseProvider = GetSyteLorWithoutFavoritesItemsUseCase_Factory.create((Provider) syteLorRepositoryImplProvider, (Provider) favoriteRepositoryImplProvider, providesCoroutineContextProvider);
    this.suggestedPublisherCarouselViewModelProvider = SuggestedPublisherCarouselViewModel_Factory.create(getSyteLorWithoutFavoritesItemsUseCaseProvider, (Provider) favoriteRepositoryImplProvider);
    // Unscoped: every GDPR view model built below gets its own instance of this use case.
    this.checkAllSdkListUseCaseProvider = CheckAllSdkListUseCase_Factory.create(providesCoroutineContextProvider);
    // Reads bindsGdprSdkListManagerProvider and provideGlobalScopeProvider, both of which must
    // already be assigned. The save and uncheck use cases must come before the view models that
    // take them.
    this.saveSdkSelectionUseCaseProvider = SaveSdkSelectionUseCase_Factory.create(bindsGdprSdkListManagerProvider, provideGlobalScopeProvider);
    this.uncheckAllSdkUseCaseProvider = UncheckAllSdkUseCase_Factory.create(bindsGdprSdkListManagerProvider, providesCoroutineContextProvider);
    this.gdprViewModelProvider = GdprViewModel_Factory.create(bindsGdprSdkListManagerProvider, checkAllSdkListUseCaseProvider, saveSdkSelectionUseCaseProvider, providesTrackingEventNotifierProvider, providesAppSettingsProvider, uncheckAllSdkUseCaseProvider, CustomSdkUseCase_Factory.create());
    // Built from the same arguments in the same order as GdprViewModel above, but each gets its
    // own unscoped use case instances.
    this.gdprShelfViewModelProvider = GdprShelfViewModel_Factory.create(bindsGdprSdkListManagerProvider, checkAllSdkListUseCaseProvider, saveSdkSelectionUseCaseProvider, providesTrackingEventNotifierProvider, providesAppSettingsProvider, uncheckAllSdkUseCaseProvider, CustomSdkUseCase_Factory.create());
    this.trackOnboardingGeoConsentUseCaseProvider = TrackOnboardingGeoConsentUseCase_Factory.create(providesTrackingEventNotifierProvider, bindsGdprSdkListManagerProvider, providesAppSettingsProvider, provideGlobalScopeProvider);
    // Must follow the onboarding geo consent use case on the line above.
    this.gdprLocationViewModelProvider = GdprLocationViewModel_Factory.create(trackOnboardingGeoConsentUseCaseProvider);
    this.trackShelfGeoConsentUseCaseProvider = TrackShelfGeoConsentUseCase_Factory.create(providesTrackingEventNotifierProvider, bindsGdprSdkListManagerProvider, providesAppSettingsProvider, provideGlobalScopeProvider);
    // Must follow the shelf geo consent use case on the line above.
    this.gdprShelfLocationViewModelProvider = GdprShelfLocationViewModel_Factory.create(trackShelfGeoConsentUseCaseProvider);
    // The reject path takes the opt-out use case. Swapping it with the opt-in use case on the next
    // line would invert the consent the user gave.
    this.trackRejectRemarketingConsentChangeUseCaseProvider = TrackRejectRemarketingConsentChangeUseCase_Factory.create(bindsGdprSdkListManagerProvider, saveSdkSelectionUseCaseProvider, providesTrackingEventNotifierProvider, optOutOfRemarketingUseCaseProvider, providesAppSettingsProvider, provideGlobalScopeProvider);
    // The accept path takes the opt-in use case. optInToRemarketingUseCaseProvider must already be
    // assigned when this line runs.
    this.trackAcceptRemarketingConsentChangeUseCaseProvider = TrackAcceptRemarketingConsentChangeUseCase_Factory.create(bindsGdprSdkListManagerProvider, saveSdkSelectionUseCaseProvider, providesTrackingEventNotifierProvider, optInToRemarketingUseCaseProvider, providesAppSettingsProvider, provideGlobalScopeProvider);
    // Must follow both remarketing use cases above, or the view model factory captures null.
    this.gdprDialogViewModelProvider = GdprDialogViewModel_Factory.create(trackRejectRemarketingConsentChangeUseCaseProvider, trackAcceptRemarketingConsentChangeUseCaseProvider);
    this.sharingCopyProviderImplProvider = DoubleCheck.provider(SharingCopyProviderImpl_Factory.create(providesContextProvider));
    // Must follow the sharing copy provider on the line above, which it captures.
    this.offerDetailsToListItemMapperProvider = OfferDetailsToListItemMapper_Factory.create(providesContextProvider, providesImageUrlMapperProvider, providesPriceFormatterProvider, (Provider) sharingCopyProviderImplProvider);
    // Offer details read, and their save button writes, the app's shopping list (Koin), which its
    // shopping list screen shows.
    this.getOfferDetailsUseCaseProvider = GetOfferDetailsUseCase_Factory.create(providesOfferRepositoryProvider, () -> org.koin.java.KoinJavaComponent.get(shoppinglist.sync.ShoppingListRepository.class), providesBrochureRepositoryProvider, provideSchedulersProvider, offerDetailsToListItemMapperProvider);
    this.getOfferTitleUseCaseProvider = GetOfferTitleUseCase_Factory.create(providesOfferRepositoryProvider);
    this.getOfferSavedUseCaseProvider = GetOfferSavedUseCase_Factory.create(() -> org.koin.java.KoinJavaComponent.get(shoppinglist.sync.ShoppingListRepository.class));
    // Must stay above the add use case, which captures this provider.
    this.checkItemUseCaseProvider = CheckItemUseCase_Factory.create((Provider) shoppingListRepositoryImplProvider, providesBrochureRepositoryProvider, provideSchedulersProvider, providesTrackingEventNotifierProvider, providesAppSettingsProvider);
    // Reads checkItemUseCaseProvider from the line above. Moving this line up would leave the add
    // use case with a null check-item provider.
    this.addShoppingListItemUseCaseProvider = AddShoppingListItemUseCase_Factory.create((Provider) shoppingListRepositoryImplProvider, providesBrochureRepositoryProvider, providesOfferRepositoryProvider, provideSchedulersProvider, providesTrackingEventNotifierProvider, checkItemUseCaseProvider);
    this.deleteShoppingListItemUseCaseProvider = DeleteShoppingListItemUseCase_Factory.create((Provider) shoppingListRepositoryImplProvider, providesBrochureRepositoryProvider, provideSchedulersProvider, providesTrackingEventNotifierProvider);
    // Depends on the add and delete use cases, so it must stay below both.
    this.toggleAddItemToShoppingListUseCaseProvider = ToggleAddItemToShoppingListUseCase_Factory.create(providesBrochureRepositoryProvider, providesOfferRepositoryProvider, (Provider) shoppingListRepositoryImplProvider, addShoppingListItemUseCaseProvider, deleteShoppingListItemUseCaseProvider, provideSchedulersProvider);
    this.toggleClipOfferUseCaseProvider = ToggleClipOfferUseCase_Factory.create(() -> org.koin.java.KoinJavaComponent.get(app.shoppinglist2.ToggleShoppingListItemUseCase.class), providesTrackingEventNotifierProvider);
    this.trackOfferShownUseCaseProvider = TrackOfferShownUseCase_Factory.create(providesOfferRepositoryProvider, providesTrackingEventNotifierProvider);
    this.trackOfferSharedUseCaseProvider = TrackOfferSharedUseCase_Factory.create(providesOfferRepositoryProvider, providesTrackingEventNotifierProvider);
    this.trackLinkoutOpenedUseCaseProvider = TrackLinkoutOpenedUseCase_Factory.create(providesOfferRepositoryProvider, providesTrackingEventNotifierProvider);
    this.trackOfferClosedUseCaseProvider = TrackOfferClosedUseCase_Factory.create(providesOfferRepositoryProvider, providesTrackingEventNotifierProvider);
    this.trackPageScrolledUseCaseProvider = TrackPageScrolledUseCase_Factory.create(providesOfferRepositoryProvider, providesTrackingEventNotifierProvider);
    this.offerDetailsViewModelProvider = OfferDetailsViewModel_Factory.create(getOfferDetailsUseCaseProvider, getOfferTitleUseCaseProvider, getOfferSavedUseCaseProvider, toggleClipOfferUseCaseProvider, trackOfferShownUseCaseProvider, trackOfferSharedUseCaseProvider, trackLinkoutOpenedUseCaseProvider, trackOfferClosedUseCaseProvider, trackPageScrolledUseCaseProvider);
    this.getSyteLorForOnboardingUseCaseProvider = GetSyteLorForOnboardingUseCase_Factory.create((Provider) syteLorRepositoryImplProvider, (Provider) favoriteRepositoryImplProvider, provideSchedulersProvider);
    this.syteLorViewModelProvider = SyteLorViewModel_Factory.create(getSyteLorForOnboardingUseCaseProvider, providesTrackingEventNotifierProvider);
    // Scoped, so all overview view models share one page overview use case.
    this.getPageOverviewUseCaseProvider = DoubleCheck.provider(GetPageOverviewUseCase_Factory.create(providesBrochureRepositoryProvider));
    this.overviewViewModelProvider = OverviewViewModel_Factory.create(getPageOverviewUseCaseProvider, providesTrackingEventNotifierProvider);
    this.providesGetInAppMessageAvailabilityUseCaseProvider = KoinModule_ProvidesGetInAppMessageAvailabilityUseCaseFactory.create(koinModuleParam);
    // bindsGdprSdkListManagerProvider and providesApplicationInfoProvider must already be assigned
    // when this line runs.
    this.gDPRDialogIsAvailableUseCaseProvider = GDPRDialogIsAvailableUseCase_Factory.create(providesCoroutineContextProvider, providesAppSettingsProvider, providesApplicationInfoProvider, bindsGdprSdkListManagerProvider);
    this.gDPRScreenAvailabilityUseCaseProvider = GDPRScreenAvailabilityUseCase_Factory.create(providesAppSettingsProvider, providesApplicationInfoProvider);
    // Unscoped impl. The module result on the next line is the cached one.
    this.appStartSessionManagerImplProvider = AppStartSessionManagerImpl_Factory.create(providesAppSettingsProvider);
    // One shared app start session manager, read by the interest picker use case right below.
    this.providesAppStartSessionManagerProvider = DoubleCheck.provider(ApplicationModule_ProvidesAppStartSessionManagerFactory.create(applicationModuleParam, appStartSessionManagerImplProvider));
    // Must follow the session manager line above, or it captures null.
    this.interestPickerAvailabilityUseCaseProvider = InterestPickerAvailabilityUseCase_Factory.create(providesAppSettingsProvider, providesFeatureFlagResolverProvider, providesAppStartSessionManagerProvider);
    this.homeActivityViewModelProvider = HomeActivityViewModel_Factory.create(configureGeofencesUseCaseProvider, providesGetInAppMessageAvailabilityUseCaseProvider, provideSchedulersProvider, gDPRDialogIsAvailableUseCaseProvider, gDPRScreenAvailabilityUseCaseProvider, interestPickerAvailabilityUseCaseProvider);
    // Scoped, so all search results use cases share one brochure search repository.
    this.themedLandingPageApiProvider = DoubleCheck.provider((Provider) ThemedLandingPageApiImpl_Factory.create(() -> () -> providesAuthenticatedOkHttpClientProvider.get(), () -> providesApiConfigProvider.get().getApiConfiguration().getDestinationsApiUrl()));
    this.brochureSearchRepositoryImplProvider = DoubleCheck.provider(BrochureSearchRepositoryImpl_Factory.create(providesApplicationConfigProvider, providesGetLastUserLocationRxUseCaseProvider, providesDestinationsApimoduleProvider, themedLandingPageApiProvider));
    this.providesGetDistanceToLocationRxUseCaseProvider = KoinModule_ProvidesGetDistanceToLocationRxUseCaseFactory.create(koinModuleParam);
    // Scoped mapper, shared by every search results use case.
    this.searchResultToBrochureGroupVmMapperProvider = DoubleCheck.provider(SearchResultToBrochureGroupVmMapper_Factory.create(providesBrochureRepositoryProvider, providesGetDistanceToLocationRxUseCaseProvider));
    // Unscoped: each search results use case gets its own mapper.
    this.brochureGroupVMToSearchResultMapperProvider = BrochureGroupVMToSearchResultMapper_Factory.create(providesContextProvider, providesDaysValidityFormatterProvider, providesBrochureViewStatsSettingsProvider);
    this.searchResultToBrochureGroupShoppingPlannerVmMapperV2Provider = DoubleCheck.provider(SearchResultToBrochureGroupShoppingPlannerVmMapperV2_Factory.create(providesBrochureRepositoryProvider, providesGetDistanceToLocationRxUseCaseProvider));
    this.getSearchResultsUseCaseProvider = GetSearchResultsUseCase_Factory.create(providesContextProvider, providesGetLastUserLocationRxUseCaseProvider, providesOffersRepositoryProvider, (Provider) brochureSearchRepositoryImplProvider, searchResultToBrochureGroupVmMapperProvider, brochureGroupVMToSearchResultMapperProvider, searchResultToBrochureGroupShoppingPlannerVmMapperV2Provider, providesTrackingEventNotifierProvider, provideSchedulersProvider, bindsSearchIdManagerImplProvider);
    // Raw cast for generic invariance. favoriteRepositoryImplProvider must already be assigned
    // when this line runs.
    this.getFavoritesUseCaseProvider = GetFavoritesUseCase_Factory.create((Provider) favoriteRepositoryImplProvider);
  }

  private Provider<ManualLocationViewModel> manualLocationViewModelProvider;

  /**
   * Holds all 18 view-model bindings keyed by class. It is assigned only after every provider it
   * lists has been assigned in initialize4.
   */
  private Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> mapOfClassOfAndProviderOfViewModelProvider;

  private Provider<OfferToSearchResultMapper> offerToSearchResultMapperProvider;

  private Provider<OpenStoreUseCase> openStoreUseCaseProvider;

  private Provider<OptOutHandlerImpl> optOutHandlerImplProvider;

  private Provider<ProductResultToGroupedSearchSuggestionMapper> productResultToGroupedSearchSuggestionMapperProvider;

  /**
   * Assigns the providers that depend on ones set before this method runs. Only
   * applicationModuleParam, blockingScreenModuleParam, koinModuleParam and trackingModuleParam are
   * read here. Each factory create() keeps the Provider reference it is given. Every provider
   * field read here must therefore already be non-null when this runs, and the statements must
   * stay in dependency order. Moving a line below one of its consumers hands that consumer a null
   * Provider, and it fails only when get() is first called.
   */
  private void initialize4(ApplicationModule applicationModuleParam,
      BlockingScreenModule blockingScreenModuleParam, BrochuresModule brochuresModuleParam,
      QuameBexUiModule quameBexUiModuleParam, CardsModule cardsModuleParam,
      CategoriesModule categoriesModuleParam, DeeplinkingModule deeplinkingModuleParam,
      DynamicQuameBexModule dynamicQuameBexModuleParam, GcmModule gcmModuleParam,
      HomeModule homeModuleParam, ZenrorixCardsModule zenrorixCardsModuleParam,
      KoinModule koinModuleParam, LocationModule locationModuleParam, LoginModule loginModuleParam,
      LoyaltyCardsModule loyaltyCardsModuleParam, NetworkConfigModule networkConfigModuleParam,
      NetworkModule networkModuleParam, TrackingModule trackingModuleParam,
      UserSupportModule userSupportModuleParam, RxModule rxModuleParam) {
    // Wrapped in DoubleCheck, so every SaveSearchToHistoryUseCase built from this graph writes
    // through one shared SearchHistoryManager.
    this.searchHistoryManagerProvider = DoubleCheck.provider(SearchHistoryManager_Factory.create(providesContextProvider));

    this.saveSearchToHistoryUseCaseProvider = SaveSearchToHistoryUseCase_Factory.create(searchHistoryManagerProvider, provideSchedulersProvider);

    // The raw (Provider) cast is needed because Java generics are invariant.
    // Provider<FavoriteRepositoryImpl> is not assignable to a Provider of any other element type,
    // so the cast is unchecked. The same pattern applies to every (Provider) cast on the
    // *ImplProvider fields below.
    this.toggleFavoriteUseCaseProvider = ToggleFavoriteUseCase_Factory.create((Provider) favoriteRepositoryImplProvider);

    this.trackOfferClickUseCaseProvider = TrackOfferClickUseCase_Factory.create(providesTrackingEventNotifierProvider);

    // Arguments are positional. Their order must match SearchViewModel_Factory.create exactly.
    // toggleFavoriteUseCaseProvider and trackOfferClickUseCaseProvider are also passed to the
    // shelf and shopping-list view models below, so they must be assigned before all three.
    this.searchViewModelProvider = SearchViewModel_Factory.create(getSearchResultsUseCaseProvider, getFavoritesUseCaseProvider, saveSearchToHistoryUseCaseProvider, toggleFavoriteUseCaseProvider, trackOfferClickUseCaseProvider, providesTrackingEventNotifierProvider, bindsSearchIdManagerImplProvider);

    // Scoped, so one mapper instance is shared. groupCheckedItemsMapperProvider on the next line
    // is unscoped and yields a new mapper per get().
    this.shoppingListDatabaseToViewModelMapperProvider = DoubleCheck.provider(ShoppingListDatabaseToViewModelMapper_Factory.create(providesContextProvider, providesImageUrlMapperProvider, daysValidityFormatterProvider));

    this.groupCheckedItemsMapperProvider = GroupCheckedItemsMapper_Factory.create(providesContextProvider);

    this.getShoppingListUseCaseProvider = GetShoppingListUseCase_Factory.create((Provider) shoppingListRepositoryImplProvider, shoppingListDatabaseToViewModelMapperProvider, groupCheckedItemsMapperProvider);

    this.getShoppingListSearchSuggestionsUseCaseProvider = GetShoppingListSearchSuggestionsUseCase_Factory.create(providesContextProvider, offersRepositoryImplProvider, provideSchedulersProvider, providesGetLastUserLocationRxUseCaseProvider, providesPriceFormatterProvider);

    this.deleteExpiredItemsUseCaseProvider = DeleteExpiredItemsUseCase_Factory.create((Provider) shoppingListRepositoryImplProvider, providesTrackingEventNotifierProvider, provideSchedulersProvider);

    this.getOffersAvailabilityUseCaseProvider = GetOffersAvailabilityUseCase_Factory.create(providesOffersRepositoryProvider, (Provider) brochureSearchRepositoryImplProvider, providesGetLastUserLocationRxUseCaseProvider, provideSchedulersProvider);

    this.updateShoppingListNotificationUseCaseProvider = UpdateShoppingListNotificationUseCase_Factory.create((Provider) shoppingListRepositoryImplProvider, provideSchedulersProvider, providesBrochureRepositoryProvider, providesTrackingEventNotifierProvider);

    this.totalCountMapperProvider = DoubleCheck.provider(TotalCountMapper_Factory.create(providesContextProvider, providesPriceFormatterProvider));

    this.trackStoreFinderUseCaseProvider = TrackStoreFinderUseCase_Factory.create(providesTrackingEventNotifierProvider, providesBrochureRepositoryProvider);

    this.trackRetailerFilterUseCaseProvider = TrackRetailerFilterUseCase_Factory.create(providesTrackingEventNotifierProvider, providesBrochureRepositoryProvider);

    this.deleteCheckedItemsUseCaseProvider = DeleteCheckedItemsUseCase_Factory.create((Provider) shoppingListRepositoryImplProvider, providesTrackingEventNotifierProvider, provideSchedulersProvider);

    this.deleteAllItemsUseCaseProvider = DeleteAllItemsUseCase_Factory.create((Provider) shoppingListRepositoryImplProvider, providesTrackingEventNotifierProvider, provideSchedulersProvider);

    this.trackDeleteMenuButtonPressUseCaseProvider = TrackDeleteMenuButtonPressUseCase_Factory.create(providesTrackingEventNotifierProvider);

    this.trackDeleteCancelButtonPressUseCaseProvider = TrackDeleteCancelButtonPressUseCase_Factory.create(providesTrackingEventNotifierProvider);

    this.trackOfferLikedUseCaseProvider = TrackOfferLikedUseCase_Factory.create(providesTrackingEventNotifierProvider);

    this.trackOfferUnlikedUseCaseProvider = TrackOfferUnlikedUseCase_Factory.create(providesTrackingEventNotifierProvider);

    // Also consumed by trackShelfOfferClickUseCaseProvider further down, so it must stay above
    // that line.
    this.trackOfferEngagementUseCaseProvider = TrackOfferEngagementUseCase_Factory.create(providesTrackingEventNotifierProvider, (Provider) shoppingListRepositoryImplProvider);

    // This factory takes 24 positional providers, and several of them are tracking use cases with
    // similar names. Swapping two that share a type compiles but wires the wrong dependency. The
    // order must follow ShoppingListViewModel_Factory.create. trackOfferClickUseCaseProvider and
    // trackOfferEngagementUseCaseProvider are reused from above, and that only works because they
    // are assigned earlier in this method.
    this.shoppingListViewModelProvider = ShoppingListViewModel_Factory.create(providesContextProvider, getShoppingListUseCaseProvider, checkItemUseCaseProvider, getShoppingListSearchSuggestionsUseCaseProvider, deleteShoppingListItemUseCaseProvider, addShoppingListItemUseCaseProvider, deleteExpiredItemsUseCaseProvider, getOffersAvailabilityUseCaseProvider, updateShoppingListNotificationUseCaseProvider, toggleAddItemToShoppingListUseCaseProvider, totalCountMapperProvider, providesTrackingEventNotifierProvider, trackStoreFinderUseCaseProvider, trackRetailerFilterUseCaseProvider, deleteCheckedItemsUseCaseProvider, deleteAllItemsUseCaseProvider, trackDeleteMenuButtonPressUseCaseProvider, trackDeleteCancelButtonPressUseCaseProvider, trackOfferClickUseCaseProvider, trackOfferLikedUseCaseProvider, trackOfferUnlikedUseCaseProvider, providesGetLastUserLocationUseCaseProvider, trackOfferEngagementUseCaseProvider, bindsSearchIdManagerImplProvider);

    // Both interest use cases pass installationManagerImplProvider through a raw cast. They must
    // be assigned before interestPickerViewModelProvider, which captures them.
    this.getPostBodyDataInterestsUseCaseProvider = GetPostBodyDataInterestsUseCase_Factory.create(providesApplicationInfoProvider, providesDeviceUtilsProvider, (Provider) installationManagerImplProvider, provideCognitoRepositoryProvider, providesNetworkConfigurationProvider, providesScreenTrackingManagerProvider, providesGoogleAdvertiserIdHelperProvider, providesJsonSerializerProvider);

    this.getParametersInterestsUseCaseProvider = GetParametersInterestsUseCase_Factory.create(providesContextProvider, providesGetLastUserLocationUseCaseProvider, (Provider) installationManagerImplProvider, providesAppSettingsProvider);

    // The only view model in the map that is wrapped in DoubleCheck. Every lookup of
    // InterestPickerViewModel through the view-model factory returns this one instance, unlike the
    // other entries.
    this.interestPickerViewModelProvider = DoubleCheck.provider(InterestPickerViewModel_Factory.create(providesContextProvider, getPostBodyDataInterestsUseCaseProvider, getParametersInterestsUseCaseProvider));

    this.interestOnboardingViewModelProvider = InterestOnboardingViewModel_Factory.create(providesTrackingEventNotifierProvider, providesAppSettingsProvider);

    // Shared by TopicShelfViewModel and ShelfViewModel, so it has to be set before both.
    this.trackOfferFavoriteClickUseCaseProvider = TrackOfferFavoriteClickUseCase_Factory.create(toggleAddItemToShoppingListUseCaseProvider, providesAppSettingsProvider, provideSchedulersProvider, providesTrackingEventNotifierProvider);

    this.topicShelfViewModelProvider = TopicShelfViewModel_Factory.create(trackOfferFavoriteClickUseCaseProvider);

    // The price mappers are unscoped. The topic-shelf items mapper, the premium-experience use
    // case and the search-result mapper each get their own instances. All three consumers read
    // these fields, so these two lines must come first.
    this.regularPriceMapperProvider = RegularPriceMapper_Factory.create(providesPriceFormatterProvider);

    this.discountedPriceMapperProvider = DiscountedPriceMapper_Factory.create(providesPriceFormatterProvider);

    this.topicShelfItemsMapperProvider = TopicShelfItemsMapper_Factory.create(regularPriceMapperProvider, discountedPriceMapperProvider, offerNetworkTrackableOfferMapperProvider, providesImageUrlMapperProvider);

    // Consumed by getShelfContentUseCaseProvider (the topic shelf screen's model takes the Koin TopicShelfFetcher).
    // Because it is unscoped, each consumer gets its own GetTopicShelfUseCase.
    this.getTopicShelfUseCaseProvider = GetTopicShelfUseCase_Factory.create(providesTopicShelfRepositoryProvider, providesGetUserLocationUseCaseProvider, topicShelfItemsMapperProvider, providesCoroutineContextProvider, providesTrackingEventNotifierProvider, (Provider) systemWrapperImplProvider);

    this.topicShelfActivityViewModelProvider = TopicShelfActivityViewModel_Factory.create(() -> org.koin.java.KoinJavaComponent.get(app.home.TopicShelfFetcher.class));

    // These KoinModule factories read from koinModuleParam. Their results therefore come from
    // whatever KoinModule instance the component was built with, and they are not cached here
    // unless wrapped in DoubleCheck.
    this.providesGetPlacesPredictionsUseCaseProvider = KoinModule_ProvidesGetPlacesPredictionsUseCaseFactory.create(koinModuleParam);

    this.providesGetUserLocationForPlaceUseCaseProvider = KoinModule_ProvidesGetUserLocationForPlaceUseCaseFactory.create(koinModuleParam);

    this.providesSetManualUserLocationUseCaseProvider = KoinModule_ProvidesSetManualUserLocationUseCaseFactory.create(koinModuleParam);

    // SpannableUtils_Factory.create() takes no dependencies and is used inline, not kept in a
    // field. Each ManualLocationViewModel gets a fresh SpannableUtils.
    this.manualLocationViewModelProvider = ManualLocationViewModel_Factory.create(providesGetPlacesPredictionsUseCaseProvider, providesGetUserLocationForPlaceUseCaseProvider, providesApplicationInfoProvider, providesSetManualUserLocationUseCaseProvider, SpannableUtils_Factory.create(), providesTrackingEventNotifierProvider);

    this.trackOnBannerClickedUseCaseProvider = TrackOnBannerClickedUseCase_Factory.create(providesTrackingEventNotifierProvider);

    this.trackOnBannerLoadedUseCaseProvider = TrackOnBannerLoadedUseCase_Factory.create(providesTrackingEventNotifierProvider);

    this.changeShelfSortingUseCaseProvider = ChangeShelfSortingUseCase_Factory.create(providesTrackingEventNotifierProvider, providesAppSettingsProvider);

    this.getPremiumExperienceItemsUseCaseProvider = GetPremiumExperienceItemsUseCase_Factory.create(providesOffersRepositoryProvider, (Provider) shoppingListRepositoryImplProvider, provideSchedulersProvider, providesImageUrlMapperProvider, providesAppSettingsProvider, discountedPriceMapperProvider, regularPriceMapperProvider);

    this.trackPremiumBrochureClickUseCaseProvider = TrackPremiumBrochureClickUseCase_Factory.create(providesTrackingEventNotifierProvider);

    this.trackShelfOfferClickUseCaseProvider = TrackShelfOfferClickUseCase_Factory.create(providesTrackingEventNotifierProvider, providesGetLastUserLocationUseCaseProvider, trackOfferEngagementUseCaseProvider, trackOfferClickUseCaseProvider);

    this.trackDaldaBexScrollUseCaseProvider = TrackDaldaBexScrollUseCase_Factory.create(providesTrackingEventNotifierProvider);

    this.shelfBlogNetworkModelMapperProvider = ShelfBlogNetworkModelMapper_Factory.create(providesImageUrlMapperProvider);

    this.shelfBlogsMapperProvider = ShelfBlogsMapper_Factory.create(shelfBlogNetworkModelMapperProvider);

    // ShelfDornetecNetworkModelMapper has no dependencies, so its factory is created inline for
    // this one consumer.
    this.shelfSuperbannersMapperProvider = ShelfSuperbannersMapper_Factory.create(ShelfDornetecNetworkModelMapper_Factory.create());

    this.cashbackOfferNetworkModelMapperProvider = CashbackOfferNetworkModelMapper_Factory.create(providesContextProvider);

    this.cashbackOfferMapperProvider = CashbackOfferMapper_Factory.create(cashbackOfferNetworkModelMapperProvider);

    this.getAppNexusModelUseCaseProvider = GetAppNexusModelUseCase_Factory.create(providesAppnexusProvider, providesDeviceUtilsProvider, (Provider) favoriteRepositoryImplProvider, provideSchedulersProvider, (Provider) dornetecSwitcherImplProvider);

    this.getUserStateUseCaseProvider = GetUserStateUseCase_Factory.create(providesFeatureFlagResolverProvider, providesAppSettingsProvider, sessionManagerProvider);

    // The shelf content use case combines the mappers, the AppNexus model, the topic shelf and the
    // user state. All of those providers must be assigned above this line.
    // dornetecSwitcherImplProvider goes in through a raw cast, as it does in
    // getAppNexusModelUseCaseProvider.
    this.getShelfContentUseCaseProvider = GetShelfContentUseCase_Factory.create(providesBrochuresRepositoryProvider, providesGetUserLocationRxUseCaseProvider, provideSchedulersProvider, shelfBrochureItemMapperProvider, shelfBlogsMapperProvider, shelfSuperbannersMapperProvider, cashbackOfferMapperProvider, getAppNexusModelUseCaseProvider, providesTrackingEventNotifierProvider, providesOffersRepositoryProvider, getTopicShelfUseCaseProvider, getUserStateUseCaseProvider, providesDeviceUtilsProvider, (Provider) dornetecSwitcherImplProvider);

    // Wraps getShelfContentUseCaseProvider together with the favorites use case, so it must follow
    // the line that assigns the former.
    this.getShelfContentWithFavoritesUseCaseProvider = GetShelfContentWithFavoritesUseCase_Factory.create(getShelfContentUseCaseProvider, getFavoritesUseCaseProvider);

    this.providesGetUserLocationChangeUseCaseProvider = KoinModule_ProvidesGetUserLocationChangeUseCaseFactory.create(koinModuleParam);

    this.storeIntentProvider = OpenStoreUseCase_StoreIntentProvider_Factory.create(providesApplicationInfoProvider);

    // The component provider comes from a no-dependency factory created inline.
    // storeIntentProvider must be assigned first because the factory keeps the reference.
    this.openStoreUseCaseProvider = OpenStoreUseCase_Factory.create(providesContextProvider, providesApplicationInfoProvider, storeIntentProvider, OpenStoreUseCase_ComponentProvider_Factory.create());

    // Uses openStoreUseCaseProvider from the line above. Changing that order passes a null
    // Provider.
    this.rateUsInteractionUseCaseProvider = RateUsInteractionUseCase_Factory.create(providesAppSettingsProvider, sessionManagerProvider, openStoreUseCaseProvider, providesTrackingEventNotifierProvider);

    this.trackFeedbackTileInteractionUseCaseProvider = TrackFeedbackTileInteractionUseCase_Factory.create(providesTrackingEventNotifierProvider);

    this.trackTopicShelfBrochureClickUseCaseProvider = TrackTopicShelfBrochureClickUseCase_Factory.create(providesTrackingEventNotifierProvider);

    this.trackTopicShelfOfferClickUseCaseProvider = TrackTopicShelfOfferClickUseCase_Factory.create(providesTrackingEventNotifierProvider, providesGetLastUserLocationUseCaseProvider);

    // Scoped, so the default sorting is taken from applicationModuleParam once and reused by every
    // GetPreferredSortingUseCase.
    this.providesFeatureDefaultSortingProvider = DoubleCheck.provider(ApplicationModule_ProvidesFeatureDefaultSortingFactory.create(applicationModuleParam));

    this.getPreferredSortingUseCaseProvider = GetPreferredSortingUseCase_Factory.create(providesAppSettingsProvider, providesFeatureDefaultSortingProvider);

    // This provider goes into the view-model map, so it must stay above the map. Its 18 positional
    // arguments must follow ShelfViewModel_Factory.create. Several of them are shared with other
    // view models, namely toggleFavoriteUseCaseProvider, trackOfferFavoriteClickUseCaseProvider
    // and the price-mapper chain behind premium items.
    this.shelfViewModelProvider = ShelfViewModel_Factory.create(trackOnBannerClickedUseCaseProvider, trackOnBannerLoadedUseCaseProvider, toggleFavoriteUseCaseProvider, changeShelfSortingUseCaseProvider, getPremiumExperienceItemsUseCaseProvider, provideHomeSectionEventBusProvider, trackPremiumBrochureClickUseCaseProvider, trackShelfOfferClickUseCaseProvider, trackDaldaBexScrollUseCaseProvider, trackOfferFavoriteClickUseCaseProvider, getShelfContentWithFavoritesUseCaseProvider, providesGetUserLocationChangeUseCaseProvider, rateUsInteractionUseCaseProvider, trackFeedbackTileInteractionUseCaseProvider, trackTopicShelfBrochureClickUseCaseProvider, trackTopicShelfOfferClickUseCaseProvider, getPreferredSortingUseCaseProvider, (Provider) dornetecSwitcherImplProvider);

    // A view model can only be looked up through the map if it appears here. The 18 passed to
    // builder() matches the number of put() calls and must be kept equal to it. Each value is a
    // Provider, so a lookup builds a new view model each time unless its provider is
    // DoubleCheck-wrapped. Among these entries, only InterestPickerViewModel is wrapped that way,
    // so it comes back as the same instance for every request. The raw (Provider) casts let a
    // Provider of a concrete view-model type sit under the map's Provider<ViewModel> value type.
    this.themedLandingViewModelProvider = ThemedLandingViewModel_Factory.create(
        GetThemeConfigUseCase_Factory.create((Provider) brochureSearchRepositoryImplProvider,
            CampaignModelMapper_Factory.create(providesDeviceUtilsProvider,
                GetSeasonalShelfUseCaseV2_Factory.create((Provider) brochureSearchRepositoryImplProvider,
                    BrochureGroupVMToCustomShelfListModelMapper_Factory.create(providesDaysValidityFormatterProvider, providesBrochureViewStatsSettingsProvider),
                    () -> org.koin.java.KoinJavaComponent.get(location.ObserveUserLocationUseCase.class), searchResultToBrochureGroupVmMapperProvider, provideSchedulersProvider)),
            provideSchedulersProvider, providesFirebaseProvider),
        getFavoritesUseCaseProvider, (Provider) favoriteRepositoryImplProvider,
        TrackThemedLandingPageViewedUseCase_Factory.create(providesTrackingEventNotifierProvider), providesTrackingEventNotifierProvider);
    this.mapOfClassOfAndProviderOfViewModelProvider = MapProviderFactory.<Class<? extends ViewModel>, ViewModel>builder(19).put(SuggestedPublisherCarouselViewModel.class, (Provider) suggestedPublisherCarouselViewModelProvider).put(GdprViewModel.class, (Provider) gdprViewModelProvider).put(GdprShelfViewModel.class, (Provider) gdprShelfViewModelProvider).put(GdprLocationViewModel.class, (Provider) gdprLocationViewModelProvider).put(GdprShelfLocationViewModel.class, (Provider) gdprShelfLocationViewModelProvider).put(GdprDialogViewModel.class, (Provider) gdprDialogViewModelProvider).put(OfferDetailsViewModel.class, (Provider) offerDetailsViewModelProvider).put(SyteLorViewModel.class, (Provider) syteLorViewModelProvider).put(OverviewViewModel.class, (Provider) overviewViewModelProvider).put(HomeActivityViewModel.class, (Provider) homeActivityViewModelProvider).put(SearchViewModel.class, (Provider) searchViewModelProvider).put(ShoppingListViewModel.class, (Provider) shoppingListViewModelProvider).put(InterestPickerViewModel.class, (Provider) interestPickerViewModelProvider).put(InterestOnboardingViewModel.class, (Provider) interestOnboardingViewModelProvider).put(TopicShelfViewModel.class, (Provider) topicShelfViewModelProvider).put(TopicShelfActivityViewModel.class, (Provider) topicShelfActivityViewModelProvider).put(ManualLocationViewModel.class, (Provider) manualLocationViewModelProvider).put(ShelfViewModel.class, (Provider) shelfViewModelProvider).put(ThemedLandingViewModel.class, (Provider) themedLandingViewModelProvider).build();

    // Unscoped. Each get() builds a new TaltatiaViewModelFactory over the same map provider.
    // bindViewModelFactoryProvider below is the cached view of it.
    this.taltatiaViewModelFactoryProvider = TaltatiaViewModelFactory_Factory.create(mapOfClassOfAndProviderOfViewModelProvider);

    // The raw cast exposes the TaltatiaViewModelFactory provider under the ViewModelProvider.Factory type of the field.
    this.bindViewModelFactoryProvider = DoubleCheck.provider((Provider) taltatiaViewModelFactoryProvider);

    // Unscoped. Only the DoubleCheck-wrapped module provision below is cached. The two
    // remarketing-consent tracking providers and the GDPR/SDK bindings must already be assigned,
    // because this factory keeps their references.
    this.optOutHandlerImplProvider = OptOutHandlerImpl_Factory.create(providesContextProvider, (Provider) favoriteRepositoryImplProvider, providesAgofManagerProvider, providesAdjustManagerProvider, providesFirebaseProvider, providesZendeskProvider, providesAbTestManagerProvider, providesTrackingEventNotifierProvider, (Provider) installationManagerImplProvider, bindsGdprSdkListManagerProvider, bindsSdkHandlerProvider, trackAcceptRemarketingConsentChangeUseCaseProvider, trackRejectRemarketingConsentChangeUseCaseProvider, providesCoroutineContextProvider);

    // The module method receives optOutHandlerImplProvider, and DoubleCheck caches its result. The
    // whole component then shares one opt-out handler.
    this.providesOptOutHanderProvider = DoubleCheck.provider(TrackingModule_ProvidesOptOutHanderFactory.create(trackingModuleParam, optOutHandlerImplProvider));

    // Scoped, so one remarketing view model is shared within this component. Its two use-case
    // providers must be set before this line.
    this.remarketingViewModelProvider = DoubleCheck.provider(RemarketingViewModel_Factory.create(optInToRemarketingUseCaseProvider, optOutOfRemarketingUseCaseProvider));

    this.providesSearchSuggestionsRepositoryProvider = DoubleCheck.provider(KoinModule_ProvidesSearchSuggestionsRepositoryFactory.create(koinModuleParam));

    // This mapper and the search-result mapper below are each cached once. The search-result
    // mapper captures the unscoped price-mapper providers, which were assigned earlier in this
    // method.
    this.productResultToGroupedSearchSuggestionMapperProvider = DoubleCheck.provider(ProductResultToGroupedSearchSuggestionMapper_Factory.create());

    this.offerToSearchResultMapperProvider = DoubleCheck.provider(OfferToSearchResultMapper_Factory.create(providesImageUrlMapperProvider, discountedPriceMapperProvider, regularPriceMapperProvider));

    this.providesGetInAppBlockingMessageUseCaseProvider = KoinModule_ProvidesGetInAppBlockingMessageUseCaseFactory.create(koinModuleParam);

    // Unscoped presenter. The BlockingScreenModule provision on the next line receives it and
    // caches the result, so callers of providesBlockinScreenPresenterProvider share one presenter.
    this.blockingScreenPresenterProvider = BlockingScreenPresenter_Factory.create(providesGetInAppBlockingMessageUseCaseProvider);

    this.providesBlockinScreenPresenterProvider = DoubleCheck.provider(BlockingScreenModule_ProvidesBlockinScreenPresenterFactory.create(blockingScreenModuleParam, blockingScreenPresenterProvider));

    this.providesPermissionManagerProvider = DoubleCheck.provider(KoinModule_ProvidesPermissionManagerFactory.create(koinModuleParam));

    // Needs privacyAwareUserSessionSnippetProvider and the app and geo snippet providers to be
    // assigned already. Each get() on this unscoped provider builds a new UrlModifierImpl.
    this.urlModifierImplProvider = UrlModifierImpl_Factory.create(providesApplicationInfoProvider, providesAppSnippetProvider, privacyAwareUserSessionSnippetProvider, providesGeoSnippetProvider, providesAppSettingsProvider);

    // Caches the UrlModifierImpl. No cast is needed here, unlike the other DoubleCheck wrappers
    // over *ImplProvider fields.
    this.providesUrlModifierProvider = DoubleCheck.provider((Provider) urlModifierImplProvider);
  }

  private Provider<ImpressionTracker> providesImpressionTrackerProvider;

  /**
   * Each call runs the factory again, and context and the A/B test manager are fetched at that
   * moment. The participation listener also comes from a fresh helper call each time.
   */
  private InitializeAbTestManagerUseCase initializeAbTestManagerUseCase() {
    return TrackingModule_ProvidesInitializeAbTestManagerUseCaseFactory.providesInitializeAbTestManagerUseCase(trackingModule, providesContextProvider.get(), providesAbTestManagerProvider.get(), testParticipationChangedListener());
  }

  /**
   * The configure-places use case and the feature flag resolver come straight from koinModule
   * rather than from a stored provider. Nothing here keeps them between calls.
   */
  private InitializePlacesUseCase initializePlacesUseCase() {
    return KoinModule_ProvidesInitializePlacesUseCaseFactory.providesInitializePlacesUseCase(koinModule, providesContextProvider.get(), KoinModule_ProvidesConfigurePlacesUseCaseFactory.providesConfigurePlacesUseCase(koinModule), KoinModule_ProvidesFeatureFlagResolverFactory.providesFeatureFlagResolver(koinModule), providesAppSettingsProvider.get());
  }

  /**
   * Returns the argument so a caller can inject and use the object in one expression. Every inject
   * method below follows this pattern.
   */
  private AddFavoriteService injectAddFavoriteService(AddFavoriteService instance) {
    AddFavoriteService_MembersInjector.injectFavoriteRepository(instance, favoriteRepositoryImplProvider.get());
    AddFavoriteService_MembersInjector.injectSchedulersProvider(instance, provideSchedulersProvider.get());
    return instance;
  }

  private BlockingInAppMessageDialogFragment injectBlockingInAppMessageDialogFragment(
      BlockingInAppMessageDialogFragment instance) {
    // Receives the concrete InstallationManagerImpl type from its provider, the same provider
    // DebugInfoFragment uses.
    BlockingInAppMessageDialogFragment_MembersInjector.injectMInstallationManager(instance, installationManagerImplProvider.get());
    return instance;
  }

  /**
   * Both the parameter and the return value are typed Object, so the compiler does not check the
   * argument at this call. The caller must pass the adapter type that the injector works on.
   */
  private Object injectBottomSheetBrochuresAdapter(Object instance) {
    BottomSheetBrochuresAdapter_MembersInjector.injectImpressionTracker(instance, providesImpressionTrackerProvider.get());
    return instance;
  }

  private BrochureBottomSheetBrochuresFragment injectBrochureBottomSheetBrochuresFragment(
      BrochureBottomSheetBrochuresFragment instance) {
    // The presenter comes from a helper call on each injection. Injecting a second fragment
    // therefore asks the helper again instead of reusing a stored presenter.
    BrochureBottomSheetBrochuresFragment_MembersInjector.injectPresenter(instance, brochureBottomSheetBrochuresPresenter());
    BrochureBottomSheetBrochuresFragment_MembersInjector.injectImageLoader(instance, providesImageLoaderProvider.get());
    BrochureBottomSheetBrochuresFragment_MembersInjector.injectImpressionTracker(instance, providesImpressionTrackerProvider.get());
    return instance;
  }

  private BrochureBottomSheetOffersFragment injectBrochureBottomSheetOffersFragment(
      BrochureBottomSheetOffersFragment instance) {
    BrochureBottomSheetOffersFragment_MembersInjector.injectPresenter(instance, brochureBottomSheetOffersPresenter());
    BrochureBottomSheetOffersFragment_MembersInjector.injectTrackingEventNotifier(instance, providesTrackingEventNotifierProvider.get());
    BrochureBottomSheetOffersFragment_MembersInjector.injectImageLoader(instance, providesImageLoaderProvider.get());
    BrochureBottomSheetOffersFragment_MembersInjector.injectImpressionTracker(instance, providesImpressionTrackerProvider.get());
    return instance;
  }

  private BrochureBottomSheetStoreFinderFragment injectBrochureBottomSheetStoreFinderFragment(
      BrochureBottomSheetStoreFinderFragment instance) {
    BrochureBottomSheetStoreFinderFragment_MembersInjector.injectPresenter(instance, brochureBottomSheetStoreFinderPresenter());
    BrochureBottomSheetStoreFinderFragment_MembersInjector.injectImageLoader(instance, providesImageLoaderProvider.get());
    // The resolver is taken directly from koinModule, the same source that initializePlacesUseCase
    // uses, rather than through a provider field.
    BrochureBottomSheetStoreFinderFragment_MembersInjector.injectFeatureFlagResolver(instance, KoinModule_ProvidesFeatureFlagResolverFactory.providesFeatureFlagResolver(koinModule));
    BrochureBottomSheetStoreFinderFragment_MembersInjector.injectTrackingEventNotifier(instance, providesTrackingEventNotifierProvider.get());
    return instance;
  }

  private BrochureDownloadReceiver injectBrochureDownloadReceiver(
      BrochureDownloadReceiver instance) {
    // Each of the three tracking use cases is built by its own helper on every injection of a
    // receiver.
    BrochureDownloadReceiver_MembersInjector.injectTrackDownloadCancelledUseCase(instance, trackDownloadCancelledUseCase());
    BrochureDownloadReceiver_MembersInjector.injectTrackDownloadRetriedUseCase(instance, trackDownloadRetriedUseCase());
    BrochureDownloadReceiver_MembersInjector.injectTrackDownloadOpenedUseCase(instance, trackDownloadOpenedUseCase());
    return instance;
  }

  private BrochureDownloadWorker injectBrochureDownloadWorker(BrochureDownloadWorker instance) {
    // Notification channels and the two tracking use cases come from helpers, while the HTTP
    // client and coroutine context come from providers. Only the provider-backed values depend on
    // how those providers are set up.
    BrochureDownloadWorker_MembersInjector.injectNotificationChannels(instance, notificationChannels());
    BrochureDownloadWorker_MembersInjector.injectHttpClient(instance, providesUnauthenticatedOkHttpClientProvider.get());
    BrochureDownloadWorker_MembersInjector.injectCoroutineContextProvider(instance, providesCoroutineContextProvider.get());
    BrochureDownloadWorker_MembersInjector.injectTrackDownloadFailedUseCase(instance, trackDownloadFailedUseCase());
    BrochureDownloadWorker_MembersInjector.injectTrackDownloadCompletedUseCase(instance, trackDownloadCompletedUseCase());
    return instance;
  }

  private BrochureSimpleCardView injectBrochureSimpleCardView(BrochureSimpleCardView instance) {
    BrochureSimpleCardView_MembersInjector.injectImageLoader(instance, providesImageLoaderProvider.get());
    return instance;
  }

  private BrochuresRemoteViewsService injectBrochuresRemoteViewsService(
      BrochuresRemoteViewsService instance) {
    BrochuresRemoteViewsService_MembersInjector.injectImageLoader(instance, providesImageLoaderProvider.get());
    BrochuresRemoteViewsService_MembersInjector.injectValidityFormatter(instance, providesDaysValidityFormatterProvider.get());
    // The empty-screen use case is built per injection, while the loader and formatter go through
    // providers.
    BrochuresRemoteViewsService_MembersInjector.injectGetEmptyScreenBrochuresUseCase(instance, getEmptyScreenBrochuresUseCase());
    return instance;
  }

  private BrochuresWidgetProvider injectBrochuresWidgetProvider(BrochuresWidgetProvider instance) {
    BrochuresWidgetProvider_MembersInjector.injectAppSettings(instance, providesAppSettingsProvider.get());
    BrochuresWidgetProvider_MembersInjector.injectFavoriteRepository(instance, favoriteRepositoryImplProvider.get());
    BrochuresWidgetProvider_MembersInjector.injectSchedulersProvider(instance, provideSchedulersProvider.get());
    return instance;
  }

  private CategoryAdapter injectCategoryAdapter(CategoryAdapter instance) {
    // All three binders are helper results obtained for each adapter instance. The impression
    // tracker comes from the same provider the bottom-sheet fragments use.
    CategoryAdapter_MembersInjector.injectBrochureCardBinder(instance, brochureCardBinder());
    CategoryAdapter_MembersInjector.injectCardFavoriteBinder(instance, cardFavoriteBinder());
    CategoryAdapter_MembersInjector.injectCardLocationInfoBinder(instance, cardLocationInfoBinder());
    CategoryAdapter_MembersInjector.injectImpressionTracker(instance, providesImpressionTrackerProvider.get());
    return instance;
  }

  private CategoryGridFragment injectCategoryGridFragment(CategoryGridFragment instance) {
    // Base-class injectors run first (BaseFragment, then BaseMVPFragment), followed by
    // CategoryGridFragment's own. The other fragments keep this base-first order, so new members
    // belong after the base calls.
    BaseFragment_MembersInjector.injectScreenTrackingManager(instance, providesScreenTrackingManagerProvider.get());
    // presenter() is called once per injection, so each fragment gets whatever that helper returns
    // on that call.
    BaseMVPFragment_MembersInjector.injectPresenter(instance, presenter());
    CategoryGridFragment_MembersInjector.injectTrackingEventNotifier(instance, providesTrackingEventNotifierProvider.get());
    CategoryGridFragment_MembersInjector.injectImageLoader(instance, providesImageLoaderProvider.get());
    CategoryGridFragment_MembersInjector.injectSectionNavigationChange(instance, sectionNavigationChange());
    return instance;
  }

  private ChooseNewLoyaltyProgramFragment injectChooseNewLoyaltyProgramFragment(
      ChooseNewLoyaltyProgramFragment instance) {
    // presenter7() and loyaltyProgramAdapter() are both called anew for every fragment injected.
    ChooseNewLoyaltyProgramFragment_MembersInjector.injectPresenter(instance, presenter7());
    ChooseNewLoyaltyProgramFragment_MembersInjector.injectAdapter(instance, loyaltyProgramAdapter());
    return instance;
  }

  /**
   * Reads the same A/B test, settings, application info and installation providers that other
   * classes use. The token provider is the result of gcmManager() rather than a provider field.
   */
  private DebugInfoFragment injectDebugInfoFragment(DebugInfoFragment instance) {
    DebugInfoFragment_MembersInjector.injectAppSettings(instance, providesAppSettingsProvider.get());
    DebugInfoFragment_MembersInjector.injectAbTestManager(instance, providesAbTestManagerProvider.get());
    DebugInfoFragment_MembersInjector.injectApplicationInfo(instance, providesApplicationInfoProvider.get());
    DebugInfoFragment_MembersInjector.injectInstallationManager(instance, installationManagerImplProvider.get());
    DebugInfoFragment_MembersInjector.injectTokenProvider(instance, gcmManager());
    DebugInfoFragment_MembersInjector.injectDebugInfoAdapter(instance, debugInfoAdapter());
    DebugInfoFragment_MembersInjector.injectSchedulersProvider(instance, provideSchedulersProvider.get());
    return instance;
  }

  private DeeplinkDispatcherActivity injectDeeplinkDispatcherActivity(
      DeeplinkDispatcherActivity instance) {
    DeeplinkDispatcherActivity_MembersInjector.injectTrackingEventNotifier(instance, providesTrackingEventNotifierProvider.get());
    DeeplinkDispatcherActivity_MembersInjector.injectSchedulersProvider(instance, provideSchedulersProvider.get());
    DeeplinkDispatcherActivity_MembersInjector.injectDeeplinkIntentHandler(instance, deeplinkIntentHandler());
    DeeplinkDispatcherActivity_MembersInjector.injectAppConfig(instance, providesApplicationConfigProvider.get());
    return instance;
  }

  private DynamicQuameBexFragment injectDynamicQuameBexFragment(
      DynamicQuameBexFragment instance) {
    // The presenter and the post-body use case come from helpers per injection. The HTTP client is
    // the same unauthenticated client that BrochureDownloadWorker receives.
    DynamicQuameBexFragment_MembersInjector.injectPresenter(instance, presenter6());
    DynamicQuameBexFragment_MembersInjector.injectGetPostBodyDataDynamicViewerUseCase(instance, getPostBodyDataDynamicViewerUseCase());
    DynamicQuameBexFragment_MembersInjector.injectHttpClient(instance, providesUnauthenticatedOkHttpClientProvider.get());
    return instance;
  }

  /**
   * EditMyCardFragment and EditMyCustomCardFragment are wired identically through the
   * BaseEditCardFragment injectors, and both take presenter11(). A change here usually belongs in
   * both methods.
   */
  private EditMyCardFragment injectEditMyCardFragment(EditMyCardFragment instance) {
    BaseFragment_MembersInjector.injectScreenTrackingManager(instance, providesScreenTrackingManagerProvider.get());
    // This goes through the base-class injector, so the field being set is declared in the base
    // class and shared by both edit fragments.
    BaseEditCardFragment_MembersInjector.injectPresenter(instance, presenter11());
    BaseEditCardFragment_MembersInjector.injectImageLoader(instance, providesImageLoaderProvider.get());
    BaseEditCardFragment_MembersInjector.injectTrackingEventNotifier(instance, providesTrackingEventNotifierProvider.get());
    return instance;
  }

  private EditMyCustomCardFragment injectEditMyCustomCardFragment(EditMyCustomCardFragment instance) {
    BaseFragment_MembersInjector.injectScreenTrackingManager(instance, providesScreenTrackingManagerProvider.get());
    BaseEditCardFragment_MembersInjector.injectPresenter(instance, presenter11());
    BaseEditCardFragment_MembersInjector.injectImageLoader(instance, providesImageLoaderProvider.get());
    BaseEditCardFragment_MembersInjector.injectTrackingEventNotifier(instance, providesTrackingEventNotifierProvider.get());
    return instance;
  }

  private EmptyFragmentBrochuresBinder injectEmptyFragmentBrochuresBinder(
      EmptyFragmentBrochuresBinder instance) {
    EmptyFragmentBrochuresBinder_MembersInjector.injectAppSettings(instance, providesAppSettingsProvider.get());
    EmptyFragmentBrochuresBinder_MembersInjector.injectFavoriteRepository(instance, favoriteRepositoryImplProvider.get());
    EmptyFragmentBrochuresBinder_MembersInjector.injectImageLoader(instance, providesImageLoaderProvider.get());
    EmptyFragmentBrochuresBinder_MembersInjector.injectTrackBrochureImpressionUseCase(instance, trackBrochureImpressionUseCase());
    return instance;
  }

  /**
   * Mirrors injectEnterNewCustomCardDetailsFragment. Both fragments use only the
   * BaseNewCardFragment injectors and presenter8().
   */
  private EnterNewCardDetailsFragment injectEnterNewCardDetailsFragment(
      EnterNewCardDetailsFragment instance) {
    // Unlike the edit fragments, these fragments get no BaseFragment screen tracking manager.
    BaseNewCardFragment_MembersInjector.injectImageLoader(instance, providesImageLoaderProvider.get());
    BaseNewCardFragment_MembersInjector.injectPresenter(instance, presenter8());
    BaseNewCardFragment_MembersInjector.injectTrackingEventNotifier(instance, providesTrackingEventNotifierProvider.get());
    return instance;
  }

  private EnterNewCustomCardDetailsFragment injectEnterNewCustomCardDetailsFragment(
      EnterNewCustomCardDetailsFragment instance) {
    BaseNewCardFragment_MembersInjector.injectImageLoader(instance, providesImageLoaderProvider.get());
    BaseNewCardFragment_MembersInjector.injectPresenter(instance, presenter8());
    BaseNewCardFragment_MembersInjector.injectTrackingEventNotifier(instance, providesTrackingEventNotifierProvider.get());
    return instance;
  }

  /**
   * FavoriteButton, AddFavoriteService, BrochuresWidgetProvider and EmptyFragmentBrochuresBinder
   * all read favoriteRepositoryImplProvider. Whether they share one repository is decided by that
   * provider.
   */
  private FavoriteButton injectFavoriteButton(FavoriteButton instance) {
    FavoriteButton_MembersInjector.injectFavoriteRepository(instance, favoriteRepositoryImplProvider.get());
    FavoriteButton_MembersInjector.injectSchedulersProvider(instance, provideSchedulersProvider.get());
    return instance;
  }

  /**
   * Only app settings are injected here. The listener gets no repository or schedulers, unlike
   * FavoriteButton.
   */
  private FavoriteButtonListener injectFavoriteButtonListener(FavoriteButtonListener instance) {
    FavoriteButtonListener_MembersInjector.injectAppSettings(instance, providesAppSettingsProvider.get());
    return instance;
  }

  private FavoriteListFragment injectFavoriteListFragment(FavoriteListFragment instance) {
    // The screen tracking manager is set through BaseFragment before the class's own members,
    // matching the other fragments.
    BaseFragment_MembersInjector.injectScreenTrackingManager(instance, providesScreenTrackingManagerProvider.get());
    FavoriteListFragment_MembersInjector.injectPresenter(instance, favoritesPresenter());
    FavoriteListFragment_MembersInjector.injectAdapter(instance, favoritesAdapter());
    FavoriteListFragment_MembersInjector.injectImageLoader(instance, providesImageLoaderProvider.get());
    return instance;
  }

  private Provider<LocalyticsWrapper> providesLocalyticsWrapperProvider;

  private Provider<PortalApi> providesPortalApiProvider;

  private Provider<LocalyticsTracker> providesLocalyticsTrackerProvider;

  private Provider<ImagesBindingAdapter> providesImagesBindingAdapterProvider;

  private Provider<KrakenV3Tracker> providesKrakenV3TrackerProvider;

  private Provider<ThirdPartyImpressionTracker> providesThirdPartyImpressionTrackerProvider;

  private Provider<GoogleSignInRepository> providesGoogleSignInRepositoryProvider;

  private Provider<NetworkModuleConfigurator> providesNetworkModuleConfiguratorProvider;

  private Provider<FacebookWrapper> providesFacebookWrapperProvider;

  private Provider<AdjustTracker> providesAdjustManagerProvider;

  /**
   * Fills the injectable members of an existing FavoriteReloader and returns the same reference,
   * so a caller can inject and use it in one expression. Every Provider.get() and helper call here
   * runs again on each invocation. Whether that yields a fresh object depends on the binding
   * behind it.
   */
  private FavoriteReloader injectFavoriteReloader(FavoriteReloader instance) {
    FavoriteReloader_MembersInjector.injectFavoritesDatabase(instance, favoritesDatabaseImplProvider.get());
    // gcmManager() is a method call, not a provider field, so it is invoked once per
    // FavoriteReloader injection.
    FavoriteReloader_MembersInjector.injectGcmManager(instance, gcmManager());
    FavoriteReloader_MembersInjector.injectPortalApi(instance, providesPortalApiProvider.get());
    FavoriteReloader_MembersInjector.injectBrochureRepository(instance, providesBrochureRepositoryProvider.get());
    FavoriteReloader_MembersInjector.injectInstallationManager(instance, installationManagerImplProvider.get());
    // Not held in a provider field. The use case is requested from koinModule every time a
    // FavoriteReloader is injected.
    FavoriteReloader_MembersInjector.injectGetLastUserLocationUseCase(instance, KoinModule_ProvidesGetLastUserLocationRxUseCaseFactory.providesGetLastUserLocationRxUseCase(koinModule));
    FavoriteReloader_MembersInjector.injectBrochureViewStatsSettings(instance, providesBrochureViewStatsSettingsProvider.get());
    FavoriteReloader_MembersInjector.injectSchedulersProvider(instance, provideSchedulersProvider.get());
    return instance;
  }

  /**
   * Only the impression tracker is assigned here. Any other field of the adapter keeps whatever
   * its constructor set.
   */
  private FavoritesAdapter injectFavoritesAdapter(FavoritesAdapter instance) {
    FavoritesAdapter_MembersInjector.injectImpressionTracker(instance, providesImpressionTrackerProvider.get());
    return instance;
  }

  /**
   * Three members come from provider fields. The fourth comes from
   * getEmptyScreenBrochuresUseCase(), which is called once per injection.
   */
  private GenericEmptyFragment injectGenericEmptyFragment(GenericEmptyFragment instance) {
    GenericEmptyFragment_MembersInjector.injectFavoriteRepository(instance, favoriteRepositoryImplProvider.get());
    GenericEmptyFragment_MembersInjector.injectSchedulersProvider(instance, provideSchedulersProvider.get());
    GenericEmptyFragment_MembersInjector.injectBottomNavigationEventBus(instance, provideBottomNavigationSectionEventBusProvider.get());
    GenericEmptyFragment_MembersInjector.injectGetEmptyScreenBrochuresUseCase(instance, getEmptyScreenBrochuresUseCase());
    return instance;
  }

  private HeadlessLoginGoogleActivity injectHeadlessLoginGoogleActivity(HeadlessLoginGoogleActivity instance) {
    HeadlessLoginGoogleActivity_MembersInjector.injectGoogleSignInRepository(instance, providesGoogleSignInRepositoryProvider.get());
    return instance;
  }

  /**
   * Both injectors act on the same instance. The screen tracking manager from
   * BaseFragment_MembersInjector is assigned before the presenter from
   * BaseMVPFragment_MembersInjector.
   */
  private HomeExtraMenuFragment injectHomeExtraMenuFragment(HomeExtraMenuFragment instance) {
    BaseFragment_MembersInjector.injectScreenTrackingManager(instance, providesScreenTrackingManagerProvider.get());
    BaseMVPFragment_MembersInjector.injectPresenter(instance, presenter12());
    return instance;
  }

  /**
   * The sections provider comes from a stored provider. The feature flag resolver is requested
   * from koinModule on each injection.
   */
  private HomeSectionsPagerAdapter injectHomeSectionsPagerAdapter(
      HomeSectionsPagerAdapter instance) {
    HomeSectionsPagerAdapter_MembersInjector.injectHomeSectionsProvider(instance, homeSectionsProvider.get());
    HomeSectionsPagerAdapter_MembersInjector.injectFeatureFlagResolver(instance, KoinModule_ProvidesFeatureFlagResolverFactory.providesFeatureFlagResolver(koinModule));
    return instance;
  }

  /**
   * The WebUrlParametersMapper is the only member this method assigns on the dialog fragment.
   */
  private InAppMessageDialogFragment injectInAppMessageDialogFragment(
      InAppMessageDialogFragment instance) {
    InAppMessageDialogFragment_MembersInjector.injectWebUrlParametersMapper(instance, providesWebUrlParametersMapperProvider.get());
    return instance;
  }

  /**
   * The use case is requested from koinModule on each call, not read from a provider field.
   */
  private InAppMessageDialogHandler injectInAppMessageDialogHandler(
      InAppMessageDialogHandler instance) {
    InAppMessageDialogHandler_MembersInjector.injectGetInAppNewsMessageUseCase(instance, KoinModule_ProvidesGetInAppNewsMessageUseCaseFactory.providesGetInAppNewsMessageUseCase(koinModule));
    return instance;
  }

  /**
   * localyticsNotificationController() is invoked once for every receiver passed in.
   */
  private LocalyticsGCMBroadcastReceiver injectLocalyticsGCMBroadcastReceiver(
      LocalyticsGCMBroadcastReceiver instance) {
    LocalyticsGCMBroadcastReceiver_MembersInjector.injectController(instance, localyticsNotificationController());
    return instance;
  }

  private LoginFragment injectLoginFragment(LoginFragment instance) {
    LoginFragment_MembersInjector.injectPresenter(instance, presenter2());
    return instance;
  }

  private LoyaltyCardsLoginActivityFragment injectLoyaltyCardsLoginActivityFragment(
      LoyaltyCardsLoginActivityFragment instance) {
    LoyaltyCardsLoginActivityFragment_MembersInjector.injectPresenter(instance, presenter9());
    return instance;
  }

  /**
   * Runs all of the application's member assignments in sequence. Each get() or helper call
   * happens in exactly this order, so any side effects of creating those objects follow the same
   * order. Members the application reads are only in place once this method returns.
   */
  private MainApplication injectMainApplication(MainApplication instance) {
    MainApplication_MembersInjector.injectAppSettings(instance, providesAppSettingsProvider.get());
    MainApplication_MembersInjector.injectApplicationInfo(instance, providesApplicationInfoProvider.get());
    MainApplication_MembersInjector.injectLocalyticsTracker(instance, providesLocalyticsTrackerProvider.get());
    MainApplication_MembersInjector.injectLocalyticsWrapper(instance, providesLocalyticsWrapperProvider.get());
    // Uses the Impl-typed provider, not providesTrackingEventNotifierProvider.
    MainApplication_MembersInjector.injectTrackingEventNotifier(instance, trackingEventNotifierImplProvider.get());
    MainApplication_MembersInjector.injectNotificationChannels(instance, notificationChannels());
    MainApplication_MembersInjector.injectKrakenTracker(instance, krakenTrackerImplProvider.get());
    MainApplication_MembersInjector.injectKrakenV3Tracker(instance, providesKrakenV3TrackerProvider.get());
    MainApplication_MembersInjector.injectQuameBexExternalTracker(instance, providesQuameBexExternalTrackerProvider.get());
    MainApplication_MembersInjector.injectLoginRepository(instance, providesLoginRepositoryProvider.get());
    // Fetched from koinModule on each call rather than through a stored provider.
    MainApplication_MembersInjector.injectGetUserLocationUseCase(instance, KoinModule_ProvidesGetUserLocationUseCaseFactory.providesGetUserLocationUseCase(koinModule));
    MainApplication_MembersInjector.injectThirdPartyImpressionTracker(instance, providesThirdPartyImpressionTrackerProvider.get());
    MainApplication_MembersInjector.injectViewImpressionUpdateTimer(instance, providesViewImpressionUpdateTimerProvider.get());
    MainApplication_MembersInjector.injectSchedulersProvider(instance, provideSchedulersProvider.get());
    MainApplication_MembersInjector.injectDispatchingAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
    MainApplication_MembersInjector.injectAdjustTracker(instance, providesAdjustManagerProvider.get());
    MainApplication_MembersInjector.injectAdjustEventRegisterer(instance, adjustEventRegistererProvider.get());
    MainApplication_MembersInjector.injectThirdPartyManager(instance, bindsSdkHandlerProvider.get());
    MainApplication_MembersInjector.injectFacebookWrapper(instance, providesFacebookWrapperProvider.get());
    MainApplication_MembersInjector.injectTrackingActivityLifecycleCallbacks(instance, trackingActivityLifecycleCallbacksProvider.get());
    MainApplication_MembersInjector.injectScreenTrackingManager(instance, providesScreenTrackingManagerProvider.get());
    // installReferrerProvider() is a helper call, invoked once per application injection.
    MainApplication_MembersInjector.injectInstallReferrerProvider(instance, installReferrerProvider());
    MainApplication_MembersInjector.injectInstallationManager(instance, installationManagerImplProvider.get());
    MainApplication_MembersInjector.injectNetworkModuleConfigurator(instance, providesNetworkModuleConfiguratorProvider.get());
    MainApplication_MembersInjector.injectZenrorixImagesBindingAdapter(instance, providesImagesBindingAdapterProvider.get());
    MainApplication_MembersInjector.injectEnableGeofencesUseCase(instance, enableGeofencesUseCaseProvider.get());
    // Both initializer use cases come from helper methods called here, not from provider fields.
    MainApplication_MembersInjector.injectInitializePlacesUseCase(instance, initializePlacesUseCase());
    MainApplication_MembersInjector.injectFirebaseWrapper(instance, providesFirebaseProvider.get());
    MainApplication_MembersInjector.injectInitializeAbTestManagerUseCase(instance, initializeAbTestManagerUseCase());
    return instance;
  }

  /**
   * The presenter comes from presenter10(), called per injection. The image loader comes from the
   * provider shared with ReportWrongDataFragment.
   */
  private MyCardFragment injectMyCardFragment(MyCardFragment instance) {
    MyCardFragment_MembersInjector.injectPresenter(instance, presenter10());
    MyCardFragment_MembersInjector.injectImageLoader(instance, providesImageLoaderProvider.get());
    return instance;
  }

  /**
   * The presenter and the adapter both come from helper methods, so each injection calls both of
   * them again.
   */
  private MyCardsFragment injectMyCardsFragment(MyCardsFragment instance) {
    MyCardsFragment_MembersInjector.injectPresenter(instance, presenter3());
    MyCardsFragment_MembersInjector.injectMyLoyaltyCardsAdapter(instance, myLoyaltyCardsAdapter());
    return instance;
  }

  /**
   * Shares favoritesDatabaseImplProvider with FavoriteReloader. Whether both receive the same
   * database object depends on that provider's binding.
   */
  private NotificationMapper injectNotificationMapper(NotificationMapper instance) {
    NotificationMapper_MembersInjector.injectFavoritesDatabase(instance, favoritesDatabaseImplProvider.get());
    NotificationMapper_MembersInjector.injectSchedulersProvider(instance, provideSchedulersProvider.get());
    return instance;
  }

  private NotificationSettingsFragment injectNotificationSettingsFragment(
      NotificationSettingsFragment instance) {
    NotificationSettingsFragment_MembersInjector.injectLocalyticsTracker(instance, providesLocalyticsTrackerProvider.get());
    return instance;
  }

  /**
   * The presenter and the cover adapter are obtained from helper methods on every injection.
   */
  private PagesOverviewFragment injectPagesOverviewFragment(PagesOverviewFragment instance) {
    PagesOverviewFragment_MembersInjector.injectPresenter(instance, presenter4());
    PagesOverviewFragment_MembersInjector.injectAdapter(instance, pagesOverviewCoverAdapter());
    return instance;
  }

  /**
   * trackNotificationOpenedUseCase() is invoked each time an activity is injected.
   */
  private PushTrackingActivity injectPushTrackingActivity(PushTrackingActivity instance) {
    PushTrackingActivity_MembersInjector.injectLocalyticsTracker(instance, providesLocalyticsTrackerProvider.get());
    PushTrackingActivity_MembersInjector.injectTrackNotificationOpenedUseCase(instance, trackNotificationOpenedUseCase());
    return instance;
  }

  /**
   * googleInstanceId() is a helper call made on every service injection. The other three members
   * come from provider fields.
   */
  private RegistrationIntentService injectRegistrationIntentService(
      RegistrationIntentService instance) {
    RegistrationIntentService_MembersInjector.injectAppSettings(instance, providesAppSettingsProvider.get());
    RegistrationIntentService_MembersInjector.injectSchedulersProvider(instance, provideSchedulersProvider.get());
    RegistrationIntentService_MembersInjector.injectInstanceId(instance, googleInstanceId());
    RegistrationIntentService_MembersInjector.injectLocalyticsWrapper(instance, providesLocalyticsWrapperProvider.get());
    return instance;
  }

  private ReportWrongDataFragment injectReportWrongDataFragment(ReportWrongDataFragment instance) {
    ReportWrongDataFragment_MembersInjector.injectImageLoader(instance, providesImageLoaderProvider.get());
    return instance;
  }

  /**
   * All eight members come from provider fields. The impression tracker provider is also used by
   * FavoritesAdapter, and the brochure repository provider is also used by FavoriteReloader.
   */
  private ResultBrochuresFragment injectResultBrochuresFragment(ResultBrochuresFragment instance) {
    ResultBrochuresFragment_MembersInjector.injectNotificationGenerator(instance, statefulNotificationGeneratorProvider.get());
    ResultBrochuresFragment_MembersInjector.injectBrochureRepository(instance, providesBrochureRepositoryProvider.get());
    ResultBrochuresFragment_MembersInjector.injectFavoriteRepository(instance, favoriteRepositoryImplProvider.get());
    ResultBrochuresFragment_MembersInjector.injectTrackingEventNotifier(instance, providesTrackingEventNotifierProvider.get());
    ResultBrochuresFragment_MembersInjector.injectSchedulersProvider(instance, provideSchedulersProvider.get());
    ResultBrochuresFragment_MembersInjector.injectBrochureViewStatsSettings(instance, providesBrochureViewStatsSettingsProvider.get());
    ResultBrochuresFragment_MembersInjector.injectBrochureMapper(instance, brochureAndPagePreviewToFavoriteBrochureResultMapperProvider.get());
    ResultBrochuresFragment_MembersInjector.injectImpressionTracker(instance, providesImpressionTrackerProvider.get());
    return instance;
  }

  /**
   * All three card binders come from helper methods, each invoked once per injection. No provider
   * field is read here.
   */
  private SearchRecyclerAdapter injectSearchRecyclerAdapter(SearchRecyclerAdapter instance) {
    SearchRecyclerAdapter_MembersInjector.injectBrochureCardBinder(instance, brochureCardBinder());
    SearchRecyclerAdapter_MembersInjector.injectCardFavoriteBinder(instance, cardFavoriteBinder());
    SearchRecyclerAdapter_MembersInjector.injectCardLocationInfoBinder(instance, cardLocationInfoBinder());
    return instance;
  }

  private Provider<ImageLoaderManager> providesImageLoaderManagerProvider;

  private Provider<ShelfTabContract.Presenter> providesShelfTabPresenterProvider;

  /**
   * Each inject method sets the members on the given instance and returns that same instance, so
   * it can be used inline.
   */
  private SettingsFragment injectSettingsFragment(SettingsFragment instance) {
    SettingsFragment_MembersInjector.injectDeviceUtils(instance, providesDeviceUtilsProvider.get());
    SettingsFragment_MembersInjector.injectApplicationInfo(instance, providesApplicationInfoProvider.get());
    return instance;
  }

  private SharingReceiver injectSharingReceiver(SharingReceiver instance) {
    SharingReceiver_MembersInjector.injectTrackOfferSharedUseCase(instance, trackOfferSharedUseCase());
    return instance;
  }

  /**
   * Base-class members are injected before ShelfTabFragment's own, following the class hierarchy.
   * The presenter therefore reaches the fragment through the BaseMVPFragment injector, not a
   * ShelfTabFragment one.
   */
  private ShelfTabFragment injectShelfTabFragment(ShelfTabFragment instance) {
    BaseFragment_MembersInjector.injectScreenTrackingManager(instance, providesScreenTrackingManagerProvider.get());
    BaseMVPFragment_MembersInjector.injectPresenter(instance, providesShelfTabPresenterProvider.get());
    ShelfTabFragment_MembersInjector.injectHomeSectionEventBus(instance, provideHomeSectionEventBusProvider.get());
    ShelfTabFragment_MembersInjector.injectHomeSectionsProvider(instance, homeSectionsProvider.get());
    return instance;
  }

  /**
   * The repository, HTTP client and schedulers are read from providers at injection time. A worker
   * keeps whatever the providers returned then.
   */
  private ShoppingListImagesSyncWorker injectShoppingListImagesSyncWorker(
      ShoppingListImagesSyncWorker instance) {
    ShoppingListImagesSyncWorker_MembersInjector.injectImageUrlMapper(instance, providesImageUrlMapperProvider.get());
    ShoppingListImagesSyncWorker_MembersInjector.injectShoppingListRepository(instance, shoppingListRepositoryImplProvider.get());
    ShoppingListImagesSyncWorker_MembersInjector.injectOkHttpClient(instance, providesOkHttpClientProvider.get());
    ShoppingListImagesSyncWorker_MembersInjector.injectSchedulersProvider(instance, provideSchedulersProvider.get());
    return instance;
  }

  private ShoppingListNotificationWorker injectShoppingListNotificationWorker(
      ShoppingListNotificationWorker instance) {
    return instance;
  }

  /**
   * similarBrochuresPresenter() is called once per injection, so each fragment gets the presenter
   * built by that call.
   */
  private SimilarBrochuresFragment injectSimilarBrochuresFragment(SimilarBrochuresFragment instance) {
    SimilarBrochuresFragment_MembersInjector.injectPresenter(instance, similarBrochuresPresenter());
    SimilarBrochuresFragment_MembersInjector.injectImageLoader(instance, providesImageLoaderProvider.get());
    return instance;
  }

  /**
   * lastPagePresenter() constructs a new LastPagePresenter on every call. Each view holder gets
   * its own presenter, while the image loader, repository and tracker come from providers.
   */
  private SimilarBrochuresLastPageViewHolder injectSimilarBrochuresLastPageViewHolder(
      SimilarBrochuresLastPageViewHolder instance) {
    SimilarBrochuresLastPageViewHolder_MembersInjector.injectPresenter(instance, lastPagePresenter());
    SimilarBrochuresLastPageViewHolder_MembersInjector.injectImageLoader(instance, providesImageLoaderProvider.get());
    SimilarBrochuresLastPageViewHolder_MembersInjector.injectFavoriteRepository(instance, favoriteRepositoryImplProvider.get());
    SimilarBrochuresLastPageViewHolder_MembersInjector.injectImpressionTracker(instance, providesImpressionTrackerProvider.get());
    return instance;
  }

  /**
   * Members are set in the order listed, each value resolved at that moment. If any get() or
   * factory call throws, the fields above it stay set and the rest stay unset. The instance is
   * then only partly injected.
   */
  private SplashActivity injectSplashActivity(SplashActivity instance) {
    SplashActivity_MembersInjector.injectInstallationManager(instance, installationManagerImplProvider.get());
    SplashActivity_MembersInjector.injectTrackingEventNotifier(instance, providesTrackingEventNotifierProvider.get());
    SplashActivity_MembersInjector.injectExternalTracker(instance, externalTrackerImplProvider.get());
    SplashActivity_MembersInjector.injectKrakenTracker(instance, krakenTrackerImplProvider.get());
    SplashActivity_MembersInjector.injectHomeSectionsProvider(instance, homeSectionsProvider.get());
    SplashActivity_MembersInjector.injectSchedulersProvider(instance, provideSchedulersProvider.get());
    // The use case comes straight from the KoinModule factory on every injection, not from a
    // cached Provider field. Whether repeated calls share an object depends on the module method.
    SplashActivity_MembersInjector.injectPreloadTaltatiaAccountIdUseCase(instance, KoinModule_ProvidesPreloadTaltatiaAccountIdUseCaseFactory.providesPreloadTaltatiaAccountIdUseCase(koinModule));
    SplashActivity_MembersInjector.injectAppSettings(instance, providesAppSettingsProvider.get());
    SplashActivity_MembersInjector.injectApplicationInfo(instance, providesApplicationInfoProvider.get());
    SplashActivity_MembersInjector.injectInitializePlacesUseCase(instance, initializePlacesUseCase());
    SplashActivity_MembersInjector.injectImageLoaderManager(instance, providesImageLoaderManagerProvider.get());
    SplashActivity_MembersInjector.injectAbTestManager(instance, providesAbTestManagerProvider.get());
    // A new ImageLoaderAbTestSolution is built on every injection instead of coming from a
    // provider. Two SplashActivity instances never share one.
    SplashActivity_MembersInjector.injectImageLoaderAbTestSolution(instance, new ImageLoaderAbTestSolution());
    return instance;
  }

  /**
   * The presenter and both adapters are built by method calls per injection. The feature flag
   * resolver and permission use case come straight from KoinModule factories.
   */
  private StoreFinderFragment injectStoreFinderFragment(StoreFinderFragment instance) {
    StoreFinderFragment_MembersInjector.injectPresenter(instance, storeFinderPresenter());
    StoreFinderFragment_MembersInjector.injectImageLoader(instance, providesImageLoaderProvider.get());
    StoreFinderFragment_MembersInjector.injectBottomSheetBrochuresAdapter(instance, bottomSheetBrochuresAdapter());
    StoreFinderFragment_MembersInjector.injectAggregatedStoresAdapter(instance, aggregatedStoresAdapter());
    StoreFinderFragment_MembersInjector.injectScreenTrackingManager(instance, providesScreenTrackingManagerProvider.get());
    StoreFinderFragment_MembersInjector.injectFeatureFlagResolver(instance, KoinModule_ProvidesFeatureFlagResolverFactory.providesFeatureFlagResolver(koinModule));
    StoreFinderFragment_MembersInjector.injectTrackingEventNotifier(instance, providesTrackingEventNotifierProvider.get());
    StoreFinderFragment_MembersInjector.injectHasLocationPermissionsUseCase(instance, KoinModule_ProvidesHasLocationPermissionsUseCaseFactory.providesHasLocationPermissionsUseCase(koinModule));
    return instance;
  }

  private SuggestedPublisherListAdapter injectSuggestedPublisherListAdapter(
      SuggestedPublisherListAdapter instance) {
    SuggestedPublisherListAdapter_MembersInjector.injectFavoriteRepository(instance, favoriteRepositoryImplProvider.get());
    SuggestedPublisherListAdapter_MembersInjector.injectSchedulersProvider(instance, provideSchedulersProvider.get());
    SuggestedPublisherListAdapter_MembersInjector.injectImageLoader(instance, providesImageLoaderProvider.get());
    return instance;
  }

  private TourUserLocationPreferenceFragment injectTourUserLocationPreferenceFragment(
      TourUserLocationPreferenceFragment instance) {
    BaseFragment_MembersInjector.injectScreenTrackingManager(instance, providesScreenTrackingManagerProvider.get());
    TourUserLocationPreferenceFragment_MembersInjector.injectApplicationInfo(instance, providesApplicationInfoProvider.get());
    return instance;
  }

  private WatcherGcmListenerService injectWatcherGcmListenerService(
      WatcherGcmListenerService instance) {
    WatcherGcmListenerService_MembersInjector.injectNotificationGenerator(instance, statefulNotificationGeneratorProvider.get());
    WatcherGcmListenerService_MembersInjector.injectInstallationManager(instance, installationManagerImplProvider.get());
    return instance;
  }

  /**
   * Constructed with new on every call. The settings and tracking preferences come from the
   * providers at that moment.
   */
  private InstallReferrerProvider installReferrerProvider() {
    return new InstallReferrerProvider(providesAppSettingsProvider.get(), providesTrackingPreferencesProvider.get());
  }

  /**
   * Builds the concrete categories interactor first, then lets the module decide what is exposed
   * as Categories.Interactor. All provided*Interactor methods below follow this pattern.
   */
  private Categories.Interactor interactor() {
    return CategoriesModule_ProvideCategoriesInteractorFactory.provideCategoriesInteractor(categoriesModule, categoriesInteractor());
  }

  /**
   * As with every provided* method here, a new concrete interactor is built per call before the
   * module maps it to the contract type.
   */
  private MyCardContract.Interactor providedMyCardInteractor() {
    return LoyaltyCardsModule_ProvideMyCardInteractorFactory.provideMyCardInteractor(loyaltyCardsModule, myCardInteractor());
  }

  /**
   * Every call builds a fresh LoginInteractor and hands it to the module. Callers such as
   * loginPresenter() and loyaltyCardsLoginInteractor() each get their own.
   */
  private Login.Interactor providedLoginInteractor() {
    return LoginModule_ProvideLoginInteractorFactory.provideLoginInteractor(loginModule, loginInteractor());
  }

  private MyCardsContract.Interactor providedMyCardsInteractor() {
    return LoyaltyCardsModule_ProvideMyCardsInteractorFactory.provideMyCardsInteractor(loyaltyCardsModule, myCardsInteractor());
  }

  private DynamicQuameBex.Interactor providedDynamicQuameBexInteractor() {
    return DynamicQuameBexModule_ProvideDynamicQuameBexInteractorFactory.provideDynamicQuameBexInteractor(dynamicQuameBexModule, dynamicQuameBexInteractor());
  }

  private LoyaltyProgramsContract.Interactor providedLoyaltyProgramsInteractor() {
    return LoyaltyCardsModule_ProvideAvailableProgramsInteractorFactory.provideAvailableProgramsInteractor(loyaltyCardsModule, loyaltyProgramsInteractor());
  }

  private NewCardContract.Interactor providedNewCardInteractor() {
    return LoyaltyCardsModule_ProvideNewCardInteractorFactory.provideNewCardInteractor(loyaltyCardsModule, newCardInteractor());
  }

  private LoyaltyCardsLoginContract.Interactor providedLoyaltyCardsLoginInteractor() {
    return LoyaltyCardsModule_ProvideLoyaltyCardsLoginInteractorFactory.provideLoyaltyCardsLoginInteractor(loyaltyCardsModule, loyaltyCardsLoginInteractor());
  }

  private MyCardDetailContract.Interactor providedMyCardDetailInteractor() {
    return LoyaltyCardsModule_ProvideMyCardDetailInteractorFactory.provideMyCardDetailInteractor(loyaltyCardsModule, myCardDetailInteractor());
  }

  private EditMyCardContract.Interactor providedEditMyCardInteractor() {
    return LoyaltyCardsModule_ProvideEditMyCardInteractorFactory.provideEditMyCardInteractor(loyaltyCardsModule, editMyCardInteractor());
  }

  /**
   * Five dependencies in constructor order: repository, last-location use case, validity
   * formatter, favorites repository, schedulers. The formatter comes from daysValidityFormatter()
   * on each call.
   */
  private LastPagePresenter lastPagePresenter() {
    return new LastPagePresenter(providesBrochuresRepositoryProvider.get(), KoinModule_ProvidesGetLastUserLocationRxUseCaseFactory.providesGetLastUserLocationRxUseCase(koinModule), daysValidityFormatter(), favoriteRepositoryImplProvider.get(), provideSchedulersProvider.get());
  }

  /**
   * Constructed with new per call. The app name, loader, tracker, settings and schedulers are read
   * from their providers each time.
   */
  private LocalyticsNotificationController localyticsNotificationController() {
    return new LocalyticsNotificationController(providesAppNameProvider.get(), providesImageLoaderProvider.get(), providesLocalyticsTrackerProvider.get(), providesUserSettingsProvider.get(), provideSchedulersProvider.get());
  }

  /**
   * Four separate KoinModule factory calls feed one LocationInteractor: history, current location,
   * manual set and GPS set. A new interactor, and a new set of those calls, is made on every
   * invocation.
   */
  private LocationInteractor locationInteractor() {
    return new LocationInteractor(providesAppSettingsProvider.get(), KoinModule_ProvidesGetUserLocationHistoryUseCaseFactory.providesGetUserLocationHistoryUseCase(koinModule), KoinModule_ProvidesGetUserLocationRxUseCaseFactory.providesGetUserLocationRxUseCase(koinModule), KoinModule_ProvidesSetManualUserLocationUseCaseFactory.providesSetManualUserLocationUseCase(koinModule), KoinModule_ProvidesSetGpsUserLocationUseCaseFactory.providesSetGpsUserLocationUseCase(koinModule), provideSchedulersProvider.get());
  }

  /**
   * Wraps locationInteractor(), so each Location.Interactor returned here sits on top of its own
   * newly built LocationInteractor.
   */
  private Location.Interactor providedLocationInteractor() {
    return LocationModule_ProvideLocationInteractorFactory.provideLocationInteractor(locationModule, locationInteractor());
  }

  /**
   * Each presenter gets its own interactor chain through providedLocationInteractor(). The
   * permission use case is fetched from KoinModule again here, separately from
   * StoreFinderFragment's injection.
   */
  private LocationPresenter locationPresenter() {
    return new LocationPresenter(providesContextProvider.get(), providedLocationInteractor(), provideSchedulersProvider.get(), providesTrackingEventNotifierProvider.get(), KoinModule_ProvidesHasLocationPermissionsUseCaseFactory.providesHasLocationPermissionsUseCase(koinModule), enableGeofencesUseCaseProvider.get());
  }

  /**
   * The preload account use case comes from the same KoinModule factory that SplashActivity's
   * injection calls. Whether both receive one object depends on that module method.
   */
  private LoginInteractor loginInteractor() {
    return LoginInteractor_Factory.newInstance(providesLoginRepositoryProvider.get(), KoinModule_ProvidesPreloadTaltatiaAccountIdUseCaseFactory.providesPreloadTaltatiaAccountIdUseCase(koinModule));
  }

  /**
   * Calls providedLoginInteractor(), so every presenter gets a newly built interactor chain rather
   * than a shared one.
   */
  private LoginPresenter loginPresenter() {
    return LoginPresenter_Factory.newInstance(providedLoginInteractor(), provideSchedulersProvider.get(), providesContextProvider.get());
  }

  /**
   * Built through providedLoginInteractor(), so each call creates its own LoginInteractor. It
   * shares no interactor state with a LoginPresenter built by loginPresenter().
   */
  private LoyaltyCardsLoginInteractor loyaltyCardsLoginInteractor() {
    return LoyaltyCardsLoginInteractor_Factory.newInstance(providedLoginInteractor());
  }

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
        .put(ThemedLandingActivity.class, (Provider) themedLandingActivitySubcomponentFactoryProvider)
        .put(ThemedLandingFragment.class, (Provider) themedLandingFragmentSubcomponentFactoryProvider)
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
   * to providedLoyaltyProgramsInteractor() is made every time a presenter is built.
   */
  private LoyaltyProgramsPresenter loyaltyProgramsPresenter() {
    return LoyaltyProgramsPresenter_Factory.newInstance(
        providedLoyaltyProgramsInteractor(),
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
        providedMyCardsInteractor(),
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
   * Has the same four-argument shape as myCardsPresenter(), with providedNewCardInteractor() in the interactor
   * position.
   */
  private NewCardPresenter newCardPresenter() {
    return NewCardPresenter_Factory.newInstance(
        providesContextProvider.get(),
        providedNewCardInteractor(),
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
   * Context, providedLoyaltyCardsLoginInteractor(), schedulers and the tracking notifier are passed in that order,
   * matching the other tracked presenters.
   */
  private LoyaltyCardsLoginPresenter loyaltyCardsLoginPresenter() {
    return LoyaltyCardsLoginPresenter_Factory.newInstance(
        providesContextProvider.get(),
        providedLoyaltyCardsLoginInteractor(),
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
        providedMyCardDetailInteractor(),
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
   * Needs only providedMyCardInteractor() and schedulers, with no Context and no tracking notifier.
   */
  private MyCardPresenter myCardPresenter() {
    return MyCardPresenter_Factory.newInstance(
        providedMyCardInteractor(), provideSchedulersProvider.get());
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

  /**
   * Every Provider field below must be assigned before any subcomponent injects, because each
   * inject method calls get() on it without a null check. Each injection calls get() again, so
   * whether two activities share an object depends on how that provider is bound.
   */
  
  private Provider<AgofManager> providesAgofManagerProvider;

  /**
   * The $ in this field name is a legal Java identifier character; keep the name exactly as it is.
   */
  private Provider<StoreFinderContract.Interactor> provideStoreFinderInteractor$app_taltatiaReleaseProvider;

  /**
   * Builds a new ZendeskImpl with all of its dependencies on every call, so callers that need one
   * shared instance must keep the result themselves.
   */
  @Override
  public Zendesk zendesk() {
    return UserSupportModule_ProvidesZendeskFactory.providesZendesk(userSupportModule, zendeskImpl());
  }

  @Override
  public void inject(MainApplication application) {
    injectMainApplication(application);
  }

  @Override
  public AgofManager agofManager() {
    return providesAgofManagerProvider.get();
  }

  @Override
  public BrochureViewStatsSettings brochureViewStatsSettings() {
    return providesBrochureViewStatsSettingsProvider.get();
  }

  /**
   * Not cached here: every call asks koinModule again. The same call is repeated inline in several
   * helpers below, so they all follow whatever koinModule returns.
   */
  @Override
  public GetLastUserLocationUseCase getLastUserLocationUseCase() {
    return KoinModule_ProvidesGetLastUserLocationUseCaseFactory
        .providesGetLastUserLocationUseCase(koinModule);
  }

  /**
   * The bottom navigation bus is passed first and the home section bus second, matching the
   * constructor. A new SectionNavigationChange is made on each call, but the buses come from
   * providers.
   */
  private SectionNavigationChange sectionNavigationChange() {
    return new SectionNavigationChange(
        provideBottomNavigationSectionEventBusProvider.get(),
        provideHomeSectionEventBusProvider.get());
  }

  /**
   * The brochures repository, schedulers and location use case come from shared sources. The days
   * validity formatter is built fresh for each presenter.
   */
  private SimilarBrochuresPresenter similarBrochuresPresenter() {
    return new SimilarBrochuresPresenter(
        providesBrochuresRepositoryProvider.get(),
        KoinModule_ProvidesGetLastUserLocationUseCaseFactory
            .providesGetLastUserLocationUseCase(koinModule),
        provideSchedulersProvider.get(),
        daysValidityFormatter());
  }

  @Override
  public ScreenTrackingManager screenTrackingManager() {
    return providesScreenTrackingManagerProvider.get();
  }

  @Override
  public TrackingEventNotifier trackingEventNotifier() {
    return providesTrackingEventNotifierProvider.get();
  }

  /**
   * Hands out the InstallationManagerImpl binding under its interface type. zendeskImpl reads the
   * same provider, so both see one instance whenever that binding returns one.
   */
  @Override
  public InstallationManager installationManager() {
    return installationManagerImplProvider.get();
  }

  /**
   * The tracking parameters appender of the graph, which the Koin side (deeplink resolver, shelf,
   * web dialogs) uses too.
   */
  @Override
  public UrlModifier urlModifier() {
    return providesUrlModifierProvider.get();
  }

  /**
   * The app start counter, one per graph: creating it counts the start.
   */
  @Override
  public AppStartSessionManager appStartSessionManager() {
    return providesAppStartSessionManagerProvider.get();
  }

  private ReverseGeocodeUseCase reverseGeocodeUseCase() {
    return new ReverseGeocodeUseCase(providesContextProvider.get());
  }

  /**
   * The store suggestions use case comes from koinModule on every call, so each container
   * presenter gets whatever that factory returns at that moment.
   */
  private StoreFinderContainerPresenter storeFinderContainerPresenter() {
    return new StoreFinderContainerPresenter(
        KoinModule_ProvidesGetStoreSuggestionsUseCaseFactory.providesGetStoreSuggestionsUseCase(
            koinModule));
  }

  /**
   * Argument order follows the constructor. The current location use case comes before the last
   * known one, and both come from koinModule on each call. The three view model mappers come last,
   * in the order brochure, shopping location, cluster marker.
   */
  private StoreFinderPresenter storeFinderPresenter() {
    return new StoreFinderPresenter(
        provideStoreFinderInteractor$app_taltatiaReleaseProvider.get(),
        KoinModule_ProvidesGetUserLocationRxUseCaseFactory.providesGetUserLocationRxUseCase(
            koinModule),
        KoinModule_ProvidesGetLastUserLocationRxUseCaseFactory
            .providesGetLastUserLocationRxUseCase(koinModule),
        favoriteRepositoryImplProvider.get(),
        provideSchedulersProvider.get(),
        simpleBrochureToStoreBrochureViewModelMapperProvider.get(),
        shoppingLocationToMarkerViewModelMapperProvider.get(),
        clusterMarkerViewModelToMarkerViewModelMapperProvider.get());
  }

  private Login.Presenter presenter2() {
    return LoginModule_ProvideLoginPresenterFactory
        .provideLoginPresenter(loginModule, loginPresenter());
  }

  private MyCardsContract.Presenter presenter3() {
    return LoyaltyCardsModule_ProvideMyCardsPresenterFactory
        .provideMyCardsPresenter(loyaltyCardsModule, myCardsPresenter());
  }

  /**
   * The pages overview presenter takes no dependencies. A new one is made on each call before it
   * passes through quameBexUiModule.
   */
  private PagesOverview.Presenter presenter4() {
    return QuameBexUiModule_ProvidesPagesOverviewPresenterFactory
        .providesPagesOverviewPresenter(quameBexUiModule,
            PagesOverviewPresenter_Factory.newInstance());
  }

  private SimilarBrochures.Presenter presenter5() {
    return QuameBexUiModule_ProvidesSimilarBrochuresPresenterFactory
        .providesSimilarBrochuresPresenter(quameBexUiModule, similarBrochuresPresenter());
  }

  private DynamicQuameBex.Presenter presenter6() {
    return DynamicQuameBexModule_ProvideDynamicQuameBexPresenterFactory
        .provideDynamicQuameBexPresenter(dynamicQuameBexModule,
            dynamicQuameBexPresenter());
  }

  private LoyaltyProgramsContract.Presenter presenter7() {
    return LoyaltyCardsModule_ProvideAvailableProgramsPresenterFactory
        .provideAvailableProgramsPresenter(loyaltyCardsModule, loyaltyProgramsPresenter());
  }

  private NewCardContract.Presenter presenter8() {
    return LoyaltyCardsModule_ProvideNewCardPresenterFactory
        .provideNewCardPresenter(loyaltyCardsModule, newCardPresenter());
  }

  private LoyaltyCardsLoginContract.Presenter presenter9() {
    return LoyaltyCardsModule_ProvideLoyaltyCardsLoginPresenterFactory
        .provideLoyaltyCardsLoginPresenter(loyaltyCardsModule, loyaltyCardsLoginPresenter());
  }

  private MyCardDetailContract.Presenter presenter10() {
    return LoyaltyCardsModule_ProvideMyCardDetailPresenterFactory
        .provideMyCardDetailPresenter(loyaltyCardsModule, myCardDetailPresenter());
  }

  private EditMyCardContract.Presenter presenter11() {
    return LoyaltyCardsModule_ProvideEditMyCardPresenterFactory
        .provideEditMyCardPresenter(loyaltyCardsModule, editMyCardPresenter());
  }

  private HomeExtraMenuContract.Presenter presenter12() {
    return HomeModule_ProvidesHomeExtraMenuContractPresenterFactory
        .providesHomeExtraMenuContractPresenter(homeModule, homeExtraMenuPresenterImpl());
  }

  private Location.Presenter presenter13() {
    return LocationModule_ProvideLocationPresenterFactory
        .provideLocationPresenter(locationModule, locationPresenter());
  }

  private MyCardContract.Presenter presenter14() {
    return LoyaltyCardsModule_ProvideMyCardPresenterFactory
        .provideMyCardPresenter(loyaltyCardsModule, myCardPresenter());
  }

  private ScannerContract.Presenter presenter15() {
    return LoyaltyCardsModule_ProvideScannerPresenterFactory
        .provideScannerPresenter(loyaltyCardsModule, scannerPresenter());
  }

  /**
   * Every RegularPriceMapper built here formats through the shared PriceFormatter provider, so
   * changing that binding changes all regular price text.
   */
  private RegularPriceMapper regularPriceMapper() {
    return new RegularPriceMapper(providesPriceFormatterProvider.get());
  }

  private ShelfBlogNetworkModelMapper shelfBlogNetworkModelMapper() {
    return new ShelfBlogNetworkModelMapper(providesImageUrlMapperProvider.get());
  }

  private ShelfBlogsMapper shelfBlogsMapper() {
    return new ShelfBlogsMapper(shelfBlogNetworkModelMapper());
  }

  /**
   * The dornetec network mapper needs no dependencies and is built inline with new. The blog
   * mapper, by contrast, needs the image URL mapper.
   */
  private ShelfSuperbannersMapper shelfSuperbannersMapper() {
    return new ShelfSuperbannersMapper(new ShelfDornetecNetworkModelMapper());
  }

  /**
   * Both price mappers and the trackable offer mapper are built fresh on each call. The image URL
   * mapper is passed both here and inside shelfBlogNetworkModelMapper, so the two mappers use the
   * same binding.
   */
  private TopicShelfItemsMapper topicShelfItemsMapper() {
    return new TopicShelfItemsMapper(
        regularPriceMapper(),
        discountedPriceMapper(),
        offerNetworkTrackableOfferMapper(),
        providesImageUrlMapperProvider.get());
  }

  /**
   * Needs the shopping list repository as well as the event notifier, unlike the other tracking
   * use cases, which take only the notifier.
   */
  private TrackOfferEngagementUseCase trackOfferEngagementUseCase() {
    return new TrackOfferEngagementUseCase(
        providesTrackingEventNotifierProvider.get(),
        shoppingListRepositoryImplProvider.get());
  }

  private TrackOfferImpressionUseCase trackOfferImpressionUseCase() {
    return new TrackOfferImpressionUseCase(providesTrackingEventNotifierProvider.get());
  }

  private TrackTopicShelfOfferClickUseCase trackTopicShelfOfferClickUseCase() {
    return new TrackTopicShelfOfferClickUseCase(
        providesTrackingEventNotifierProvider.get(),
        KoinModule_ProvidesGetLastUserLocationUseCaseFactory
            .providesGetLastUserLocationUseCase(koinModule));
  }

  private TrackTopicShelfBrochureClickUseCase trackTopicShelfBrochureClickUseCase() {
    return new TrackTopicShelfBrochureClickUseCase(providesTrackingEventNotifierProvider.get());
  }

  /**
   * The add and delete shopping list use cases are built anew for every toggle use case. The
   * repositories and schedulers come from providers.
   */
  private ToggleAddItemToShoppingListUseCase toggleAddItemToShoppingListUseCase() {
    return new ToggleAddItemToShoppingListUseCase(
        providesBrochureRepositoryProvider.get(),
        providesOfferRepositoryProvider.get(),
        shoppingListRepositoryImplProvider.get(),
        addShoppingListItemUseCase(),
        deleteShoppingListItemUseCase(),
        provideSchedulersProvider.get());
  }

  private ScannerPresenter scannerPresenter() {
    return new ScannerPresenter(provideSchedulersProvider.get());
  }

  private TestParticipationChangedListener testParticipationChangedListener() {
    return new TestParticipationChangedListener(providesTrackingEventNotifierProvider.get());
  }

  private TrackBrochureImpressionUseCase trackBrochureImpressionUseCase() {
    return new TrackBrochureImpressionUseCase(providesTrackingEventNotifierProvider.get());
  }

  /**
   * Takes both the general event notifier and the Localytics tracker, so an opened notification
   * can reach both.
   */
  private TrackNotificationOpenedUseCase trackNotificationOpenedUseCase() {
    return new TrackNotificationOpenedUseCase(
        providesTrackingEventNotifierProvider.get(),
        providesLocalyticsTrackerProvider.get());
  }

  private TrackDownloadOpenedUseCase trackDownloadOpenedUseCase() {
    return new TrackDownloadOpenedUseCase(providesTrackingEventNotifierProvider.get());
  }

  private TrackDownloadCompletedUseCase trackDownloadCompletedUseCase() {
    return new TrackDownloadCompletedUseCase(providesTrackingEventNotifierProvider.get());
  }

  private TrackDownloadFailedUseCase trackDownloadFailedUseCase() {
    return new TrackDownloadFailedUseCase(providesTrackingEventNotifierProvider.get());
  }

  private TrackDownloadCancelledUseCase trackDownloadCancelledUseCase() {
    return new TrackDownloadCancelledUseCase(providesTrackingEventNotifierProvider.get());
  }

  private TrackDownloadRetriedUseCase trackDownloadRetriedUseCase() {
    return new TrackDownloadRetriedUseCase(providesTrackingEventNotifierProvider.get());
  }

  /**
   * Takes the offer repository before the notifier, matching the constructor.
   */
  private TrackOfferSharedUseCase trackOfferSharedUseCase() {
    return new TrackOfferSharedUseCase(
        providesOfferRepositoryProvider.get(),
        providesTrackingEventNotifierProvider.get());
  }

  /**
   * Argument order must match the ZendeskImpl constructor. The location use case is fetched from
   * koinModule here, not from a provider, so each ZendeskImpl gets its own call result.
   */
  private ZendeskImpl zendeskImpl() {
    return new ZendeskImpl(
        providesContextProvider.get(),
        providesLoginRepositoryProvider.get(),
        installationManagerImplProvider.get(),
        provideCognitoRepositoryProvider.get(),
        KoinModule_ProvidesGetLastUserLocationUseCaseFactory
            .providesGetLastUserLocationUseCase(koinModule),
        providesAppSettingsProvider.get(),
        providesApplicationInfoProvider.get());
  }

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

  private Provider<PermissionManager> providesPermissionManagerProvider;

  private Provider<OptOutHandler> providesOptOutHanderProvider;

  private final class ShelfFragmentSubcomponentFactory implements ShelfModule_ContributesShelfFragment.ShelfFragmentSubcomponent.Factory {
    @Override
    public ShelfModule_ContributesShelfFragment.ShelfFragmentSubcomponent create(ShelfFragment instance) {
      // Fails fast with a NullPointerException on a null fragment, so no subcomponent is ever
      // created for null. The Impl constructor does not keep the instance.
      Preconditions.checkNotNull(instance);
      return new ShelfFragmentSubcomponentImpl(instance);
    }
  }

  private final class ManualLocationFragmentSubcomponentImpl implements UiModule_ContributesManualLocationFragment.ManualLocationFragmentSubcomponent {
    /**
     * The instance is ignored. The target to fill arrives again through inject(), so one
     * subcomponent does not hold on to a fragment.
     */
    private ManualLocationFragmentSubcomponentImpl(ManualLocationFragment instance) {

    }

    @Override
    public void inject(ManualLocationFragment itemRoot) {
      injectManualLocationFragment(itemRoot);
    }

    /**
     * Returns the same instance it was given so calls can be chained. inject() discards the
     * result.
     */
    private ManualLocationFragment injectManualLocationFragment(ManualLocationFragment instance) {
      // Base fragment fields come first: screen tracking, then the view model factory and home
      // sections provider used by MVVM fragments. Fragment-specific fields follow.
      BaseFragment_MembersInjector.injectScreenTrackingManager(instance, providesScreenTrackingManagerProvider.get());
      BaseMvvmFragment_MembersInjector.injectViewModelFactory(instance, bindViewModelFactoryProvider.get());
      BaseMvvmFragment_MembersInjector.injectHomeSectionsProvider(instance, homeSectionsProvider.get());
      // The four location use cases are created from koinModule at injection time. If koinModule
      // cannot produce one, injection of this fragment stops at that step and the later fields
      // stay unset.
      ManualLocationFragment_MembersInjector.injectGetLocationPermissionOptInStateUseCase(instance, KoinModule_ProvidesGetLocationPermissionsOptInStateUseCaseFactory.providesGetLocationPermissionsOptInStateUseCase(koinModule));
      ManualLocationFragment_MembersInjector.injectRequestDeviceLocationUseCase(instance, KoinModule_ProvidesRequestDeviceLocationUseCaseFactory.providesRequestDeviceLocationUseCase(koinModule));
      ManualLocationFragment_MembersInjector.injectSetGpsUserLocationUseCase(instance, KoinModule_ProvidesSetGpsUserLocationUseCaseFactory.providesSetGpsUserLocationUseCase(koinModule));
      ManualLocationFragment_MembersInjector.injectGetUserLocationUse(instance, KoinModule_ProvidesGetUserLocationUseCaseFactory.providesGetUserLocationUseCase(koinModule));
      // The tracking notifier is injected last, after all the location use cases.
      ManualLocationFragment_MembersInjector.injectTrackingEventNotifier(instance, providesTrackingEventNotifierProvider.get());
      return instance;
    }
  }

  /**
   * Same null check as the other factories. A null fragment throws before any Impl exists.
   */
  private final class ManualLocationFragmentSubcomponentFactory implements UiModule_ContributesManualLocationFragment.ManualLocationFragmentSubcomponent.Factory {
    @Override
    public UiModule_ContributesManualLocationFragment.ManualLocationFragmentSubcomponent create(ManualLocationFragment instance) {
      Preconditions.checkNotNull(instance);
      return new ManualLocationFragmentSubcomponentImpl(instance);
    }
  }

  private final class TopicShelfFragmentSubcomponentImpl implements UiModule_BindTopicShelfFragment.TopicShelfFragmentSubcomponent {
    private TopicShelfFragmentSubcomponentImpl(TopicShelfFragment instance) {

    }

    /**
     * This builds a new GetOfferFavoriteUseCase on every call, so each TopicShelfFragment
     * injection gets its own instance. It is built from the shopping list repository and the
     * schedulers provider, not from favoriteRepositoryImplProvider.
     */
    private GetOfferFavoriteUseCase getOfferFavoriteUseCase() {
      return new GetOfferFavoriteUseCase(shoppingListRepositoryImplProvider.get(), provideSchedulersProvider.get());
    }

    @Override
    public void inject(TopicShelfFragment itemRoot) {
      injectTopicShelfFragment(itemRoot);
    }

    /**
     * Same base-to-subtype order as the other fragments. The impression tracker, favorite use
     * case, notifier and click-tracking use cases are TopicShelfFragment's own fields.
     */
    private TopicShelfFragment injectTopicShelfFragment(TopicShelfFragment instance) {
      return instance;
    }
  }

  private final class TopicShelfFragmentSubcomponentFactory implements UiModule_BindTopicShelfFragment.TopicShelfFragmentSubcomponent.Factory {
    @Override
    public UiModule_BindTopicShelfFragment.TopicShelfFragmentSubcomponent create(TopicShelfFragment instance) {
      Preconditions.checkNotNull(instance);
      return new TopicShelfFragmentSubcomponentImpl(instance);
    }
  }

  private final class TopicShelfActivitySubcomponentImpl implements UiModule_BindTopicShelfActivity.TopicShelfActivitySubcomponent {
    private TopicShelfActivitySubcomponentImpl(TopicShelfActivity instance) {

    }

    @Override
    public void inject(TopicShelfActivity itemRoot) {
      injectTopicShelfActivity(itemRoot);
    }

    private TopicShelfActivity injectTopicShelfActivity(TopicShelfActivity instance) {
      BaseFragmentActivity_MembersInjector.injectFavoriteRepository(instance, favoriteRepositoryImplProvider.get());
      BaseFragmentActivity_MembersInjector.injectTokenProvider(instance, gcmManager());
      BaseFragmentActivity_MembersInjector.injectTrackingEventNotifier(instance, providesTrackingEventNotifierProvider.get());
      BaseFragmentActivity_MembersInjector.injectAgofManager(instance, providesAgofManagerProvider.get());
      BaseFragmentActivity_MembersInjector.injectAppSettings(instance, providesAppSettingsProvider.get());
      // Supertype members are set first, then the view model factory declared for MVVM activities.
      // Keep this base-to-subtype order when adding fields, so a subclass field is never set
      // before the fields of its parents.
      BaseMvvmActivity_MembersInjector.injectViewModelFactory(instance, bindViewModelFactoryProvider.get());
      return instance;
    }
  }

  private final class ThemedLandingActivitySubcomponentImpl implements UiModule_BindThemedLandingActivity.ThemedLandingActivitySubcomponent {
    @Override
    public void inject(ThemedLandingActivity instance) {
      BaseFragmentActivity_MembersInjector.injectFavoriteRepository(instance, favoriteRepositoryImplProvider.get());
      BaseFragmentActivity_MembersInjector.injectTokenProvider(instance, gcmManager());
      BaseFragmentActivity_MembersInjector.injectTrackingEventNotifier(instance, providesTrackingEventNotifierProvider.get());
      BaseFragmentActivity_MembersInjector.injectAgofManager(instance, providesAgofManagerProvider.get());
      BaseFragmentActivity_MembersInjector.injectAppSettings(instance, providesAppSettingsProvider.get());
    }
  }

  private final class ThemedLandingActivitySubcomponentFactory implements UiModule_BindThemedLandingActivity.ThemedLandingActivitySubcomponent.Factory {
    @Override
    public UiModule_BindThemedLandingActivity.ThemedLandingActivitySubcomponent create(ThemedLandingActivity instance) {
      Preconditions.checkNotNull(instance);
      return new ThemedLandingActivitySubcomponentImpl();
    }
  }

  private final class ThemedLandingFragmentSubcomponentImpl implements ThemedLandingModule_ContributesThemedLandingFragmentInjector.ThemedLandingFragmentSubcomponent {
    @Override
    public void inject(ThemedLandingFragment instance) {
      ThemedLandingFragment_MembersInjector.create(providesScreenTrackingManagerProvider, bindViewModelFactoryProvider, homeSectionsProvider,
          providesImageLoaderProvider, providesTrackingEventNotifierProvider, providesFirebaseProvider, providesImpressionTrackerProvider).injectMembers(instance);
    }
  }

  private final class ThemedLandingFragmentSubcomponentFactory implements ThemedLandingModule_ContributesThemedLandingFragmentInjector.ThemedLandingFragmentSubcomponent.Factory {
    @Override
    public ThemedLandingModule_ContributesThemedLandingFragmentInjector.ThemedLandingFragmentSubcomponent create(ThemedLandingFragment instance) {
      Preconditions.checkNotNull(instance);
      return new ThemedLandingFragmentSubcomponentImpl();
    }
  }

  private final class TopicShelfActivitySubcomponentFactory implements UiModule_BindTopicShelfActivity.TopicShelfActivitySubcomponent.Factory {
    @Override
    public UiModule_BindTopicShelfActivity.TopicShelfActivitySubcomponent create(TopicShelfActivity instance) {
      // Rejects a null activity before creating the subcomponent.
      Preconditions.checkNotNull(instance);
      return new TopicShelfActivitySubcomponentImpl(instance);
    }
  }

  private final class BottomSheetWebViewDialogFragmentSubcomponentImpl implements UiModule_BindBlogBottomSheetDialogFragment.BottomSheetWebViewDialogFragmentSubcomponent {
    private BottomSheetWebViewDialogFragmentSubcomponentImpl(BottomSheetWebViewDialogFragment instance) {

    }

    @Override
    public void inject(BottomSheetWebViewDialogFragment itemRoot) {
      injectBottomSheetWebViewDialogFragment(itemRoot);
    }

    /**
     * Bottom-sheet dialogs take screen tracking from their own base injector, not from
     * BaseFragment. They receive no view model factory and no home sections provider.
     */
    private BottomSheetWebViewDialogFragment injectBottomSheetWebViewDialogFragment(BottomSheetWebViewDialogFragment instance) {
      BaseBottomSheetDialogFragment_MembersInjector.injectScreenTrackingManager(instance, providesScreenTrackingManagerProvider.get());
      // The authenticated client is passed into the field named originalHttpClient.
      BottomSheetWebViewDialogFragment_MembersInjector.injectOriginalHttpClient(instance, providesAuthenticatedOkHttpClientProvider.get());
      BottomSheetWebViewDialogFragment_MembersInjector.injectPermissionManager(instance, providesPermissionManagerProvider.get());
      return instance;
    }
  }

  private final class BottomSheetWebViewDialogFragmentSubcomponentFactory implements UiModule_BindBlogBottomSheetDialogFragment.BottomSheetWebViewDialogFragmentSubcomponent.Factory {
    @Override
    public UiModule_BindBlogBottomSheetDialogFragment.BottomSheetWebViewDialogFragmentSubcomponent create(
        BottomSheetWebViewDialogFragment instance) {
      // Rejects a null dialog fragment before creating the subcomponent.
      Preconditions.checkNotNull(instance);
      return new BottomSheetWebViewDialogFragmentSubcomponentImpl(instance);
    }
  }

  private final class GdprShelfLocationFragmentSubcomponentImpl implements UiModule_BindGdprShelfLocationFragment.GdprShelfLocationFragmentSubcomponent {
    private GdprShelfLocationFragmentSubcomponentImpl(GdprShelfLocationFragment instance) {

    }

    @Override
    public void inject(GdprShelfLocationFragment itemRoot) {
      injectGdprShelfLocationFragment(itemRoot);
    }

    /**
     * Only base fragment fields are set. This fragment declares no fields of its own to inject.
     */
    private GdprShelfLocationFragment injectGdprShelfLocationFragment(GdprShelfLocationFragment instance) {
      BaseFragment_MembersInjector.injectScreenTrackingManager(instance, providesScreenTrackingManagerProvider.get());
      BaseMvvmFragment_MembersInjector.injectViewModelFactory(instance, bindViewModelFactoryProvider.get());
      BaseMvvmFragment_MembersInjector.injectHomeSectionsProvider(instance, homeSectionsProvider.get());
      return instance;
    }
  }

  private final class GdprShelfLocationFragmentSubcomponentFactory implements UiModule_BindGdprShelfLocationFragment.GdprShelfLocationFragmentSubcomponent.Factory {
    @Override
    public UiModule_BindGdprShelfLocationFragment.GdprShelfLocationFragmentSubcomponent create(GdprShelfLocationFragment instance) {
      Preconditions.checkNotNull(instance);
      return new GdprShelfLocationFragmentSubcomponentImpl(instance);
    }
  }

  private final class GdprLocationFragmentSubcomponentImpl implements UiModule_BindGdprLocationFragment.GdprLocationFragmentSubcomponent {
    private GdprLocationFragmentSubcomponentImpl(GdprLocationFragment instance) {

    }

    @Override
    public void inject(GdprLocationFragment itemRoot) {
      injectGdprLocationFragment(itemRoot);
    }

    /**
     * Only base fragment fields are set, as for GdprShelfLocationFragment.
     */
    private GdprLocationFragment injectGdprLocationFragment(GdprLocationFragment instance) {
      BaseFragment_MembersInjector.injectScreenTrackingManager(instance, providesScreenTrackingManagerProvider.get());
      BaseMvvmFragment_MembersInjector.injectViewModelFactory(instance, bindViewModelFactoryProvider.get());
      BaseMvvmFragment_MembersInjector.injectHomeSectionsProvider(instance, homeSectionsProvider.get());
      return instance;
    }
  }

  private final class GdprLocationFragmentSubcomponentFactory implements UiModule_BindGdprLocationFragment.GdprLocationFragmentSubcomponent.Factory {
    @Override
    public UiModule_BindGdprLocationFragment.GdprLocationFragmentSubcomponent create(GdprLocationFragment instance) {
      Preconditions.checkNotNull(instance);
      return new GdprLocationFragmentSubcomponentImpl(instance);
    }
  }

  private final class SettingsFragmentSubcomponentImpl implements UiModule_BindSettingsFragment.SettingsFragmentSubcomponent {
    private SettingsFragmentSubcomponentImpl(SettingsFragment instance) {

    }

    @Override
    public void inject(SettingsFragment itemRoot) {
      injectSettingsFragment(itemRoot);
    }

    /**
     * Only SettingsFragment's own two fields are set. No screen tracking manager or view model
     * factory is injected here.
     */
    private SettingsFragment injectSettingsFragment(SettingsFragment instance) {
      SettingsFragment_MembersInjector.injectDeviceUtils(instance, providesDeviceUtilsProvider.get());
      SettingsFragment_MembersInjector.injectApplicationInfo(instance, providesApplicationInfoProvider.get());
      return instance;
    }
  }

  private final class SettingsFragmentSubcomponentFactory implements UiModule_BindSettingsFragment.SettingsFragmentSubcomponent.Factory {
    @Override
    public UiModule_BindSettingsFragment.SettingsFragmentSubcomponent create(SettingsFragment instance) {
      Preconditions.checkNotNull(instance);
      return new SettingsFragmentSubcomponentImpl(instance);
    }
  }

  private final class BaseFragmentActivitySubcomponentImpl implements UiModule_BindBaseFragmentActivity.BaseFragmentActivitySubcomponent {
    private BaseFragmentActivitySubcomponentImpl(BaseFragmentActivity instance) {

    }

    @Override
    public void inject(BaseFragmentActivity itemRoot) {
      injectBaseFragmentActivity(itemRoot);
    }

    /**
     * This is the shared BaseFragmentActivity field set. TopicShelfActivity and WebActivity repeat
     * the same five calls in their own injectors, so a field added here must also be added there,
     * or those activities will leave it unset.
     */
    private BaseFragmentActivity injectBaseFragmentActivity(BaseFragmentActivity instance) {
      BaseFragmentActivity_MembersInjector.injectFavoriteRepository(instance, favoriteRepositoryImplProvider.get());
      BaseFragmentActivity_MembersInjector.injectTokenProvider(instance, gcmManager());
      BaseFragmentActivity_MembersInjector.injectTrackingEventNotifier(instance, providesTrackingEventNotifierProvider.get());
      BaseFragmentActivity_MembersInjector.injectAgofManager(instance, providesAgofManagerProvider.get());
      BaseFragmentActivity_MembersInjector.injectAppSettings(instance, providesAppSettingsProvider.get());
      return instance;
    }
  }

  private final class BaseFragmentActivitySubcomponentFactory implements UiModule_BindBaseFragmentActivity.BaseFragmentActivitySubcomponent.Factory {
    @Override
    public UiModule_BindBaseFragmentActivity.BaseFragmentActivitySubcomponent create(BaseFragmentActivity instance) {
      // Rejects a null activity. The created Impl does not keep it.
      Preconditions.checkNotNull(instance);
      return new BaseFragmentActivitySubcomponentImpl(instance);
    }
  }

  private final class WebActivitySubcomponentImpl implements UiModule_BindWebActivity.WebActivitySubcomponent {
    private WebActivitySubcomponentImpl(WebActivity instance) {

    }

    @Override
    public void inject(WebActivity itemRoot) {
      injectWebActivity(itemRoot);
    }

    /**
     * The first five calls match BaseFragmentActivity. The opt-out handler and URL parameter
     * mapper after them belong to WebActivity alone.
     */
    private WebActivity injectWebActivity(WebActivity instance) {
      BaseFragmentActivity_MembersInjector.injectFavoriteRepository(instance, favoriteRepositoryImplProvider.get());
      BaseFragmentActivity_MembersInjector.injectTokenProvider(instance, gcmManager());
      BaseFragmentActivity_MembersInjector.injectTrackingEventNotifier(instance, providesTrackingEventNotifierProvider.get());
      BaseFragmentActivity_MembersInjector.injectAgofManager(instance, providesAgofManagerProvider.get());
      BaseFragmentActivity_MembersInjector.injectAppSettings(instance, providesAppSettingsProvider.get());
      WebActivity_MembersInjector.injectOptOutHandler(instance, providesOptOutHanderProvider.get());
      WebActivity_MembersInjector.injectWebUrlParametersMapper(instance, providesWebUrlParametersMapperProvider.get());
      return instance;
    }
  }

  private final class WebActivitySubcomponentFactory implements UiModule_BindWebActivity.WebActivitySubcomponent.Factory {
    @Override
    public UiModule_BindWebActivity.WebActivitySubcomponent create(WebActivity instance) {
      // Rejects a null WebActivity before creating the subcomponent.
      Preconditions.checkNotNull(instance);
      return new WebActivitySubcomponentImpl(instance);
    }
  }

  private Provider<Resources> providesResourcesProvider;

  private Provider<SearchSuggestionsRepository> providesSearchSuggestionsRepositoryProvider;

  /**
   * Factory handed to the Android injector for VideoActivity. The other factories below follow the
   * same contract.
   */
  private final class VideoActivitySubcomponentFactory implements UiModule_BindVideoActivity.VideoActivitySubcomponent.Factory {
    @Override
    public UiModule_BindVideoActivity.VideoActivitySubcomponent create(VideoActivity activity) {
      // Fails fast on a null activity, so the impl constructor never sees null even though it
      // keeps nothing.
      Preconditions.checkNotNull(activity);
      return new VideoActivitySubcomponentImpl(activity);
    }
  }

  private final class VideoActivitySubcomponentImpl implements UiModule_BindVideoActivity.VideoActivitySubcomponent {
    /**
     * The activity argument is deliberately unused. The instance to fill arrives later through
     * inject(), so one subcomponent holds no reference to it.
     */
    private VideoActivitySubcomponentImpl(VideoActivity activity) {
    }

    /**
     * Superclass members (BaseFragmentActivity) are set first, then any subclass members. Keep
     * this order when adding fields, so subclass setters can rely on base members already being
     * present.
     */
    private VideoActivity injectVideoActivity(VideoActivity instance) {
      BaseFragmentActivity_MembersInjector.injectFavoriteRepository(instance, favoriteRepositoryImplProvider.get());
      // The token provider comes from gcmManager(), a method rather than a Provider field. It is
      // called once per injection.
      BaseFragmentActivity_MembersInjector.injectTokenProvider(instance, gcmManager());
      BaseFragmentActivity_MembersInjector.injectTrackingEventNotifier(instance, providesTrackingEventNotifierProvider.get());
      BaseFragmentActivity_MembersInjector.injectAgofManager(instance, providesAgofManagerProvider.get());
      BaseFragmentActivity_MembersInjector.injectAppSettings(instance, providesAppSettingsProvider.get());
      return instance;
    }

    /**
     * Returns nothing. The filled instance from injectVideoActivity is discarded because the
     * caller already holds it.
     */
    @Override
    public void inject(VideoActivity activity) {
      injectVideoActivity(activity);
    }
  }

  private final class TourActivitySubcomponentFactory implements UiModule_BindTourActivity.TourActivitySubcomponent.Factory {
    @Override
    public UiModule_BindTourActivity.TourActivitySubcomponent create(TourActivity activity) {
      Preconditions.checkNotNull(activity);
      return new TourActivitySubcomponentImpl(activity);
    }
  }

  private final class TourActivitySubcomponentImpl implements UiModule_BindTourActivity.TourActivitySubcomponent {
    private TourActivitySubcomponentImpl(TourActivity activity) {
    }

    /**
     * TourActivity needs the widest set: the base members plus tracking, consent and location
     * dependencies.
     */
    private TourActivity injectTourActivity(TourActivity instance) {
      return instance;
    }

    @Override
    public void inject(TourActivity activity) {
      injectTourActivity(activity);
    }
  }

  private final class SettingsActivitySubcomponentFactory implements UiModule_BindSettingsActivity.SettingsActivitySubcomponent.Factory {
    @Override
    public UiModule_BindSettingsActivity.SettingsActivitySubcomponent create(SettingsActivity activity) {
      Preconditions.checkNotNull(activity);
      return new SettingsActivitySubcomponentImpl(activity);
    }
  }

  private final class SettingsActivitySubcomponentImpl implements UiModule_BindSettingsActivity.SettingsActivitySubcomponent {
    private SettingsActivitySubcomponentImpl(SettingsActivity activity) {
    }

    private SettingsActivity injectSettingsActivity(SettingsActivity instance) {
      BaseFragmentActivity_MembersInjector.injectFavoriteRepository(instance, favoriteRepositoryImplProvider.get());
      BaseFragmentActivity_MembersInjector.injectTokenProvider(instance, gcmManager());
      BaseFragmentActivity_MembersInjector.injectTrackingEventNotifier(instance, providesTrackingEventNotifierProvider.get());
      BaseFragmentActivity_MembersInjector.injectAgofManager(instance, providesAgofManagerProvider.get());
      BaseFragmentActivity_MembersInjector.injectAppSettings(instance, providesAppSettingsProvider.get());
      return instance;
    }

    @Override
    public void inject(SettingsActivity activity) {
      injectSettingsActivity(activity);
    }
  }

  private final class ScannerActivitySubcomponentFactory implements UiModule_BindScannerActivity.ScannerActivitySubcomponent.Factory {
    @Override
    public UiModule_BindScannerActivity.ScannerActivitySubcomponent create(ScannerActivity activity) {
      Preconditions.checkNotNull(activity);
      return new ScannerActivitySubcomponentImpl(activity);
    }
  }

  private final class ScannerActivitySubcomponentImpl implements UiModule_BindScannerActivity.ScannerActivitySubcomponent {
    private ScannerActivitySubcomponentImpl(ScannerActivity activity) {
    }

    private ScannerActivity injectScannerActivity(ScannerActivity instance) {
      BaseFragmentActivity_MembersInjector.injectFavoriteRepository(instance, favoriteRepositoryImplProvider.get());
      BaseFragmentActivity_MembersInjector.injectTokenProvider(instance, gcmManager());
      BaseFragmentActivity_MembersInjector.injectTrackingEventNotifier(instance, providesTrackingEventNotifierProvider.get());
      BaseFragmentActivity_MembersInjector.injectAgofManager(instance, providesAgofManagerProvider.get());
      BaseFragmentActivity_MembersInjector.injectAppSettings(instance, providesAppSettingsProvider.get());
      // presenter15() is invoked per injection. Its lifetime follows that method, not this
      // subcomponent.
      ScannerActivity_MembersInjector.injectPresenter(instance, presenter15());
      return instance;
    }

    @Override
    public void inject(ScannerActivity activity) {
      injectScannerActivity(activity);
    }
  }

  private final class ReportNewStoreActivitySubcomponentFactory implements UiModule_BindReportNewStoreActivity.ReportNewStoreActivitySubcomponent.Factory {
    @Override
    public UiModule_BindReportNewStoreActivity.ReportNewStoreActivitySubcomponent create(ReportNewStoreActivity activity) {
      Preconditions.checkNotNull(activity);
      return new ReportNewStoreActivitySubcomponentImpl(activity);
    }
  }

  private final class ReportNewStoreActivitySubcomponentImpl implements UiModule_BindReportNewStoreActivity.ReportNewStoreActivitySubcomponent {
    private ReportNewStoreActivitySubcomponentImpl(ReportNewStoreActivity activity) {
    }

    private ReportNewStoreActivity injectReportNewStoreActivity(ReportNewStoreActivity instance) {
      BaseFragmentActivity_MembersInjector.injectFavoriteRepository(instance, favoriteRepositoryImplProvider.get());
      BaseFragmentActivity_MembersInjector.injectTokenProvider(instance, gcmManager());
      BaseFragmentActivity_MembersInjector.injectTrackingEventNotifier(instance, providesTrackingEventNotifierProvider.get());
      BaseFragmentActivity_MembersInjector.injectAgofManager(instance, providesAgofManagerProvider.get());
      BaseFragmentActivity_MembersInjector.injectAppSettings(instance, providesAppSettingsProvider.get());
      return instance;
    }

    @Override
    public void inject(ReportNewStoreActivity activity) {
      injectReportNewStoreActivity(activity);
    }
  }

  private final class NotificationSettingsActivitySubcomponentFactory implements UiModule_BindNotificationSettingsActivity.NotificationSettingsActivitySubcomponent.Factory {
    @Override
    public UiModule_BindNotificationSettingsActivity.NotificationSettingsActivitySubcomponent create(
        NotificationSettingsActivity activity) {
      Preconditions.checkNotNull(activity);
      return new NotificationSettingsActivitySubcomponentImpl(activity);
    }
  }

  private final class NotificationSettingsActivitySubcomponentImpl implements UiModule_BindNotificationSettingsActivity.NotificationSettingsActivitySubcomponent {
    private NotificationSettingsActivitySubcomponentImpl(NotificationSettingsActivity activity) {
    }

    private NotificationSettingsActivity injectNotificationSettingsActivity(
        NotificationSettingsActivity instance) {
      BaseFragmentActivity_MembersInjector.injectFavoriteRepository(instance, favoriteRepositoryImplProvider.get());
      BaseFragmentActivity_MembersInjector.injectTokenProvider(instance, gcmManager());
      BaseFragmentActivity_MembersInjector.injectTrackingEventNotifier(instance, providesTrackingEventNotifierProvider.get());
      BaseFragmentActivity_MembersInjector.injectAgofManager(instance, providesAgofManagerProvider.get());
      BaseFragmentActivity_MembersInjector.injectAppSettings(instance, providesAppSettingsProvider.get());
      // gcmManager() is called a second time for this field, separately from the token provider.
      // The two members refer to the same object only if gcmManager() returns a shared one.
      NotificationSettingsActivity_MembersInjector.injectGcmManager(instance, gcmManager());
      return instance;
    }

    @Override
    public void inject(NotificationSettingsActivity activity) {
      injectNotificationSettingsActivity(activity);
    }
  }

  private final class StoreFinderActivitySubcomponentFactory implements UiModule_BindStoreFinderActivity.StoreFinderActivitySubcomponent.Factory {
    @Override
    public UiModule_BindStoreFinderActivity.StoreFinderActivitySubcomponent create(StoreFinderActivity activity) {
      Preconditions.checkNotNull(activity);
      return new StoreFinderActivitySubcomponentImpl(activity);
    }
  }

  private final class StoreFinderActivitySubcomponentImpl implements UiModule_BindStoreFinderActivity.StoreFinderActivitySubcomponent {
    private StoreFinderActivitySubcomponentImpl(StoreFinderActivity activity) {
    }

    /**
     * Builds a new use case on each call from four providers. No instance is cached in this
     * subcomponent.
     */
    private GetSearchSuggestionsUseCase getSearchSuggestionsUseCase() {
      return new GetSearchSuggestionsUseCase(providesSearchSuggestionsRepositoryProvider.get(), searchHistoryManagerProvider.get(), productResultToGroupedSearchSuggestionMapperProvider.get(), providesResourcesProvider.get());
    }

    /**
     * A new adapter and a new use case are created per injection. Two StoreFinderActivity
     * instances never share an adapter.
     */
    private SearchSuggestionsAdapter searchSuggestionsAdapter() {
      return new SearchSuggestionsAdapter(providesContextProvider.get(), getSearchSuggestionsUseCase());
    }

    private StoreFinderActivity injectStoreFinderActivity(StoreFinderActivity instance) {
      BaseFragmentActivity_MembersInjector.injectFavoriteRepository(instance, favoriteRepositoryImplProvider.get());
      BaseFragmentActivity_MembersInjector.injectTokenProvider(instance, gcmManager());
      BaseFragmentActivity_MembersInjector.injectTrackingEventNotifier(instance, providesTrackingEventNotifierProvider.get());
      BaseFragmentActivity_MembersInjector.injectAgofManager(instance, providesAgofManagerProvider.get());
      BaseFragmentActivity_MembersInjector.injectAppSettings(instance, providesAppSettingsProvider.get());
      // The presenter goes through the MVP base injector after the fragment-activity members and
      // before the activity's own adapter. This matches the class hierarchy order.
      BaseMVPActivity_MembersInjector.injectPresenter(instance, storeFinderContainerPresenter());
      // searchSuggestionsAdapter() depends on providesContextProvider and four more providers. All
      // five must be assigned before a StoreFinderActivity is injected.
      StoreFinderActivity_MembersInjector.injectSearchSuggestionsAdapter(instance, searchSuggestionsAdapter());
      return instance;
    }

    @Override
    public void inject(StoreFinderActivity activity) {
      injectStoreFinderActivity(activity);
    }
  }

  private final class MyCardActivitySubcomponentFactory implements UiModule_BindMyCardActivity.MyCardActivitySubcomponent.Factory {
    @Override
    public UiModule_BindMyCardActivity.MyCardActivitySubcomponent create(MyCardActivity activity) {
      Preconditions.checkNotNull(activity);
      return new MyCardActivitySubcomponentImpl(activity);
    }
  }

  private final class MyCardActivitySubcomponentImpl implements UiModule_BindMyCardActivity.MyCardActivitySubcomponent {
    private MyCardActivitySubcomponentImpl(MyCardActivity activity) {
    }

    private MyCardActivity injectMyCardActivity(MyCardActivity instance) {
      BaseFragmentActivity_MembersInjector.injectFavoriteRepository(instance, favoriteRepositoryImplProvider.get());
      BaseFragmentActivity_MembersInjector.injectTokenProvider(instance, gcmManager());
      BaseFragmentActivity_MembersInjector.injectTrackingEventNotifier(instance, providesTrackingEventNotifierProvider.get());
      BaseFragmentActivity_MembersInjector.injectAgofManager(instance, providesAgofManagerProvider.get());
      BaseFragmentActivity_MembersInjector.injectAppSettings(instance, providesAppSettingsProvider.get());
      // presenter14() is invoked once per injection, like presenter15() for the scanner.
      MyCardActivity_MembersInjector.injectPresenter(instance, presenter14());
      return instance;
    }

    @Override
    public void inject(MyCardActivity activity) {
      injectMyCardActivity(activity);
    }
  }

  /**
   * Only the shared base members are set for LoyaltyCardsLoginActivity. It has no
   * activity-specific members.
   */
  private final class LoyaltyCardsLoginActivitySubcomponentImpl implements UiModule_BindLoyaltyCardsLoginActivity.LoyaltyCardsLoginActivitySubcomponent {
    /**
     * Returns the same instance it was given, after setting the five base members.
     */
    private LoyaltyCardsLoginActivity injectLoyaltyCardsLoginActivity(
        LoyaltyCardsLoginActivity instance) {
      BaseFragmentActivity_MembersInjector.injectFavoriteRepository(instance, favoriteRepositoryImplProvider.get());
      BaseFragmentActivity_MembersInjector.injectTokenProvider(instance, gcmManager());
      BaseFragmentActivity_MembersInjector.injectTrackingEventNotifier(instance, providesTrackingEventNotifierProvider.get());
      BaseFragmentActivity_MembersInjector.injectAgofManager(instance, providesAgofManagerProvider.get());
      BaseFragmentActivity_MembersInjector.injectAppSettings(instance, providesAppSettingsProvider.get());
      return instance;
    }
    private LoyaltyCardsLoginActivitySubcomponentImpl(LoyaltyCardsLoginActivity activity) {
    }

    @Override
    public void inject(LoyaltyCardsLoginActivity activity) {
      injectLoyaltyCardsLoginActivity(activity);
    }
  }

  /**
  * Inner classes are non-static, so every subcomponent reads this component's Provider fields
  * and is tied to this component instance.
  */
  private final class LocationActivitySubcomponentImpl implements UiModule_BindLocationActivity.LocationActivitySubcomponent {
    /**
    * The activity argument is not stored. It only identifies which subcomponent the factory
    * builds, and the instance to fill arrives again through inject.
    */
    private LocationActivitySubcomponentImpl(LocationActivity activity) {
    }

    /**
    * Base-class members are injected before LocationActivity's own members. The same five
    * base calls open every inject method in this class, so a new activity subcomponent should
    * keep that prefix.
    */
    private LocationActivity injectLocationActivity(LocationActivity instance) {
      // Each injection calls get() on the provider, so whether activities share one
      // repository depends on how that provider is scoped.
      BaseFragmentActivity_MembersInjector.injectFavoriteRepository(instance, favoriteRepositoryImplProvider.get());
      BaseFragmentActivity_MembersInjector.injectTokenProvider(instance, gcmManager());
      BaseFragmentActivity_MembersInjector.injectTrackingEventNotifier(instance, providesTrackingEventNotifierProvider.get());
      BaseFragmentActivity_MembersInjector.injectAgofManager(instance, providesAgofManagerProvider.get());
      BaseFragmentActivity_MembersInjector.injectAppSettings(instance, providesAppSettingsProvider.get());
      LocationActivity_MembersInjector.injectPresenter(instance, presenter13());
      // Called directly on koinModule at every injection, with no Provider caching in
      // between.
      LocationActivity_MembersInjector.injectRequestLocationPermissionsUseCase(instance, KoinModule_ProvidesRequestLocationPermissionsUseCaseFactory.providesRequestLocationPermissionsUseCase(koinModule));
      return instance;
    }

    @Override
    public void inject(LocationActivity activity) {
      injectLocationActivity(activity);
    }
  }

  /**
  * Each factory rejects a null activity before building the subcomponent.
  */
  private final class LocationActivitySubcomponentFactory implements UiModule_BindLocationActivity.LocationActivitySubcomponent.Factory {
    @Override
    public UiModule_BindLocationActivity.LocationActivitySubcomponent create(LocationActivity activity) {
      // Throws NullPointerException here on null, so a missing activity fails at creation
      // and not later inside inject.
      Preconditions.checkNotNull(activity);
      return new LocationActivitySubcomponentImpl(activity);
    }
  }

  /**
  * LoginActivity gets only the base-class members and nothing of its own.
  */
  private final class LoginActivitySubcomponentImpl implements UiModule_BindLoginActivity.LoginActivitySubcomponent {
    private LoginActivitySubcomponentImpl(LoginActivity activity) {
    }

    private LoginActivity injectLoginActivity(LoginActivity instance) {
      BaseFragmentActivity_MembersInjector.injectFavoriteRepository(instance, favoriteRepositoryImplProvider.get());
      BaseFragmentActivity_MembersInjector.injectTokenProvider(instance, gcmManager());
      BaseFragmentActivity_MembersInjector.injectTrackingEventNotifier(instance, providesTrackingEventNotifierProvider.get());
      BaseFragmentActivity_MembersInjector.injectAgofManager(instance, providesAgofManagerProvider.get());
      BaseFragmentActivity_MembersInjector.injectAppSettings(instance, providesAppSettingsProvider.get());
      return instance;
    }

    @Override
    public void inject(LoginActivity activity) {
      injectLoginActivity(activity);
    }
  }

  private final class LoginActivitySubcomponentFactory implements UiModule_BindLoginActivity.LoginActivitySubcomponent.Factory {
    @Override
    public UiModule_BindLoginActivity.LoginActivitySubcomponent create(LoginActivity activity) {
      Preconditions.checkNotNull(activity);
      return new LoginActivitySubcomponentImpl(activity);
    }
  }

  private final class LoyaltyCardsLoginActivitySubcomponentFactory implements UiModule_BindLoyaltyCardsLoginActivity.LoyaltyCardsLoginActivitySubcomponent.Factory {
    @Override
    public UiModule_BindLoyaltyCardsLoginActivity.LoyaltyCardsLoginActivitySubcomponent create(LoyaltyCardsLoginActivity activity) {
      Preconditions.checkNotNull(activity);
      return new LoyaltyCardsLoginActivitySubcomponentImpl(activity);
    }
  }

  private final class LoyaltyCardsActivitySubcomponentImpl implements UiModule_BindLoyaltyCardsActivity.LoyaltyCardsActivitySubcomponent {
    private LoyaltyCardsActivitySubcomponentImpl(LoyaltyCardsActivity activity) {
    }

    private LoyaltyCardsActivity injectLoyaltyCardsActivity(LoyaltyCardsActivity instance) {
      BaseFragmentActivity_MembersInjector.injectFavoriteRepository(instance, favoriteRepositoryImplProvider.get());
      BaseFragmentActivity_MembersInjector.injectTokenProvider(instance, gcmManager());
      BaseFragmentActivity_MembersInjector.injectTrackingEventNotifier(instance, providesTrackingEventNotifierProvider.get());
      BaseFragmentActivity_MembersInjector.injectAgofManager(instance, providesAgofManagerProvider.get());
      BaseFragmentActivity_MembersInjector.injectAppSettings(instance, providesAppSettingsProvider.get());
      return instance;
    }

    @Override
    public void inject(LoyaltyCardsActivity activity) {
      injectLoyaltyCardsActivity(activity);
    }
  }

  private final class LoyaltyCardsActivitySubcomponentFactory implements UiModule_BindLoyaltyCardsActivity.LoyaltyCardsActivitySubcomponent.Factory {
    @Override
    public UiModule_BindLoyaltyCardsActivity.LoyaltyCardsActivitySubcomponent create(LoyaltyCardsActivity activity) {
      Preconditions.checkNotNull(activity);
      return new LoyaltyCardsActivitySubcomponentImpl(activity);
    }
  }

  /**
  * Binds com.taltatia.zenrorix.navigation.BrochuresActivity. The UM_BNBA_ and UM_BBA_ prefixes keep
  * this pair apart from the pair for the other BrochuresActivity class, because both activities
  * share the simple name.
  */
  private final class UM_BNBA_BrochuresActivitySubcomponentImpl implements UiModule_BindNavigationBrochuresActivity.BrochuresActivitySubcomponent {
    private UM_BNBA_BrochuresActivitySubcomponentImpl(BrochuresActivity activity) {
    }

    private BrochuresActivity injectBrochuresActivity(BrochuresActivity instance) {
      BaseFragmentActivity_MembersInjector.injectFavoriteRepository(instance, favoriteRepositoryImplProvider.get());
      BaseFragmentActivity_MembersInjector.injectTokenProvider(instance, gcmManager());
      BaseFragmentActivity_MembersInjector.injectTrackingEventNotifier(instance, providesTrackingEventNotifierProvider.get());
      BaseFragmentActivity_MembersInjector.injectAgofManager(instance, providesAgofManagerProvider.get());
      BaseFragmentActivity_MembersInjector.injectAppSettings(instance, providesAppSettingsProvider.get());
      return instance;
    }

    @Override
    public void inject(BrochuresActivity activity) {
      injectBrochuresActivity(activity);
    }
  }

  private final class UM_BNBA_BrochuresActivitySubcomponentFactory implements UiModule_BindNavigationBrochuresActivity.BrochuresActivitySubcomponent.Factory {
    @Override
    public UiModule_BindNavigationBrochuresActivity.BrochuresActivitySubcomponent create(BrochuresActivity activity) {
      Preconditions.checkNotNull(activity);
      return new UM_BNBA_BrochuresActivitySubcomponentImpl(activity);
    }
  }

  /**
  * Binds com.taltatia.zenrorix.brochures.BrochuresActivity, which must be written fully qualified
  * because the import already claims the simple name for the navigation class.
  */
  private final class UM_BBA_BrochuresActivitySubcomponentImpl implements UiModule_BindBrochuresActivity.BrochuresActivitySubcomponent {
    private UM_BBA_BrochuresActivitySubcomponentImpl(com.taltatia.zenrorix.brochures.BrochuresActivity activity) {
    }

    /**
    * Builds a new adapter on every call, so each injected activity gets its own adapter. The
    * binder instances come from the outer component's methods.
    */
    private BrochuresRecyclerAdapter brochuresRecyclerAdapter() {
      return BrochuresRecyclerAdapter_Factory.newInstance(brochureCardBinder(), cardFavoriteBinder(), cardLocationInfoBinder(), providesAppSettingsProvider.get(), providesImpressionTrackerProvider.get());
    }

    /**
    * Like the adapter, a new presenter is made per injection. Only the repository it wraps
    * may be shared, depending on how the provider is scoped.
    */
    private BrochuresPresenter brochuresPresenter() {
      return BrochuresPresenter_Factory.newInstance(favoriteRepositoryImplProvider.get());
    }

    /**
    * The base members go in first, and then the presenter and adapter, which are specific to
    * this activity.
    */
    private com.taltatia.zenrorix.brochures.BrochuresActivity injectBrochuresActivity(com.taltatia.zenrorix.brochures.BrochuresActivity instance) {
      BaseFragmentActivity_MembersInjector.injectFavoriteRepository(instance, favoriteRepositoryImplProvider.get());
      BaseFragmentActivity_MembersInjector.injectTokenProvider(instance, gcmManager());
      BaseFragmentActivity_MembersInjector.injectTrackingEventNotifier(instance, providesTrackingEventNotifierProvider.get());
      BaseFragmentActivity_MembersInjector.injectAgofManager(instance, providesAgofManagerProvider.get());
      BaseFragmentActivity_MembersInjector.injectAppSettings(instance, providesAppSettingsProvider.get());
      BrochuresActivity_MembersInjector.injectBrochuresPresenter(instance, brochuresPresenter());
      // The adapter's arguments are fetched when this line runs, after the base members are
      // already set on the instance.
      BrochuresActivity_MembersInjector.injectBrochuresRecyclerAdapter(instance, brochuresRecyclerAdapter());
      return instance;
    }

    @Override
    public void inject(com.taltatia.zenrorix.brochures.BrochuresActivity activity) {
      injectBrochuresActivity(activity);
    }
  }

  private final class UM_BBA_BrochuresActivitySubcomponentFactory implements UiModule_BindBrochuresActivity.BrochuresActivitySubcomponent.Factory {
    @Override
    public UiModule_BindBrochuresActivity.BrochuresActivitySubcomponent create(com.taltatia.zenrorix.brochures.BrochuresActivity activity) {
      Preconditions.checkNotNull(activity);
      return new UM_BBA_BrochuresActivitySubcomponentImpl(activity);
    }
  }

    /**
   * This is a non-static inner class, so it reads the outer component's providers and helper
   * methods directly.
   */
  
  private final class BrochureActivitySubcomponentImpl implements UiModule_BindBrochureActivity.BrochureActivitySubcomponent {
    /**
    * Creates a new CustomTabs and a new CustomTabsHelper on each call. Only the context and
    * the screen tracking manager come through shared providers.
    */
    private CustomTabs customTabs() {
      return new CustomTabs(providesContextProvider.get(), providesScreenTrackingManagerProvider.get(), new CustomTabsHelper());
    }
    /**
     * The activity given to the factory is not kept. Injection acts only on the instance later
     * passed to inject(), which is assumed to be that same activity.
     */
    private BrochureActivitySubcomponentImpl(BrochureActivity activity) {
    }

    @Override
    public void inject(BrochureActivity activity) {
      injectBrochureActivity(activity);
    }

    /**
     * Fields are filled base class first: BaseFragmentActivity, then the BaseMVPActivity
     * presenter, then BrochureActivity's own. Every activity subcomponent here repeats the same
     * five base injections so the shared base fields are never left unset.
     */
    private BrochureActivity injectBrochureActivity(BrochureActivity instance) {
      BaseFragmentActivity_MembersInjector.injectFavoriteRepository(instance, favoriteRepositoryImplProvider.get());
      BaseFragmentActivity_MembersInjector.injectTokenProvider(instance, gcmManager());
      BaseFragmentActivity_MembersInjector.injectTrackingEventNotifier(instance, providesTrackingEventNotifierProvider.get());
      BaseFragmentActivity_MembersInjector.injectAgofManager(instance, providesAgofManagerProvider.get());
      BaseFragmentActivity_MembersInjector.injectAppSettings(instance, providesAppSettingsProvider.get());
      BaseMVPActivity_MembersInjector.injectPresenter(instance, brochurePresenter());
      BrochureActivity_MembersInjector.injectImpressionTracker(instance, providesImpressionTrackerProvider.get());
      BrochureActivity_MembersInjector.injectImageLoader(instance, providesImageLoaderProvider.get());
      BrochureActivity_MembersInjector.injectSchedulersProvider(instance, provideSchedulersProvider.get());
      BrochureActivity_MembersInjector.injectDeviceUtils(instance, providesDeviceUtilsProvider.get());
      BrochureActivity_MembersInjector.injectTrackOfferEngagementUseCase(instance, trackOfferEngagementUseCase());
      BrochureActivity_MembersInjector.injectScreenTrackingManager(instance, providesScreenTrackingManagerProvider.get());
      BrochureActivity_MembersInjector.injectOverlayLinkHandler(instance, overlayLinkHandler());
      // pdfUtils() is called here and again inside overlayLinkHandler(). The activity and its
      // OverlayLinkHandler therefore hold two separate PdfUtils instances built from the same
      // Context.
      BrochureActivity_MembersInjector.injectPdfUtils(instance, pdfUtils());
      BrochureActivity_MembersInjector.injectCustomTabs(instance, customTabs());
      // This CustomTabsHelper is a fresh object per injection. It is not the one handed to
      // OverlayLinkHandler, which gets its own.
      BrochureActivity_MembersInjector.injectCustomTabsHelper(instance, new CustomTabsHelper());
      // The resolver is fetched through the module on each injection and is not cached in this
      // component.
      BrochureActivity_MembersInjector.injectAbTestResolver(instance, KoinModule_ProvidesAbTestResolverFactory.providesAbTestResolver(koinModule));
      // A new BrochureDownloadSolution is built per injection, so it is never shared between
      // BrochureActivity instances.
      BrochureActivity_MembersInjector.injectBrochureDownloadSolution(instance, new BrochureDownloadSolution());
      return instance;
    }

    /**
     * Built anew for every BrochureActivity injection, along with its own CustomTabsHelper and
     * PdfUtils.
     */
    private OverlayLinkHandler overlayLinkHandler() {
      return new OverlayLinkHandler(customTabs(), providesCoroutineContextProvider.get(), new CustomTabsHelper(), pdfUtils());
    }

    private PdfUtils pdfUtils() {
      return new PdfUtils(providesContextProvider.get());
    }
  }

  /**
  * HelpActivity adds one member of its own on top of the base-class set.
  */
  private final class HelpActivitySubcomponentImpl implements UiModule_BindHelpActivity.HelpActivitySubcomponent {
    private HelpActivitySubcomponentImpl(HelpActivity activity) {
    }

    private HelpActivity injectHelpActivity(HelpActivity instance) {
      BaseFragmentActivity_MembersInjector.injectFavoriteRepository(instance, favoriteRepositoryImplProvider.get());
      BaseFragmentActivity_MembersInjector.injectTokenProvider(instance, gcmManager());
      BaseFragmentActivity_MembersInjector.injectTrackingEventNotifier(instance, providesTrackingEventNotifierProvider.get());
      BaseFragmentActivity_MembersInjector.injectAgofManager(instance, providesAgofManagerProvider.get());
      BaseFragmentActivity_MembersInjector.injectAppSettings(instance, providesAppSettingsProvider.get());
      // Set after the base members, which matches the order used by the other activities
      // with extra members.
      HelpActivity_MembersInjector.injectZendesk(instance, zendesk());
      return instance;
    }

    @Override
    public void inject(HelpActivity activity) {
      injectHelpActivity(activity);
    }
  }

  private final class HelpActivitySubcomponentFactory implements UiModule_BindHelpActivity.HelpActivitySubcomponent.Factory {
    @Override
    public UiModule_BindHelpActivity.HelpActivitySubcomponent create(HelpActivity activity) {
      Preconditions.checkNotNull(activity);
      return new HelpActivitySubcomponentImpl(activity);
    }
  }

  private final class DynamicQuameBexActivitySubcomponentImpl implements UiModule_BindDynamicQuameBexActivity.DynamicQuameBexActivitySubcomponent {
    private DynamicQuameBexActivitySubcomponentImpl(DynamicQuameBexActivity activity) {
    }

    private DynamicQuameBexActivity injectDynamicQuameBexActivity(DynamicQuameBexActivity instance) {
      BaseFragmentActivity_MembersInjector.injectFavoriteRepository(instance, favoriteRepositoryImplProvider.get());
      BaseFragmentActivity_MembersInjector.injectTokenProvider(instance, gcmManager());
      BaseFragmentActivity_MembersInjector.injectTrackingEventNotifier(instance, providesTrackingEventNotifierProvider.get());
      BaseFragmentActivity_MembersInjector.injectAgofManager(instance, providesAgofManagerProvider.get());
      BaseFragmentActivity_MembersInjector.injectAppSettings(instance, providesAppSettingsProvider.get());
      return instance;
    }

    @Override
    public void inject(DynamicQuameBexActivity activity) {
      injectDynamicQuameBexActivity(activity);
    }
  }

  private final class DynamicQuameBexActivitySubcomponentFactory implements UiModule_BindDynamicQuameBexActivity.DynamicQuameBexActivitySubcomponent.Factory {
    @Override
    public UiModule_BindDynamicQuameBexActivity.DynamicQuameBexActivitySubcomponent create(DynamicQuameBexActivity activity) {
      Preconditions.checkNotNull(activity);
      return new DynamicQuameBexActivitySubcomponentImpl(activity);
    }
  }

  private final class DebugInfoActivitySubcomponentImpl implements UiModule_BindDebugInfoActivity.DebugInfoActivitySubcomponent {
    private DebugInfoActivitySubcomponentImpl(DebugInfoActivity activity) {
    }

    private DebugInfoActivity injectDebugInfoActivity(DebugInfoActivity instance) {
      BaseFragmentActivity_MembersInjector.injectFavoriteRepository(instance, favoriteRepositoryImplProvider.get());
      BaseFragmentActivity_MembersInjector.injectTokenProvider(instance, gcmManager());
      BaseFragmentActivity_MembersInjector.injectTrackingEventNotifier(instance, providesTrackingEventNotifierProvider.get());
      BaseFragmentActivity_MembersInjector.injectAgofManager(instance, providesAgofManagerProvider.get());
      BaseFragmentActivity_MembersInjector.injectAppSettings(instance, providesAppSettingsProvider.get());
      return instance;
    }

    @Override
    public void inject(DebugInfoActivity activity) {
      injectDebugInfoActivity(activity);
    }
  }

  private final class DebugInfoActivitySubcomponentFactory implements UiModule_BindDebugInfoActivity.DebugInfoActivitySubcomponent.Factory {
    @Override
    public UiModule_BindDebugInfoActivity.DebugInfoActivitySubcomponent create(DebugInfoActivity activity) {
      Preconditions.checkNotNull(activity);
      return new DebugInfoActivitySubcomponentImpl(activity);
    }
  }

  private Provider<BlockingScreenContract.Presenter> providesBlockinScreenPresenterProvider;

  /**
   * Null is rejected with a NullPointerException before any subcomponent exists. Each call returns
   * a new subcomponent, and no state is shared between them except the outer component's
   * providers.
   */
  private final class BrochureActivitySubcomponentFactory implements UiModule_BindBrochureActivity.BrochureActivitySubcomponent.Factory {
    @Override
    public UiModule_BindBrochureActivity.BrochureActivitySubcomponent create(BrochureActivity activity) {
      Preconditions.checkNotNull(activity);
      return new BrochureActivitySubcomponentImpl(activity);
    }
  }

  /**
   * Like the other factories, it rejects a null activity and creates a new subcomponent per call.
   */
  private final class BlockingScreenActivitySubcomponentFactory implements UiModule_BindBlockingScreenActivity.BlockingScreenActivitySubcomponent.Factory {
    @Override
    public UiModule_BindBlockingScreenActivity.BlockingScreenActivitySubcomponent create(BlockingScreenActivity activity) {
      Preconditions.checkNotNull(activity);
      return new BlockingScreenActivitySubcomponentImpl(activity);
    }
  }

  private final class BlockingScreenActivitySubcomponentImpl implements UiModule_BindBlockingScreenActivity.BlockingScreenActivitySubcomponent {
    private BlockingScreenActivitySubcomponentImpl(BlockingScreenActivity activity) {
    }

    @Override
    public void inject(BlockingScreenActivity activity) {
      injectBlockingScreenActivity(activity);
    }

    /**
     * Only the presenter is specific to this screen. It comes from a Provider, so whether each
     * BlockingScreenActivity gets its own presenter depends on that binding.
     */
    private BlockingScreenActivity injectBlockingScreenActivity(BlockingScreenActivity instance) {
      BaseFragmentActivity_MembersInjector.injectFavoriteRepository(instance, favoriteRepositoryImplProvider.get());
      BaseFragmentActivity_MembersInjector.injectTokenProvider(instance, gcmManager());
      BaseFragmentActivity_MembersInjector.injectTrackingEventNotifier(instance, providesTrackingEventNotifierProvider.get());
      BaseFragmentActivity_MembersInjector.injectAgofManager(instance, providesAgofManagerProvider.get());
      BaseFragmentActivity_MembersInjector.injectAppSettings(instance, providesAppSettingsProvider.get());
      BlockingScreenActivity_MembersInjector.injectPresenter(instance, providesBlockinScreenPresenterProvider.get());
      return instance;
    }
  }

  private final class AppWidgetConfigureActivitySubcomponentFactory implements UiModule_BindAppWidgetConfigureActivity.AppWidgetConfigureActivitySubcomponent.Factory {
    @Override
    public UiModule_BindAppWidgetConfigureActivity.AppWidgetConfigureActivitySubcomponent create(AppWidgetConfigureActivity activity) {
      Preconditions.checkNotNull(activity);
      return new AppWidgetConfigureActivitySubcomponentImpl(activity);
    }
  }

  private final class AppWidgetConfigureActivitySubcomponentImpl implements UiModule_BindAppWidgetConfigureActivity.AppWidgetConfigureActivitySubcomponent {
    private AppWidgetConfigureActivitySubcomponentImpl(AppWidgetConfigureActivity activity) {
    }

    @Override
    public void inject(AppWidgetConfigureActivity activity) {
      injectAppWidgetConfigureActivity(activity);
    }

    /**
     * Apart from the shared base fields, this screen receives only a SchedulersProvider.
     */
    private AppWidgetConfigureActivity injectAppWidgetConfigureActivity(
        AppWidgetConfigureActivity instance) {
      BaseFragmentActivity_MembersInjector.injectFavoriteRepository(instance, favoriteRepositoryImplProvider.get());
      BaseFragmentActivity_MembersInjector.injectTokenProvider(instance, gcmManager());
      BaseFragmentActivity_MembersInjector.injectTrackingEventNotifier(instance, providesTrackingEventNotifierProvider.get());
      BaseFragmentActivity_MembersInjector.injectAgofManager(instance, providesAgofManagerProvider.get());
      BaseFragmentActivity_MembersInjector.injectAppSettings(instance, providesAppSettingsProvider.get());
      AppWidgetConfigureActivity_MembersInjector.injectSchedulersProvider(instance, provideSchedulersProvider.get());
      return instance;
    }
  }

  private final class AddCardActivitySubcomponentFactory implements UiModule_BindAddCardActivity.AddCardActivitySubcomponent.Factory {
    @Override
    public UiModule_BindAddCardActivity.AddCardActivitySubcomponent create(AddCardActivity activity) {
      Preconditions.checkNotNull(activity);
      return new AddCardActivitySubcomponentImpl(activity);
    }
  }

  private final class AddCardActivitySubcomponentImpl implements UiModule_BindAddCardActivity.AddCardActivitySubcomponent {
    private AddCardActivitySubcomponentImpl(AddCardActivity activity) {
    }

    @Override
    public void inject(AddCardActivity activity) {
      injectAddCardActivity(activity);
    }

    /**
     * AddCardActivity gets nothing beyond the five BaseFragmentActivity fields.
     */
    private AddCardActivity injectAddCardActivity(AddCardActivity instance) {
      BaseFragmentActivity_MembersInjector.injectFavoriteRepository(instance, favoriteRepositoryImplProvider.get());
      BaseFragmentActivity_MembersInjector.injectTokenProvider(instance, gcmManager());
      BaseFragmentActivity_MembersInjector.injectTrackingEventNotifier(instance, providesTrackingEventNotifierProvider.get());
      BaseFragmentActivity_MembersInjector.injectAgofManager(instance, providesAgofManagerProvider.get());
      BaseFragmentActivity_MembersInjector.injectAppSettings(instance, providesAppSettingsProvider.get());
      return instance;
    }
  }

  private final class HomeActivitySubcomponentFactory implements UiModule_ContributesHomeActivity.HomeActivitySubcomponent.Factory {
    @Override
    public UiModule_ContributesHomeActivity.HomeActivitySubcomponent create(HomeActivity activity) {
      Preconditions.checkNotNull(activity);
      return new HomeActivitySubcomponentImpl(activity);
    }
  }

  private final class HomeActivitySubcomponentImpl implements UiModule_ContributesHomeActivity.HomeActivitySubcomponent {
    private HomeActivitySubcomponentImpl(HomeActivity activity) {
    }

    @Override
    public void inject(HomeActivity activity) {
      injectHomeActivity(activity);
    }

    /**
     * Order is base class first, then the BaseMvvmActivity view model factory, then HomeActivity's
     * own fields.
     */
    private HomeActivity injectHomeActivity(HomeActivity instance) {
      HomeActivity_MembersInjector.injectBottomNavigationEventBus(instance, provideBottomNavigationSectionEventBusProvider.get());
      HomeActivity_MembersInjector.injectHomeSectionsProvider(instance, homeSectionsProvider.get());
      HomeActivity_MembersInjector.injectHomeSectionEventBus(instance, provideHomeSectionEventBusProvider.get());
      HomeActivity_MembersInjector.injectLocalyticsWrapper(instance, providesLocalyticsWrapperProvider.get());
      HomeActivity_MembersInjector.injectNextBrochureManager(instance, providesQuameBexNextBrochureManagerProvider.get());
      HomeActivity_MembersInjector.injectSchedulersProvider(instance, provideSchedulersProvider.get());
      HomeActivity_MembersInjector.injectInstallationManager(instance, installationManagerImplProvider.get());
      HomeActivity_MembersInjector.injectRemarketingViewModel(instance, remarketingViewModelProvider.get());
      HomeActivity_MembersInjector.injectSearchIdManager(instance, bindsSearchIdManagerImplProvider.get());
      // The adapter and its use case are built fresh for each HomeActivity injection. The
      // repositories and mapper inside them come from providers.
      HomeActivity_MembersInjector.injectSearchSuggestionsAdapter(instance, searchSuggestionsAdapter());
      HomeActivity_MembersInjector.injectApplicationInfo(instance, providesApplicationInfoProvider.get());
      return instance;
    }

    /**
     * Builds a new GetSearchSuggestionsUseCase per adapter, so two adapters never share one use
     * case object.
     */
    private SearchSuggestionsAdapter searchSuggestionsAdapter() {
      return new SearchSuggestionsAdapter(providesContextProvider.get(), getSearchSuggestionsUseCase());
    }

    private GetSearchSuggestionsUseCase getSearchSuggestionsUseCase() {
      // Resources are passed in alongside the repository, history manager and mapper.
      return new GetSearchSuggestionsUseCase(providesSearchSuggestionsRepositoryProvider.get(), searchHistoryManagerProvider.get(), productResultToGroupedSearchSuggestionMapperProvider.get(), providesResourcesProvider.get());
    }
  }

  private final class InterestsSettingsActivitySubcomponentFactory implements InterestPickerModule_ContributesInterestsSettingsActivityInjector.InterestsSettingsActivitySubcomponent.Factory {
    @Override
    public InterestPickerModule_ContributesInterestsSettingsActivityInjector.InterestsSettingsActivitySubcomponent create(InterestsSettingsActivity activity) {
      Preconditions.checkNotNull(activity);
      return new InterestsSettingsActivitySubcomponentImpl(activity);
    }
  }

  private final class InterestsSettingsActivitySubcomponentImpl implements InterestPickerModule_ContributesInterestsSettingsActivityInjector.InterestsSettingsActivitySubcomponent {
    private InterestsSettingsActivitySubcomponentImpl(InterestsSettingsActivity activity) {
    }

    @Override
    public void inject(InterestsSettingsActivity activity) {
      injectInterestsSettingsActivity(activity);
    }

    /**
     * Like AddCardActivity, this screen receives only the five BaseFragmentActivity fields.
     */
    private InterestsSettingsActivity injectInterestsSettingsActivity(
        InterestsSettingsActivity instance) {
      return instance;
    }
  }

  /**
   * This subcomponent only builds the offer search use case. The same construction is repeated in
   * ShoppingListSearchFragmentSubcomponentImpl, so a change to that use case's constructor has to
   * be made in both places.
   */
    /**
   * The helper methods below build new objects on each call. Every injected SearchFragment
   * therefore gets its own adapter, view model and use cases, and shares only the values read from
   * the outer fields.
   */
  
  private final class SearchFragmentSubcomponentImpl implements SearchModule_ContributesSearchFragmentInjector.SearchFragmentSubcomponent {
    /**
     * Builds a new use case on every call. Nothing here is reused between calls.
     */
    private GetOfferSearchResultsUseCase getOfferSearchResultsUseCase() {
      return new GetOfferSearchResultsUseCase(providesOffersRepositoryProvider.get(), offerToSearchResultMapperProvider.get(), shoppingListRepositoryImplProvider.get(), provideSchedulersProvider.get(), providesTrackingEventNotifierProvider.get(), bindsSearchIdManagerImplProvider.get());
    }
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

  private final class ShoppingListSearchFragmentSubcomponentImpl implements SearchModule_ContributesShoppingListSearchFragmentInjector.ShoppingListSearchFragmentSubcomponent {
    /**
     * The fragment is not stored. inject receives it again, so the subcomponent keeps no reference
     * to the screen it was made for. The other subcomponent constructors below ignore their
     * argument in the same way.
     */
    private ShoppingListSearchFragmentSubcomponentImpl(ShoppingListSearchFragment fragment) {
    }

    private GetShoppingListItemsUseCase getShoppingListItemsUseCase() {
      return new GetShoppingListItemsUseCase(shoppingListRepositoryImplProvider.get());
    }

    private TrackSearchOffersScrollUseCase trackSearchOffersScrollUseCase() {
      return new TrackSearchOffersScrollUseCase(providesTrackingEventNotifierProvider.get());
    }

    /**
     * This duplicates the builder in SearchFragmentSubcomponentImpl. Both must pass the same six
     * dependencies in the same order.
     */
    private GetOfferSearchResultsUseCase getOfferSearchResultsUseCase() {
      return new GetOfferSearchResultsUseCase(providesOffersRepositoryProvider.get(), offerToSearchResultMapperProvider.get(), shoppingListRepositoryImplProvider.get(), provideSchedulersProvider.get(), providesTrackingEventNotifierProvider.get(), bindsSearchIdManagerImplProvider.get());
    }

    /**
     * Each call builds a new adapter around a new suggestions use case, so two injected fragments
     * never share an adapter.
     */
    private SearchSuggestionsAdapter searchSuggestionsAdapter() {
      return new SearchSuggestionsAdapter(providesContextProvider.get(), getSearchSuggestionsUseCase());
    }

    /**
     * This is built directly with new rather than through the view-model factory injected at the
     * base level. Every injection therefore gets its own view model, along with its own offer
     * search, shopping list and scroll tracking use cases.
     */
    private OfferSearchViewModel offerSearchViewModel() {
      return new OfferSearchViewModel(getOfferSearchResultsUseCase(), toggleAddItemToShoppingListUseCase(), getShoppingListItemsUseCase(), trackSearchOffersScrollUseCase(), provideSchedulersProvider.get());
    }

    /**
     * This is a new instance per call. Only the repository, history manager, mapper and resources
     * come from the shared fields.
     */
    private GetSearchSuggestionsUseCase getSearchSuggestionsUseCase() {
      return new GetSearchSuggestionsUseCase(providesSearchSuggestionsRepositoryProvider.get(), searchHistoryManagerProvider.get(), productResultToGroupedSearchSuggestionMapperProvider.get(), providesResourcesProvider.get());
    }

    @Override
    public void inject(ShoppingListSearchFragment fragment) {
      injectShoppingListSearchFragment(fragment);
    }

    /**
     * Members are set from the base class down: BaseFragment first, then BaseMvvmFragment, then
     * the search fragment's own fields. Keep this order when adding members, so that each layer's
     * fields are set before its subclass's.
     */
    private ShoppingListSearchFragment injectShoppingListSearchFragment(
        ShoppingListSearchFragment fragment) {
      BaseFragment_MembersInjector.injectScreenTrackingManager(fragment, providesScreenTrackingManagerProvider.get());
      BaseMvvmFragment_MembersInjector.injectViewModelFactory(fragment, bindViewModelFactoryProvider.get());
      BaseMvvmFragment_MembersInjector.injectHomeSectionsProvider(fragment, homeSectionsProvider.get());
      // The adapter and view model are created fresh here. Every other member comes from a shared
      // field's get().
      SearchFragment_MembersInjector.injectSearchSuggestionsAdapter(fragment, searchSuggestionsAdapter());
      SearchFragment_MembersInjector.injectOfferSearchViewModel(fragment, offerSearchViewModel());
      SearchFragment_MembersInjector.injectFavoriteRepository(fragment, favoriteRepositoryImplProvider.get());
      SearchFragment_MembersInjector.injectSchedulersProvider(fragment, provideSchedulersProvider.get());
      SearchFragment_MembersInjector.injectImpressionTracker(fragment, providesImpressionTrackerProvider.get());
      // The search id manager is also read at 117 when the view model's use case is built. This
      // fragment reads it twice during one injection.
      SearchFragment_MembersInjector.injectSearchIdManager(fragment, bindsSearchIdManagerImplProvider.get());
      return fragment;
    }
  }

  private final class ShoppingListSearchFragmentSubcomponentFactory implements SearchModule_ContributesShoppingListSearchFragmentInjector.ShoppingListSearchFragmentSubcomponent.Factory {
    @Override
    public SearchModule_ContributesShoppingListSearchFragmentInjector.ShoppingListSearchFragmentSubcomponent create(ShoppingListSearchFragment fragment) {
      // A null fragment makes checkNotNull throw a NullPointerException here, before any
      // subcomponent exists. Every factory in this class applies the same rule to its argument.
      Preconditions.checkNotNull(fragment);
      return new ShoppingListSearchFragmentSubcomponentImpl(fragment);
    }
  }

  private final class SearchActivitySubcomponentImpl implements SearchModule_ContributesSearchActivityInjector.SearchActivitySubcomponent {
    private SearchActivitySubcomponentImpl(SearchActivity activity) {
    }

    @Override
    public void inject(SearchActivity activity) {
      injectSearchActivity(activity);
    }

    private SearchActivity injectSearchActivity(SearchActivity activity) {
      // The four plain activity injectors set the same five BaseFragmentActivity members in the
      // same order. A new member of that base class has to be added to each of them.
      BaseFragmentActivity_MembersInjector.injectFavoriteRepository(activity, favoriteRepositoryImplProvider.get());
      // The token provider comes from gcmManager() rather than from a field's get(). It is the
      // only activity dependency resolved that way.
      BaseFragmentActivity_MembersInjector.injectTokenProvider(activity, gcmManager());
      BaseFragmentActivity_MembersInjector.injectTrackingEventNotifier(activity, providesTrackingEventNotifierProvider.get());
      BaseFragmentActivity_MembersInjector.injectAgofManager(activity, providesAgofManagerProvider.get());
      BaseFragmentActivity_MembersInjector.injectAppSettings(activity, providesAppSettingsProvider.get());
      return activity;
    }
  }

  private final class SearchActivitySubcomponentFactory implements SearchModule_ContributesSearchActivityInjector.SearchActivitySubcomponent.Factory {
    @Override
    public SearchModule_ContributesSearchActivityInjector.SearchActivitySubcomponent create(SearchActivity activity) {
      Preconditions.checkNotNull(activity);
      return new SearchActivitySubcomponentImpl(activity);
    }
  }

  private final class ShoppingListActivitySubcomponentImpl implements ShoppingListModule_ContributesShoppingListActivityInjector.ShoppingListActivitySubcomponent {
    private ShoppingListActivitySubcomponentImpl(ShoppingListActivity activity) {
    }

    @Override
    public void inject(ShoppingListActivity activity) {
      injectShoppingListActivity(activity);
    }

    /**
     * These are the same five base members as the search activity. Nothing specific to the
     * shopping list activity is injected.
     */
    private ShoppingListActivity injectShoppingListActivity(ShoppingListActivity activity) {
      return activity;
    }
  }

  private final class ShoppingListActivitySubcomponentFactory implements ShoppingListModule_ContributesShoppingListActivityInjector.ShoppingListActivitySubcomponent.Factory {
    @Override
    public ShoppingListModule_ContributesShoppingListActivityInjector.ShoppingListActivitySubcomponent create(ShoppingListActivity activity) {
      Preconditions.checkNotNull(activity);
      return new ShoppingListActivitySubcomponentImpl(activity);
    }
  }

  private final class ShoppingListFragmentSubcomponentImpl implements ShoppingListModule_ContributesShoppingListFragmentInjector.ShoppingListFragmentSubcomponent {
    private ShoppingListFragmentSubcomponentImpl(ShoppingListFragment fragment) {
    }

    @Override
    public void inject(ShoppingListFragment fragment) {
      injectShoppingListFragment(fragment);
    }

    /**
     * The base fragment members come first. Then come the shopping list fragment's own impression
     * tracker and image loader, both read from shared fields.
     */
    private ShoppingListFragment injectShoppingListFragment(ShoppingListFragment fragment) {
      return fragment;
    }
  }

  private final class ShoppingListFragmentSubcomponentFactory implements ShoppingListModule_ContributesShoppingListFragmentInjector.ShoppingListFragmentSubcomponent.Factory {
    @Override
    public ShoppingListModule_ContributesShoppingListFragmentInjector.ShoppingListFragmentSubcomponent create(ShoppingListFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new ShoppingListFragmentSubcomponentImpl(fragment);
    }
  }

  private final class InterestPickerFragmentSubcomponentImpl implements InterestPickerModule_ContributesInterestPickerFragment.InterestPickerFragmentSubcomponent {
    private InterestPickerFragmentSubcomponentImpl(InterestPickerFragment fragment) {
    }

    @Override
    public void inject(InterestPickerFragment fragment) {
      injectInterestPickerFragment(fragment);
    }

    /**
     * Only the three base fragment members are set. Nothing specific to the picker is injected
     * here.
     */
    private InterestPickerFragment injectInterestPickerFragment(InterestPickerFragment fragment) {
      BaseFragment_MembersInjector.injectScreenTrackingManager(fragment, providesScreenTrackingManagerProvider.get());
      BaseMvvmFragment_MembersInjector.injectViewModelFactory(fragment, bindViewModelFactoryProvider.get());
      BaseMvvmFragment_MembersInjector.injectHomeSectionsProvider(fragment, homeSectionsProvider.get());
      return fragment;
    }
  }

  private final class InterestPickerFragmentSubcomponentFactory implements InterestPickerModule_ContributesInterestPickerFragment.InterestPickerFragmentSubcomponent.Factory {
    @Override
    public InterestPickerModule_ContributesInterestPickerFragment.InterestPickerFragmentSubcomponent create(InterestPickerFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new InterestPickerFragmentSubcomponentImpl(fragment);
    }
  }

  private final class InterestsOnboardingActivitySubcomponentImpl implements InterestPickerModule_ContributesInterestsOnboardingActivityInjector.InterestsOnboardingActivitySubcomponent {
    private InterestsOnboardingActivitySubcomponentImpl(InterestsOnboardingActivity activity) {
    }

    @Override
    public void inject(InterestsOnboardingActivity activity) {
      injectInterestsOnboardingActivity(activity);
    }

    /**
     * This is the only activity injector that goes past BaseFragmentActivity. It adds the MVVM
     * view-model factory and then its own home sections provider, keeping the base-to-subclass
     * order.
     */
    private InterestsOnboardingActivity injectInterestsOnboardingActivity(
        InterestsOnboardingActivity activity) {
      return activity;
    }
  }

  private final class InterestsOnboardingActivitySubcomponentFactory implements InterestPickerModule_ContributesInterestsOnboardingActivityInjector.InterestsOnboardingActivitySubcomponent.Factory {
    @Override
    public InterestPickerModule_ContributesInterestsOnboardingActivityInjector.InterestsOnboardingActivitySubcomponent create(InterestsOnboardingActivity activity) {
      Preconditions.checkNotNull(activity);
      return new InterestsOnboardingActivitySubcomponentImpl(activity);
    }
  }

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

  /**
   * A null fragment fails here with a NullPointerException before any subcomponent is built, so
   * inject never sees null through this factory.
   */
  private final class GdprSdkSelectionFragmentSubcomponentFactory
      implements GdprModule_ContributesGdprSdkSelectionFragment.GdprSdkSelectionFragmentSubcomponent.Factory {
    @Override
    public GdprModule_ContributesGdprSdkSelectionFragment.GdprSdkSelectionFragmentSubcomponent create(
        GdprSdkSelectionFragment gdprSdkSelectionFragment) {
      Preconditions.checkNotNull(gdprSdkSelectionFragment);
      return new GdprSdkSelectionFragmentSubcomponentImpl(gdprSdkSelectionFragment);
    }
  }

  private final class GdprSdkSelectionFragmentSubcomponentImpl
      implements GdprModule_ContributesGdprSdkSelectionFragment.GdprSdkSelectionFragmentSubcomponent {
    /**
     * The fragment passed here is not stored; the instance that gets filled is the one later
     * passed to inject.
     */
    private GdprSdkSelectionFragmentSubcomponentImpl(
        GdprSdkSelectionFragment gdprSdkSelectionFragment) {}

    @Override
    public void inject(GdprSdkSelectionFragment fragment) {
      injectGdprSdkSelectionFragment(fragment);
    }

    /**
     * Base-class members come first (screen tracking, then view-model factory and home sections),
     * then this class's own ApplicationInfo. The same instance is returned.
     */
    private GdprSdkSelectionFragment injectGdprSdkSelectionFragment(
        GdprSdkSelectionFragment instance) {
      BaseFragment_MembersInjector.injectScreenTrackingManager(
          instance, providesScreenTrackingManagerProvider.get());
      BaseMvvmFragment_MembersInjector.injectViewModelFactory(
          instance, bindViewModelFactoryProvider.get());
      BaseMvvmFragment_MembersInjector.injectHomeSectionsProvider(
          instance, homeSectionsProvider.get());
      GdprSdkSelectionFragment_MembersInjector.injectApplicationInfo(
          instance, providesApplicationInfoProvider.get());
      return instance;
    }
  }

  private final class GdprShelfSdkSelectionFragmentSubcomponentFactory
      implements GdprModule_ContributesGdprShelfSdkSelectionFragment.GdprShelfSdkSelectionFragmentSubcomponent.Factory {
    @Override
    public GdprModule_ContributesGdprShelfSdkSelectionFragment.GdprShelfSdkSelectionFragmentSubcomponent create(
        GdprShelfSdkSelectionFragment gdprShelfSdkSelectionFragment) {
      Preconditions.checkNotNull(gdprShelfSdkSelectionFragment);
      return new GdprShelfSdkSelectionFragmentSubcomponentImpl(gdprShelfSdkSelectionFragment);
    }
  }

  private final class GdprShelfSdkSelectionFragmentSubcomponentImpl
      implements GdprModule_ContributesGdprShelfSdkSelectionFragment.GdprShelfSdkSelectionFragmentSubcomponent {
    private GdprShelfSdkSelectionFragmentSubcomponentImpl(
        GdprShelfSdkSelectionFragment gdprShelfSdkSelectionFragment) {}

    @Override
    public void inject(GdprShelfSdkSelectionFragment fragment) {
      injectGdprShelfSdkSelectionFragment(fragment);
    }

    /**
     * Same members in the same order as the non-shelf SDK selection fragment. A member added to a
     * shared base injector needs a call in every such method in this file.
     */
    private GdprShelfSdkSelectionFragment injectGdprShelfSdkSelectionFragment(
        GdprShelfSdkSelectionFragment instance) {
      BaseFragment_MembersInjector.injectScreenTrackingManager(
          instance, providesScreenTrackingManagerProvider.get());
      BaseMvvmFragment_MembersInjector.injectViewModelFactory(
          instance, bindViewModelFactoryProvider.get());
      BaseMvvmFragment_MembersInjector.injectHomeSectionsProvider(
          instance, homeSectionsProvider.get());
      GdprShelfSdkSelectionFragment_MembersInjector.injectApplicationInfo(
          instance, providesApplicationInfoProvider.get());
      return instance;
    }
  }

  private final class PrivacyDialogFragmentSubcomponentFactory
      implements GdprModule_ContributesPrivacyDialogFragment.PrivacyDialogFragmentSubcomponent.Factory {
    @Override
    public GdprModule_ContributesPrivacyDialogFragment.PrivacyDialogFragmentSubcomponent create(
        PrivacyDialogFragment privacyDialogFragment) {
      Preconditions.checkNotNull(privacyDialogFragment);
      return new PrivacyDialogFragmentSubcomponentImpl(privacyDialogFragment);
    }
  }

  private final class PrivacyDialogFragmentSubcomponentImpl
      implements GdprModule_ContributesPrivacyDialogFragment.PrivacyDialogFragmentSubcomponent {
    private PrivacyDialogFragmentSubcomponentImpl(PrivacyDialogFragment privacyDialogFragment) {}

    @Override
    public void inject(PrivacyDialogFragment fragment) {
      injectPrivacyDialogFragment(fragment);
    }

    /**
     * Only the opt-out handler is set. Unlike the other fragments here, no screen tracking
     * manager, view-model factory or home sections provider is filled, so this fragment cannot
     * rely on them from this path.
     */
    private PrivacyDialogFragment injectPrivacyDialogFragment(PrivacyDialogFragment instance) {
      PrivacyDialogFragment_MembersInjector.injectOptOutHandler(
          instance, providesOptOutHanderProvider.get());
      return instance;
    }
  }

  private final class GdprFragmentSubcomponentFactory
      implements GdprModule_ContributesGdprFragment.GdprFragmentSubcomponent.Factory {
    @Override
    public GdprModule_ContributesGdprFragment.GdprFragmentSubcomponent create(
        GdprFragment gdprFragment) {
      Preconditions.checkNotNull(gdprFragment);
      return new GdprFragmentSubcomponentImpl(gdprFragment);
    }
  }

  private final class GdprFragmentSubcomponentImpl
      implements GdprModule_ContributesGdprFragment.GdprFragmentSubcomponent {
    private GdprFragmentSubcomponentImpl(GdprFragment gdprFragment) {}

    @Override
    public void inject(GdprFragment fragment) {
      injectGdprFragment(fragment);
    }

    /**
     * Only the three base members; GdprFragment gets nothing of its own from this component.
     */
    private GdprFragment injectGdprFragment(GdprFragment instance) {
      BaseFragment_MembersInjector.injectScreenTrackingManager(
          instance, providesScreenTrackingManagerProvider.get());
      BaseMvvmFragment_MembersInjector.injectViewModelFactory(
          instance, bindViewModelFactoryProvider.get());
      BaseMvvmFragment_MembersInjector.injectHomeSectionsProvider(
          instance, homeSectionsProvider.get());
      return instance;
    }
  }

  private final class OnboardingGdprFragmentSubcomponentFactory
      implements GdprModule_ContributesOnboardingGdprVar3Fragment.OnboardingGdprFragmentSubcomponent.Factory {
    @Override
    public GdprModule_ContributesOnboardingGdprVar3Fragment.OnboardingGdprFragmentSubcomponent create(
        OnboardingGdprFragment onboardingGdprFragment) {
      Preconditions.checkNotNull(onboardingGdprFragment);
      return new OnboardingGdprFragmentSubcomponentImpl(onboardingGdprFragment);
    }
  }

  private final class OnboardingGdprFragmentSubcomponentImpl
      implements GdprModule_ContributesOnboardingGdprVar3Fragment.OnboardingGdprFragmentSubcomponent {
    private OnboardingGdprFragmentSubcomponentImpl(OnboardingGdprFragment onboardingGdprFragment) {}

    @Override
    public void inject(OnboardingGdprFragment fragment) {
      injectOnboardingGdprFragment(fragment);
    }

    /**
     * Only the three base members, as for GdprFragment.
     */
    private OnboardingGdprFragment injectOnboardingGdprFragment(OnboardingGdprFragment instance) {
      BaseFragment_MembersInjector.injectScreenTrackingManager(
          instance, providesScreenTrackingManagerProvider.get());
      BaseMvvmFragment_MembersInjector.injectViewModelFactory(
          instance, bindViewModelFactoryProvider.get());
      BaseMvvmFragment_MembersInjector.injectHomeSectionsProvider(
          instance, homeSectionsProvider.get());
      return instance;
    }
  }

  private final class SuggestedPublisherCarouselFragmentSubcomponentFactory
      implements SuggestedPublisherCarouselModule_ContributesSuggestedPublisherCarouselFragment.SuggestedPublisherCarouselFragmentSubcomponent.Factory {
    @Override
    public SuggestedPublisherCarouselModule_ContributesSuggestedPublisherCarouselFragment.SuggestedPublisherCarouselFragmentSubcomponent create(
        SuggestedPublisherCarouselFragment suggestedPublisherCarouselFragment) {
      Preconditions.checkNotNull(suggestedPublisherCarouselFragment);
      return new SuggestedPublisherCarouselFragmentSubcomponentImpl(
          suggestedPublisherCarouselFragment);
    }
  }

  private final class SuggestedPublisherCarouselFragmentSubcomponentImpl
      implements SuggestedPublisherCarouselModule_ContributesSuggestedPublisherCarouselFragment.SuggestedPublisherCarouselFragmentSubcomponent {
    private SuggestedPublisherCarouselFragmentSubcomponentImpl(
        SuggestedPublisherCarouselFragment suggestedPublisherCarouselFragment) {}

    @Override
    public void inject(SuggestedPublisherCarouselFragment fragment) {
      injectSuggestedPublisherCarouselFragment(fragment);
    }

    /**
     * Base members first, then the carousel's own tracking notifier and bottom-navigation event
     * bus.
     */
    private SuggestedPublisherCarouselFragment injectSuggestedPublisherCarouselFragment(
        SuggestedPublisherCarouselFragment instance) {
      BaseFragment_MembersInjector.injectScreenTrackingManager(
          instance, providesScreenTrackingManagerProvider.get());
      BaseMvvmFragment_MembersInjector.injectViewModelFactory(
          instance, bindViewModelFactoryProvider.get());
      BaseMvvmFragment_MembersInjector.injectHomeSectionsProvider(
          instance, homeSectionsProvider.get());
      SuggestedPublisherCarouselFragment_MembersInjector.injectTrackingEventNotifier(
          instance, providesTrackingEventNotifierProvider.get());
      SuggestedPublisherCarouselFragment_MembersInjector.injectBottomNavigationEventBus(
          instance, provideBottomNavigationSectionEventBusProvider.get());
      return instance;
    }
  }

  /**
   * Collects module instances before build(). Every setter throws NullPointerException on null,
   * and calling a setter twice keeps the last value.
   */
  public static final class Builder {
    private ApplicationModule applicationModule;

    private BlockingScreenModule blockingScreenModule;

    private BrochuresModule brochuresModule;

    private QuameBexUiModule quameBexUiModule;

    private CardsModule cardsModule;

    private CategoriesModule categoriesModule;

    private DeeplinkingModule deeplinkingModule;

    private DynamicQuameBexModule dynamicQuameBexModule;

    private GcmModule gcmModule;

    private HomeModule homeModule;

    private ZenrorixCardsModule zenrorixCardsModule;

    private KoinModule koinModule;

    private LocationModule locationModule;

    private LoginModule loginModule;

    private LoyaltyCardsModule loyaltyCardsModule;

    private NetworkConfigModule networkConfigModule;

    private NetworkModule networkModule;

    private TrackingModule trackingModule;


    private UserSupportModule userSupportModule;

    private RxModule rxModule;

    /**
     * Private, so only code inside DaggerAppComponent can create a builder.
     */
    private Builder() {}



    public Builder applicationModule(ApplicationModule applicationModuleParam) {
      this.applicationModule = Preconditions.checkNotNull(applicationModuleParam);
      return this;
    }

    public Builder blockingScreenModule(BlockingScreenModule blockingScreenModuleParam) {
      this.blockingScreenModule = Preconditions.checkNotNull(blockingScreenModuleParam);
      return this;
    }

    public Builder quameBexUiModule(QuameBexUiModule quameBexUiModuleParam) {
      this.quameBexUiModule = Preconditions.checkNotNull(quameBexUiModuleParam);
      return this;
    }

    public Builder brochuresModule(BrochuresModule brochuresModuleParam) {
      this.brochuresModule = Preconditions.checkNotNull(brochuresModuleParam);
      return this;
    }

    public Builder cardsModule(CardsModule cardsModuleParam) {
      this.cardsModule = Preconditions.checkNotNull(cardsModuleParam);
      return this;
    }

    public Builder categoriesModule(CategoriesModule categoriesModuleParam) {
      this.categoriesModule = Preconditions.checkNotNull(categoriesModuleParam);
      return this;
    }

    public Builder deeplinkingModule(DeeplinkingModule deeplinkingModuleParam) {
      this.deeplinkingModule = Preconditions.checkNotNull(deeplinkingModuleParam);
      return this;
    }

    public Builder dynamicQuameBexModule(
        DynamicQuameBexModule dynamicQuameBexModuleParam) {
      this.dynamicQuameBexModule = Preconditions.checkNotNull(dynamicQuameBexModuleParam);
      return this;
    }

    public Builder gcmModule(GcmModule gcmModuleParam) {
      this.gcmModule = Preconditions.checkNotNull(gcmModuleParam);
      return this;
    }

    public Builder homeModule(HomeModule homeModuleParam) {
      this.homeModule = Preconditions.checkNotNull(homeModuleParam);
      return this;
    }

    public Builder zenrorixCardsModule(ZenrorixCardsModule zenrorixCardsModuleParam) {
      this.zenrorixCardsModule = Preconditions.checkNotNull(zenrorixCardsModuleParam);
      return this;
    }

    public Builder koinModule(KoinModule koinModuleParam) {
      this.koinModule = Preconditions.checkNotNull(koinModuleParam);
      return this;
    }

    public Builder locationModule(LocationModule locationModuleParam) {
      this.locationModule = Preconditions.checkNotNull(locationModuleParam);
      return this;
    }

    public Builder loginModule(LoginModule loginModuleParam) {
      this.loginModule = Preconditions.checkNotNull(loginModuleParam);
      return this;
    }

    public Builder loyaltyCardsModule(LoyaltyCardsModule loyaltyCardsModuleParam) {
      this.loyaltyCardsModule = Preconditions.checkNotNull(loyaltyCardsModuleParam);
      return this;
    }

    public Builder networkConfigModule(NetworkConfigModule networkConfigModuleParam) {
      this.networkConfigModule = Preconditions.checkNotNull(networkConfigModuleParam);
      return this;
    }

    public Builder networkModule(NetworkModule networkModuleParam) {
      this.networkModule = Preconditions.checkNotNull(networkModuleParam);
      return this;
    }

    public Builder trackingModule(TrackingModule trackingModuleParam) {
      this.trackingModule = Preconditions.checkNotNull(trackingModuleParam);
      return this;
    }



    public Builder userSupportModule(UserSupportModule userSupportModuleParam) {
      this.userSupportModule = Preconditions.checkNotNull(userSupportModuleParam);
      return this;
    }

    public Builder rxModule(RxModule rxModuleParam) {
      this.rxModule = Preconditions.checkNotNull(rxModuleParam);
      return this;
    }

    /**
     * ApplicationModule and KoinModule have no default: build() throws IllegalStateException if
     * either was never set. Any other module left unset is created with its no-argument
     * constructor, so a caller can replace one module and keep defaults for the rest.
     */
    public AppComponent build() {
      // Checked first, so a missing ApplicationModule fails before any default module is created.
      Preconditions.checkBuilderRequirement(applicationModule, ApplicationModule.class);
      // Defaults are written back into the builder's fields, so a second build() on the same
      // builder passes these same module objects again instead of making new ones.
      if (blockingScreenModule == null) {
        this.blockingScreenModule = new BlockingScreenModule();
      }
      if (brochuresModule == null) {
        this.brochuresModule = new BrochuresModule();
      }
      if (quameBexUiModule == null) {
        this.quameBexUiModule = new QuameBexUiModule();
      }
      if (cardsModule == null) {
        this.cardsModule = new CardsModule();
      }
      if (categoriesModule == null) {
        this.categoriesModule = new CategoriesModule();
      }
      if (deeplinkingModule == null) {
        this.deeplinkingModule = new DeeplinkingModule();
      }
      if (dynamicQuameBexModule == null) {
        this.dynamicQuameBexModule = new DynamicQuameBexModule();
      }
      if (gcmModule == null) {
        this.gcmModule = new GcmModule();
      }
      if (homeModule == null) {
        this.homeModule = new HomeModule();
      }
      if (zenrorixCardsModule == null) {
        this.zenrorixCardsModule = new ZenrorixCardsModule();
      }
      // Checked between the defaults: if KoinModule is missing, the modules defaulted above are
      // already stored in this builder, but no component is returned.
      Preconditions.checkBuilderRequirement(koinModule, KoinModule.class);
      if (locationModule == null) {
        this.locationModule = new LocationModule();
      }
      if (loginModule == null) {
        this.loginModule = new LoginModule();
      }
      if (loyaltyCardsModule == null) {
        this.loyaltyCardsModule = new LoyaltyCardsModule();
      }
      if (networkConfigModule == null) {
        this.networkConfigModule = new NetworkConfigModule();
      }
      if (networkModule == null) {
        this.networkModule = new NetworkModule();
      }
      if (trackingModule == null) {
        this.trackingModule = new TrackingModule();
      }

      if (userSupportModule == null) {
        this.userSupportModule = new UserSupportModule();
      }
      if (rxModule == null) {
        this.rxModule = new RxModule();
      }
      // The builder is not reset after this call; the component and the builder refer to the same
      // module objects.
      return new DaggerAppComponent(applicationModule, blockingScreenModule, brochuresModule, quameBexUiModule, cardsModule, categoriesModule, deeplinkingModule, dynamicQuameBexModule, gcmModule, homeModule, zenrorixCardsModule, koinModule, locationModule, loginModule, loyaltyCardsModule, networkConfigModule, networkModule, trackingModule, userSupportModule, rxModule);
    }
  }
}
