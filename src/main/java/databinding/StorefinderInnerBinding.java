/*
 * Holds typed references to the store details layout: a NestedScrollView root with 19 looked-up
 * descendants. Two of these are included layouts wrapped in their own bindings, the opening hours
 * disclaimer and the opening hours block. Instances come from bind, called directly, via inflate,
 * or by StorefinderBinding for its innerLayout child. bind checks each id in a fixed order, wraps
 * each included layout as soon as its view is found, and throws NullPointerException naming the
 * first missing id. On success every field is non-null.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import com.taltatia.zenrorix.favorites.FavoriteButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import de.zenrorix.android.R;

/**
 * Binds storefinder_inner: the store details sheet. Its root is the scroll view that the sheet behaviour moves.
 */
public final class StorefinderInnerBinding implements ViewBinding {
  /**
   * The root is also published as fragmentFeatureStorefinderScrollView; both fields hold the same
   * object.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Not looked up in bind, because findChildViewById only searches the root's children. The
   * constructor copies the root into it instead, so it equals getRoot().
   */
  @NonNull
  public final NestedScrollView fragmentFeatureStorefinderScrollView;

  /**
   * Binding of an included layout, built by StorefinderOpeningHoursDisclaimerBinding.bind on the
   * view with this id.
   */
  @NonNull
  public final StorefinderOpeningHoursDisclaimerBinding openingHoursDisclaimerInnerLayout;

  @NonNull
  public final TextView fragmentFeatureStorefinderTitle;

  @NonNull
  public final FavoriteButton fragmentFeatureStorefinderFavoriteButton;

  @NonNull
  public final TextView fragmentFeatureStorefinderDescription;

  @NonNull
  public final TextView fragmentFeatureStorefinderAddressLine;

  @NonNull
  public final TextView fragmentFeatureStorefinderDistance;

  /**
   * Typed as a plain View, so bind accepts any view class with this id; only its presence is
   * enforced. The same holds for fragmentFeatureStorefinderStoreInfoDivider.
   */
  @NonNull
  public final View fragmentFeatureStorefinderSeparator;

  @NonNull
  public final LinearLayout fragmentFeatureStorefinderStoresContainer;

  @NonNull
  public final RecyclerView fragmentFeatureStorefinderStoresList;

  @NonNull
  public final View fragmentFeatureStorefinderStoreInfoDivider;

  /**
   * Binding for the included opening hours layout, produced by StorefinderOpeningHoursBinding.bind
   * once its view is found.
   */
  @NonNull
  public final StorefinderOpeningHoursBinding openingHoursLayout;

  @NonNull
  public final ImageView fragmentFeatureStorefinderPhoneIcon;

  @NonNull
  public final TextView fragmentFeatureStorefinderPhoneNumber;

  @NonNull
  public final ImageView fragmentFeatureStorefinderReportWrongDataIcon;

  @NonNull
  public final TextView fragmentFeatureStorefinderBrochuresHeader;

  @NonNull
  public final ProgressBar fragmentFeatureStorefinderBrochuresProgress;

  @NonNull
  public final RecyclerView fragmentFeatureStorefinderBrochuresList;

  @NonNull
  public final ImageView fragmentFeatureStorefinderNoBrochuresImage;

  @NonNull
  public final TextView fragmentFeatureStorefinderNoBrochuresText;

