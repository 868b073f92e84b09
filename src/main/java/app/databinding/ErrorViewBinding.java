/*
 * Wraps the error_view layout, whose root is itself an ErrorView, so bind has no children to look
 * up and only null-checks and casts the root.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.taltatia.zenrorix.util.ErrorView;

import androidx.viewbinding.ViewBinding;
import de.zenrorix.android.R;

public final class ErrorViewBinding implements ViewBinding {
  private final ErrorView rootView;

  private ErrorViewBinding(ErrorView rootView) {
    this.rootView = rootView;
  }

  @Override
  public ErrorView getRoot() {
    return rootView;
  }

  public static ErrorViewBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The layout id comes from the de.zenrorix.android R class, not app.R.
    View root = inflater.inflate(R.layout.error_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ErrorViewBinding bind(View rootView) {
    // An explicit null check throws with the message "rootView"; a non-null root of another type
    // throws ClassCastException at the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ErrorViewBinding((ErrorView) rootView);
  }
}
