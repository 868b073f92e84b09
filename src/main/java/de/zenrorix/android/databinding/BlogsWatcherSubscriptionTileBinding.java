package de.zenrorix.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binding for blogs_watcher_subscription_tile (no variables, no views that the code looks up), as the mapper builds it.
 */
public class BlogsWatcherSubscriptionTileBinding extends PlainLayoutBinding {

  public BlogsWatcherSubscriptionTileBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root);
  }
}
