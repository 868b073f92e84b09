/*
 * Inflates or wraps the blog_watcher_prompt layout and holds typed references to its four required
 * views. Both inflate overloads end in bind, which looks each view up below the root and fails on
 * the first id it cannot find. Because of that check, the public fields are never null once an
 * instance exists.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import de.zenrorix.android.R;

/**
 * Binds blog_watcher_prompt: the blog carousel's notification tile (its text with the subscribe and close buttons) and the note shown once it is closed.
 */
public final class BlogWatcherPromptBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout promptView;

  @NonNull
  public final Button subscribeButton;

  @NonNull
  public final Button closeButton;

  @NonNull
  public final TextView closedView;

  private BlogWatcherPromptBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout promptView,
      @NonNull Button subscribeButton,
      @NonNull Button closeButton,
      @NonNull TextView closedView) {
    this.rootView = rootView;
    this.promptView = promptView;
    this.subscribeButton = subscribeButton;
    this.closeButton = closeButton;
    this.closedView = closedView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BlogWatcherPromptBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BlogWatcherPromptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach even when attaching is asked for, so bind always gets the
    // layout's own root while parent still supplies layout params; attachToParent true with a null
    // parent throws in addView.
    View root = inflater.inflate(R.layout.blog_watcher_prompt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BlogWatcherPromptBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before it searches, and the lookups run in field order, so a break
    // leaves id holding the first missing view: if promptView and subscribeButton exist but
    // closeButton does not, id is R.id.closeButton when the block ends.
    missingId: {
      id = R.id.promptView;
      LinearLayout promptView = ViewBindings.findChildViewById(rootView, id);
      if (promptView == null) {
        break missingId;
      }

      id = R.id.subscribeButton;
      Button subscribeButton = ViewBindings.findChildViewById(rootView, id);
      if (subscribeButton == null) {
        break missingId;
      }

      id = R.id.closeButton;
      Button closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.closedView;
      TextView closedView = ViewBindings.findChildViewById(rootView, id);
      if (closedView == null) {
        break missingId;
      }

      // The layout's root must be a FrameLayout; any other root type makes this cast throw
      // ClassCastException instead of reaching the message below.
      return new BlogWatcherPromptBinding((FrameLayout) rootView, promptView, subscribeButton, closeButton, closedView);
    }
    // Reached only through a break; getResourceName turns the id into its package:id/name form, so
    // the message ends with a name such as id/closeButton.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
