/*
 * Sets the fragment's package-visible mInstallationManager field from a held Provider when Dagger
 * injects the fragment. The field must be set before the fragment's WebViewClient asks the manager
 * for an id, which the fragment arranges by injecting in onCreate.
 */
package com.taltatia.common.installation.in_app_message;

import com.taltatia.common.installation.InstallationManager;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class BlockingInAppMessageDialogFragment_MembersInjector implements MembersInjector<BlockingInAppMessageDialogFragment> {
  private final Provider<InstallationManager> mInstallationManagerProvider;

  public BlockingInAppMessageDialogFragment_MembersInjector(
      Provider<InstallationManager> mInstallationManagerProvider) {
    this.mInstallationManagerProvider = mInstallationManagerProvider;
  }

  public static MembersInjector<BlockingInAppMessageDialogFragment> create(
      Provider<InstallationManager> mInstallationManagerProvider) {
    return new BlockingInAppMessageDialogFragment_MembersInjector(mInstallationManagerProvider);
  }

  @Override
  public void injectMembers(BlockingInAppMessageDialogFragment instance) {
    // The provider is queried on every injection. The static helper lets a component assign the
    // field directly without an injector instance.
    injectMInstallationManager(instance, mInstallationManagerProvider.get());
  }

  @InjectedFieldSignature("com.taltatia.common.installation.in_app_message.BlockingInAppMessageDialogFragment.mInstallationManager")
  public static void injectMInstallationManager(BlockingInAppMessageDialogFragment instance,
      InstallationManager mInstallationManager) {
    instance.mInstallationManager = mInstallationManager;
  }
}
