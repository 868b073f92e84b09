/*
 * Finds the RecyclerView with id home_menu_list in the source view and assigns it to the
 * fragment's menuList field, and unbind later sets that field back to null.
 */
package com.taltatia.zenrorix.navigation.extras;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.zenrorix.android.R;

public final class HomeExtraMenuFragment_ViewBinding implements Unbinder {
  private HomeExtraMenuFragment target;

  public HomeExtraMenuFragment_ViewBinding(HomeExtraMenuFragment target, View source) {
    this.target = target;

    target.menuList = Utils.findRequiredViewAsType(source, R.id.home_menu_list, "field 'menuList'", RecyclerView.class);
  }

  @Override
  public final void unbind() {
    HomeExtraMenuFragment target = this.target;
    // A null target means unbind already ran, so a second call throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.menuList = null;
  }
}
