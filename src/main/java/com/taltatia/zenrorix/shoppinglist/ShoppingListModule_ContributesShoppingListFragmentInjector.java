/*
 * Declares a subcomponent that injects ShoppingListFragment and registers its factory in a map
 * keyed by the fragment class. An AndroidInjector-based dispatcher looks the factory up there when
 * that fragment asks to be injected.
 */
package com.taltatia.zenrorix.shoppinglist;

import com.taltatia.feature.shoppinglist.ShoppingListFragment;
import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
  subcomponents =
      ShoppingListModule_ContributesShoppingListFragmentInjector.ShoppingListFragmentSubcomponent.class
)
public abstract class ShoppingListModule_ContributesShoppingListFragmentInjector {
  /**
   * Private constructor: the class only carries binding declarations and is never instantiated.
   */
  private ShoppingListModule_ContributesShoppingListFragmentInjector() {}

  @Binds
  @IntoMap
  @ClassKey(ShoppingListFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      ShoppingListFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface ShoppingListFragmentSubcomponent
      extends AndroidInjector<ShoppingListFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ShoppingListFragment> {}
  }
}
