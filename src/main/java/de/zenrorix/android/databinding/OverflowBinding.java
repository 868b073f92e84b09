/*
 * Holds the tooltipBubble view of the overflow layout and keeps no binding state: it accepts no
 * variables, never reports a pending binding, and executeBindings writes nothing.
 */
package de.zenrorix.android.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import de.zenrorix.android.R;

/**
 * Binding for overflow (no variables): the tooltip bubble that points at the overflow menu.
 */
public class OverflowBinding extends ViewDataBinding {

  public final View tooltipBubble;

  public OverflowBinding(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root, 0);
    // findViewById returns null when the layout has no tooltipBubble. Unlike the other bindings,
    // this constructor neither calls setRootTag nor marks a pass pending.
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
