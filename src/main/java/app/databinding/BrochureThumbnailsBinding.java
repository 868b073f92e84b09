/*
 * Binds a card layout holding an action button, a ConstraintLayout named thumbnails and five
 * brochure thumbnail views. inflate creates the tree and passes it to bind, which finds each child
 * by ID below the root. It stops at the first child that is missing and throws a
 * NullPointerException that names it. Only when all seven children are found is the root cast to
 * MaterialCardView and the binding built.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.taltatia.feature.brochures.ui.BrochureThumbnailView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import de.zenrorix.android.R;

public final class BrochureThumbnailsBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialButton button;

  @NonNull
  public final BrochureThumbnailView thumbnail1;

  @NonNull
  public final BrochureThumbnailView thumbnail2;

  @NonNull
  public final BrochureThumbnailView thumbnail3;

  /**
   * Looked up between thumbnail3 and thumbnail4 in bind; lookup order decides which missing ID is
   * reported when several are absent.
   */
  @NonNull
  public final ConstraintLayout thumbnails;

  @NonNull
  public final BrochureThumbnailView thumbnail4;

  @NonNull
  public final BrochureThumbnailView thumbnail5;

  private BrochureThumbnailsBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialButton button, @NonNull BrochureThumbnailView thumbnail1,
      @NonNull BrochureThumbnailView thumbnail2, @NonNull BrochureThumbnailView thumbnail3,
      @NonNull ConstraintLayout thumbnails, @NonNull BrochureThumbnailView thumbnail4,
      @NonNull BrochureThumbnailView thumbnail5) {
    this.rootView = rootView;
    this.button = button;
    this.thumbnail1 = thumbnail1;
    this.thumbnail2 = thumbnail2;
    this.thumbnail3 = thumbnail3;
    this.thumbnails = thumbnails;
    this.thumbnail4 = thumbnail4;
    this.thumbnail5 = thumbnail5;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static BrochureThumbnailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout parameters; attaching happens below so that bind
    // receives the inflated root rather than the parent.
    View root = inflater.inflate(R.layout.brochure_thumbnails, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BrochureThumbnailsBinding bind(@NonNull View rootView) {
    int id;
    // Each break leaves this block with id still set to the identifier just searched, and control
    // falls to the exception below.
    missingId: {
      id = R.id.button;
      // The result is cast to the declared type, so a view with this ID but a different class
      // throws ClassCastException instead of the missing-view error.
      MaterialButton button = (MaterialButton) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.thumbnail1;
      BrochureThumbnailView thumbnail1 = (BrochureThumbnailView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (thumbnail1 == null) {
        break missingId;
      }

      id = R.id.thumbnail2;
      BrochureThumbnailView thumbnail2 = (BrochureThumbnailView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (thumbnail2 == null) {
        break missingId;
      }

      id = R.id.thumbnail3;
      BrochureThumbnailView thumbnail3 = (BrochureThumbnailView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (thumbnail3 == null) {
        break missingId;
      }

      id = R.id.thumbnails;
      ConstraintLayout thumbnails = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (thumbnails == null) {
        break missingId;
      }

      id = R.id.thumbnail4;
      BrochureThumbnailView thumbnail4 = (BrochureThumbnailView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (thumbnail4 == null) {
        break missingId;
      }

      id = R.id.thumbnail5;
      BrochureThumbnailView thumbnail5 = (BrochureThumbnailView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (thumbnail5 == null) {
        break missingId;
      }

      // The root cast comes last, so a wrong root type only shows after every child lookup has
      // succeeded. Arguments are positional and five share a type, so their order must match the
      // constructor exactly.
      return new BrochureThumbnailsBinding((MaterialCardView) rootView, button, thumbnail1,
          thumbnail2, thumbnail3, thumbnails, thumbnail4, thumbnail5);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
