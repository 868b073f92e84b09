/*
 * Binds an action row layout whose root is a LinearLayout. bind looks up a button, an icon and a
 * text label below the given root and stores them, with the root, in a holder of final references.
 * There is no inflate method here, so callers inflate the layout themselves and pass its root to
 * bind.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.taltatia.zenrorix.R;
import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActionRowBinding implements ViewBinding {
    private final LinearLayout root;

    @NonNull
    public final MaterialButton actionButton;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final TextView label;

    /**
     * Same object as the root. It is taken by cast because findChildViewById searches only the
     * root's descendants and never matches the root itself.
     */
    @NonNull
    public final LinearLayout row;

    private ActionRowBinding(@NonNull LinearLayout root, @NonNull MaterialButton actionButton,
                             @NonNull ImageView icon, @NonNull TextView label, @NonNull LinearLayout row) {
        this.root = root;
        this.actionButton = actionButton;
        this.icon = icon;
        this.label = label;
        this.row = row;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static ActionRowBinding bind(@NonNull View rootView) {
        // Reassigned before each lookup, so that on failure it holds the id of the first view that
        // was not found.
        int id;
        id = R.id.action_button;
        MaterialButton actionButton = ViewBindings.findChildViewById(rootView, id);
        if (actionButton != null) {
            id = R.id.action_icon;
            ImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon != null) {
                id = R.id.text;
                TextView label = ViewBindings.findChildViewById(rootView, id);
                if (label != null) {
                    // The root is cast rather than looked up, so a root that is not a LinearLayout
                    // throws ClassCastException instead of the missing-view error.
                    LinearLayout row = (LinearLayout) rootView;

                    return new ActionRowBinding((LinearLayout) rootView, actionButton, icon, label, row);
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
