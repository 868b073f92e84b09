/*
 * Sets ReportWrongDataFragment's imageLoader through Dagger. Each injectMembers call takes one
 * instance from the stored provider and passes it to injectImageLoader, which assigns the
 * package-private field directly.
 */
package com.taltatia.zenrorix.map;

import com.taltatia.images.ImageLoader;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class ReportWrongDataFragment_MembersInjector implements MembersInjector<ReportWrongDataFragment> {
  private final Provider<ImageLoader> imageLoaderProvider;

  public ReportWrongDataFragment_MembersInjector(Provider<ImageLoader> imageLoaderProvider) {
    this.imageLoaderProvider = imageLoaderProvider;
  }

  public static MembersInjector<ReportWrongDataFragment> create(
      Provider<ImageLoader> imageLoaderProvider) {
    return new ReportWrongDataFragment_MembersInjector(imageLoaderProvider);
  }

  @Override
  public void injectMembers(ReportWrongDataFragment instance) {
    // The provider is asked again on every injection, so recreating the fragment gets whatever the
    // current binding supplies.
    injectImageLoader(instance, imageLoaderProvider.get());
  }

  @InjectedFieldSignature("com.taltatia.zenrorix.map.ReportWrongDataFragment.imageLoader")
  public static void injectImageLoader(ReportWrongDataFragment instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }
}
