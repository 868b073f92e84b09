/*
 * Binds the three text views of a merge layout to fields. inflate adds the layout's children
 * straight into the given parent and then calls bind on that parent. bind looks each view up by id
 * and fails with the name of the first one it cannot find.
 */
package viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taltatia.zenrorix.R;

/**
 * Holds the three text views of view_brochure_bottom_card, a merge layout inflated into the
 * brochure bottom card view.
 */
public final class ViewBrochureBottomCardBinding implements ViewBinding {
    /**
     * The parent the layout was merged into, not a view of the layout itself.
     */
    private final View root;
    public final TextView title;
    public final TextView location;
    public final TextView badge;

    private ViewBrochureBottomCardBinding(@NonNull View root, @NonNull TextView title,
            @NonNull TextView location, @NonNull TextView badge) {
        this.root = root;
        this.title = title;
        this.location = location;
        this.badge = badge;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    @NonNull
    public static ViewBrochureBottomCardBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // Checked by hand because a merge layout has no root of its own and cannot be inflated
        // without a parent.
        if (parent == null) throw new NullPointerException("parent");
        inflater.inflate(R.layout.view_brochure_bottom_card, parent);
        return bind(parent);
    }

    @NonNull
    public static ViewBrochureBottomCardBinding bind(@NonNull View rootView) {
        // id holds the last id looked up. The views are checked in the order title, location,
        // badge, so on failure id names the first view not found.
        int id;
        id = R.id.title;
        TextView title = ViewBindings.findChildViewById(rootView, id);
        if (title != null) {
            id = R.id.location;
            TextView location = ViewBindings.findChildViewById(rootView, id);
            if (location != null) {
                id = R.id.badge;
                TextView badge = ViewBindings.findChildViewById(rootView, id);
                if (badge != null) {
                    return new ViewBrochureBottomCardBinding(rootView, title, location, badge);
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
