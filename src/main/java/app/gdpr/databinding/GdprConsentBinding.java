/*
 * View binding for the gdpr_consent layout. inflate loads the layout and hands its root to bind.
 * bind looks up the body text and the three answer buttons by id and keeps them in public fields.
 * If any of them is missing, it throws naming that id.
 */
package app.gdpr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import de.zenrorix.android.R;

/**
 * Binds gdpr_consent: the consent text and its three answers.
 */
public final class GdprConsentBinding implements ViewBinding {
  /**
   * The layout's root; bind casts the given view to ScrollView.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView gdprBody;

  @NonNull
  public final Button acceptAll;

  @NonNull
  public final Button personalize;

  @NonNull
  public final Button rejectAll;

  private GdprConsentBinding(@NonNull ScrollView rootView, @NonNull TextView gdprBody,
      @NonNull Button acceptAll, @NonNull Button personalize, @NonNull Button rejectAll) {
    this.rootView = rootView;
    this.gdprBody = gdprBody;
    this.acceptAll = acceptAll;
    this.personalize = personalize;
    this.rejectAll = rejectAll;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent and without attaching.
   */
  @NonNull
  public static GdprConsentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GdprConsentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached and then added by hand, so bind always gets the layout's
    // root and not the parent. Passing true needs a non-null parent.
    View root = inflater.inflate(R.layout.gdpr_consent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GdprConsentBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup leaves the block with id set to the view that was searched for, which the
    // error message then names.
    missingId: {
      id = R.id.gdprBody;
      TextView gdprBody = ViewBindings.findChildViewById(rootView, id);
      if (gdprBody == null) {
        break missingId;
      }
      id = R.id.acceptAll;
      Button acceptAll = ViewBindings.findChildViewById(rootView, id);
      if (acceptAll == null) {
        break missingId;
      }
      id = R.id.personalize;
      Button personalize = ViewBindings.findChildViewById(rootView, id);
      if (personalize == null) {
        break missingId;
      }
      id = R.id.rejectAll;
      Button rejectAll = ViewBindings.findChildViewById(rootView, id);
      if (rejectAll == null) {
        break missingId;
      }
      // A root that is not a ScrollView throws a ClassCastException here.
      return new GdprConsentBinding((ScrollView) rootView, gdprBody, acceptAll, personalize, rejectAll);
    }
    // The message names the first required view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
