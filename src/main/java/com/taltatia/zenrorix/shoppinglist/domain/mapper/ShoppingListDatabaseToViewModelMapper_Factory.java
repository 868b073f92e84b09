/*
 * Dagger factory for ShoppingListDatabaseToViewModelMapper, which needs three dependencies: a
 * Context, an ImageUrlMapper and a DaysValidityFormatter. The providers are stored when the
 * factory is built and queried only inside get(), so each new mapper receives whatever instances
 * they return at that moment. create() and newInstance() offer static entry points, the first for
 * a factory and the second for a mapper built from ready objects.
 */
package com.taltatia.zenrorix.shoppinglist.domain.mapper;

import android.content.Context;

import com.taltatia.common.utils.DaysValidityFormatter;
import com.taltatia.images.scaling.ImageUrlMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ShoppingListDatabaseToViewModelMapper_Factory implements Factory<ShoppingListDatabaseToViewModelMapper> {
  private final Provider<Context> contextProvider;

  private final Provider<ImageUrlMapper> imageUrlMapperProvider;

  private final Provider<DaysValidityFormatter> daysValidityFormatterProvider;

  public ShoppingListDatabaseToViewModelMapper_Factory(Provider<Context> contextProvider,
      Provider<ImageUrlMapper> imageUrlMapperProvider,
      Provider<DaysValidityFormatter> daysValidityFormatterProvider) {
    this.contextProvider = contextProvider;
    this.imageUrlMapperProvider = imageUrlMapperProvider;
    this.daysValidityFormatterProvider = daysValidityFormatterProvider;
  }

  @Override
  public ShoppingListDatabaseToViewModelMapper get() {
    // All three providers are queried on every call, in the order of the mapper's constructor
    // parameters, so each call builds a fresh mapper.
    return newInstance(contextProvider.get(), imageUrlMapperProvider.get(), daysValidityFormatterProvider.get());
  }

  public static ShoppingListDatabaseToViewModelMapper_Factory create(Provider<Context> contextProvider,
      Provider<ImageUrlMapper> imageUrlMapperProvider,
      Provider<DaysValidityFormatter> daysValidityFormatterProvider) {
    return new ShoppingListDatabaseToViewModelMapper_Factory(contextProvider, imageUrlMapperProvider, daysValidityFormatterProvider);
  }

  /**
   * The arguments must follow the constructor order of context, image URL mapper and validity
   * formatter, since they are passed straight through.
   */
  public static ShoppingListDatabaseToViewModelMapper newInstance(Context context,
      ImageUrlMapper imageUrlMapper, DaysValidityFormatter daysValidityFormatter) {
    return new ShoppingListDatabaseToViewModelMapper(context, imageUrlMapper, daysValidityFormatter);
  }
}
