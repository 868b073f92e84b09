/*
 * Holds typed references to the divider and the title and subtitle text views of a layout whose
 * root is a ConstraintLayout. inflate builds the layout and forwards the new view to bind, and
 * bind also accepts a view inflated by other means. bind finds the three children in order and
 * throws with the first missing view's resource name.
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

import app.ui.R;

public final class TitleSubtitleBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final View divider;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    private TitleSubtitleBinding(@NonNull ConstraintLayout rootView, @NonNull View divider,
            @NonNull TextView titleText, @NonNull TextView subtitleText) {
        this.rootView = rootView;
        this.divider = divider;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TitleSubtitleBinding bind(@NonNull View rootView) {
        // Updated before every lookup, so if divider is found but titleText is not, id still holds
        // R.id.titleText when the exception is built.
        int id;
        id = R.id.divider;
        View divider = ViewBindings.findChildViewById(rootView, id);
        if (divider != null) {
            id = R.id.titleText;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText != null) {
                id = R.id.subtitleText;
                TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
                if (subtitleText != null) {
                    // Reached only when all three children exist; the root cast throws a
                    // ClassCastException if it is not a ConstraintLayout.
                    return new TitleSubtitleBinding((ConstraintLayout) rootView, divider, titleText, subtitleText);
                }
            }
        }
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @NonNull
    public static TitleSubtitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The root is inflated without attaching, so it still gets parent's layout params, and it
        // is added below only if requested; a null parent is then not allowed.
        View root = inflater.inflate(R.layout.title_subtitle, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
