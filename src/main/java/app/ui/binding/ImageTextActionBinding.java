/*
 * Holds typed references to the icon, two text views and image button of a row layout rooted in a
 * ConstraintLayout. inflate creates the layout and forwards it to bind, and bind can also wrap a
 * view inflated elsewhere. bind resolves the four children one after another and throws as soon as
 * one is missing, so a returned instance never has an unset field.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.ui.R;

public final class ImageTextActionBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final TextView descriptionText;

    @NonNull
    public final ImageButton iconButton;

    private ImageTextActionBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView iconImage,
            @NonNull TextView nameText, @NonNull TextView descriptionText, @NonNull ImageButton iconButton) {
        this.rootView = rootView;
        this.iconImage = iconImage;
        this.nameText = nameText;
        this.descriptionText = descriptionText;
        this.iconButton = iconButton;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ImageTextActionBinding bind(@NonNull View rootView) {
        // Holds the id of the lookup in progress, so the failure message names the first view not
        // found; if iconImage is missing, the later three are never searched.
        int id;
        id = R.id.iconImage;
        ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
        if (iconImage != null) {
            id = R.id.nameText;
            TextView nameText = ViewBindings.findChildViewById(rootView, id);
            if (nameText != null) {
                id = R.id.descriptionText;
                TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
                if (descriptionText != null) {
                    id = R.id.iconButton;
                    ImageButton iconButton = ViewBindings.findChildViewById(rootView, id);
                    if (iconButton != null) {
                        // The cast of the root happens only after every child is found; a root of
                        // another type throws a ClassCastException here.
                        return new ImageTextActionBinding((ConstraintLayout) rootView, iconImage, nameText, descriptionText, iconButton);
                    }
                }
            }
        }
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @NonNull
    public static ImageTextActionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflated without attaching so parent can still provide layout params, then added to
        // parent only when asked; a null parent is allowed only with attachToParent false.
        View root = inflater.inflate(R.layout.image_text_action, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
