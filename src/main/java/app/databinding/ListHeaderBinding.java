/*
 * Binds list_header, which nests another layout. The view found under includedLayout is passed to
 * IncludedLayoutBinding.bind, and the returned binding is stored instead of the raw view. The
 * remaining four children are then checked in order, and the first missing id is reported by name.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import app.R;
import bindings.IncludedLayoutBinding;

public final class ListHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds a binding object for the nested layout rather than a View, so its children are reached
   * through it.
   */
  @NonNull
  public final IncludedLayoutBinding includedLayout;

  /**
   * Typed as MaterialTextView, while firstText and secondText are plain TextViews.
   */
  @NonNull
  public final MaterialTextView titleText;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView secondText;

  private ListHeaderBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final IncludedLayoutBinding includedLayout,
      @NonNull final MaterialTextView titleText, @NonNull final RecyclerView recyclerView,
      @NonNull final TextView firstText, @NonNull final TextView secondText) {
    this.rootView = rootView;
    this.includedLayout = includedLayout;
    this.titleText = titleText;
    this.recyclerView = recyclerView;
    this.firstText = firstText;
    this.secondText = secondText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListHeaderBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // The parent is for layout params; a null parent with attachToParent true fails at addView.
    final View root = inflater.inflate(R.layout.list_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListHeaderBinding bind(@NonNull final View rootView) {
    final int id;
    missingId: {
      @Nullable final View includedLayout = ViewBindings.findChildViewById(rootView, R.id.includedLayout);
      if (includedLayout == null) {
        id = R.id.includedLayout;
        break missingId;
      }
      // Called before titleText and the rest are checked, so anything this call raises surfaces
      // ahead of a missing later view. If a later lookup fails, the nested binding is dropped
      // along with the exception.
      final @NonNull IncludedLayoutBinding includedLayoutBinding = IncludedLayoutBinding.bind(includedLayout);

      @Nullable final MaterialTextView titleText = ViewBindings.findChildViewById(rootView, R.id.titleText);
      if (titleText == null) {
        id = R.id.titleText;
        break missingId;
      }

      @Nullable final RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, R.id.recyclerView);
      if (recyclerView == null) {
        id = R.id.recyclerView;
        break missingId;
      }

      // If firstText and secondText are both absent, firstText is reported because it is checked
      // first.
      @Nullable final TextView firstText = ViewBindings.findChildViewById(rootView, R.id.firstText);
      if (firstText == null) {
        id = R.id.firstText;
        break missingId;
      }

      @Nullable final TextView secondText = ViewBindings.findChildViewById(rootView, R.id.secondText);
      if (secondText == null) {
        id = R.id.secondText;
        break missingId;
      }

      // The root cast to ConstraintLayout happens only after all five lookups succeed.
      return new ListHeaderBinding((ConstraintLayout) rootView, includedLayoutBinding, titleText,
          recyclerView, firstText, secondText);
    }
    final @NonNull String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
