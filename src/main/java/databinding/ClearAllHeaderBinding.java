/*
 * Wraps a search_clear_all_header view so its title and clear-all text can be used without
 * repeated lookups. bind checks both texts, title first, and either inflate method ends in bind.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import de.zenrorix.android.R;

/**
 * Binds search_clear_all_header: the views its callers look up, all required children of the root.
 */
public final class ClearAllHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The field names differ from the ids they are bound from: search_header_title here, and
   * search_header_clear_all below.
   */
  @NonNull
  public final TextView title;

  @NonNull
  public final TextView clearAll;

  private ClearAllHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull TextView title,
      @NonNull TextView clearAll) {
    this.rootView = rootView;
    this.title = title;
    this.clearAll = clearAll;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClearAllHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClearAllHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated detached and added afterwards, so bind always gets the layout root rather than the
    // parent.
    View root = inflater.inflate(R.layout.search_clear_all_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClearAllHeaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.search_header_title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.search_header_clear_all;
      TextView clearAll = ViewBindings.findChildViewById(rootView, id);
      if (clearAll == null) {
        break missingId;
      }

      return new ClearAllHeaderBinding((LinearLayout) rootView, title, clearAll);
    }
    // If both texts are missing, only the title is reported, because the lookup stops at the first
    // failure.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
