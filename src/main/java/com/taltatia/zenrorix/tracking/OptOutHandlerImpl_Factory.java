/*
 * Supplies OptOutHandlerImpl objects to Dagger from fourteen dependency providers held as fields.
 * The constructor and the static create method only store those providers, and nothing is resolved
 * until get is called. get asks every provider for its value in declaration order and hands the
 * results to newInstance, whose positional parameters map one to one onto the OptOutHandlerImpl
 * constructor. newInstance can also be called directly with ready-made dependencies, without going
 * through any provider.
 */
package com.taltatia.zenrorix.tracking;

import android.content.Context;

import com.taltatia.ab_test.AbTestManager;
import com.taltatia.common.coroutines.CoroutineContextProvider;
import com.taltatia.common.installation.InstallationManager;
import com.taltatia.common.tracking.notifier.TrackingEventNotifier;
import com.taltatia.zenrorix.firebase.FirebaseWrapper;
import com.taltatia.zenrorix.onboarding.gdpr.ThirdPartyManager;
import com.taltatia.zenrorix.onboarding.gdpr.ThirdPartyOptInStateRepository;
import com.taltatia.zenrorix.onboarding.gdpr.domain.usecase.TrackAcceptRemarketingConsentChangeUseCase;
import com.taltatia.zenrorix.onboarding.gdpr.domain.usecase.TrackRejectRemarketingConsentChangeUseCase;
import com.taltatia.zenrorix.repository.favorites.FavoriteRepository;
import com.taltatia.zenrorix.tracking.platforms.adjust.AdjustTracker;
import com.taltatia.zenrorix.tracking.platforms.agof.AgofManager;
import com.taltatia.zenrorix.user_support.Zendesk;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Holds no state besides the providers, so one factory can serve any number of get calls. Whether
 * the handler it returns is shared is decided by whoever caches the result, not here.
 */
public final class OptOutHandlerImpl_Factory implements Factory<OptOutHandlerImpl> {
  /**
   * Each provider field is read only inside get, so a provider that throws does so when the
   * handler is built, not when this factory is created.
   */
  private final Provider<Context> contextProvider;

  private final Provider<FavoriteRepository> favoriteRepositoryProvider;

  private final Provider<AgofManager> agofManagerProvider;

  private final Provider<AdjustTracker> adjustTrackerProvider;

  /**
   * The FirebaseWrapper and AdjustTracker values arrive in newInstance under the names
   * firebaseWrapper and adjustTrackerWrapper. The field names differ, but the position in the
   * argument list is what binds each value.
   */
  private final Provider<FirebaseWrapper> firebaseProvider;

  private final Provider<Zendesk> zendeskProvider;

  private final Provider<AbTestManager> abTestManagerProvider;

  private final Provider<TrackingEventNotifier> trackingEventNotifierProvider;

  private final Provider<InstallationManager> installationManagerProvider;

  private final Provider<ThirdPartyOptInStateRepository> thirdPartyOptInStateRepositoryProvider;

  private final Provider<ThirdPartyManager> thirdPartyManagerProvider;

  /**
   * The accept and reject consent use cases are distinct types, so swapping their positions
   * anywhere in this class fails to compile instead of silently mixing them up.
   */
  private final Provider<TrackAcceptRemarketingConsentChangeUseCase> trackAcceptRemarketingConsentChangeUseCaseProvider;

  private final Provider<TrackRejectRemarketingConsentChangeUseCase> trackRejectRemarketingConsentChangeUseCaseProvider;

  private final Provider<CoroutineContextProvider> coroutineContextProvider;

  /**
   * Stores the fourteen providers without calling any of them. The parameter order here must stay
   * in step with create, the field assignments and the get call.
   */
  public OptOutHandlerImpl_Factory(Provider<Context> contextProvider,
      Provider<FavoriteRepository> favoriteRepositoryProvider,
      Provider<AgofManager> agofManagerProvider, Provider<AdjustTracker> adjustTrackerProvider,
      Provider<FirebaseWrapper> firebaseProvider, Provider<Zendesk> zendeskProvider,
      Provider<AbTestManager> abTestManagerProvider,
      Provider<TrackingEventNotifier> trackingEventNotifierProvider,
      Provider<InstallationManager> installationManagerProvider,
      Provider<ThirdPartyOptInStateRepository> thirdPartyOptInStateRepositoryProvider,
      Provider<ThirdPartyManager> thirdPartyManagerProvider,
      Provider<TrackAcceptRemarketingConsentChangeUseCase> trackAcceptRemarketingConsentChangeUseCaseProvider,
      Provider<TrackRejectRemarketingConsentChangeUseCase> trackRejectRemarketingConsentChangeUseCaseProvider,
      Provider<CoroutineContextProvider> coroutineContextProvider) {
    this.contextProvider = contextProvider;
    this.favoriteRepositoryProvider = favoriteRepositoryProvider;
    this.agofManagerProvider = agofManagerProvider;
    this.adjustTrackerProvider = adjustTrackerProvider;
    this.firebaseProvider = firebaseProvider;
    this.zendeskProvider = zendeskProvider;
    this.abTestManagerProvider = abTestManagerProvider;
    this.trackingEventNotifierProvider = trackingEventNotifierProvider;
    this.installationManagerProvider = installationManagerProvider;
    this.thirdPartyOptInStateRepositoryProvider = thirdPartyOptInStateRepositoryProvider;
    this.thirdPartyManagerProvider = thirdPartyManagerProvider;
    this.trackAcceptRemarketingConsentChangeUseCaseProvider = trackAcceptRemarketingConsentChangeUseCaseProvider;
    this.trackRejectRemarketingConsentChangeUseCaseProvider = trackRejectRemarketingConsentChangeUseCaseProvider;
    this.coroutineContextProvider = coroutineContextProvider;
  }

