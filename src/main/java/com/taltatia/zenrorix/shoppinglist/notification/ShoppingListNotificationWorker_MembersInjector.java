/*
 * Sets the single repository field of a ShoppingListNotificationWorker once the worker already
 * exists. A stored Dagger provider is asked for a ShoppingListRepository each time injectMembers
 * runs.
 */
package com.taltatia.zenrorix.shoppinglist.notification;

import com.taltatia.zenrorix.repository.shoppinglist.ShoppingListRepository;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class ShoppingListNotificationWorker_MembersInjector
    implements MembersInjector<ShoppingListNotificationWorker> {
  /**
   * This provider is read again on every injectMembers call, so the worker gets whatever instance
   * the provider's binding yields at that moment.
   */
  private final Provider<ShoppingListRepository> shoppingListRepositoryProvider;

  public ShoppingListNotificationWorker_MembersInjector(
      Provider<ShoppingListRepository> shoppingListRepositoryProvider) {
    this.shoppingListRepositoryProvider = shoppingListRepositoryProvider;
  }

  public static MembersInjector<ShoppingListNotificationWorker> create(
      Provider<ShoppingListRepository> shoppingListRepositoryProvider) {
    return new ShoppingListNotificationWorker_MembersInjector(shoppingListRepositoryProvider);
  }

  @Override
  public void injectMembers(ShoppingListNotificationWorker instance) {
    injectShoppingListRepository(instance, shoppingListRepositoryProvider.get());
  }

  @InjectedFieldSignature("com.taltatia.zenrorix.shoppinglist.notification.ShoppingListNotificationWorker.shoppingListRepository")
  public static void injectShoppingListRepository(ShoppingListNotificationWorker instance,
      ShoppingListRepository shoppingListRepository) {
    // The helper assigns the field directly, so shoppingListRepository on the worker cannot be
    // private while this same-package helper writes it.
    instance.shoppingListRepository = shoppingListRepository;
  }
}
