/*
 * Binds a section made of a header text, a subtitle and a RecyclerView under a ConstraintLayout
 * root. inflate creates the layout, attaches it when asked and passes the root to bind. bind
 * resolves the three views in order and throws on the first missing one.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taltatia.zenrorix.R;

public final class SectionListBinding implements ViewBinding {
    private final ConstraintLayout root;
    public final TextView headerText;
    /**
     * Looked up under section_subtitle rather than under an id named after the field.
     */
    public final TextView subtitle;
    /**
     * Bound from section_items. Its adapter and layout manager are not set anywhere in this
     * binding.
     */
    public final RecyclerView list;

    private SectionListBinding(@NonNull ConstraintLayout root, @NonNull TextView headerText, @NonNull TextView subtitle, @NonNull RecyclerView list) {
        this.root = root;
        this.headerText = headerText;
        this.subtitle = subtitle;
        this.list = list;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static SectionListBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.section_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SectionListBinding bind(@NonNull View rootView) {
        // Updated before each lookup so the error below can name the view that was not found, for
        // example section_items when only the list is absent.
        int id;
        id = R.id.header_text;
        TextView headerText = ViewBindings.findChildViewById(rootView, id);
        if (headerText != null) {
            id = R.id.section_subtitle;
            TextView subtitle = ViewBindings.findChildViewById(rootView, id);
            if (subtitle != null) {
                id = R.id.section_items;
                RecyclerView list = ViewBindings.findChildViewById(rootView, id);
                if (list != null) {
                    return new SectionListBinding((ConstraintLayout) rootView, headerText, subtitle, list);
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