  @Override
  public OptOutHandlerImpl get() {
    // Resolves all fourteen providers left to right in a single expression and builds a fresh
    // OptOutHandlerImpl, so every call yields a new object. The order of the get calls matters
    // only if a provider's get has side effects.
    return newInstance(contextProvider.get(), favoriteRepositoryProvider.get(), agofManagerProvider.get(), adjustTrackerProvider.get(), firebaseProvider.get(), zendeskProvider.get(), abTestManagerProvider.get(), trackingEventNotifierProvider.get(), installationManagerProvider.get(), thirdPartyOptInStateRepositoryProvider.get(), thirdPartyManagerProvider.get(), trackAcceptRemarketingConsentChangeUseCaseProvider.get(), trackRejectRemarketingConsentChangeUseCaseProvider.get(), coroutineContextProvider.get());
  }

  /**
   * Static entry point equivalent to the constructor, with the same parameter order; it allocates
   * a new factory on each call.
   */
  public static OptOutHandlerImpl_Factory create(Provider<Context> contextProvider,
      Provider<FavoriteRepository> favoriteRepositoryProvider,
      Provider<AgofManager> agofManagerProvider, Provider<AdjustTracker> adjustTrackerProvider,
      Provider<FirebaseWrapper> firebaseProvider, Provider<Zendesk> zendeskProvider,
      Provider<AbTestManager> abTestManagerProvider,
      Provider<TrackingEventNotifier> trackingEventNotifierProvider,
      Provider<InstallationManager> installationManagerProvider,
      Provider<ThirdPartyOptInStateRepository> thirdPartyOptInStateRepositoryProvider,
      Provider<ThirdPartyManager> thirdPartyManagerProvider,
      Provider<TrackAcceptRemarketingConsentChangeUseCase> trackAcceptRemarketingConsentChangeUseCaseProvider,
      Provider<TrackRejectRemarketingConsentChangeUseCase> trackRejectRemarketingConsentChangeUseCaseProvider,
      Provider<CoroutineContextProvider> coroutineContextProvider) {
    return new OptOutHandlerImpl_Factory(contextProvider, favoriteRepositoryProvider, agofManagerProvider, adjustTrackerProvider, firebaseProvider, zendeskProvider, abTestManagerProvider, trackingEventNotifierProvider, installationManagerProvider, thirdPartyOptInStateRepositoryProvider, thirdPartyManagerProvider, trackAcceptRemarketingConsentChangeUseCaseProvider, trackRejectRemarketingConsentChangeUseCaseProvider, coroutineContextProvider);
  }

  /**
   * Plain constructor call with no provider involved. Adding a dependency to OptOutHandlerImpl
   * means adding a parameter here, a field, a constructor argument and a matching get call, all in
   * the same position.
   */
  public static OptOutHandlerImpl newInstance(Context context,
      FavoriteRepository favoriteRepository, AgofManager agofManager,
      AdjustTracker adjustTrackerWrapper, FirebaseWrapper firebaseWrapper, Zendesk zendesk,
      AbTestManager abTestManager, TrackingEventNotifier trackingEventNotifier,
      InstallationManager installationManager,
      ThirdPartyOptInStateRepository thirdPartyOptInStateRepository,
      ThirdPartyManager thirdPartyManager,
      TrackAcceptRemarketingConsentChangeUseCase trackAcceptRemarketingConsentChangeUseCase,
      TrackRejectRemarketingConsentChangeUseCase trackRejectRemarketingConsentChangeUseCase,
      CoroutineContextProvider coroutineContextProvider) {
    return new OptOutHandlerImpl(context, favoriteRepository, agofManager, adjustTrackerWrapper, firebaseWrapper, zendesk, abTestManager, trackingEventNotifier, installationManager, thirdPartyOptInStateRepository, thirdPartyManager, trackAcceptRemarketingConsentChangeUseCase, trackRejectRemarketingConsentChangeUseCase, coroutineContextProvider);
  }
}
