/*
 * Sets the four injectable fields of a DeeplinkDispatcherActivity: the tracking notifier,
 * schedulers, deeplink intent handler and application config. The container makes one injector
 * with create and calls injectMembers on an activity instance. That method takes one value from
 * each provider and passes it to the matching static inject method, which assigns the activity
 * field directly. Each InjectedFieldSignature names the exact field that its method writes.
 */
package com.taltatia.zenrorix.deeplinks;

import com.taltatia.common.app.ApplicationConfig;
import com.taltatia.common.tracking.notifier.TrackingEventNotifier;
import com.taltatia.zenrorix.rx.SchedulersProvider;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class DeeplinkDispatcherActivity_MembersInjector implements MembersInjector<DeeplinkDispatcherActivity> {
  private final Provider<TrackingEventNotifier> trackingEventNotifierProvider;

  private final Provider<SchedulersProvider> schedulersProvider;

  private final Provider<DeeplinkIntentHandler> deeplinkIntentHandlerProvider;

  private final Provider<ApplicationConfig> appConfigProvider;

  public DeeplinkDispatcherActivity_MembersInjector(
      Provider<TrackingEventNotifier> trackingEventNotifierProvider,
      Provider<SchedulersProvider> schedulersProvider,
      Provider<DeeplinkIntentHandler> deeplinkIntentHandlerProvider,
      Provider<ApplicationConfig> appConfigProvider) {
    this.trackingEventNotifierProvider = trackingEventNotifierProvider;
    this.schedulersProvider = schedulersProvider;
    this.deeplinkIntentHandlerProvider = deeplinkIntentHandlerProvider;
    this.appConfigProvider = appConfigProvider;
  }

  public static MembersInjector<DeeplinkDispatcherActivity> create(
      Provider<TrackingEventNotifier> trackingEventNotifierProvider,
      Provider<SchedulersProvider> schedulersProvider,
      Provider<DeeplinkIntentHandler> deeplinkIntentHandlerProvider,
      Provider<ApplicationConfig> appConfigProvider) {
    return new DeeplinkDispatcherActivity_MembersInjector(trackingEventNotifierProvider, schedulersProvider, deeplinkIntentHandlerProvider, appConfigProvider);
  }

  /**
   * None of the four steps depends on another, so the order does not change the result once all
   * succeed. If a provider's get throws, the fields after it stay unset, with null for an activity
   * that was never injected.
   */
  @Override
  public void injectMembers(DeeplinkDispatcherActivity instance) {
    injectTrackingEventNotifier(instance, trackingEventNotifierProvider.get());
    injectSchedulersProvider(instance, schedulersProvider.get());
    injectDeeplinkIntentHandler(instance, deeplinkIntentHandlerProvider.get());
    injectAppConfig(instance, appConfigProvider.get());
  }

  /**
   * Stores the argument as is, including null, and the field must not be private for this direct
   * write to compile. The same holds for the three methods below.
   */
  @InjectedFieldSignature("com.taltatia.zenrorix.deeplinks.DeeplinkDispatcherActivity.trackingEventNotifier")
  public static void injectTrackingEventNotifier(DeeplinkDispatcherActivity instance,
      TrackingEventNotifier trackingEventNotifier) {
    instance.trackingEventNotifier = trackingEventNotifier;
  }

  @InjectedFieldSignature("com.taltatia.zenrorix.deeplinks.DeeplinkDispatcherActivity.schedulersProvider")
  public static void injectSchedulersProvider(DeeplinkDispatcherActivity instance,
      SchedulersProvider schedulersProvider) {
    instance.schedulersProvider = schedulersProvider;
  }

  @InjectedFieldSignature("com.taltatia.zenrorix.deeplinks.DeeplinkDispatcherActivity.deeplinkIntentHandler")
  public static void injectDeeplinkIntentHandler(DeeplinkDispatcherActivity instance,
      DeeplinkIntentHandler deeplinkIntentHandler) {
    instance.deeplinkIntentHandler = deeplinkIntentHandler;
  }

  /**
   * The field is named appConfig, not after its type ApplicationConfig. The annotation string and
   * the assignment both use the field name, so renaming the field means changing both.
   */
  @InjectedFieldSignature("com.taltatia.zenrorix.deeplinks.DeeplinkDispatcherActivity.appConfig")
  public static void injectAppConfig(DeeplinkDispatcherActivity instance,
      ApplicationConfig appConfig) {
    instance.appConfig = appConfig;
  }
}
