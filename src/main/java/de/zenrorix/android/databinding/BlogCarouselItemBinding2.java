package de.zenrorix.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binding for blog_carousel_item (no variables, no views that the code looks up), as the mapper builds it.
 */
public class BlogCarouselItemBinding2 extends PlainLayoutBinding {

  public BlogCarouselItemBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root);
  }
}
