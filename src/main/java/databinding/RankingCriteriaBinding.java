/*
 * Wraps the ranking_criteria layout, a LinearLayout root with one TextView and one Button, so
 * callers reach both without findViewById. Both inflate overloads route through bind, which either
 * returns a binding with both fields set or throws.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import de.zenrorix.android.R;

/**
 * Binds ranking_criteria: the views its delegate looks up, all required children of the root.
 */
public final class RankingCriteriaBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView rankingCriteriaText;

  @NonNull
  public final Button rankingCriteriaLink;

  private RankingCriteriaBinding(@NonNull LinearLayout rootView,
      @NonNull TextView rankingCriteriaText,
      @NonNull Button rankingCriteriaLink) {
    this.rootView = rootView;
    this.rankingCriteriaText = rankingCriteriaText;
    this.rankingCriteriaLink = rankingCriteriaLink;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RankingCriteriaBinding inflate(@NonNull LayoutInflater inflater) {
    // Overload with no parent: the root is returned detached and without layout params derived
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RankingCriteriaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.ranking_criteria, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RankingCriteriaBinding bind(@NonNull View rootView) {
    int id;
    // Lookups cover only the root's children, never the root itself. The first absent id breaks
    // out with id still set to it, so a missing rankingCriteriaLink yields a message naming that
    // id.
    missingId: {
      id = R.id.rankingCriteriaText;
      TextView rankingCriteriaText = ViewBindings.findChildViewById(rootView, id);
      if (rankingCriteriaText == null) {
        break missingId;
      }

      id = R.id.rankingCriteriaLink;
      Button rankingCriteriaLink = ViewBindings.findChildViewById(rootView, id);
      if (rankingCriteriaLink == null) {
        break missingId;
      }

      // Reached only when both lookups succeeded; the cast assumes a LinearLayout root.
      return new RankingCriteriaBinding((LinearLayout) rootView, rankingCriteriaText, rankingCriteriaLink);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
