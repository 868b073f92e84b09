package de.zenrorix.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binding for blog_watcher_subscribe_toast_styled (no variables, no views that the code looks up), as the mapper builds it.
 */
public class BlogWatcherSubscribeToastStyledBinding extends PlainLayoutBinding {

  public BlogWatcherSubscribeToastStyledBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root);
  }
}
