/*
 * Binds three text views under a ConstraintLayout root. inflate creates the layout and may attach
 * it to the parent, then bind resolves firstText, secondText and the third view in that order. The
 * first absent view stops the chain and is named in a NullPointerException.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taltatia.zenrorix.R;

public final class LabelTripleBinding implements ViewBinding {
    private final ConstraintLayout root;
    public final TextView firstText;
    public final TextView secondText;
    /**
     * Bound from the view with id price_text; its field name does not follow that id.
     */
    public final TextView thirdText;

    private LabelTripleBinding(
            @NonNull ConstraintLayout root,
            @NonNull TextView firstText,
            @NonNull TextView secondText,
            @NonNull TextView thirdText
    ) {
        this.root = root;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static LabelTripleBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent, boolean attachToParent) {
        // parent serves here only to give the root its layout params; attaching happens only
        // through the flag.
        View root = inflater.inflate(R.layout.label_triple, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LabelTripleBinding bind(@NonNull View rootView) {
        int id;
        id = R.id.firstText;
        TextView firstText = ViewBindings.findChildViewById(rootView, id);
        if (firstText != null) {
            id = R.id.secondText;
            TextView secondText = ViewBindings.findChildViewById(rootView, id);
            if (secondText != null) {
                // Example: a layout with firstText and secondText but no price_text leaves id at
                // R.id.price_text, so that name appears in the message.
                id = R.id.price_text;
                TextView thirdText = ViewBindings.findChildViewById(rootView, id);
                if (thirdText != null) {
                    return new LabelTripleBinding((ConstraintLayout) rootView, firstText, secondText, thirdText);
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
