/*
 * Injects a ScreenTrackingManager into a BlogBottomSheetDialogFragment for Dagger. Each
 * injectMembers call takes a value from the provider and passes it to the base bottom-sheet
 * injector.
 */
package com.taltatia.zenrorix.shelfv2.blog;

import com.taltatia.zenrorix.architecture.BaseBottomSheetDialogFragment_MembersInjector;
import com.taltatia.zenrorix.tracking.screen.ScreenTrackingManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BlogBottomSheetDialogFragment_MembersInjector implements MembersInjector<BlogBottomSheetDialogFragment> {
  private final Provider<ScreenTrackingManager> screenTrackingManagerProvider;

  public BlogBottomSheetDialogFragment_MembersInjector(
      Provider<ScreenTrackingManager> screenTrackingManagerProvider) {
    this.screenTrackingManagerProvider = screenTrackingManagerProvider;
  }

  public static MembersInjector<BlogBottomSheetDialogFragment> create(
      Provider<ScreenTrackingManager> screenTrackingManagerProvider) {
    return new BlogBottomSheetDialogFragment_MembersInjector(screenTrackingManagerProvider);
  }

  @Override
  public void injectMembers(BlogBottomSheetDialogFragment instance) {
    // The field is declared on the base fragment, so the base class's static injector sets it. The
    // provider is read again on every injection.
    BaseBottomSheetDialogFragment_MembersInjector.injectScreenTrackingManager(instance, screenTrackingManagerProvider.get());
  }
}
