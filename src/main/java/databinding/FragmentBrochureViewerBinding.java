/*
 * Gives the brochure viewer page typed fields for nineteen views of
 * fragment_brochure_viewer_pager, all of them required. Inflating a new layout and binding an
 * existing root both end in bind. bind fetches each view in field order and builds the binding
 * only after every one was found. The binding holds no listeners or state of its own, so anything
 * wired to these views is set by the code that owns the binding.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;
import app.brochure.viewer2.BrochureHeaderView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.taltatia.images.view.TaltatiaImageView;
import com.taltatia.zenrorix.quamebex.categories.brochures.ui.LazyTabLayout;
import com.taltatia.zenrorix.quamebex.widget.NextBrochureButtonMultiPushView;
import de.zenrorix.android.R;

/**
 * Binds fragment_brochure_viewer_pager: the brochure viewer page (app.brochure.viewer2.QuameBexFragment) with its
 * toolbar and tabs, the tab pager, next-brochure buttons, infinite scroll teaser and bottom sheets.
 */
public final class FragmentBrochureViewerBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final MaterialToolbar quameBexTopToolbar;

  /**
   * R.id.tabLayout is the same id that ActivityHomeBinding binds as a ComposeView. Here the view
   * must be a LazyTabLayout, and lookups are confined to this binding's root.
   */
  @NonNull
  public final LazyTabLayout tabLayout;

  @NonNull
  public final ViewPager viewPager;

  @NonNull
  public final BrochureHeaderView brochureHeader;

  @NonNull
  public final ProgressBar loadingView;

  @NonNull
  public final ConstraintLayout nextBrochureButtonContainer;

  @NonNull
  public final TextView nextBrochureTitle;

  @NonNull
  public final MaterialButton brochureNextButtonVertical;

  @NonNull
  public final MaterialButton brochureNextButton;

  @NonNull
  public final NextBrochureButtonMultiPushView nextBrochureButtonWithLogoExperiment;

  @NonNull
  public final MaterialButton restartBrochureButton;

  @NonNull
  public final LinearLayout infiniteScrollToNextBrochureContainer;

  @NonNull
  public final TaltatiaImageView infiniteScrollBrochureImage;

  @NonNull
  public final TextView infiniteScrollBrochureTitle;

  @NonNull
  public final ImageView infiniteScrollNavigation;

  @NonNull
  public final ImageView infiniteScrollSecondNavigation;

  @NonNull
  public final NestedScrollView bottomSheetScrollView;

  @NonNull
  public final LinearLayout bottomSheetContent;

  /**
   * Takes the root and the nineteen views in field order. Only bind calls it.
   */
  private FragmentBrochureViewerBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout appBar, @NonNull MaterialToolbar quameBexTopToolbar, @NonNull LazyTabLayout tabLayout, @NonNull ViewPager viewPager, @NonNull BrochureHeaderView brochureHeader, @NonNull ProgressBar loadingView, @NonNull ConstraintLayout nextBrochureButtonContainer, @NonNull TextView nextBrochureTitle, @NonNull MaterialButton brochureNextButtonVertical, @NonNull MaterialButton brochureNextButton, @NonNull NextBrochureButtonMultiPushView nextBrochureButtonWithLogoExperiment, @NonNull MaterialButton restartBrochureButton, @NonNull LinearLayout infiniteScrollToNextBrochureContainer, @NonNull TaltatiaImageView infiniteScrollBrochureImage, @NonNull TextView infiniteScrollBrochureTitle, @NonNull ImageView infiniteScrollNavigation, @NonNull ImageView infiniteScrollSecondNavigation, @NonNull NestedScrollView bottomSheetScrollView, @NonNull LinearLayout bottomSheetContent) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.quameBexTopToolbar = quameBexTopToolbar;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
    this.brochureHeader = brochureHeader;
    this.loadingView = loadingView;
    this.nextBrochureButtonContainer = nextBrochureButtonContainer;
    this.nextBrochureTitle = nextBrochureTitle;
    this.brochureNextButtonVertical = brochureNextButtonVertical;
    this.brochureNextButton = brochureNextButton;
    this.nextBrochureButtonWithLogoExperiment = nextBrochureButtonWithLogoExperiment;
    this.restartBrochureButton = restartBrochureButton;
    this.infiniteScrollToNextBrochureContainer = infiniteScrollToNextBrochureContainer;
    this.infiniteScrollBrochureImage = infiniteScrollBrochureImage;
    this.infiniteScrollBrochureTitle = infiniteScrollBrochureTitle;
    this.infiniteScrollNavigation = infiniteScrollNavigation;
    this.infiniteScrollSecondNavigation = infiniteScrollSecondNavigation;
    this.bottomSheetScrollView = bottomSheetScrollView;
    this.bottomSheetContent = bottomSheetContent;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBrochureViewerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBrochureViewerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated detached and added afterwards, so bind searches the layout root, not the parent.
    View root = inflater.inflate(R.layout.fragment_brochure_viewer_pager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBrochureViewerBinding bind(@NonNull View rootView) {
    int id;
    // Each missing view breaks out of this block to the throw, leaving id set to the id that
    // failed.
    missingId: {
      id = R.id.appBar;
      // Unlike the other bindings in this package, this one uses View.findViewById. That method
      // checks the root itself as well as its whole subtree, so a root carrying one of these ids
      // would be returned for that lookup.
      AppBarLayout appBar = rootView.findViewById(id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.quameBexTopToolbar;
      MaterialToolbar quameBexTopToolbar = rootView.findViewById(id);
      if (quameBexTopToolbar == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      LazyTabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.brochureHeader;
      BrochureHeaderView brochureHeader = rootView.findViewById(id);
      if (brochureHeader == null) {
        break missingId;
      }

      id = R.id.loadingView;
      ProgressBar loadingView = rootView.findViewById(id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.nextBrochureButtonContainer;
      ConstraintLayout nextBrochureButtonContainer = rootView.findViewById(id);
      if (nextBrochureButtonContainer == null) {
        break missingId;
      }

      id = R.id.nextBrochureTitle;
      TextView nextBrochureTitle = rootView.findViewById(id);
      if (nextBrochureTitle == null) {
        break missingId;
      }

      id = R.id.brochureNextButtonVertical;
      MaterialButton brochureNextButtonVertical = rootView.findViewById(id);
      if (brochureNextButtonVertical == null) {
        break missingId;
      }

      id = R.id.brochureNextButton;
      MaterialButton brochureNextButton = rootView.findViewById(id);
      if (brochureNextButton == null) {
        break missingId;
      }

      id = R.id.nextBrochureButtonWithLogoExperiment;
      NextBrochureButtonMultiPushView nextBrochureButtonWithLogoExperiment = rootView.findViewById(id);
      if (nextBrochureButtonWithLogoExperiment == null) {
        break missingId;
      }

      id = R.id.restartBrochureButton;
      MaterialButton restartBrochureButton = rootView.findViewById(id);
      if (restartBrochureButton == null) {
        break missingId;
      }

      id = R.id.infiniteScrollToNextBrochureContainer;
      LinearLayout infiniteScrollToNextBrochureContainer = rootView.findViewById(id);
      if (infiniteScrollToNextBrochureContainer == null) {
        break missingId;
      }

      id = R.id.infiniteScrollBrochureImage;
      TaltatiaImageView infiniteScrollBrochureImage = rootView.findViewById(id);
      if (infiniteScrollBrochureImage == null) {
        break missingId;
      }

      id = R.id.infiniteScrollBrochureTitle;
      TextView infiniteScrollBrochureTitle = rootView.findViewById(id);
      if (infiniteScrollBrochureTitle == null) {
        break missingId;
      }

      id = R.id.infiniteScrollNavigation;
      ImageView infiniteScrollNavigation = rootView.findViewById(id);
      if (infiniteScrollNavigation == null) {
        break missingId;
      }

      id = R.id.infiniteScrollSecondNavigation;
      ImageView infiniteScrollSecondNavigation = rootView.findViewById(id);
      if (infiniteScrollSecondNavigation == null) {
        break missingId;
      }

      id = R.id.bottomSheetScrollView;
      NestedScrollView bottomSheetScrollView = rootView.findViewById(id);
      if (bottomSheetScrollView == null) {
        break missingId;
      }

      id = R.id.bottomSheetContent;
      LinearLayout bottomSheetContent = rootView.findViewById(id);
      if (bottomSheetContent == null) {
        break missingId;
      }

      // Reached only after all nineteen lookups returned non-null views. The root must be a
      // CoordinatorLayout for the cast.
      return new FragmentBrochureViewerBinding((CoordinatorLayout) rootView, appBar, quameBexTopToolbar, tabLayout, viewPager, brochureHeader, loadingView, nextBrochureButtonContainer, nextBrochureTitle, brochureNextButtonVertical, brochureNextButton, nextBrochureButtonWithLogoExperiment, restartBrochureButton, infiniteScrollToNextBrochureContainer, infiniteScrollBrochureImage, infiniteScrollBrochureTitle, infiniteScrollNavigation, infiniteScrollSecondNavigation, bottomSheetScrollView, bottomSheetContent);
    }
    // Example: if only bottomSheetContent is missing, eighteen lookups succeed, id ends as
    // R.id.bottomSheetContent, and that name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
