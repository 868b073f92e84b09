/*
 * Gives typed access to the brochure_list layout's views from a single lookup pass. Both inflate
 * methods funnel into bind. bind requires the grid, its scroll view and the progress bar, and
 * accepts the three shopping planner views as possibly absent. Code that uses the binding has to
 * null-check those three before touching them.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import de.zenrorix.android.R;

/**
 * Binds brochure_list: the brochure grid inside its scroll view, the loading indicator, and the
 * shopping planner card, divider and guideline (absent in some configurations, hence nullable).
 */
public final class BrochureListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView brochuresList;

  @NonNull
  public final NestedScrollView contentScrollView;

  @NonNull
  public final ProgressBar emptyLoadingProgressBar;

  /**
   * Null whenever bind found no view with this id under the root. The divider and guideline below
   * behave the same way.
   */
  @Nullable
  public final View shoppingPlannerCard;

  @Nullable
  public final View shoppingPlannerDivider;

  @Nullable
  public final Guideline shoppingPlannerGuideline;

  private BrochureListBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView brochuresList,
      @NonNull NestedScrollView contentScrollView, @NonNull ProgressBar emptyLoadingProgressBar,
      @Nullable View shoppingPlannerCard, @Nullable View shoppingPlannerDivider,
      @Nullable Guideline shoppingPlannerGuideline) {
    this.rootView = rootView;
    this.brochuresList = brochuresList;
    this.contentScrollView = contentScrollView;
    this.emptyLoadingProgressBar = emptyLoadingProgressBar;
    this.shoppingPlannerCard = shoppingPlannerCard;
    this.shoppingPlannerDivider = shoppingPlannerDivider;
    this.shoppingPlannerGuideline = shoppingPlannerGuideline;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BrochureListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BrochureListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and added to the parent afterwards, so bind always receives the layout
    // root rather than the parent. The parent still supplies the layout params.
    View root = inflater.inflate(R.layout.brochure_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BrochureListBinding bind(@NonNull View rootView) {
    int id;
    // Only the first three lookups can break out to the throw. The shopping planner lookups below
    // never do.
    missingId: {
      id = R.id.brochuresList;
      RecyclerView brochuresList = ViewBindings.findChildViewById(rootView, id);
      if (brochuresList == null) {
        break missingId;
      }

      id = R.id.contentScrollView;
      NestedScrollView contentScrollView = ViewBindings.findChildViewById(rootView, id);
      if (contentScrollView == null) {
        break missingId;
      }

      id = R.id.emptyLoadingProgressBar;
      ProgressBar emptyLoadingProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (emptyLoadingProgressBar == null) {
        break missingId;
      }

      // No null check here: a missing planner view just leaves its field null instead of raising
      // an exception.
      View shoppingPlannerCard = ViewBindings.findChildViewById(rootView, R.id.shoppingPlannerCard);
      View shoppingPlannerDivider = ViewBindings.findChildViewById(rootView, R.id.shoppingPlannerDivider);
      Guideline shoppingPlannerGuideline = ViewBindings.findChildViewById(rootView, R.id.shoppingPlannerGuideline);

      return new BrochureListBinding((ConstraintLayout) rootView, brochuresList, contentScrollView,
          emptyLoadingProgressBar, shoppingPlannerCard, shoppingPlannerDivider, shoppingPlannerGuideline);
    }
    // id is left at the last required id tried, so the message names whichever of the grid, scroll
    // view or progress bar was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
