/*
 * Binds the compose_guideline layout, a ConstraintLayout root holding a ComposeView, an image view
 * and two Guideline views. bind casts the root first and then requires each child in turn. Any
 * missing child ends in a NullPointerException whose message carries the resource name of its id.
 * inflate creates the tree through a LayoutInflater and passes it to bind, so both entry points
 * give the same binding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.taltatia.images.view.TaltatiaImageView;
import de.zenrorix.android.R;

public final class ComposeGuidelineBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The root itself, the same object that getRoot() returns.
   */
  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final ComposeView composeView;

  @NonNull
  public final TaltatiaImageView image;

  /**
   * The guidelines are required just like any other view, so a layout edit that drops one makes
   * bind throw.
   */
  @NonNull
  public final Guideline startGuideline;

  @NonNull
  public final Guideline topGuideline;

  private ComposeGuidelineBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout content, @NonNull ComposeView composeView,
      @NonNull TaltatiaImageView image, @NonNull Guideline startGuideline,
      @NonNull Guideline topGuideline) {
    this.rootView = rootView;
    this.content = content;
    this.composeView = composeView;
    this.image = image;
    this.startGuideline = startGuideline;
    this.topGuideline = topGuideline;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComposeGuidelineBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be named in the exception.
    int id;
    missingId: {
      // The root is cast before any lookup, so a root of the wrong type throws ClassCastException
      // rather than the missing-id exception.
      ConstraintLayout content = (ConstraintLayout) rootView;

      id = R.id.composeView;
      ComposeView composeView = (ComposeView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (composeView == null) {
        break missingId;
      }

      id = R.id.image;
      TaltatiaImageView image = (TaltatiaImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.startGuideline;
      Guideline startGuideline = (Guideline) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (startGuideline == null) {
        break missingId;
      }

      id = R.id.topGuideline;
      Guideline topGuideline = (Guideline) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (topGuideline == null) {
        break missingId;
      }

      return new ComposeGuidelineBinding((ConstraintLayout) rootView, content, composeView, image,
          startGuideline, topGuideline);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ComposeGuidelineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by addView after inflation, and true with a null parent throws
    // there.
    View root = inflater.inflate(R.layout.compose_guideline, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
