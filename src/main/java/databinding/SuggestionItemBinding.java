/*
 * Wraps one inflated search_suggestion_item row: the LinearLayout root, the suggestion text and
 * the delete image. inflate inflates the row detached and passes the root to bind, which requires
 * both children and throws on the first one missing.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import de.zenrorix.android.R;

/**
 * Binds search_suggestion_item: the views its callers look up, all required children of the root.
 */
public final class SuggestionItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Looked up by R.id.search_suggestion_name, an id that differs from the field name.
   */
  @NonNull
  public final TextView suggestionName;

  /**
   * Looked up by R.id.search_suggestion_delete.
   */
  @NonNull
  public final ImageView deleteHistoryItemButton;

  private SuggestionItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView suggestionName,
      @NonNull ImageView deleteHistoryItemButton) {
    this.rootView = rootView;
    this.suggestionName = suggestionName;
    this.deleteHistoryItemButton = deleteHistoryItemButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SuggestionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SuggestionItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated detached even when attaching: the parent gives layout params and addView below
    // attaches, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.search_suggestion_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SuggestionItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The name is checked first, so a row missing both views reports search_suggestion_name.
      id = R.id.search_suggestion_name;
      TextView suggestionName = ViewBindings.findChildViewById(rootView, id);
      if (suggestionName == null) {
        break missingId;
      }

      id = R.id.search_suggestion_delete;
      ImageView deleteHistoryItemButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteHistoryItemButton == null) {
        break missingId;
      }

      return new SuggestionItemBinding((LinearLayout) rootView, suggestionName, deleteHistoryItemButton);
    }
    // When the block was left by break, id holds the id whose lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