  /**
   * Takes the root and the 19 looked-up views, with the two included ones already wrapped. It does
   * no checks of its own and relies on bind to pass non-null values.
   */
  private StorefinderInnerBinding(@NonNull NestedScrollView rootView, @NonNull StorefinderOpeningHoursDisclaimerBinding openingHoursDisclaimerInnerLayout, @NonNull TextView fragmentFeatureStorefinderTitle, @NonNull FavoriteButton fragmentFeatureStorefinderFavoriteButton, @NonNull TextView fragmentFeatureStorefinderDescription, @NonNull TextView fragmentFeatureStorefinderAddressLine, @NonNull TextView fragmentFeatureStorefinderDistance, @NonNull View fragmentFeatureStorefinderSeparator, @NonNull LinearLayout fragmentFeatureStorefinderStoresContainer, @NonNull RecyclerView fragmentFeatureStorefinderStoresList, @NonNull View fragmentFeatureStorefinderStoreInfoDivider, @NonNull StorefinderOpeningHoursBinding openingHoursLayout, @NonNull ImageView fragmentFeatureStorefinderPhoneIcon, @NonNull TextView fragmentFeatureStorefinderPhoneNumber, @NonNull ImageView fragmentFeatureStorefinderReportWrongDataIcon, @NonNull TextView fragmentFeatureStorefinderBrochuresHeader, @NonNull ProgressBar fragmentFeatureStorefinderBrochuresProgress, @NonNull RecyclerView fragmentFeatureStorefinderBrochuresList, @NonNull ImageView fragmentFeatureStorefinderNoBrochuresImage, @NonNull TextView fragmentFeatureStorefinderNoBrochuresText) {
    this.rootView = rootView;
    // Aliases the root instead of using a separate child lookup, so this field and getRoot()
    // return the same NestedScrollView.
    this.fragmentFeatureStorefinderScrollView = rootView;
    this.openingHoursDisclaimerInnerLayout = openingHoursDisclaimerInnerLayout;
    this.fragmentFeatureStorefinderTitle = fragmentFeatureStorefinderTitle;
    this.fragmentFeatureStorefinderFavoriteButton = fragmentFeatureStorefinderFavoriteButton;
    this.fragmentFeatureStorefinderDescription = fragmentFeatureStorefinderDescription;
    this.fragmentFeatureStorefinderAddressLine = fragmentFeatureStorefinderAddressLine;
    this.fragmentFeatureStorefinderDistance = fragmentFeatureStorefinderDistance;
    this.fragmentFeatureStorefinderSeparator = fragmentFeatureStorefinderSeparator;
    this.fragmentFeatureStorefinderStoresContainer = fragmentFeatureStorefinderStoresContainer;
    this.fragmentFeatureStorefinderStoresList = fragmentFeatureStorefinderStoresList;
    this.fragmentFeatureStorefinderStoreInfoDivider = fragmentFeatureStorefinderStoreInfoDivider;
    this.openingHoursLayout = openingHoursLayout;
    this.fragmentFeatureStorefinderPhoneIcon = fragmentFeatureStorefinderPhoneIcon;
    this.fragmentFeatureStorefinderPhoneNumber = fragmentFeatureStorefinderPhoneNumber;
    this.fragmentFeatureStorefinderReportWrongDataIcon = fragmentFeatureStorefinderReportWrongDataIcon;
    this.fragmentFeatureStorefinderBrochuresHeader = fragmentFeatureStorefinderBrochuresHeader;
    this.fragmentFeatureStorefinderBrochuresProgress = fragmentFeatureStorefinderBrochuresProgress;
    this.fragmentFeatureStorefinderBrochuresList = fragmentFeatureStorefinderBrochuresList;
    this.fragmentFeatureStorefinderNoBrochuresImage = fragmentFeatureStorefinderNoBrochuresImage;
    this.fragmentFeatureStorefinderNoBrochuresText = fragmentFeatureStorefinderNoBrochuresText;
  }

