/*
 * Binds the map_card layout, whose MaterialCardView root holds a map, location texts and an icon,
 * an image, two guidelines, two divider views and an included info panel. bind casts the root and
 * looks up twelve child views in a fixed order. It stops at the first missing one and throws a
 * NullPointerException with that id's resource name. The info panel is not kept as a plain view.
 * It is wrapped in its own InfoPanelBinding, so callers reach its children through mapInfo.
 * inflate creates the tree and sends it through the same bind.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;

import com.taltatia.images.view.TaltatiaImageView;
import com.google.android.gms.maps.MapView;
import com.google.android.material.card.MaterialCardView;

import common.InfoPanelBinding;
import de.zenrorix.android.R;

public final class MapCardBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * The root itself, also returned by getRoot().
   */
  @NonNull
  public final MaterialCardView cardContent;

  @NonNull
  public final TaltatiaImageView image;

  @NonNull
  public final ImageView location;

  @NonNull
  public final TextView locationAddress;

  @NonNull
  public final TextView locationDistance;

  /**
   * This binding only stores the MapView; no lifecycle method is called on it here.
   */
  @NonNull
  public final MapView locationMap;

  @NonNull
  public final TextView locationSubtitle;

  @NonNull
  public final TextView locationTitle;

  /**
   * A nested binding over the included panel rather than a raw View.
   */
  @NonNull
  public final InfoPanelBinding mapInfo;

  @NonNull
  public final Guideline textEnd;

  @NonNull
  public final Guideline textStart;

  /**
   * A plain View, so no cast is applied when it is looked up.
   */
  @NonNull
  public final View topDivider;

  @NonNull
  public final View verticalDivider;

  private MapCardBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView cardContent, @NonNull TaltatiaImageView image,
      @NonNull ImageView location, @NonNull TextView locationAddress,
      @NonNull TextView locationDistance, @NonNull MapView locationMap,
      @NonNull TextView locationSubtitle, @NonNull TextView locationTitle,
      @NonNull InfoPanelBinding mapInfo, @NonNull Guideline textEnd, @NonNull Guideline textStart,
      @NonNull View topDivider, @NonNull View verticalDivider) {
    this.rootView = rootView;
    this.cardContent = cardContent;
    this.image = image;
    this.location = location;
    this.locationAddress = locationAddress;
    this.locationDistance = locationDistance;
    this.locationMap = locationMap;
    this.locationSubtitle = locationSubtitle;
    this.locationTitle = locationTitle;
    this.mapInfo = mapInfo;
    this.textEnd = textEnd;
    this.textStart = textStart;
    this.topDivider = topDivider;
    this.verticalDivider = verticalDivider;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static MapCardBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be named in the exception.
    int id;
    missingId: {
      MaterialCardView cardContent = (MaterialCardView) rootView;

      // Lookups run in this order, which decides which id is reported. If both textEnd and image
      // are absent, the message names textEnd.
      id = R.id.textEnd;
      Guideline textEnd = (Guideline) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (textEnd == null) {
        break missingId;
      }

      id = R.id.textStart;
      Guideline textStart = (Guideline) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (textStart == null) {
        break missingId;
      }

      id = R.id.mapInfo;
      // Kept as a plain View because it is only passed to InfoPanelBinding.bind below.
      View mapInfo = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (mapInfo == null) {
        break missingId;
      }
      // InfoPanelBinding.bind runs as soon as the panel is found, before the later lookups. So
      // anything it throws comes before a missing-view error for the views searched after it.
      InfoPanelBinding binding_mapInfo = InfoPanelBinding.bind(mapInfo);

      id = R.id.location;
      ImageView location = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (location == null) {
        break missingId;
      }

      id = R.id.topDivider;
      View topDivider = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (topDivider == null) {
        break missingId;
      }

      id = R.id.verticalDivider;
      View verticalDivider = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (verticalDivider == null) {
        break missingId;
      }

      id = R.id.locationAddress;
      TextView locationAddress = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (locationAddress == null) {
        break missingId;
      }

      id = R.id.locationDistance;
      TextView locationDistance = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (locationDistance == null) {
        break missingId;
      }

      id = R.id.locationSubtitle;
      TextView locationSubtitle = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (locationSubtitle == null) {
        break missingId;
      }

      id = R.id.locationTitle;
      TextView locationTitle = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (locationTitle == null) {
        break missingId;
      }

      id = R.id.locationMap;
      MapView locationMap = (MapView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (locationMap == null) {
        break missingId;
      }

      // image comes from id image6.
      id = R.id.image6;
      TaltatiaImageView image = (TaltatiaImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // The constructor takes the views in a different order from the lookups. Several of them are
      // TextView, so only their position keeps them apart.
      return new MapCardBinding((MaterialCardView) rootView, cardContent, image, location,
          locationAddress, locationDistance, locationMap, locationSubtitle, locationTitle,
          binding_mapInfo, textEnd, textStart, topDivider, verticalDivider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static MapCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached and added to the parent only on request, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.map_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
