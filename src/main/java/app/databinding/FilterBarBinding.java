/*
 * Wraps a layout whose root is itself a FilterBarView. bind checks the root for null, then casts
 * it once for the filterBar field and again for the root, so both fields refer to the same view.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.taltatia.zenrorix.filter.ui.FilterBarView;
import de.zenrorix.android.R;

public final class FilterBarBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  private final FilterBarView rootView;

  @NonNull
  public final FilterBarView filterBar;

  private FilterBarBinding(@NonNull FilterBarView rootView, @NonNull FilterBarView filterBar) {
    this.rootView = rootView;
    this.filterBar = filterBar;
  }

  @Override
  @NonNull
  public FilterBarView getRoot() {
    return rootView;
  }

  @NonNull
  public static FilterBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; the optional addView keeps bind working on the inflated root,
    // and it needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.filter_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilterBarBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    FilterBarView filterBar = (FilterBarView) rootView;

    return new FilterBarBinding((FilterBarView) rootView, filterBar);
  }
}
