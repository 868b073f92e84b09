/*
 * Gives typed access to a LinearLayout holding five TextViews. inflate produces the view and
 * defers to bind, which resolves each ID in a fixed order and builds the binding only once every
 * one is found.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taltatia.zenrorix.R;

/**
 * Binds multi_text: five TextViews, top to bottom.
 */
public final class MultiTextBinding implements ViewBinding {
    private final LinearLayout root;
    public final TextView firstText;
    public final TextView secondText;
    public final TextView thirdText;
    public final TextView fourthText;
    public final TextView fifthText;

    private MultiTextBinding(
            @NonNull LinearLayout root,
            @NonNull TextView firstText,
            @NonNull TextView secondText,
            @NonNull TextView thirdText,
            @NonNull TextView fourthText,
            @NonNull TextView fifthText
    ) {
        this.root = root;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.fourthText = fourthText;
        this.fifthText = fifthText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static MultiTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached so that the returned view is the layout root. The parent, if any,
        // supplies layout params and is joined only on request.
        View root = inflater.inflate(R.layout.multi_text, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MultiTextBinding bind(@NonNull View rootView) {
        // The order of ids matches the constructor's parameters, so texts[0] through texts[4] land
        // in firstText through fifthText.
        int[] ids = {R.id.firstText, R.id.secondText, R.id.thirdText, R.id.fourthText, R.id.fifthText};
        TextView[] texts = new TextView[ids.length];
        for (int i = 0; i < ids.length; i++) {
            texts[i] = ViewBindings.findChildViewById(rootView, ids[i]);
            // Fails on the first missing ID in array order. For example, with thirdText absent,
            // the first two are found and the message names R.id.thirdText, without the last two
            // being tried.
            if (texts[i] == null) {
                String missingId = rootView.getResources().getResourceName(ids[i]);
                throw new NullPointerException("Missing required view with ID: ".concat(missingId));
            }
        }
        return new MultiTextBinding((LinearLayout) rootView, texts[0], texts[1], texts[2], texts[3], texts[4]);
    }
}
