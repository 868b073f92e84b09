/*
 * Binds the favorite_brochure layout: a ConstraintLayout root with a favorite button, a brochure
 * thumbnail and three text views. bind casts the root, then looks up each child by id and stops at
 * the first one that is missing. It then throws a NullPointerException with the resource name of
 * that id. Several ids differ from the field names, so bind is the only place that links them.
 * inflate passes a freshly inflated tree to the same bind.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.taltatia.feature.brochures.ui.BrochureThumbnailView;
import com.taltatia.feature.favorites.FavoriteButton;
import de.zenrorix.android.R;

public final class FavoriteBrochureBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final FavoriteButton favoriteButton;

  @NonNull
  public final BrochureThumbnailView thumbnail;

  @NonNull
  public final TextView text;

  @NonNull
  public final TextView text2;

  @NonNull
  public final TextView text3;

  private FavoriteBrochureBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout content, @NonNull FavoriteButton favoriteButton,
      @NonNull BrochureThumbnailView thumbnail, @NonNull TextView text, @NonNull TextView text2,
      @NonNull TextView text3) {
    this.rootView = rootView;
    this.content = content;
    this.favoriteButton = favoriteButton;
    this.thumbnail = thumbnail;
    this.text = text;
    this.text2 = text2;
    this.text3 = text3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FavoriteBrochureBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be named in the exception.
    int id;
    missingId: {
      ConstraintLayout content = (ConstraintLayout) rootView;

      id = R.id.favoriteButton;
      FavoriteButton favoriteButton = (FavoriteButton) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (favoriteButton == null) {
        break missingId;
      }

      // The thumbnail field is filled from id thumbnail6, text from text2 and text2 from text22.
      // Changing an id in the layout needs the matching change here.
      id = R.id.thumbnail6;
      BrochureThumbnailView thumbnail = (BrochureThumbnailView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (thumbnail == null) {
        break missingId;
      }

      id = R.id.text2;
      TextView text = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.text22;
      TextView text2 = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (text2 == null) {
        break missingId;
      }

      id = R.id.text3;
      TextView text3 = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (text3 == null) {
        break missingId;
      }

      // The arguments must follow the constructor order of text, text2, text3. All three are
      // TextView, so a swap would still compile and show text in the wrong view.
      return new FavoriteBrochureBinding((ConstraintLayout) rootView, content, favoriteButton,
          thumbnail, text, text2, text3);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static FavoriteBrochureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params, and attaching is done by addView, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.favorite_brochure, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
