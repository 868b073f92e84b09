/*
 * Injects a BaseMVPFragment's two fields: the ScreenTrackingManager it inherits from BaseFragment,
 * set through BaseFragment_MembersInjector's static helper, and its presenter of type P. Each
 * injectMembers call resolves both providers once, the tracking manager first.
 */
package com.taltatia.zenrorix.architecture;

import com.taltatia.zenrorix.tracking.screen.ScreenTrackingManager;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class BaseMVPFragment_MembersInjector<P extends BasePresenter> implements MembersInjector<BaseMVPFragment<P>> {
  private final Provider<ScreenTrackingManager> screenTrackingManagerProvider;

  private final Provider<P> presenterProvider;

  public BaseMVPFragment_MembersInjector(
      Provider<ScreenTrackingManager> screenTrackingManagerProvider,
      Provider<P> presenterProvider) {
    this.screenTrackingManagerProvider = screenTrackingManagerProvider;
    this.presenterProvider = presenterProvider;
  }

  public static <P extends BasePresenter> MembersInjector<BaseMVPFragment<P>> create(
      Provider<ScreenTrackingManager> screenTrackingManagerProvider,
      Provider<P> presenterProvider) {
    return new BaseMVPFragment_MembersInjector<P>(screenTrackingManagerProvider, presenterProvider);
  }

  @Override
  public void injectMembers(BaseMVPFragment<P> instance) {
    BaseFragment_MembersInjector.injectScreenTrackingManager(instance, screenTrackingManagerProvider.get());
    // The presenter must be in place before onViewCreated, where BaseMVPFragment throws
    // IllegalStateException if it is still null.
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * A plain field write; presenter is protected, so this access works only while both classes stay
   * in the same package.
   */
  @InjectedFieldSignature("com.taltatia.zenrorix.architecture.BaseMVPFragment.presenter")
  public static <P extends BasePresenter> void injectPresenter(BaseMVPFragment<P> instance,
      P presenter) {
    instance.presenter = presenter;
  }
}
