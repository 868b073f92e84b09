package androidx.databinding;

import com.taltatia.zenrorix.databinding.ImagesBindingAdapter;

/**
 * The data-binding component of the app, as the binding compiler writes it: the static binding
 * adapters are called directly; the image adapter, which needs the image loader, is an instance
 * that the component hands out (the application sets it as the default component).
 */
public interface DataBindingComponent {
  ImagesBindingAdapter getImagesBindingAdapter();
}
