/*
 * Binds six views of an empty-state screen from a root view into fields of a GenericEmptyFragment:
 * an icon, title and description text, a loading spinner, a suggestions container and the layout
 * holding the fixed description. The constructor fills each field through
 * Utils.findRequiredViewAsType, which throws when no view with that id exists, so every listed id
 * must be in the layout. Unbind nulls all six fields once, so the fragment keeps no view
 * references after its layout is torn down.
 */
package com.taltatia.zenrorix.navigation.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.zenrorix.android.R;

public class GenericEmptyFragment_ViewBinding implements Unbinder {
  private GenericEmptyFragment target;

  public GenericEmptyFragment_ViewBinding(GenericEmptyFragment target, View source) {
    this.target = target;

    target.emptyIconImageView = Utils.findRequiredViewAsType(source, R.id.genericEmptyFixedIcon, "field 'emptyIconImageView'", ImageView.class);
    target.emptyTitleTextView = Utils.findRequiredViewAsType(source, R.id.genericEmptyFixedTitle, "field 'emptyTitleTextView'", TextView.class);
    target.emptyDescriptionTextView = Utils.findRequiredViewAsType(source, R.id.genericEmptyFixedSmallText, "field 'emptyDescriptionTextView'", TextView.class);
    target.loadingProgressBar = Utils.findRequiredViewAsType(source, R.id.genericEmptyLoading, "field 'loadingProgressBar'", ProgressBar.class);
    target.emptySuggestionsLinearLayout = Utils.findRequiredViewAsType(source, R.id.genericEmptySuggestions, "field 'emptySuggestionsLinearLayout'", LinearLayout.class);
    target.mainEmptyDescriptionLayoutView = Utils.findRequiredViewAsType(source, R.id.genericEmptyFixedLy, "field 'mainEmptyDescriptionLayoutView'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    GenericEmptyFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the stored target before nulling the fields makes any later unbind call hit the
    // exception above.
    this.target = null;

    target.emptyIconImageView = null;
    target.emptyTitleTextView = null;
    target.emptyDescriptionTextView = null;
    target.loadingProgressBar = null;
    target.emptySuggestionsLinearLayout = null;
    target.mainEmptyDescriptionLayoutView = null;
  }
}
