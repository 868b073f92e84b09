package brochure.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.taltatia.feature.brochures.ui.BrochureCardView;
import de.zenrorix.android.R;

/**
 * Binds brochure_card: one brochure card of a brochure list.
 */
public final class BrochureCardBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final BrochureCardView brochureCardView;

  private BrochureCardBinding(@NonNull FrameLayout rootView,
      @NonNull BrochureCardView brochureCardView) {
    this.rootView = rootView;
    this.brochureCardView = brochureCardView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BrochureCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BrochureCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.brochure_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BrochureCardBinding bind(@NonNull View rootView) {
    int id = R.id.brochureCardView;
    BrochureCardView brochureCardView = ViewBindings.findChildViewById(rootView, id);
    if (brochureCardView == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return new BrochureCardBinding((FrameLayout) rootView, brochureCardView);
  }
}
