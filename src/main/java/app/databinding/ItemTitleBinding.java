/*
 * Provides the title layout, a lone TextView, as a binding. inflate creates it and optionally
 * attaches it to parent. bind then casts the root and stores it twice, as root and as text.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.taltatia.zenrorix.R;

public final class ItemTitleBinding implements ViewBinding {
    private final TextView root;

    @NonNull
    public final TextView text;

    private ItemTitleBinding(@NonNull TextView root, @NonNull TextView text) {
        this.root = root;
        this.text = text;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return root;
    }

    @NonNull
    public static ItemTitleBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent,
                                               boolean attachToParent) {
        // parent only supplies layout params here; the explicit addView below is the one place
        // where attaching happens.
        View root = inflater.inflate(R.layout.item_title, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemTitleBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The cast is the only check on the layout's shape, so a root that is not a TextView
        // throws ClassCastException.
        TextView text = (TextView) rootView;

        return new ItemTitleBinding((TextView) rootView, text);
    }
}