  /**
   * Returns the narrower NestedScrollView type rather than View; it is the same object held in
   * fragmentFeatureStorefinderScrollView.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static StorefinderInnerBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is returned unattached and with no layout params derived
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StorefinderInnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false and attaches by hand below; attachToParent true with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.storefinder_inner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StorefinderInnerBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress. It is read only after a break, when it names the
    // view that was missing.
    int id;
    missingId: {
      // The disclaimer include is checked first, so a layout missing both it and the title reports
      // the disclaimer's id.
      id = R.id.openingHoursDisclaimerInnerLayout;
      View openingHoursDisclaimerInnerLayoutView = ViewBindings.findChildViewById(rootView, id);
      if (openingHoursDisclaimerInnerLayoutView == null) {
        break missingId;
      }
      // Bound right after its view is found and before the title lookup, so any exception from the
      // nested bind surfaces before the remaining ids here are checked.
      StorefinderOpeningHoursDisclaimerBinding openingHoursDisclaimerInnerLayout = StorefinderOpeningHoursDisclaimerBinding.bind(openingHoursDisclaimerInnerLayoutView);
      id = R.id.fragmentFeatureStorefinderTitle;
      TextView fragmentFeatureStorefinderTitle = ViewBindings.findChildViewById(rootView, id);
      if (fragmentFeatureStorefinderTitle == null) {
        break missingId;
      }
      id = R.id.fragmentFeatureStorefinderFavoriteButton;
      // The generic lookup takes FavoriteButton from the assignment, so a view of another class
      // with this id throws ClassCastException rather than the missing-view exception.
      FavoriteButton fragmentFeatureStorefinderFavoriteButton = ViewBindings.findChildViewById(rootView, id);
      if (fragmentFeatureStorefinderFavoriteButton == null) {
        break missingId;
      }
      id = R.id.fragmentFeatureStorefinderDescription;
      TextView fragmentFeatureStorefinderDescription = ViewBindings.findChildViewById(rootView, id);
      if (fragmentFeatureStorefinderDescription == null) {
        break missingId;
      }
      id = R.id.fragmentFeatureStorefinderAddressLine;
      TextView fragmentFeatureStorefinderAddressLine = ViewBindings.findChildViewById(rootView, id);
      if (fragmentFeatureStorefinderAddressLine == null) {
        break missingId;
      }
      id = R.id.fragmentFeatureStorefinderDistance;
      TextView fragmentFeatureStorefinderDistance = ViewBindings.findChildViewById(rootView, id);
      if (fragmentFeatureStorefinderDistance == null) {
        break missingId;
      }
      id = R.id.fragmentFeatureStorefinderSeparator;
      View fragmentFeatureStorefinderSeparator = ViewBindings.findChildViewById(rootView, id);
      if (fragmentFeatureStorefinderSeparator == null) {
        break missingId;
      }
      id = R.id.fragmentFeatureStorefinderStoresContainer;
      LinearLayout fragmentFeatureStorefinderStoresContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentFeatureStorefinderStoresContainer == null) {
        break missingId;
      }
      id = R.id.fragmentFeatureStorefinderStoresList;
      // The RecyclerView is only found here; no adapter or layout manager is set on it in this
      // class.
      RecyclerView fragmentFeatureStorefinderStoresList = ViewBindings.findChildViewById(rootView, id);
      if (fragmentFeatureStorefinderStoresList == null) {
        break missingId;
      }
      id = R.id.fragmentFeatureStorefinderStoreInfoDivider;
      View fragmentFeatureStorefinderStoreInfoDivider = ViewBindings.findChildViewById(rootView, id);
      if (fragmentFeatureStorefinderStoreInfoDivider == null) {
        break missingId;
      }
      id = R.id.openingHoursLayout;
      // Second included layout. As with the disclaimer, the raw view is found first and then
      // wrapped by its own binding's bind.
      View openingHoursLayoutView = ViewBindings.findChildViewById(rootView, id);
      if (openingHoursLayoutView == null) {
        break missingId;
      }
      // Lookups from the phone icon onward run only after StorefinderOpeningHoursBinding.bind has
      // returned.
      StorefinderOpeningHoursBinding openingHoursLayout = StorefinderOpeningHoursBinding.bind(openingHoursLayoutView);
      id = R.id.fragmentFeatureStorefinderPhoneIcon;
      ImageView fragmentFeatureStorefinderPhoneIcon = ViewBindings.findChildViewById(rootView, id);
      if (fragmentFeatureStorefinderPhoneIcon == null) {
        break missingId;
      }
      id = R.id.fragmentFeatureStorefinderPhoneNumber;
      TextView fragmentFeatureStorefinderPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (fragmentFeatureStorefinderPhoneNumber == null) {
        break missingId;
      }
      id = R.id.fragmentFeatureStorefinderReportWrongDataIcon;
      ImageView fragmentFeatureStorefinderReportWrongDataIcon = ViewBindings.findChildViewById(rootView, id);
      if (fragmentFeatureStorefinderReportWrongDataIcon == null) {
        break missingId;
      }
      id = R.id.fragmentFeatureStorefinderBrochuresHeader;
      TextView fragmentFeatureStorefinderBrochuresHeader = ViewBindings.findChildViewById(rootView, id);
      if (fragmentFeatureStorefinderBrochuresHeader == null) {
        break missingId;
      }
      id = R.id.fragmentFeatureStorefinderBrochuresProgress;
      // The brochure progress bar, list, image and text are each required, so a layout without any
      // one of them fails here instead of at first use.
      ProgressBar fragmentFeatureStorefinderBrochuresProgress = ViewBindings.findChildViewById(rootView, id);
      if (fragmentFeatureStorefinderBrochuresProgress == null) {
        break missingId;
      }
      id = R.id.fragmentFeatureStorefinderBrochuresList;
      RecyclerView fragmentFeatureStorefinderBrochuresList = ViewBindings.findChildViewById(rootView, id);
      if (fragmentFeatureStorefinderBrochuresList == null) {
        break missingId;
      }
      id = R.id.fragmentFeatureStorefinderNoBrochuresImage;
      ImageView fragmentFeatureStorefinderNoBrochuresImage = ViewBindings.findChildViewById(rootView, id);
      if (fragmentFeatureStorefinderNoBrochuresImage == null) {
        break missingId;
      }
      // This is the last lookup. If only this view is absent, the break happens with id equal to
      // R.id.fragmentFeatureStorefinderNoBrochuresText, after all 18 earlier checks and both
      // nested binds have run.
      id = R.id.fragmentFeatureStorefinderNoBrochuresText;
      TextView fragmentFeatureStorefinderNoBrochuresText = ViewBindings.findChildViewById(rootView, id);
      if (fragmentFeatureStorefinderNoBrochuresText == null) {
        break missingId;
      }
      // The root cast requires a NestedScrollView, so the innerLayout view in StorefinderBinding
      // must be one too.
      return new StorefinderInnerBinding((NestedScrollView) rootView, openingHoursDisclaimerInnerLayout, fragmentFeatureStorefinderTitle, fragmentFeatureStorefinderFavoriteButton, fragmentFeatureStorefinderDescription, fragmentFeatureStorefinderAddressLine, fragmentFeatureStorefinderDistance, fragmentFeatureStorefinderSeparator, fragmentFeatureStorefinderStoresContainer, fragmentFeatureStorefinderStoresList, fragmentFeatureStorefinderStoreInfoDivider, openingHoursLayout, fragmentFeatureStorefinderPhoneIcon, fragmentFeatureStorefinderPhoneNumber, fragmentFeatureStorefinderReportWrongDataIcon, fragmentFeatureStorefinderBrochuresHeader, fragmentFeatureStorefinderBrochuresProgress, fragmentFeatureStorefinderBrochuresList, fragmentFeatureStorefinderNoBrochuresImage, fragmentFeatureStorefinderNoBrochuresText);
    }
    // Resolves id, which holds the failing lookup's id, to its resource name using the root's
    // resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
