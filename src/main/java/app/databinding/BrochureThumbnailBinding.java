/*
 * Binds the brochure_thumbnail layout, whose ConstraintLayout root holds a single required
 * thumbnail view. bind casts the root and looks up the thumbnail. It then returns a binding that
 * holds both, or throws a NullPointerException carrying the resource name of the missing id.
 * inflate creates the views and passes them to bind.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.taltatia.feature.brochures.ui.BrochureThumbnailView;
import de.zenrorix.android.R;

public final class BrochureThumbnailBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final BrochureThumbnailView thumbnail;

  private BrochureThumbnailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout content, @NonNull BrochureThumbnailView thumbnail) {
    this.rootView = rootView;
    this.content = content;
    this.thumbnail = thumbnail;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BrochureThumbnailBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be named in the exception.
    int id;
    missingId: {
      // The cast comes first here, so a root of another type fails with ClassCastException before
      // any lookup.
      ConstraintLayout content = (ConstraintLayout) rootView;

      id = R.id.thumbnail;
      BrochureThumbnailView thumbnail = (BrochureThumbnailView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (thumbnail == null) {
        break missingId;
      }

      return new BrochureThumbnailBinding((ConstraintLayout) rootView, content, thumbnail);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static BrochureThumbnailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated against the parent only for layout params. addView below attaches it
    // when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.brochure_thumbnail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
