/*
 * Data binding for the brochure screen, which has no variables. The constructor finds each view
 * under the CoordinatorLayout root by id, wraps the two included layouts in their own bindings,
 * tags the root with this binding and marks it dirty. Because there are no variables, a rebind
 * only clears the dirty flags.
 */
package de.zenrorix.android.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.taltatia.zenrorix.sio.widget.BrochurePagePreviewView;
import com.taltatia.zenrorix.sio.widget.BrochureView;

import de.zenrorix.android.R;

/**
 * Binding for activity_brochure (no variables): the brochure, its preview image, the next button,
 * the toolbar progress and the two included tooltips.
 */
public class ActivityBrochureBinding extends ViewDataBinding {

  public final CoordinatorLayout sioLayout;

  public final BrochureView sioBrochureView;

  public final BrochurePagePreviewView sioBrochurePreviewPageImage;

  public final Button sioNextButton;

  public final ProgressBar sioQuameBexToolbarProgress;

  public final BrochureOverflowDownloadBinding downloadTooltip;

  public final OverflowBinding overflowTooltip;

  public ActivityBrochureBinding(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root, 0);
    this.sioLayout = (CoordinatorLayout) root;
    this.sioBrochureView = root.findViewById(R.id.sioBrochureView);
    this.sioBrochurePreviewPageImage = root.findViewById(R.id.sioBrochurePreviewPageImage);
    this.sioNextButton = root.findViewById(R.id.sioNextButton);
    this.sioQuameBexToolbarProgress = root.findViewById(R.id.sioQuameBexToolbarProgress);
    // The included layouts are bound here, on the views that the include tags put in place.
    this.downloadTooltip = new BrochureOverflowDownloadBinding(bindingComponent, root.findViewById(R.id.downloadTooltip));
    this.overflowTooltip = new OverflowBinding(bindingComponent, root.findViewById(R.id.overflowTooltip));
    // Clears the plain tag on the root; setRootTag then attaches this binding to the root view.
    this.sioLayout.setTag(null);
    setRootTag(root);
    // Sets the dirty flag and requests a rebind, so hasPendingBindings is true until
    // executeBindings runs.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // The layout declares no variables, so every variable id is refused.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      // There is nothing to bind, so running the bindings only resets the flags, which ends the
      // pending state.
      mDirtyFlags = 0;
    }
  }

  /**
   * Starts with all bits set; the constructor's invalidateAll then narrows it to the single bit
   * 0x1.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;
}
