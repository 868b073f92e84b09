/*
 * Pushes a search header model into the header row. setHeader stores the model, sets dirty bit 0x1
 * and requests a rebind; executeBindings later copies the model's text and favorite state into the
 * title and star button. One long of dirty bits, guarded by the object's lock, links the two
 * steps, and bit 0x2 means everything must be redrawn. The constructor locates the views and then
 * calls invalidateAll, so the first bind runs even if no header is ever set.
 */
package de.zenrorix.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.taltatia.zenrorix.favorites.StarButton;
import com.taltatia.zenrorix.searchv2.domain.model.SearchResultModel;

import de.zenrorix.android.R;

public class ListItemSearchHeaderBindingImpl extends ListItemSearchHeaderBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // The progress bar has an id but no binding expression, so it is found by id and put in slot 3
    // of the four-slot array. Slots 0 to 2 are the root, the star button and the title.
    sViewsWithIds.put(R.id.searchResultHeaderFavoriteProgress, 3);
  }
  private long mDirtyFlags = -1L;
  private final ConstraintLayout mboundView0;

  public ListItemSearchHeaderBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private ListItemSearchHeaderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (ProgressBar) bindings[3]
        , (StarButton) bindings[1]
        , (TextView) bindings[2]
        );
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.searchResultHeaderFavoriteStarButton.setTag(null);
    this.searchResultHeaderTitle.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // This assignment replaces the -1 start value rather than ORing into it. 0x2 alone lies
        // inside the 0x3 mask that executeBindings tests.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  /**
   * The layout observes no observable fields, so no field change needs a rebind.
   */
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    // Only id 8 is accepted, the same id setHeader reports through notifyPropertyChanged. Any
    // other id returns false, which tells the caller the variable does not belong to this layout.
    if (8 == variableId) {
      setHeader((SearchResultModel.HeaderModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setHeader(SearchResultModel.HeaderModel Header) {
    this.mHeader = Header;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(8);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
        // Reading and clearing the flags under the lock means a setHeader arriving mid-bind sets
        // its bit anew and triggers another pass instead of being lost.
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    SearchResultModel.HeaderModel header = mHeader;
    String headerText = null;
    boolean headerIsFavorite = false;
    long headerDirty = dirtyFlags & 0x3L;

    // A null header keeps the defaults: unchecked star and null title. That is what the first pass
    // after construction shows, when only bit 0x2 is set and no header has arrived.
    if (headerDirty != 0 && header != null) {
        headerText = header.getText();
        headerIsFavorite = header.isFavorite();
    }
    if (headerDirty != 0) {
        CompoundButtonBindingAdapter.setChecked(this.searchResultHeaderFavoriteStarButton, headerIsFavorite);
        TextViewBindingAdapter.setText(this.searchResultHeaderTitle, headerText);
    }
  }
}
