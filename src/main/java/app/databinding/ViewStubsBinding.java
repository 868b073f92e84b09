/*
 * Binds the view_stubs layout, a constraint root holding a placeholder view and four ViewStub
 * slots, to public fields, with container being the root itself. Both inflate overloads end in
 * bind. bind looks up the placeholder and then the four stubs in order, and casts the root only
 * after that; the first absent ID is named in the exception. The stub fields keep the ViewStub
 * objects found at bind time. When a stub is inflated, the platform removes it from the hierarchy,
 * so its field then points at the detached stub rather than at the inflated view.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taltatia.zenrorix.R;

public final class ViewStubsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View placeholderView;

  @NonNull
  public final ViewStub firstStub;

  @NonNull
  public final ViewStub secondStub;

  @NonNull
  public final ViewStub thirdStub;

  @NonNull
  public final ViewStub fourthStub;

  /**
   * Holds the same reference as rootView.
   */
  @NonNull
  public final ConstraintLayout container;

  private ViewStubsBinding(@NonNull ConstraintLayout rootView, @NonNull View placeholderView,
      @NonNull ViewStub firstStub, @NonNull ViewStub secondStub, @NonNull ViewStub thirdStub,
      @NonNull ViewStub fourthStub, @NonNull ConstraintLayout container) {
    this.rootView = rootView;
    this.placeholderView = placeholderView;
    this.firstStub = firstStub;
    this.secondStub = secondStub;
    this.thirdStub = thirdStub;
    this.fourthStub = fourthStub;
    this.container = container;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewStubsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attachment, the root is returned detached, and its layout params are
    // not derived from any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewStubsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes layout params; the addView below attaches the root and
    // needs parent to be non-null.
    View root = inflater.inflate(R.layout.view_stubs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewStubsBinding bind(@NonNull View rootView) {
    // Required children are looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.placeholderView;
      View placeholderView = ViewBindings.findChildViewById(rootView, id);
      if (placeholderView == null) {
        break missingId;
      }

      id = R.id.firstStub;
      ViewStub firstStub = ViewBindings.findChildViewById(rootView, id);
      if (firstStub == null) {
        break missingId;
      }

      id = R.id.secondStub;
      ViewStub secondStub = ViewBindings.findChildViewById(rootView, id);
      if (secondStub == null) {
        break missingId;
      }

      id = R.id.thirdStub;
      ViewStub thirdStub = ViewBindings.findChildViewById(rootView, id);
      if (thirdStub == null) {
        break missingId;
      }

      id = R.id.fourthStub;
      ViewStub fourthStub = ViewBindings.findChildViewById(rootView, id);
      if (fourthStub == null) {
        break missingId;
      }

      // The cast runs only after the placeholder and all four stubs are found; a root that is not
      // a ConstraintLayout throws ClassCastException here.
      ConstraintLayout container = (ConstraintLayout) rootView;

      return new ViewStubsBinding((ConstraintLayout) rootView, placeholderView, firstStub,
          secondStub, thirdStub, fourthStub, container);
    }
    // id holds the ID whose lookup returned null. For example, if only thirdStub is absent, the
    // placeholder and the first two stubs are found and the message names thirdStub.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
