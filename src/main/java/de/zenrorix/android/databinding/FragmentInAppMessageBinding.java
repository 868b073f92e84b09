package de.zenrorix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import de.zenrorix.android.R;

/**
 * Binds fragment_in_app_message: the views its screen looks up.
 */
public final class FragmentInAppMessageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView flashDialogTitle;

  @NonNull
  public final ImageButton flashDialogCloseButton;

  @NonNull
  public final WebView flashDialogWebview;

  @NonNull
  public final ProgressBar flashDialogLoadingIndicator;

  private FragmentInAppMessageBinding(@NonNull LinearLayout rootView, @NonNull TextView flashDialogTitle, @NonNull ImageButton flashDialogCloseButton, @NonNull WebView flashDialogWebview, @NonNull ProgressBar flashDialogLoadingIndicator) {
    this.rootView = rootView;
    this.flashDialogTitle = flashDialogTitle;
    this.flashDialogCloseButton = flashDialogCloseButton;
    this.flashDialogWebview = flashDialogWebview;
    this.flashDialogLoadingIndicator = flashDialogLoadingIndicator;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInAppMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInAppMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_in_app_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInAppMessageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.flashDialogTitle;
      TextView flashDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (flashDialogTitle == null) {
        break missingId;
      }

      id = R.id.flashDialogCloseButton;
      ImageButton flashDialogCloseButton = ViewBindings.findChildViewById(rootView, id);
      if (flashDialogCloseButton == null) {
        break missingId;
      }

      id = R.id.flashDialogWebview;
      WebView flashDialogWebview = ViewBindings.findChildViewById(rootView, id);
      if (flashDialogWebview == null) {
        break missingId;
      }

      id = R.id.flashDialogLoadingIndicator;
      ProgressBar flashDialogLoadingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (flashDialogLoadingIndicator == null) {
        break missingId;
      }

      return new FragmentInAppMessageBinding((LinearLayout) rootView, flashDialogTitle, flashDialogCloseButton, flashDialogWebview, flashDialogLoadingIndicator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
