/*
 * Declares a subcomponent that injects ShoppingListSearchResultActivity, a class resolved from
 * this same package, and registers its factory under that class key. An AndroidInjector-based
 * dispatcher reads the key to pick this factory when the activity is injected.
 */
package com.taltatia.zenrorix.shoppinglist;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
  subcomponents =
      ShoppingListModule_ContributesShoppingListSearchResultActivity.ShoppingListSearchResultActivitySubcomponent.class
)
public abstract class ShoppingListModule_ContributesShoppingListSearchResultActivity {
  /**
   * Private constructor: the class only carries binding declarations and is never instantiated.
   */
  private ShoppingListModule_ContributesShoppingListSearchResultActivity() {}

  @Binds
  @IntoMap
  @ClassKey(ShoppingListSearchResultActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      ShoppingListSearchResultActivitySubcomponent.Factory builder);

  @Subcomponent
  public interface ShoppingListSearchResultActivitySubcomponent
      extends AndroidInjector<ShoppingListSearchResultActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ShoppingListSearchResultActivity> {}
  }
}
