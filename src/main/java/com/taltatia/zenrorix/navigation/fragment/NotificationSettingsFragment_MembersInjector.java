/*
 * Sets the single injected tracker field of a NotificationSettingsFragment. The constructor or
 * create stores a Provider, and injectMembers calls get() on it and passes the result to the
 * static setter, which assigns the field directly.
 */
package com.taltatia.zenrorix.navigation.fragment;

import com.taltatia.zenrorix.tracking.platforms.localytics.LocalyticsTracker;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class NotificationSettingsFragment_MembersInjector implements MembersInjector<NotificationSettingsFragment> {
  private final Provider<LocalyticsTracker> localyticsTrackerProvider;

  public NotificationSettingsFragment_MembersInjector(
      Provider<LocalyticsTracker> localyticsTrackerProvider) {
    this.localyticsTrackerProvider = localyticsTrackerProvider;
  }

  public static MembersInjector<NotificationSettingsFragment> create(
      Provider<LocalyticsTracker> localyticsTrackerProvider) {
    return new NotificationSettingsFragment_MembersInjector(localyticsTrackerProvider);
  }

  /**
   * The provider is resolved on every call, so injecting the same fragment twice may swap in
   * another tracker, depending on the provider's scope.
   */
  @Override
  public void injectMembers(NotificationSettingsFragment instance) {
    injectLocalyticsTracker(instance, localyticsTrackerProvider.get());
  }

  @InjectedFieldSignature("com.taltatia.zenrorix.navigation.fragment.NotificationSettingsFragment.localyticsTracker")
  public static void injectLocalyticsTracker(NotificationSettingsFragment instance,
      LocalyticsTracker localyticsTracker) {
    instance.localyticsTracker = localyticsTracker;
  }
}
