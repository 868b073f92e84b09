/*
 * Declares a subcomponent that performs member injection for ShoppingListActivity and puts its
 * factory into a map keyed by the activity class. That map entry lets an AndroidInjector-based
 * dispatcher find this factory when a ShoppingListActivity is injected.
 */
package com.taltatia.zenrorix.shoppinglist;

import com.taltatia.feature.shoppinglist.ShoppingListActivity;
import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
  subcomponents =
      ShoppingListModule_ContributesShoppingListActivityInjector.ShoppingListActivitySubcomponent.class
)
public abstract class ShoppingListModule_ContributesShoppingListActivityInjector {
  /**
   * Private constructor: the class only carries binding declarations and is never instantiated.
   */
  private ShoppingListModule_ContributesShoppingListActivityInjector() {}

  @Binds
  @IntoMap
  @ClassKey(ShoppingListActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      ShoppingListActivitySubcomponent.Factory builder);

  @Subcomponent
  public interface ShoppingListActivitySubcomponent
      extends AndroidInjector<ShoppingListActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ShoppingListActivity> {}
  }
}
