/*
 * Injects a ScreenTrackingManager into BaseFragment.screenTrackingManager, resolving the provider
 * once per injectMembers call and writing the field through the static helper.
 */
package com.taltatia.zenrorix.architecture;

import com.taltatia.zenrorix.tracking.screen.ScreenTrackingManager;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class BaseFragment_MembersInjector implements MembersInjector<BaseFragment> {
  private final Provider<ScreenTrackingManager> screenTrackingManagerProvider;

  public BaseFragment_MembersInjector(
      Provider<ScreenTrackingManager> screenTrackingManagerProvider) {
    this.screenTrackingManagerProvider = screenTrackingManagerProvider;
  }

  public static MembersInjector<BaseFragment> create(
      Provider<ScreenTrackingManager> screenTrackingManagerProvider) {
    return new BaseFragment_MembersInjector(screenTrackingManagerProvider);
  }

  @Override
  public void injectMembers(BaseFragment instance) {
    injectScreenTrackingManager(instance, screenTrackingManagerProvider.get());
  }

  /**
   * Public and static so subclass injectors can reuse it, as BaseMVPFragment_MembersInjector does
   * before setting its presenter. The field must stay visible to this package for the direct
   * write.
   */
  @InjectedFieldSignature("com.taltatia.zenrorix.architecture.BaseFragment.screenTrackingManager")
  public static void injectScreenTrackingManager(BaseFragment instance,
      ScreenTrackingManager screenTrackingManager) {
    instance.screenTrackingManager = screenTrackingManager;
  }
}
