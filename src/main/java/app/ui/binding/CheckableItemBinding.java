/*
 * Holds typed references to the divider, check box and two text views of a checkable row layout
 * whose root is a ConstraintLayout. inflate creates the layout and passes it to bind, and bind
 * also accepts a view inflated by other means. bind finds the four children in a fixed order and
 * stops at the first one it cannot find, throwing with that view's resource name.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.checkbox.MaterialCheckBox;

import app.ui.R;

public final class CheckableItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final View divider;

    @NonNull
    public final MaterialCheckBox checkBox;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final TextView detailText;

    private CheckableItemBinding(@NonNull ConstraintLayout rootView, @NonNull View divider,
            @NonNull MaterialCheckBox checkBox, @NonNull TextView nameText, @NonNull TextView detailText) {
        this.rootView = rootView;
        this.divider = divider;
        this.checkBox = checkBox;
        this.nameText = nameText;
        this.detailText = detailText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CheckableItemBinding bind(@NonNull View rootView) {
        // Reassigned before each lookup so that, when one returns null, the exception reports that
        // id; with divider and checkBox present but nameText absent, it names nameText.
        int id;
        id = R.id.divider;
        View divider = ViewBindings.findChildViewById(rootView, id);
        if (divider != null) {
            id = R.id.checkBox;
            MaterialCheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
            if (checkBox != null) {
                id = R.id.nameText;
                TextView nameText = ViewBindings.findChildViewById(rootView, id);
                if (nameText != null) {
                    id = R.id.detailText;
                    TextView detailText = ViewBindings.findChildViewById(rootView, id);
                    if (detailText != null) {
                        // Only reached once all four lookups succeed; the cast throws a
                        // ClassCastException if the root is not a ConstraintLayout.
                        return new CheckableItemBinding((ConstraintLayout) rootView, divider, checkBox, nameText, detailText);
                    }
                }
            }
        }
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @NonNull
    public static CheckableItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The root is created unattached with parent's layout params and added only on request;
        // attachToParent true with a null parent fails at addView.
        View root = inflater.inflate(R.layout.checkable_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
