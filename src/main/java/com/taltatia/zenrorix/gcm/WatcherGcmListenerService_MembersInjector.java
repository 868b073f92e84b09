/*
 * Sets the two injected fields of a WatcherGcmListenerService from Dagger providers. The
 * constructor only stores the providers. Each injectMembers call pulls one value from each
 * provider and writes it through the static inject methods, notification generator first and
 * installation manager second. The static methods can also be called on their own to set one field
 * without any provider.
 */
package com.taltatia.zenrorix.gcm;

import com.taltatia.common.installation.InstallationManager;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class WatcherGcmListenerService_MembersInjector implements MembersInjector<WatcherGcmListenerService> {
  private final Provider<StatefulNotificationGenerator> notificationGeneratorProvider;

  private final Provider<InstallationManager> installationManagerProvider;

  public WatcherGcmListenerService_MembersInjector(Provider<StatefulNotificationGenerator> notificationGeneratorProvider,
      Provider<InstallationManager> installationManagerProvider) {
    this.notificationGeneratorProvider = notificationGeneratorProvider;
    this.installationManagerProvider = installationManagerProvider;
  }

  public static MembersInjector<WatcherGcmListenerService> create(
      Provider<StatefulNotificationGenerator> notificationGeneratorProvider,
      Provider<InstallationManager> installationManagerProvider) {
    return new WatcherGcmListenerService_MembersInjector(notificationGeneratorProvider, installationManagerProvider);
  }

  @Override
  public void injectMembers(WatcherGcmListenerService instance) {
    injectNotificationGenerator(instance, notificationGeneratorProvider.get());
    injectInstallationManager(instance, installationManagerProvider.get());
  }

  /**
   * Assigns the field directly, so WatcherGcmListenerService.notificationGenerator must be visible
   * to this class; the annotation names the field this method fills.
   */
  @InjectedFieldSignature("com.taltatia.zenrorix.gcm.WatcherGcmListenerService.notificationGenerator")
  public static void injectNotificationGenerator(WatcherGcmListenerService instance,
      StatefulNotificationGenerator notificationGenerator) {
    instance.notificationGenerator = notificationGenerator;
  }

  @InjectedFieldSignature("com.taltatia.zenrorix.gcm.WatcherGcmListenerService.installationManager")
  public static void injectInstallationManager(WatcherGcmListenerService instance,
      InstallationManager installationManager) {
    instance.installationManager = installationManager;
  }
}
