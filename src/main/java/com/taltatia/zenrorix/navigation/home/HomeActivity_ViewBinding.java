/*
 * Butter Knife binding that finds HomeActivity's bottom navigation bar and new-feature indicator
 * in a view tree, assigns them to the activity's fields, and nulls them again on unbind.
 */
package com.taltatia.zenrorix.navigation.home;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import de.zenrorix.android.R;

public class HomeActivity_ViewBinding implements Unbinder {
  private HomeActivity target;

  public HomeActivity_ViewBinding(HomeActivity target) {
    // Uses the window's decor view as the search root, so lookups cover the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  public HomeActivity_ViewBinding(HomeActivity target, View source) {
    this.target = target;

    target.bottomNavigationView = Utils.findRequiredViewAsType(source, R.id.shelf_bottom_navigation, "field 'bottomNavigationView'", BottomNavigationView.class);
    target.newShoppingPlannerFeatureIndicator = Utils.findRequiredView(source, R.id.shelfNewFeatureIndicator, "field 'newShoppingPlannerFeatureIndicator'");
  }

  @Override
  public void unbind() {
    HomeActivity target = this.target;
    // A second unbind call throws, since target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bottomNavigationView = null;
    target.newShoppingPlannerFeatureIndicator = null;
  }
}
