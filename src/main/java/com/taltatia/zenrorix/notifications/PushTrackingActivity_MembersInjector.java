/*
 * Fills the two injected fields of PushTrackingActivity, a LocalyticsTracker and a
 * TrackNotificationOpenedUseCase, on an activity instance that already exists. injectMembers reads
 * both providers and writes the fields through the static inject methods. Those methods assign the
 * fields directly, so the fields must be visible from this package. Injection has to happen before
 * the activity reads these fields, or they remain null.
 */
package com.taltatia.zenrorix.notifications;

import com.taltatia.zenrorix.tracking.TrackNotificationOpenedUseCase;
import com.taltatia.zenrorix.tracking.platforms.localytics.LocalyticsTracker;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

/**
 * Uses a MembersInjector, which fills fields on an existing object rather than constructing one,
 * because Android, not this code, instantiates activities.
 */
public final class PushTrackingActivity_MembersInjector implements MembersInjector<PushTrackingActivity> {
  private final Provider<LocalyticsTracker> localyticsTrackerProvider;

  private final Provider<TrackNotificationOpenedUseCase> trackNotificationOpenedUseCaseProvider;

  public PushTrackingActivity_MembersInjector(
      Provider<LocalyticsTracker> localyticsTrackerProvider,
      Provider<TrackNotificationOpenedUseCase> trackNotificationOpenedUseCaseProvider) {
    this.localyticsTrackerProvider = localyticsTrackerProvider;
    this.trackNotificationOpenedUseCaseProvider = trackNotificationOpenedUseCaseProvider;
  }

  @Override
  public void injectMembers(PushTrackingActivity instance) {
    // The tracker is set before the use case. Each call reads the providers again, so injecting
    // the same activity twice replaces both field values.
    injectLocalyticsTracker(instance, localyticsTrackerProvider.get());
    injectTrackNotificationOpenedUseCase(instance, trackNotificationOpenedUseCaseProvider.get());
  }

  /**
   * Returns the MembersInjector interface type, so callers depend only on injectMembers and not on
   * this class.
   */
  public static MembersInjector<PushTrackingActivity> create(
      Provider<LocalyticsTracker> localyticsTrackerProvider,
      Provider<TrackNotificationOpenedUseCase> trackNotificationOpenedUseCaseProvider) {
    return new PushTrackingActivity_MembersInjector(localyticsTrackerProvider, trackNotificationOpenedUseCaseProvider);
  }

  /**
   * The annotation names the fully qualified field that this method writes. The assignment does no
   * null check, so a null argument is stored as is.
   */
  @InjectedFieldSignature("com.taltatia.zenrorix.notifications.PushTrackingActivity.localyticsTracker")
  public static void injectLocalyticsTracker(PushTrackingActivity instance,
      LocalyticsTracker localyticsTracker) {
    instance.localyticsTracker = localyticsTracker;
  }

  /**
   * Can be called on its own to set just this field, leaving the tracker field untouched.
   */
  @InjectedFieldSignature("com.taltatia.zenrorix.notifications.PushTrackingActivity.trackNotificationOpenedUseCase")
  public static void injectTrackNotificationOpenedUseCase(PushTrackingActivity instance,
      TrackNotificationOpenedUseCase trackNotificationOpenedUseCase) {
    instance.trackNotificationOpenedUseCase = trackNotificationOpenedUseCase;
  }
}
