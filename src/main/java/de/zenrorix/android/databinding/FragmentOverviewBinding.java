/*
 * Exposes the CoordinatorLayout container, the RecyclerView grid and the Toolbar of
 * fragment_overview as typed fields. The three-argument inflate supplies the library's default
 * component to the four-argument one, which inflates the layout with DataBindingUtil and casts the
 * result to this type.
 */
package de.zenrorix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import de.zenrorix.android.R;

public abstract class FragmentOverviewBinding extends ViewDataBinding {

  public final CoordinatorLayout brochurePagesOverviewContainer;

  public final RecyclerView brochurePagesOverviewGrid;

  public final Toolbar brochurePagesOverviewToolbar;

  /**
   * Parameters follow alphabetical field order, container, grid, toolbar, and not layout order, so
   * subclasses must pass their slots in that sequence.
   */
  protected FragmentOverviewBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      CoordinatorLayout brochurePagesOverviewContainer, RecyclerView brochurePagesOverviewGrid,
      Toolbar brochurePagesOverviewToolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.brochurePagesOverviewContainer = brochurePagesOverviewContainer;
    this.brochurePagesOverviewGrid = brochurePagesOverviewGrid;
    this.brochurePagesOverviewToolbar = brochurePagesOverviewToolbar;
  }

  public static FragmentOverviewBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentOverviewBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, DataBindingComponent component) {
    return (FragmentOverviewBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_overview, root, attachToRoot, component);
  }
}
