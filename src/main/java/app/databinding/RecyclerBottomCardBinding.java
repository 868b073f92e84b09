/*
 * Binds recycler_bottom_card: a RecyclerView, a FrameLayout and a BrochureBottomCardView under a
 * ConstraintLayout root. Lookups run in that order and stop at the first missing child. The first
 * two ids come from app.R. The last comes from the other package's R class, the same id the
 * bottom-sheet binding uses for its card.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taltatia.feature.brochures.ui.BrochureBottomCardView;

import app.R;

public final class RecyclerBottomCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final FrameLayout frame;

  @NonNull
  public final BrochureBottomCardView bottomCard;

  private RecyclerBottomCardBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final RecyclerView recyclerView, @NonNull final FrameLayout frame,
      @NonNull final BrochureBottomCardView bottomCard) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.frame = frame;
    this.bottomCard = bottomCard;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerBottomCardBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // The parent only supplies layout params; attachToParent true requires it non-null.
    final View root = inflater.inflate(R.layout.recycler_bottom_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerBottomCardBinding bind(@NonNull final View rootView) {
    final int id;
    missingId: {
      // The fields recyclerView and frame come from the ids bottomCardRecyclerView and
      // bottomCardFrame.
      @Nullable final RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, R.id.bottomCardRecyclerView);
      if (recyclerView == null) {
        id = R.id.bottomCardRecyclerView;
        break missingId;
      }

      @Nullable final FrameLayout frame = ViewBindings.findChildViewById(rootView, R.id.bottomCardFrame);
      if (frame == null) {
        id = R.id.bottomCardFrame;
        break missingId;
      }

      // This id is taken from the other package's R class, not app.R. A reported missing card
      // therefore carries that package's resource name.
      @Nullable final BrochureBottomCardView bottomCard = ViewBindings.findChildViewById(rootView, com.taltatia.brochures.ui_brochures.R.id.brochureBottomCard);
      if (bottomCard == null) {
        id = com.taltatia.brochures.ui_brochures.R.id.brochureBottomCard;
        break missingId;
      }

      // The root is cast only after all three children are found.
      return new RecyclerBottomCardBinding((ConstraintLayout) rootView, recyclerView, frame,
          bottomCard);
    }
    final @NonNull String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
