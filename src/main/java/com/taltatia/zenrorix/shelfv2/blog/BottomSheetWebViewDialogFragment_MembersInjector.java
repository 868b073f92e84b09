/*
 * Fills the injected fields of an already created BottomSheetWebViewDialogFragment rather than
 * constructing it. injectMembers reads one value from each of the three providers and writes it
 * into the fragment. The screen tracking manager is set first, through the static method of
 * BaseBottomSheetDialogFragment_MembersInjector. The authenticated HTTP client and the permission
 * manager follow, through this class's own static helpers. Those helpers assign the fields
 * directly, so the fragment must declare them with at least package access.
 */
package com.taltatia.zenrorix.shelfv2.blog;

import com.taltatia.zenrorix.architecture.BaseBottomSheetDialogFragment_MembersInjector;
import com.taltatia.zenrorix.tracking.screen.ScreenTrackingManager;
import com.taltatia.network.client.AuthenticatedOkHttpClient;
import com.taltatia.security.permissions.PermissionManager;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class BottomSheetWebViewDialogFragment_MembersInjector implements MembersInjector<BottomSheetWebViewDialogFragment> {
  private final Provider<ScreenTrackingManager> screenTrackingManagerProvider;

  private final Provider<AuthenticatedOkHttpClient> originalHttpClientProvider;

  private final Provider<PermissionManager> permissionManagerProvider;

  public BottomSheetWebViewDialogFragment_MembersInjector(
      Provider<ScreenTrackingManager> screenTrackingManagerProvider,
      Provider<AuthenticatedOkHttpClient> originalHttpClientProvider,
      Provider<PermissionManager> permissionManagerProvider) {
    this.screenTrackingManagerProvider = screenTrackingManagerProvider;
    this.originalHttpClientProvider = originalHttpClientProvider;
    this.permissionManagerProvider = permissionManagerProvider;
  }

  public static MembersInjector<BottomSheetWebViewDialogFragment> create(
      Provider<ScreenTrackingManager> screenTrackingManagerProvider,
      Provider<AuthenticatedOkHttpClient> originalHttpClientProvider,
      Provider<PermissionManager> permissionManagerProvider) {
    return new BottomSheetWebViewDialogFragment_MembersInjector(screenTrackingManagerProvider, originalHttpClientProvider, permissionManagerProvider);
  }

  @Override
  public void injectMembers(BottomSheetWebViewDialogFragment instance) {
    // Reuses the base injector's static field assignment instead of writing that field here; each
    // provider is asked exactly once per injectMembers call.
    BaseBottomSheetDialogFragment_MembersInjector.injectScreenTrackingManager(instance, screenTrackingManagerProvider.get());
    injectOriginalHttpClient(instance, originalHttpClientProvider.get());
    injectPermissionManager(instance, permissionManagerProvider.get());
  }

  @InjectedFieldSignature("com.taltatia.zenrorix.shelfv2.blog.BottomSheetWebViewDialogFragment.originalHttpClient")
  public static void injectOriginalHttpClient(BottomSheetWebViewDialogFragment instance,
      AuthenticatedOkHttpClient originalHttpClient) {
    // Assigns with no null check, so whatever the caller passes, null included, is stored in the
    // fragment.
    instance.originalHttpClient = originalHttpClient;
  }

  @InjectedFieldSignature("com.taltatia.zenrorix.shelfv2.blog.BottomSheetWebViewDialogFragment.permissionManager")
  public static void injectPermissionManager(BottomSheetWebViewDialogFragment instance,
      PermissionManager permissionManager) {
    // Same direct assignment as the HTTP client helper; calling it again later simply overwrites
    // the field.
    instance.permissionManager = permissionManager;
  }
}
