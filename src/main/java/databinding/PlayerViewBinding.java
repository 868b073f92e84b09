/*
 * Wraps an inflated player_view layout whose root is itself the player view. There are no child
 * lookups, and getRoot is the only accessor.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.media3.ui.PlayerView;
import androidx.viewbinding.ViewBinding;
import de.zenrorix.android.R;

/**
 * Binds player_view: the video player of a story page, the only view of its layout.
 */
public final class PlayerViewBinding implements ViewBinding {
  @NonNull
  private final PlayerView rootView;

  private PlayerViewBinding(@NonNull PlayerView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public PlayerView getRoot() {
    return rootView;
  }

  @NonNull
  public static PlayerViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlayerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the returned view is the PlayerView root and not the parent, which the
    // cast in bind depends on.
    View root = inflater.inflate(R.layout.player_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlayerViewBinding bind(@NonNull View rootView) {
    // The only failure checks are this explicit null test and the cast below, which throws
    // ClassCastException for a root of any other type.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new PlayerViewBinding((PlayerView) rootView);
  }
}
