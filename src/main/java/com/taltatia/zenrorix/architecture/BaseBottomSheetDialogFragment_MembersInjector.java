/*
 * Fills the screenTrackingManager field of a BaseBottomSheetDialogFragment from a
 * ScreenTrackingManager provider. injectMembers takes one value from the provider on each call and
 * hands it to the public static injectScreenTrackingManager, which writes the field directly.
 */
package com.taltatia.zenrorix.architecture;

import com.taltatia.zenrorix.tracking.screen.ScreenTrackingManager;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class BaseBottomSheetDialogFragment_MembersInjector implements MembersInjector<BaseBottomSheetDialogFragment> {
  private final Provider<ScreenTrackingManager> screenTrackingManagerProvider;

  public BaseBottomSheetDialogFragment_MembersInjector(
      Provider<ScreenTrackingManager> screenTrackingManagerProvider) {
    this.screenTrackingManagerProvider = screenTrackingManagerProvider;
  }

  public static MembersInjector<BaseBottomSheetDialogFragment> create(
      Provider<ScreenTrackingManager> screenTrackingManagerProvider) {
    return new BaseBottomSheetDialogFragment_MembersInjector(screenTrackingManagerProvider);
  }

  @Override
  public void injectMembers(BaseBottomSheetDialogFragment instance) {
    injectScreenTrackingManager(instance, screenTrackingManagerProvider.get());
  }

  /**
   * The plain assignment needs the field to be visible from this package, so making
   * screenTrackingManager private would break this line.
   */
  @InjectedFieldSignature("com.taltatia.zenrorix.architecture.BaseBottomSheetDialogFragment.screenTrackingManager")
  public static void injectScreenTrackingManager(BaseBottomSheetDialogFragment instance,
      ScreenTrackingManager screenTrackingManager) {
    instance.screenTrackingManager = screenTrackingManager;
  }
}
