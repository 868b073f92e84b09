/*
 * Holds typed references to the check box, thumbnail container and thumbnail of a brochure item
 * layout whose root is a ConstraintLayout. inflate builds the layout and passes the new view to
 * bind, and bind may also be called on a view inflated elsewhere. bind looks up the three children
 * in order and either returns a fully filled instance or throws, naming the first child it could
 * not find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taltatia.feature.brochures.ui.BrochureThumbnailView;
import com.google.android.material.checkbox.MaterialCheckBox;

import app.ui.R;

public final class BrochureItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final MaterialCheckBox brochureCheckBox;

    @NonNull
    public final FrameLayout thumbnailContainer;

    @NonNull
    public final BrochureThumbnailView brochureThumbnail;

    private BrochureItemBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialCheckBox brochureCheckBox,
            @NonNull FrameLayout thumbnailContainer, @NonNull BrochureThumbnailView brochureThumbnail) {
        this.rootView = rootView;
        this.brochureCheckBox = brochureCheckBox;
        this.thumbnailContainer = thumbnailContainer;
        this.brochureThumbnail = brochureThumbnail;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BrochureItemBinding bind(@NonNull View rootView) {
        // Tracks the id currently being looked up so the failure message names the right view; if
        // thumbnailContainer is missing, it still holds R.id.thumbnailContainer when the nested
        // checks fall through.
        int id;
        id = R.id.brochureCheckBox;
        MaterialCheckBox brochureCheckBox = ViewBindings.findChildViewById(rootView, id);
        if (brochureCheckBox != null) {
            id = R.id.thumbnailContainer;
            FrameLayout thumbnailContainer = ViewBindings.findChildViewById(rootView, id);
            if (thumbnailContainer != null) {
                id = R.id.brochureThumbnail;
                BrochureThumbnailView brochureThumbnail = ViewBindings.findChildViewById(rootView, id);
                if (brochureThumbnail != null) {
                    // The root is cast only after all three children are found, so a root of
                    // another type fails here with a ClassCastException rather than with the
                    // missing-view message.
                    return new BrochureItemBinding((ConstraintLayout) rootView, brochureCheckBox, thumbnailContainer, brochureThumbnail);
                }
            }
        }
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @NonNull
    public static BrochureItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.brochure_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
