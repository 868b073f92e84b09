/*
 * Binds the fragment_loyalty_cards_login layout through plain view binding: it keeps no dirty
 * flags and schedules no rebinds, only the LinearLayout root and its Google sign-in button.
 * Instances come only from bind, reached directly or through inflate, because the constructor is
 * private.
 */
package de.zenrorix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.gms.common.SignInButton;
import de.zenrorix.android.R;

/**
 * Binds fragment_loyalty_cards_login: the Google sign-in button.
 */
public final class FragmentLoyaltyCardsLoginBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SignInButton googleSignInButton;

  private FragmentLoyaltyCardsLoginBinding(@NonNull LinearLayout rootView, @NonNull SignInButton googleSignInButton) {
    this.rootView = rootView;
    this.googleSignInButton = googleSignInButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoyaltyCardsLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoyaltyCardsLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here; when attachToParent is true the root is added to a parent that
    // must then be non-null.
    View root = inflater.inflate(R.layout.fragment_loyalty_cards_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoyaltyCardsLoginBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Set before the search so that, if the button is absent, the exception names
      // googleSignInButton's resource.
      id = R.id.googleSignInButton;
      SignInButton googleSignInButton = ViewBindings.findChildViewById(rootView, id);
      if (googleSignInButton == null) {
        break missingId;
      }
      return new FragmentLoyaltyCardsLoginBinding((LinearLayout) rootView, googleSignInButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
