/*
 * Wraps the inflated story_snippet layout, a FrameLayout root holding one StoryView. inflate
 * inflates the layout detached and calls bind, which finds the StoryView by id and throws naming
 * that id when it is absent.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.taltatia.feature.stories.widget.StoryView;
import de.zenrorix.android.R;

/**
 * Binds story_snippet: one story page, its snippets played by the story view.
 */
public final class StorySnippetBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final StoryView storyView;

  private StorySnippetBinding(@NonNull FrameLayout rootView,
      @NonNull StoryView storyView) {
    this.rootView = rootView;
    this.storyView = storyView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StorySnippetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StorySnippetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false; attaching is done by addView below, which needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.story_snippet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StorySnippetBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.storyView;
      StoryView storyView = ViewBindings.findChildViewById(rootView, id);
      if (storyView == null) {
        break missingId;
      }

      // The cast requires the layout root to be a FrameLayout; any other root type throws
      // ClassCastException.
      return new StorySnippetBinding((FrameLayout) rootView, storyView);
    }
    // Only one id is checked, so a failure here always names R.id.storyView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
