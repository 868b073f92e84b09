/*
 * Dagger members injector that sets the presenter and imageLoader fields of a
 * SimilarBrochuresFragment. injectMembers reads one value from each provider, presenter first,
 * then image loader, and hands them to the static inject methods. Those methods assign the fields
 * directly and can also be called one at a time. The fields must be reachable from this package
 * for the direct assignment to compile.
 */
package com.taltatia.zenrorix.brochure_viewer.similar;

import com.taltatia.images.ImageLoader;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class SimilarBrochuresFragment_MembersInjector implements MembersInjector<SimilarBrochuresFragment> {
  private final Provider<SimilarBrochures.Presenter> presenterProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  public SimilarBrochuresFragment_MembersInjector(
      Provider<SimilarBrochures.Presenter> presenterProvider,
      Provider<ImageLoader> imageLoaderProvider) {
    this.presenterProvider = presenterProvider;
    this.imageLoaderProvider = imageLoaderProvider;
  }

  public static MembersInjector<SimilarBrochuresFragment> create(
      Provider<SimilarBrochures.Presenter> presenterProvider,
      Provider<ImageLoader> imageLoaderProvider) {
    return new SimilarBrochuresFragment_MembersInjector(presenterProvider, imageLoaderProvider);
  }

  @Override
  public void injectMembers(SimilarBrochuresFragment instance) {
    // Both providers are read on every injection, so injecting again may replace both fields.
    injectPresenter(instance, presenterProvider.get());
    injectImageLoader(instance, imageLoaderProvider.get());
  }

  @InjectedFieldSignature("com.taltatia.zenrorix.brochure_viewer.similar.SimilarBrochuresFragment.presenter")
  public static void injectPresenter(SimilarBrochuresFragment instance,
      SimilarBrochures.Presenter presenter) {
    instance.presenter = presenter;
  }

  /**
   * The annotation names the fragment field this method writes.
   */
  @InjectedFieldSignature("com.taltatia.zenrorix.brochure_viewer.similar.SimilarBrochuresFragment.imageLoader")
  public static void injectImageLoader(SimilarBrochuresFragment instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }
}
