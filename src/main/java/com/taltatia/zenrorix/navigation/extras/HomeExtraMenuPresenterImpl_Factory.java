/*
 * Builds HomeExtraMenuPresenterImpl instances for Dagger. The factory keeps six providers. get
 * pulls one value from each, in the constructor's parameter order, and hands them to newInstance,
 * which calls the presenter's constructor. create only wraps this class's constructor, while
 * newInstance can be called directly with ready values when no providers are involved. Each get
 * yields a new presenter; whether the dependencies inside it are shared depends on how their
 * providers are bound.
 */
package com.taltatia.zenrorix.navigation.extras;

import android.content.Context;

import com.taltatia.ab_test.AbTestManager;
import com.taltatia.common.tracking.notifier.TrackingEventNotifier;
import com.taltatia.zenrorix.login.Login;
import com.taltatia.zenrorix.rx.SchedulersProvider;
import com.taltatia.settings.AppSettings;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HomeExtraMenuPresenterImpl_Factory
    implements Factory<HomeExtraMenuPresenterImpl> {
  private final Provider<Login.Interactor> loginInteractorProvider;

  private final Provider<AbTestManager> abTestManagerProvider;

  private final Provider<AppSettings> appSettingsProvider;

  private final Provider<TrackingEventNotifier> trackingEventNotifierProvider;

  /**
   * This is a Provider of a SchedulersProvider; its get returns the SchedulersProvider object that
   * is handed to the presenter.
   */
  private final Provider<SchedulersProvider> schedulersProvider;

  private final Provider<Context> contextProvider;

  public HomeExtraMenuPresenterImpl_Factory(
      Provider<Login.Interactor> loginInteractorProvider,
      Provider<AbTestManager> abTestManagerProvider,
      Provider<AppSettings> appSettingsProvider,
      Provider<TrackingEventNotifier> trackingEventNotifierProvider,
      Provider<SchedulersProvider> schedulersProvider,
      Provider<Context> contextProvider) {
    this.loginInteractorProvider = loginInteractorProvider;
    this.abTestManagerProvider = abTestManagerProvider;
    this.appSettingsProvider = appSettingsProvider;
    this.trackingEventNotifierProvider = trackingEventNotifierProvider;
    this.schedulersProvider = schedulersProvider;
    this.contextProvider = contextProvider;
  }

  /**
   * Nothing is cached here, so a caller that needs one shared presenter must keep the result
   * itself or wrap this factory in a scoping provider.
   */
  @Override
  public HomeExtraMenuPresenterImpl get() {
    return newInstance(
        loginInteractorProvider.get(),
        abTestManagerProvider.get(),
        appSettingsProvider.get(),
        trackingEventNotifierProvider.get(),
        schedulersProvider.get(),
        contextProvider.get());
  }

  public static HomeExtraMenuPresenterImpl_Factory create(
      Provider<Login.Interactor> loginInteractorProvider,
      Provider<AbTestManager> abTestManagerProvider,
      Provider<AppSettings> appSettingsProvider,
      Provider<TrackingEventNotifier> trackingEventNotifierProvider,
      Provider<SchedulersProvider> schedulersProvider,
      Provider<Context> contextProvider) {
    return new HomeExtraMenuPresenterImpl_Factory(
        loginInteractorProvider,
        abTestManagerProvider,
        appSettingsProvider,
        trackingEventNotifierProvider,
        schedulersProvider,
        contextProvider);
  }

  public static HomeExtraMenuPresenterImpl newInstance(
      Login.Interactor loginInteractor,
      AbTestManager abTestManager,
      AppSettings appSettings,
      TrackingEventNotifier trackingEventNotifier,
      SchedulersProvider schedulersProvider,
      Context context) {
    // Argument order must match the presenter constructor; since all six parameter types differ
    // here, a swap would fail to compile.
    return new HomeExtraMenuPresenterImpl(
        loginInteractor,
        abTestManager,
        appSettings,
        trackingEventNotifier,
        schedulersProvider,
        context);
  }
}
