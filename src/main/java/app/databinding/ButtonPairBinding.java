/*
 * Binds a layout holding two button-and-label pairs under a ConstraintLayout root. inflate
 * delegates to inflateInto with no parent, and inflateInto creates the view and optionally
 * attaches it. Both end in bind, which resolves the four children in order and fails on the first
 * absent one. The holder only keeps references; click handling and text are left to callers.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.taltatia.zenrorix.R;
import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ButtonPairBinding implements ViewBinding {
    private final ConstraintLayout root;
    public final MaterialButton primaryButton;
    public final TextView primaryLabel;
    public final MaterialButton secondaryButton;
    public final TextView secondaryLabel;

    private ButtonPairBinding(
            @NonNull ConstraintLayout root,
            @NonNull MaterialButton primaryButton,
            @NonNull TextView primaryLabel,
            @NonNull MaterialButton secondaryButton,
            @NonNull TextView secondaryLabel
    ) {
        this.root = root;
        this.primaryButton = primaryButton;
        this.primaryLabel = primaryLabel;
        this.secondaryButton = secondaryButton;
        this.secondaryLabel = secondaryLabel;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static ButtonPairBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the inflater has no parent to build layout params from, so the root's
        // layout_ attributes are not applied until a later parent assigns params.
        return inflateInto(inflater, null, false);
    }

    @NonNull
    public static ButtonPairBinding inflateInto(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // false is always passed to the inflater. Attachment happens only through the explicit
        // addView below, after layout params were generated from parent when one is given.
        View root = inflater.inflate(R.layout.button_pair, parent, false);
        if (attachToParent) {
            // Requires a non-null parent whenever attachToParent is true, since addView is called
            // on it directly.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ButtonPairBinding bind(@NonNull View rootView) {
        int id;
        id = R.id.primaryButton;
        MaterialButton primaryButton = ViewBindings.findChildViewById(rootView, id);
        if (primaryButton != null) {
            id = R.id.primaryLabel;
            TextView primaryLabel = ViewBindings.findChildViewById(rootView, id);
            if (primaryLabel != null) {
                id = R.id.secondaryButton;
                MaterialButton secondaryButton = ViewBindings.findChildViewById(rootView, id);
                if (secondaryButton != null) {
                    id = R.id.secondaryLabel;
                    TextView secondaryLabel = ViewBindings.findChildViewById(rootView, id);
                    if (secondaryLabel != null) {
                        return new ButtonPairBinding((ConstraintLayout) rootView, primaryButton, primaryLabel, secondaryButton, secondaryLabel);
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
