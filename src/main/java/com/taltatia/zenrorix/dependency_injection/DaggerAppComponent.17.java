package com.taltatia.zenrorix.dependency_injection;

import android.content.Context;

import com.taltatia.common.navigation.CustomTabsHelper;
import com.taltatia.common.tracking.impression.scheduled.android_specific.ImpressionTracker;
import com.taltatia.common.tracking.notifier.TrackingEventNotifier;
import com.taltatia.zenrorix.brochures.BrochuresActivity_MembersInjector;
import com.taltatia.zenrorix.brochures.BrochuresPresenter;
import com.taltatia.zenrorix.brochures.BrochuresPresenter_Factory;
import com.taltatia.zenrorix.brochures.BrochuresRecyclerAdapter;
import com.taltatia.zenrorix.brochures.BrochuresRecyclerAdapter_Factory;
import com.taltatia.zenrorix.debug.DebugInfoActivity;
import com.taltatia.zenrorix.dynamic_viewer.DynamicQuameBexActivity;
import com.taltatia.zenrorix.login.LoginActivity;
import com.taltatia.zenrorix.loyaltycards.LoyaltyCardsActivity;
import com.taltatia.zenrorix.loyaltycards.login.LoyaltyCardsLoginActivity;
import com.taltatia.zenrorix.navigation.BaseFragmentActivity_MembersInjector;
import com.taltatia.zenrorix.navigation.BrochuresActivity;
import com.taltatia.zenrorix.navigation.CustomTabs;
import com.taltatia.zenrorix.repository.favorites.FavoriteRepositoryImpl;
import com.taltatia.zenrorix.tracking.platforms.agof.AgofManager;
import com.taltatia.zenrorix.tracking.screen.ScreenTrackingManager;
import com.taltatia.zenrorix.user_location.LocationActivity;
import com.taltatia.zenrorix.user_location.LocationActivity_MembersInjector;
import com.taltatia.zenrorix.user_support.HelpActivity;
import com.taltatia.zenrorix.user_support.HelpActivity_MembersInjector;
import com.taltatia.settings.AppSettings;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Dagger component for the app: each private inner class below injects one activity type, and all
 * of them share the Provider fields declared at the end of this class.
 */
public final class DaggerAppComponent implements AppComponent {

    /**
     * Kept for calls that go straight to a KoinModule factory method, as LocationActivity
     * injection does, rather than through a Provider field.
     */
    private final KoinModule koinModule;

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

    private final class LoyaltyCardsLoginActivitySubcomponentImpl implements UiModule_BindLoyaltyCardsLoginActivity.LoyaltyCardsLoginActivitySubcomponent {
        private LoyaltyCardsLoginActivitySubcomponentImpl(LoyaltyCardsLoginActivity activity) {
        }

        @Override
        public void inject(LoyaltyCardsLoginActivity activity) {
            injectLoyaltyCardsLoginActivity(activity);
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

    private final class BrochureActivitySubcomponentImpl implements UiModule_BindBrochureActivity.BrochureActivitySubcomponent {
        /**
         * Creates a new CustomTabs and a new CustomTabsHelper on each call. Only the context and
         * the screen tracking manager come through shared providers.
         */
        private CustomTabs customTabs() {
            return new CustomTabs(providesContextProvider.get(), providesScreenTrackingManagerProvider.get(), new CustomTabsHelper());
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

    /**
     * These providers must be assigned before any subcomponent injects, because the inner classes
     * call get() on them directly and a null field would throw NullPointerException.
     */
    private Provider<Context> providesContextProvider;

    private Provider<AppSettings> providesAppSettingsProvider;

    private Provider<ScreenTrackingManager> providesScreenTrackingManagerProvider;

    private Provider<TrackingEventNotifier> providesTrackingEventNotifierProvider;

    private Provider<AgofManager> providesAgofManagerProvider;

    private Provider<ImpressionTracker> providesImpressionTrackerProvider;

    /**
     * Typed to the implementation class, and handed to every activity through the base-class
     * injector and to BrochuresPresenter.
     */
    private Provider<FavoriteRepositoryImpl> favoriteRepositoryImplProvider;

}
