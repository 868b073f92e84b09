/*
 * Binds the brochure_pager layout by finding the required pager view below a ConstraintLayout root
 * and keeping both in final fields. inflate builds the view tree with a LayoutInflater and hands
 * it to bind, and bind also works on a view that is already inflated. If the pager is missing,
 * bind ends with a NullPointerException that carries the resource name of its id.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.taltatia.zenrorix.quamebex.categories.brochures.ui.BrochureViewPager;
import de.zenrorix.android.R;

public final class BrochurePagerBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final BrochureViewPager pager;

  private BrochurePagerBinding(@NonNull ConstraintLayout rootView, @NonNull BrochureViewPager pager,
      @NonNull ConstraintLayout content) {
    this.rootView = rootView;
    this.pager = pager;
    this.content = content;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BrochurePagerBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be named in the exception.
    int id;
    missingId: {
      // The lookup runs before the root is cast. So a root that lacks the pager fails with the
      // missing-id message even if it is not a ConstraintLayout.
      id = R.id.pager;
      BrochureViewPager pager = (BrochureViewPager) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      ConstraintLayout content = (ConstraintLayout) rootView;

      return new BrochurePagerBinding((ConstraintLayout) rootView, pager, content);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static BrochurePagerBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the inflated root gets no layout params from a parent and is never
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BrochurePagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params, and attaching is
    // done separately below. attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.brochure_pager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
