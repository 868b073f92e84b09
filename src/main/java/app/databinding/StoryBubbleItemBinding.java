/*
 * Binds the story_bubble_item layout to a custom bubble view and a text under a constraint root,
 * with container being that root itself. bind finds the bubble, casts the root, then finds the
 * text, and throws with the ID of the first missing child. Both container and getRoot return the
 * same object.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.taltatia.feature.stories.widget.StoryBubbleView;
import com.taltatia.zenrorix.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class StoryBubbleItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Resolved from the storyBubble ID and checked first.
   */
  @NonNull
  public final StoryBubbleView storyBubble;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView textView;

  private StoryBubbleItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull StoryBubbleView storyBubble, @NonNull ConstraintLayout container,
      @NonNull TextView textView) {
    this.rootView = rootView;
    this.storyBubble = storyBubble;
    this.container = container;
    this.textView = textView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StoryBubbleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching happens below, and only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.story_bubble_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StoryBubbleItemBinding bind(@NonNull View rootView) {
    // Required children are looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.storyBubble;
      StoryBubbleView storyBubble = ViewBindings.findChildViewById(rootView, id);
      if (storyBubble == null) {
        break missingId;
      }

      // The cast runs between the two lookups. A root of another type fails here once the bubble
      // has been found, before the text is checked.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.storyBubbleText;
      // Resolved from the storyBubbleText ID.
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      return new StoryBubbleItemBinding((ConstraintLayout) rootView, storyBubble, container,
          textView);
    }
    // Reached only through a break, with id naming the child that was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
