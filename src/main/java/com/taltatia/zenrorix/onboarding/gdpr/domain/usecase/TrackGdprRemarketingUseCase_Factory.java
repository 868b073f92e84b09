/*
 * Supplies TrackGdprRemarketingUseCase objects from four providers: a tracking event notifier,
 * privacy settings, an installation manager and a schedulers provider. get() defers to
 * provideInstance, which resolves each provider once per call and passes the four values to the
 * use-case constructor.
 */
package com.taltatia.zenrorix.onboarding.gdpr.domain.usecase;

import com.taltatia.common.installation.InstallationManager;
import com.taltatia.common.tracking.notifier.TrackingEventNotifier;
import com.taltatia.zenrorix.privacy.PrivacySettings;
import com.taltatia.zenrorix.rx.SchedulersProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TrackGdprRemarketingUseCase_Factory implements Factory<TrackGdprRemarketingUseCase> {
  private final Provider<TrackingEventNotifier> trackingEventNotifierProvider;

  private final Provider<PrivacySettings> privacySettingsProvider;

  private final Provider<InstallationManager> installationManagerProvider;

  private final Provider<SchedulersProvider> schedulersProvider;

  /**
   * Keeps the four providers without calling them. Resolution waits until get() or provideInstance
   * runs.
   */
  public TrackGdprRemarketingUseCase_Factory(
      Provider<TrackingEventNotifier> trackingEventNotifierProvider,
      Provider<PrivacySettings> privacySettingsProvider,
      Provider<InstallationManager> installationManagerProvider,
      Provider<SchedulersProvider> schedulersProvider) {
    this.trackingEventNotifierProvider = trackingEventNotifierProvider;
    this.privacySettingsProvider = privacySettingsProvider;
    this.installationManagerProvider = installationManagerProvider;
    this.schedulersProvider = schedulersProvider;
  }

  @Override
  public TrackGdprRemarketingUseCase get() {
    return provideInstance(trackingEventNotifierProvider, privacySettingsProvider, installationManagerProvider, schedulersProvider);
  }

  /**
   * Arguments are evaluated left to right, so the notifier is fetched first and the schedulers
   * provider last. This order must match the TrackGdprRemarketingUseCase constructor. If one
   * provider throws, the earlier ones have already been asked and no use case is returned.
   */
  public static TrackGdprRemarketingUseCase provideInstance(
      Provider<TrackingEventNotifier> trackingEventNotifierProvider,
      Provider<PrivacySettings> privacySettingsProvider,
      Provider<InstallationManager> installationManagerProvider,
      Provider<SchedulersProvider> schedulersProvider) {
    return new TrackGdprRemarketingUseCase(trackingEventNotifierProvider.get(), privacySettingsProvider.get(), installationManagerProvider.get(), schedulersProvider.get());
  }

  /**
   * Returns a new factory over the given providers; nothing is resolved at this point.
   */
  public static TrackGdprRemarketingUseCase_Factory create(
      Provider<TrackingEventNotifier> trackingEventNotifierProvider,
      Provider<PrivacySettings> privacySettingsProvider,
      Provider<InstallationManager> installationManagerProvider,
      Provider<SchedulersProvider> schedulersProvider) {
    return new TrackGdprRemarketingUseCase_Factory(trackingEventNotifierProvider, privacySettingsProvider, installationManagerProvider, schedulersProvider);
  }

  /**
   * Constructs the use case from instances already in hand, using the same argument order as
   * provideInstance.
   */
  public static TrackGdprRemarketingUseCase newTrackGdprRemarketingUseCase(
      TrackingEventNotifier trackingEventNotifier, PrivacySettings privacySettings,
      InstallationManager installationManager, SchedulersProvider schedulersProvider) {
    return new TrackGdprRemarketingUseCase(trackingEventNotifier, privacySettings, installationManager, schedulersProvider);
  }
}
