/*
 * Binds the three texts of detail_info in one pass, so a caller can fill in advertiser, orderer
 * and location without its own lookups. bind finds them in that order and throws at the first one
 * missing. The inflate methods only create the view tree and pass its root to bind.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import de.zenrorix.android.R;

/**
 * Binds detail_info: the views its delegate looks up, all required children of the root.
 */
public final class DetailInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView advertiserText;

  @NonNull
  public final TextView ordererText;

  @NonNull
  public final TextView locationText;

  /**
   * Private, so the only route to an instance is bind, after all three lookups have succeeded.
   */
  private DetailInfoBinding(@NonNull LinearLayout rootView,
      @NonNull TextView advertiserText,
      @NonNull TextView ordererText,
      @NonNull TextView locationText) {
    this.rootView = rootView;
    this.advertiserText = advertiserText;
    this.ordererText = ordererText;
    this.locationText = locationText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DetailInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DetailInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated detached and added to the parent afterwards, so bind receives the layout root.
    View root = inflater.inflate(R.layout.detail_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DetailInfoBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block to the throw, with id still set to the view it was
    // looking for.
    missingId: {
      id = R.id.advertiserText;
      TextView advertiserText = ViewBindings.findChildViewById(rootView, id);
      if (advertiserText == null) {
        break missingId;
      }

      id = R.id.ordererText;
      TextView ordererText = ViewBindings.findChildViewById(rootView, id);
      if (ordererText == null) {
        break missingId;
      }

      id = R.id.locationText;
      TextView locationText = ViewBindings.findChildViewById(rootView, id);
      if (locationText == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root. Any other root class throws ClassCastException
      // here, even though all children were found.
      return new DetailInfoBinding((LinearLayout) rootView, advertiserText, ordererText, locationText);
    }
    // Example: with advertiserText and ordererText present but locationText missing, id is
    // R.id.locationText when control arrives here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
