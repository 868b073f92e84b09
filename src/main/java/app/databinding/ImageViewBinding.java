/*
 * Gives typed access to a layout made of a single TaltatiaImageView. inflate creates the view
 * detached, adds it to parent when attachToParent is set, and passes it to bind, which casts the
 * root and exposes it under two names.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;

import com.taltatia.images.view.TaltatiaImageView;
import com.taltatia.zenrorix.R;

/**
 * Binds image_view: the root is the gallery image itself.
 */
public final class ImageViewBinding implements ViewBinding {
    private final TaltatiaImageView root;
    /**
     * The same view object as root, reachable under the name of the layout's image.
     */
    public final TaltatiaImageView offerDetailsGalleryImage;

    private ImageViewBinding(@NonNull TaltatiaImageView root, @NonNull TaltatiaImageView offerDetailsGalleryImage) {
        this.root = root;
        this.offerDetailsGalleryImage = offerDetailsGalleryImage;
    }

    @Override
    @NonNull
    public TaltatiaImageView getRoot() {
        return root;
    }

    @NonNull
    public static ImageViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the inflated image as the return value. attachToParent with a null
        // parent would fail at addView.
        View root = inflater.inflate(R.layout.image_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ImageViewBinding bind(@NonNull View rootView) {
        // The layout has no children: a root of another type throws ClassCastException.
        TaltatiaImageView image = (TaltatiaImageView) rootView;
        return new ImageViewBinding(image, image);
    }
}
