/*
 * Binds the brochure_bottom_sheet layout and exposes its six required children as final fields
 * beside the root. inflate builds the tree and always delegates to bind, so both entry points run
 * the same checks. bind looks up the children one after another in field order. A missing child
 * stops the search and is reported by resource name in a NullPointerException, so a returned
 * binding never holds a null field.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taltatia.feature.brochures.ui.BrochureBottomCardView;
import com.taltatia.feature.favorites.FavoriteButton;

import me.relex.circleindicator.CircleIndicator2;

import app.R;

public final class BrochureBottomSheetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FavoriteButton favoriteButton;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final CircleIndicator2 indicator;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final BrochureBottomCardView bottomCard;

  private BrochureBottomSheetBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final FavoriteButton favoriteButton, @NonNull final TextView titleText,
      @NonNull final Barrier barrier, @NonNull final CircleIndicator2 indicator,
      @NonNull final RecyclerView recyclerView, @NonNull final BrochureBottomCardView bottomCard) {
    this.rootView = rootView;
    this.favoriteButton = favoriteButton;
    this.titleText = titleText;
    this.barrier = barrier;
    this.indicator = indicator;
    this.recyclerView = recyclerView;
    this.bottomCard = bottomCard;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BrochureBottomSheetBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // The parent is passed only so the inflater can create matching layout params. Attaching
    // happens separately below.
    final View root = inflater.inflate(R.layout.brochure_bottom_sheet, parent, false);
    if (attachToParent) {
      // The root is added after inflation rather than by the inflater, so calling with
      // attachToParent true and a null parent fails at this line.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BrochureBottomSheetBinding bind(@NonNull final View rootView) {
    final int id;
    // Breaking out of this block skips the constructor and falls through to the throw. Java's
    // definite-assignment rules ensure id is set on every path that reaches it.
    missingId: {
      // All six ids come from the other package's R class. For example, if brochureTitle is absent
      // but brochureFavorite is present, the search stops at the second lookup and the message
      // names brochureTitle, leaving the later four views unchecked.
      @Nullable final FavoriteButton favoriteButton = ViewBindings.findChildViewById(rootView, com.taltatia.brochures.ui_brochures.R.id.brochureFavorite);
      if (favoriteButton == null) {
        id = com.taltatia.brochures.ui_brochures.R.id.brochureFavorite;
        break missingId;
      }

      @Nullable final TextView titleText = ViewBindings.findChildViewById(rootView, com.taltatia.brochures.ui_brochures.R.id.brochureTitle);
      if (titleText == null) {
        id = com.taltatia.brochures.ui_brochures.R.id.brochureTitle;
        break missingId;
      }

      @Nullable final Barrier barrier = ViewBindings.findChildViewById(rootView, com.taltatia.brochures.ui_brochures.R.id.brochureBarrier);
      if (barrier == null) {
        id = com.taltatia.brochures.ui_brochures.R.id.brochureBarrier;
        break missingId;
      }

      @Nullable final CircleIndicator2 indicator = ViewBindings.findChildViewById(rootView, com.taltatia.brochures.ui_brochures.R.id.brochureIndicator);
      if (indicator == null) {
        id = com.taltatia.brochures.ui_brochures.R.id.brochureIndicator;
        break missingId;
      }

      @Nullable final RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, com.taltatia.brochures.ui_brochures.R.id.brochureRecyclerView);
      if (recyclerView == null) {
        id = com.taltatia.brochures.ui_brochures.R.id.brochureRecyclerView;
        break missingId;
      }

      @Nullable final BrochureBottomCardView bottomCard = ViewBindings.findChildViewById(rootView, com.taltatia.brochures.ui_brochures.R.id.brochureBottomCard);
      if (bottomCard == null) {
        id = com.taltatia.brochures.ui_brochures.R.id.brochureBottomCard;
        break missingId;
      }

      // The root is cast only here, after every lookup has succeeded. A root of the wrong type
      // therefore shows up as ClassCastException only when all six children were found.
      return new BrochureBottomSheetBinding((ConstraintLayout) rootView, favoriteButton, titleText,
          barrier, indicator, recyclerView, bottomCard);
    }
    // Resolves the stored id back to its resource name for the message.
    final @NonNull String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
