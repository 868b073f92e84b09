/*
 * Holds a subtitle layout that is one TextView. inflate builds it with the parent's layout params
 * and attaches it when attachToParent is true. bind returns it as both the root and the text
 * field.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.taltatia.zenrorix.R;

public final class ItemSubtitleBinding implements ViewBinding {
    private final TextView root;

    /**
     * text and root refer to one view, so changes made through either reach the same widget.
     */
    @NonNull
    public final TextView text;

    private ItemSubtitleBinding(@NonNull TextView root, @NonNull TextView text) {
        this.root = root;
        this.text = text;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return root;
    }

    @NonNull
    public static ItemSubtitleBinding inflate(@NonNull LayoutInflater inflater,
                                              @NonNull ViewGroup parent, boolean attachToParent) {
        // Inflating with false keeps the returned view the TextView itself rather than parent,
        // which the cast in bind depends on.
        View root = inflater.inflate(R.layout.item_subtitle, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSubtitleBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        TextView text = (TextView) rootView;

        return new ItemSubtitleBinding((TextView) rootView, text);
    }
}
