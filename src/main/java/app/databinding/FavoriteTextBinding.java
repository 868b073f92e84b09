/*
 * Binds the favorite_text layout: a ConstraintLayout root with a required favorite button and one
 * text view, looked up by id in bind and kept in final fields. A missing child ends bind with a
 * NullPointerException naming that child's id. inflate builds the views and returns the result of
 * bind.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.taltatia.feature.favorites.FavoriteButton;
import de.zenrorix.android.R;

public final class FavoriteTextBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FavoriteButton favoriteButton;

  @NonNull
  public final TextView text;

  private FavoriteTextBinding(@NonNull ConstraintLayout rootView,
      @NonNull FavoriteButton favoriteButton, @NonNull TextView text) {
    this.rootView = rootView;
    this.favoriteButton = favoriteButton;
    this.text = text;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FavoriteTextBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be named in the exception.
    int id;
    missingId: {
      // The ids favoriteButton3 and text4 fill the fields favoriteButton and text.
      id = R.id.favoriteButton3;
      FavoriteButton favoriteButton = (FavoriteButton) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (favoriteButton == null) {
        break missingId;
      }

      id = R.id.text4;
      TextView text = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // The root is cast only here, after both lookups. So a root of another type shows up as
      // ClassCastException only when both children exist.
      return new FavoriteTextBinding((ConstraintLayout) rootView, favoriteButton, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static FavoriteTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params, and attachToParent true needs it to be non-null for
    // addView.
    View root = inflater.inflate(R.layout.favorite_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
