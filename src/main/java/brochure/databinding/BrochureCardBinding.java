/*
 * Binds the brochure_card layout, whose root view is itself the BrochureCardView, so getRoot() and
 * brochureCardView return one object. inflate() builds the view unattached, adds it to the parent
 * only when asked, and then bind() casts it.
 */
package brochure.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.taltatia.feature.brochures.ui.BrochureCardView;
import de.zenrorix.android.R;

/**
 * Binds brochure_card: one brochure card of a brochure list (the card is the layout's root, so the
 * list's adapter sets its layout params as the item's).
 */
public final class BrochureCardBinding implements ViewBinding {
  @NonNull
  private final BrochureCardView rootView;

  @NonNull
  public final BrochureCardView brochureCardView;

  private BrochureCardBinding(@NonNull BrochureCardView rootView,
      @NonNull BrochureCardView brochureCardView) {
    this.rootView = rootView;
    this.brochureCardView = brochureCardView;
  }

  @Override
  @NonNull
  public BrochureCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static BrochureCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BrochureCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate() return the card rather than the parent, so bind() receives the
    // card.
    View root = inflater.inflate(R.layout.brochure_card, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BrochureCardBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // A root that is not a BrochureCardView throws ClassCastException.
    BrochureCardView brochureCardView = (BrochureCardView) rootView;
    return new BrochureCardBinding(brochureCardView, brochureCardView);
  }
}
