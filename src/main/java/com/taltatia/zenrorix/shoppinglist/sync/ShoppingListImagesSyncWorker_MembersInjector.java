/*
 * Sets four dependencies on an already constructed ShoppingListImagesSyncWorker: an image URL
 * mapper, the shopping-list repository, an OkHttp client and a schedulers provider. The
 * constructor and create store one Dagger provider per dependency. injectMembers takes one value
 * from each provider and hands it to a public static helper that assigns the matching field. Each
 * helper can also be called alone to set a single field.
 */
package com.taltatia.zenrorix.shoppinglist.sync;

import com.taltatia.images.scaling.ImageUrlMapper;
import com.taltatia.zenrorix.repository.shoppinglist.ShoppingListRepository;
import com.taltatia.zenrorix.rx.SchedulersProvider;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class ShoppingListImagesSyncWorker_MembersInjector implements MembersInjector<ShoppingListImagesSyncWorker> {
  private final Provider<ImageUrlMapper> imageUrlMapperProvider;

  private final Provider<ShoppingListRepository> shoppingListRepositoryProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<SchedulersProvider> schedulersProvider;

  public ShoppingListImagesSyncWorker_MembersInjector(Provider<ImageUrlMapper> imageUrlMapperProvider,
      Provider<ShoppingListRepository> shoppingListRepositoryProvider, Provider<OkHttpClient> okHttpClientProvider,
      Provider<SchedulersProvider> schedulersProvider) {
    this.imageUrlMapperProvider = imageUrlMapperProvider;
    this.shoppingListRepositoryProvider = shoppingListRepositoryProvider;
    this.okHttpClientProvider = okHttpClientProvider;
    this.schedulersProvider = schedulersProvider;
  }

  /**
   * create matches the constructor. The four providers are positional, but their distinct types
   * make a swapped pair fail to compile.
   */
  public static MembersInjector<ShoppingListImagesSyncWorker> create(
      Provider<ImageUrlMapper> imageUrlMapperProvider,
      Provider<ShoppingListRepository> shoppingListRepositoryProvider, Provider<OkHttpClient> okHttpClientProvider,
      Provider<SchedulersProvider> schedulersProvider) {
    return new ShoppingListImagesSyncWorker_MembersInjector(imageUrlMapperProvider, shoppingListRepositoryProvider, okHttpClientProvider, schedulersProvider);
  }

  @Override
  public void injectMembers(ShoppingListImagesSyncWorker instance) {
    // Fields are filled in this fixed order with one get() per provider. If a provider throws, the
    // fields before it stay set and those after it stay unassigned.
    injectImageUrlMapper(instance, imageUrlMapperProvider.get());
    injectShoppingListRepository(instance, shoppingListRepositoryProvider.get());
    injectOkHttpClient(instance, okHttpClientProvider.get());
    injectSchedulersProvider(instance, schedulersProvider.get());
  }

  /**
   * The annotation names the worker field this helper writes, which ties the static method to that
   * field for Dagger.
   */
  @InjectedFieldSignature("com.taltatia.zenrorix.shoppinglist.sync.ShoppingListImagesSyncWorker.imageUrlMapper")
  public static void injectImageUrlMapper(ShoppingListImagesSyncWorker instance,
      ImageUrlMapper imageUrlMapper) {
    instance.imageUrlMapper = imageUrlMapper;
  }

  @InjectedFieldSignature("com.taltatia.zenrorix.shoppinglist.sync.ShoppingListImagesSyncWorker.shoppingListRepository")
  public static void injectShoppingListRepository(ShoppingListImagesSyncWorker instance,
      ShoppingListRepository shoppingListRepository) {
    instance.shoppingListRepository = shoppingListRepository;
  }

  @InjectedFieldSignature("com.taltatia.zenrorix.shoppinglist.sync.ShoppingListImagesSyncWorker.okHttpClient")
  public static void injectOkHttpClient(ShoppingListImagesSyncWorker instance,
      OkHttpClient okHttpClient) {
    // The field must keep accepting an OkHttpClient, since that is the only type this helper passes in.
    instance.okHttpClient = okHttpClient;
  }

  @InjectedFieldSignature("com.taltatia.zenrorix.shoppinglist.sync.ShoppingListImagesSyncWorker.schedulersProvider")
  public static void injectSchedulersProvider(ShoppingListImagesSyncWorker instance,
      SchedulersProvider schedulersProvider) {
    // The value is assigned straight into the field, so that field must stay non-private and in
    // this package for this helper to compile.
    instance.schedulersProvider = schedulersProvider;
  }
}
