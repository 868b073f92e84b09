/*
 * Fills three injectable fields of a BrochuresRemoteViewsService: an image loader, a validity
 * formatter and the use case for empty-screen brochures. The providers are held until
 * injectMembers, which resolves each one once and hands the result to the matching static inject
 * method. Those methods can also be called on their own to set a single field. No base-class
 * injector is called, so only these three fields are set.
 */
package com.taltatia.zenrorix.widget;

import com.taltatia.common.utils.ValidityFormatter;
import com.taltatia.images.ImageLoader;
import com.taltatia.zenrorix.shelfv2.domain.usecase.GetEmptyScreenBrochuresUseCase;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class BrochuresRemoteViewsService_MembersInjector implements MembersInjector<BrochuresRemoteViewsService> {
  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<ValidityFormatter> validityFormatterProvider;

  private final Provider<GetEmptyScreenBrochuresUseCase> getEmptyScreenBrochuresUseCaseProvider;

  /**
   * Keeps the providers unresolved, so creating the injector does no work.
   */
  public BrochuresRemoteViewsService_MembersInjector(Provider<ImageLoader> imageLoaderProvider,
      Provider<ValidityFormatter> validityFormatterProvider,
      Provider<GetEmptyScreenBrochuresUseCase> getEmptyScreenBrochuresUseCaseProvider) {
    this.imageLoaderProvider = imageLoaderProvider;
    this.validityFormatterProvider = validityFormatterProvider;
    this.getEmptyScreenBrochuresUseCaseProvider = getEmptyScreenBrochuresUseCaseProvider;
  }

  public static MembersInjector<BrochuresRemoteViewsService> create(
      Provider<ImageLoader> imageLoaderProvider,
      Provider<ValidityFormatter> validityFormatterProvider,
      Provider<GetEmptyScreenBrochuresUseCase> getEmptyScreenBrochuresUseCaseProvider) {
    return new BrochuresRemoteViewsService_MembersInjector(imageLoaderProvider, validityFormatterProvider, getEmptyScreenBrochuresUseCaseProvider);
  }

  @Override
  public void injectMembers(BrochuresRemoteViewsService instance) {
    // Fields are set in declaration order. If a provider throws, the fields already set keep their
    // new values and the later ones stay untouched.
    injectImageLoader(instance, imageLoaderProvider.get());
    injectValidityFormatter(instance, validityFormatterProvider.get());
    injectGetEmptyScreenBrochuresUseCase(instance, getEmptyScreenBrochuresUseCaseProvider.get());
  }

  /**
   * Assigns the field directly, so it must be reachable from this package. The annotation holds
   * the fully qualified name of the field.
   */
  @InjectedFieldSignature("com.taltatia.zenrorix.widget.BrochuresRemoteViewsService.imageLoader")
  public static void injectImageLoader(BrochuresRemoteViewsService instance,
      ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  @InjectedFieldSignature("com.taltatia.zenrorix.widget.BrochuresRemoteViewsService.validityFormatter")
  public static void injectValidityFormatter(BrochuresRemoteViewsService instance,
      ValidityFormatter validityFormatter) {
    instance.validityFormatter = validityFormatter;
  }

  /**
   * Same direct assignment for the use-case field; a null argument is stored as is, without a
   * check.
   */
  @InjectedFieldSignature("com.taltatia.zenrorix.widget.BrochuresRemoteViewsService.getEmptyScreenBrochuresUseCase")
  public static void injectGetEmptyScreenBrochuresUseCase(BrochuresRemoteViewsService instance,
      GetEmptyScreenBrochuresUseCase getEmptyScreenBrochuresUseCase) {
    instance.getEmptyScreenBrochuresUseCase = getEmptyScreenBrochuresUseCase;
  }
}
