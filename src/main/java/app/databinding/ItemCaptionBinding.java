/*
 * Wraps a caption layout consisting of a single TextView. inflate creates it against parent and
 * adds it only when asked. bind exposes that one view both as the root and as text.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.taltatia.zenrorix.R;

public final class ItemCaptionBinding implements ViewBinding {
    private final TextView root;

    @NonNull
    public final TextView text;

    private ItemCaptionBinding(@NonNull TextView root, @NonNull TextView text) {
        this.root = root;
        this.text = text;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return root;
    }

    @NonNull
    public static ItemCaptionBinding inflate(@NonNull LayoutInflater inflater,
                                                 @NonNull ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_caption, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCaptionBinding bind(@NonNull View rootView) {
        // Null is rejected explicitly because the annotation is not checked at run time.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // No lookup happens here; a root of another class throws ClassCastException.
        TextView text = (TextView) rootView;

        return new ItemCaptionBinding((TextView) rootView, text);
    }
}
