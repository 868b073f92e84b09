/*
 * Gives typed access to the ranking_info layout's close ImageButton, its text and its terms Button
 * under a LinearLayout root. Instances are built only by bind, called directly or after inflate,
 * so every field is non-null for the binding's whole life.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import de.zenrorix.android.R;

/**
 * Binds ranking_info: the views its delegate looks up, all required children of the root.
 */
public final class RankingInfoBinding implements ViewBinding {
  /**
   * The same view that getRoot returns; the public fields are its descendants.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final TextView rankingInfoText;

  @NonNull
  public final Button termsButton;

  private RankingInfoBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton closeButton,
      @NonNull TextView rankingInfoText,
      @NonNull Button termsButton) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.rankingInfoText = rankingInfoText;
    this.termsButton = termsButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RankingInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RankingInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is consulted here only for layout params. Attaching happens below when
    // attachToParent is true, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.ranking_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RankingInfoBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order closeButton, rankingInfoText, termsButton. If closeButton exists
    // but rankingInfoText does not, the break happens with id equal to R.id.rankingInfoText, and
    // termsButton is not searched.
    missingId: {
      id = R.id.closeButton;
      ImageButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.rankingInfoText;
      TextView rankingInfoText = ViewBindings.findChildViewById(rootView, id);
      if (rankingInfoText == null) {
        break missingId;
      }

      id = R.id.termsButton;
      Button termsButton = ViewBindings.findChildViewById(rootView, id);
      if (termsButton == null) {
        break missingId;
      }

      return new RankingInfoBinding((LinearLayout) rootView, closeButton, rankingInfoText, termsButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException carrying its resource name, not as a
    // null return.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
