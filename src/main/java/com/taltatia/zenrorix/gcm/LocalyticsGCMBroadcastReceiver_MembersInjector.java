/*
 * Fills the controller field of an existing LocalyticsGCMBroadcastReceiver instead of constructing
 * one. injectMembers reads the controller from its provider on every call and delegates to the
 * static injectController, which writes the field directly. That direct write works only because
 * the field is reachable from this package, so making it private would break injection.
 */
package com.taltatia.zenrorix.gcm;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class LocalyticsGCMBroadcastReceiver_MembersInjector implements MembersInjector<LocalyticsGCMBroadcastReceiver> {
  private final Provider<LocalyticsNotificationController> controllerProvider;

  public LocalyticsGCMBroadcastReceiver_MembersInjector(Provider<LocalyticsNotificationController> controllerProvider) {
    this.controllerProvider = controllerProvider;
  }

  @Override
  public void injectMembers(LocalyticsGCMBroadcastReceiver instance) {
    injectController(instance, controllerProvider.get());
  }

  public static MembersInjector<LocalyticsGCMBroadcastReceiver> create(Provider<LocalyticsNotificationController> controllerProvider) {
    return new LocalyticsGCMBroadcastReceiver_MembersInjector(controllerProvider);
  }

  @InjectedFieldSignature("com.taltatia.zenrorix.gcm.LocalyticsGCMBroadcastReceiver.controller")
  public static void injectController(LocalyticsGCMBroadcastReceiver instance, LocalyticsNotificationController controller) {
    instance.controller = controller;
  }
}
