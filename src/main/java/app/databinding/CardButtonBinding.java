/*
 * Binds a card layout whose root is a RoundedConstraintLayout holding a button and an image.
 * inflate creates the layout and optionally attaches it. bind then casts the root and looks up the
 * two children, failing with the missing view's resource name.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.taltatia.images.view.TaltatiaImageView;
import com.taltatia.zenrorix.R;
import com.taltatia.zenrorix.util.RoundedConstraintLayout;
import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CardButtonBinding implements ViewBinding {
    @NonNull
    public final RoundedConstraintLayout card;
    public final MaterialButton button;
    public final TaltatiaImageView image;
    private final RoundedConstraintLayout root;

    private CardButtonBinding(
            @NonNull RoundedConstraintLayout root,
            @NonNull RoundedConstraintLayout card,
            @NonNull MaterialButton button,
            @NonNull TaltatiaImageView image
    ) {
        this.root = root;
        this.card = card;
        this.button = button;
        this.image = image;
    }

    @Override
    @NonNull
    public RoundedConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static CardButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.card_button, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CardButtonBinding bind(@NonNull View rootView) {
        int id;
        // The cast runs before any lookup, so a root of another class throws ClassCastException
        // even when both children exist.
        RoundedConstraintLayout card = (RoundedConstraintLayout) rootView;
        id = R.id.button;
        MaterialButton button = ViewBindings.findChildViewById(rootView, id);
        if (button != null) {
            id = R.id.image;
            TaltatiaImageView image = ViewBindings.findChildViewById(rootView, id);
            if (image != null) {
                return new CardButtonBinding((RoundedConstraintLayout) rootView, card, button, image);
            }
        }
        // For example, a layout without the image leaves id at R.id.image here, and that resource
        // name ends the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
