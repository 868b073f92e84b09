/*
 * Binds the fragment_login layout, a LinearLayout root holding a Google SignInButton, and exposes
 * that button to the fragment. inflate hands the new root to bind, which throws a
 * NullPointerException naming the id when the button is absent; the public constructor looks the
 * button up without that check. With no variables, the data-binding overrides only maintain a
 * dirty flag that invalidateAll sets to 1 and executeBindings resets to 0.
 */
package de.zenrorix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.gms.common.SignInButton;
import de.zenrorix.android.R;

/**
 * Binds fragment_login: the Google sign-in button.
 */
public final class FragmentLoginBinding extends ViewDataBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SignInButton signInButton;

  public FragmentLoginBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, (LinearLayout) root, root.findViewById(R.id.signInButton));
  }

  private FragmentLoginBinding(DataBindingComponent bindingComponent, @NonNull LinearLayout rootView, @NonNull SignInButton signInButton) {
    super(bindingComponent, rootView, 0);
    this.rootView = rootView;
    this.signInButton = signInButton;
    rootView.setTag(null);
    setRootTag(rootView);
    invalidateAll();
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater derive layout params while attachToRoot stays false; a
    // true attachToParent requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.fragment_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoginBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before the lookup so the thrown message can name it through getResourceName.
      id = R.id.signInButton;
      SignInButton signInButton = ViewBindings.findChildViewById(rootView, id);
      if (signInButton == null) {
        break missingId;
      }
      return new FragmentLoginBinding(null, (LinearLayout) rootView, signInButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x1L;
    }
    // Schedules executeBindings, which here only clears the flag.
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Returns false for every variable id because the layout declares none.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }

  private long mDirtyFlags = 0xffffffffffffffffL;
}
