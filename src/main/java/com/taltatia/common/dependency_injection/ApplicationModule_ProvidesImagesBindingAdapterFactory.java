/*
 * Dagger factory for ImagesBindingAdapter: get pulls an ImageLoader from its provider and passes
 * it to ApplicationModule, which wraps it in a new adapter; a single shared adapter comes from
 * scope caching around this factory, not from the factory itself.
 */
package com.taltatia.common.dependency_injection;

import com.taltatia.images.ImageLoader;
import com.taltatia.zenrorix.databinding.ImagesBindingAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvidesImagesBindingAdapterFactory implements Factory<ImagesBindingAdapter> {
  private final ApplicationModule module;

  private final Provider<ImageLoader> imageLoaderProvider;

  public ApplicationModule_ProvidesImagesBindingAdapterFactory(ApplicationModule module,
      Provider<ImageLoader> imageLoaderProvider) {
    this.module = module;
    this.imageLoaderProvider = imageLoaderProvider;
  }

  @Override
  public ImagesBindingAdapter get() {
    // The loader is requested on every call, and the module constructs a new adapter each time, so
    // two direct get calls give two adapters.
    return providesImagesBindingAdapter(module, imageLoaderProvider.get());
  }

  public static ApplicationModule_ProvidesImagesBindingAdapterFactory create(
      ApplicationModule module, Provider<ImageLoader> imageLoaderProvider) {
    return new ApplicationModule_ProvidesImagesBindingAdapterFactory(module, imageLoaderProvider);
  }

  public static ImagesBindingAdapter providesImagesBindingAdapter(ApplicationModule instance,
      ImageLoader imageLoader) {
    return Preconditions.checkNotNull(instance.providesImagesBindingAdapter(imageLoader),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
