/*
 * Data binding for the video screen, which has no variables. The constructor walks the inflated
 * tree once through mapBindings and picks the video view, its progress bar and the toolbar out of
 * the result by slot. It then tags the root with this binding and marks it dirty. A rebind only
 * clears the flag.
 */
package de.zenrorix.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.VideoView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import de.zenrorix.android.R;

/**
 * Binding for activity_video (no variables): the video, its progress spinner and the toolbar
 * above it.
 */
public class ActivityVideoBinding extends ViewDataBinding {

  /**
   * Maps each looked-up view id to its slot in the bindings array. Slot 0 holds the FrameLayout
   * whose tag is cleared in the constructor, so the array has four slots.
   */
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.videoView, 1);
    sViewsWithIds.put(R.id.videoProgressBar, 2);
    sViewsWithIds.put(R.id.videoToolbar, 3);
  }

  public final VideoView videoView;

  public final ProgressBar videoProgressBar;

  public final Toolbar videoToolbar;

  public ActivityVideoBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
  }

  private ActivityVideoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    // Slots follow sViewsWithIds: for example, R.id.videoView maps to 1, so bindings[1] is cast to
    // VideoView. A changed number there must be changed here too.
    this.videoView = (VideoView) bindings[1];
    this.videoProgressBar = (ProgressBar) bindings[2];
    this.videoToolbar = (Toolbar) bindings[3];
    ((FrameLayout) bindings[0]).setTag(null);
    setRootTag(root);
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
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }

  private long mDirtyFlags = 0xffffffffffffffffL;
}
