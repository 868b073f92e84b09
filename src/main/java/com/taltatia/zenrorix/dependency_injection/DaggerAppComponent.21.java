package com.taltatia.zenrorix.dependency_injection;
import androidx.lifecycle.m0;
import com.taltatia.common.app.ApplicationInfo;
import com.taltatia.common.brochures.BrochuresModule;
import com.taltatia.common.cards.CardsModule;
import com.taltatia.common.dependency_injection.ApplicationModule;
import com.taltatia.common.dependency_injection.UserSupportModule;
import com.taltatia.common.network.NetworkModule;
import com.taltatia.common.tracking.notifier.TrackingEventNotifier;
import com.taltatia.zenrorix.architecture.BaseFragment_MembersInjector;
import com.taltatia.zenrorix.architecture.BaseMvvmFragment_MembersInjector;
import com.taltatia.zenrorix.brochure_viewer.QuameBexUiModule;
import com.taltatia.zenrorix.cards.ZenrorixCardsModule;
import com.taltatia.zenrorix.categories.CategoriesModule;
import com.taltatia.zenrorix.commongdpr.dialogs.PrivacyDialogFragment;
import com.taltatia.zenrorix.commongdpr.dialogs.PrivacyDialogFragment_MembersInjector;
import com.taltatia.zenrorix.deeplinks.DeeplinkingModule;
import com.taltatia.zenrorix.dynamic_viewer.DynamicQuameBexModule;
import com.taltatia.zenrorix.favorites.suggested_publisher_carousel.SuggestedPublisherCarouselFragment;
import com.taltatia.zenrorix.favorites.suggested_publisher_carousel.SuggestedPublisherCarouselFragment_MembersInjector;
import com.taltatia.zenrorix.favorites.suggested_publisher_carousel.SuggestedPublisherCarouselModule_ContributesSuggestedPublisherCarouselFragment;
import com.taltatia.zenrorix.gcm.GcmModule;
import com.taltatia.zenrorix.installation.in_app_message.BlockingScreenModule;
import com.taltatia.zenrorix.login.LoginModule;
import com.taltatia.zenrorix.loyaltycards.LoyaltyCardsModule;
import com.taltatia.zenrorix.navigation.home.BottomNavigationEventBus;
import com.taltatia.zenrorix.navigation.home.HomeModule;
import com.taltatia.zenrorix.navigation.home.HomeSectionsProvider;
import com.taltatia.zenrorix.network.NetworkConfigModule;
import com.taltatia.zenrorix.onboarding.gdpr.GdprModule_ContributesGdprFragment;
import com.taltatia.zenrorix.onboarding.gdpr.GdprModule_ContributesGdprSdkSelectionFragment;
import com.taltatia.zenrorix.onboarding.gdpr.GdprModule_ContributesGdprShelfSdkSelectionFragment;
import com.taltatia.zenrorix.onboarding.gdpr.GdprModule_ContributesOnboardingGdprVar3Fragment;
import com.taltatia.zenrorix.onboarding.gdpr.GdprModule_ContributesPrivacyDialogFragment;
import com.taltatia.zenrorix.onboarding.gdpr.GdprSdkSelectionFragment;
import com.taltatia.zenrorix.onboarding.gdpr.GdprSdkSelectionFragment_MembersInjector;
import com.taltatia.zenrorix.onboarding.gdpr.OnboardingGdprFragment;
import com.taltatia.zenrorix.rx.RxModule;
import com.taltatia.zenrorix.shelf.gdpr.GdprFragment;
import com.taltatia.zenrorix.shelf.gdpr.GdprShelfSdkSelectionFragment;
import com.taltatia.zenrorix.shelf.gdpr.GdprShelfSdkSelectionFragment_MembersInjector;
import com.taltatia.zenrorix.tracking.OptOutHandler;
import com.taltatia.zenrorix.tracking.TrackingModule;
import com.taltatia.zenrorix.tracking.screen.ScreenTrackingManager;
import com.taltatia.zenrorix.user_location.LocationModule;
import dagger.internal.Preconditions;

import k.a.a;

/**
 * Application-wide component. It keeps the modules handed over by Builder and supplies one
 * subcomponent per fragment type below; each subcomponent only fills that fragment's injected
 * members and creates nothing else.
 */
public final class DaggerAppComponent implements AppComponent {


  /**
   * Shared by every nested subcomponent. The inner classes read these outer fields each time
   * inject runs, not when the subcomponent is created, so a fragment gets whatever they hold at
   * that moment.
   */
  private a<m0.b> bindViewModelFactoryProvider;


  private a<OptOutHandler> providesOptOutHanderProvider;

  private a<TrackingEventNotifier> providesTrackingEventNotifierProvider;

  private a<ApplicationInfo> providesApplicationInfoProvider;

  private a<BottomNavigationEventBus> provideBottomNavigationSectionEventBusProvider;

  private a<ScreenTrackingManager> providesScreenTrackingManagerProvider;

  private a<HomeSectionsProvider> homeSectionsProvider;




  /**
   * Final, so each module is fixed once the component exists and cannot be swapped afterwards.
   */
  private final CardsModule cardsModule;

  private final ZenrorixCardsModule zenrorixCardsModule;

  private final CategoriesModule categoriesModule;

  private final LoginModule loginModule;

  private final LoyaltyCardsModule loyaltyCardsModule;


  private final UserSupportModule userSupportModule;

  private final ApplicationModule applicationModule;

  private final GcmModule gcmModule;

  private final HomeModule homeModule;

  private final KoinModule koinModule;

  private final TrackingModule trackingModule;

  private final QuameBexUiModule quameBexUiModule;

  private final DynamicQuameBexModule dynamicQuameBexModule;

  private final LocationModule locationModule;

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
