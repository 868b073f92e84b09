/*
 * Looks up the tooltip's background, arrow and bubble by id in the given root when the binding is
 * built, and keeps them as fields. With no variables or observed fields, every binding callback is
 * empty, reports nothing pending or refuses the variable.
 */
package de.zenrorix.android.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import de.zenrorix.android.R;

/**
 * Binding for brochure_overflow_download (no variables): the tooltip that points at the download
 * menu item, over a background that dismisses it.
 */
public class BrochureOverflowDownloadBinding extends ViewDataBinding {

  public final View tooltipBackground;

  public final View tooltipArrow;

  public final View tooltipBubble;

  public BrochureOverflowDownloadBinding(DataBindingComponent bindingComponent, View root) {
    // The 0 is the base class's count of observed local fields, and this binding observes none.
    super(bindingComponent, root, 0);
    this.tooltipBackground = root.findViewById(R.id.tooltipBackground);
    this.tooltipArrow = root.findViewById(R.id.tooltipArrow);
    this.tooltipBubble = root.findViewById(R.id.tooltipBubble);
  }

  @Override
  public void invalidateAll() {
  }

  @Override
  public boolean hasPendingBindings() {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
  }
}
