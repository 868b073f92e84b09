/*
 * Holds typed references to the thirteen child views of a shopping list row whose root is a
 * ConstraintLayout, among them a Group, a check box, two images and seven text views. inflate
 * creates the layout and forwards it to bind, and bind can also wrap a view inflated elsewhere.
 * bind looks the children up one by one in a fixed order, and each lookup runs only if the
 * previous one found its view. It either returns an instance with every field set or throws,
 * naming the first missing view; any later views that are also missing go unreported.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taltatia.images.view.TaltatiaImageView;
import com.google.android.material.checkbox.MaterialCheckBox;

import app.ui.R;

public final class ShoppingListItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Group itemContentGroup;

    @NonNull
    public final View divider;

    @NonNull
    public final View itemBackground;

    @NonNull
    public final MaterialCheckBox checkBox;

    @NonNull
    public final TextView headerText;

    @NonNull
    public final TaltatiaImageView itemImage;

    @NonNull
    public final ImageView itemIcon;

    @NonNull
    public final TextView primaryText;

    @NonNull
    public final TextView secondaryText;

    @NonNull
    public final TextView tertiaryText;

    @NonNull
    public final TextView detailText;

    @NonNull
    public final TextView extraText;

    @NonNull
    public final TextView footerText;

    private ShoppingListItemBinding(@NonNull ConstraintLayout rootView, @NonNull Group itemContentGroup, @NonNull View divider,
            @NonNull View itemBackground, @NonNull MaterialCheckBox checkBox, @NonNull TextView headerText, @NonNull TaltatiaImageView itemImage,
            @NonNull ImageView itemIcon, @NonNull TextView primaryText, @NonNull TextView secondaryText, @NonNull TextView tertiaryText,
            @NonNull TextView detailText, @NonNull TextView extraText, @NonNull TextView footerText) {
        this.rootView = rootView;
        this.itemContentGroup = itemContentGroup;
        this.divider = divider;
        this.itemBackground = itemBackground;
        this.checkBox = checkBox;
        this.headerText = headerText;
        this.itemImage = itemImage;
        this.itemIcon = itemIcon;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
        this.tertiaryText = tertiaryText;
        this.detailText = detailText;
        this.extraText = extraText;
        this.footerText = footerText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ShoppingListItemBinding bind(@NonNull View rootView) {
        // Reassigned before each of the thirteen lookups, so whichever lookup first returns null
        // leaves its own id here for the exception below.
        int id;
        id = R.id.itemContentGroup;
        // The order of these lookups decides which view the error names: with both divider and
        // footerText missing, only divider is reported, because the chain stops there.
        Group itemContentGroup = ViewBindings.findChildViewById(rootView, id);
        if (itemContentGroup != null) {
            id = R.id.divider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider != null) {
                id = R.id.itemBackground;
                View itemBackground = ViewBindings.findChildViewById(rootView, id);
                if (itemBackground != null) {
                    id = R.id.checkBox;
                    MaterialCheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
                    if (checkBox != null) {
                        id = R.id.headerText;
                        TextView headerText = ViewBindings.findChildViewById(rootView, id);
                        if (headerText != null) {
                            id = R.id.itemImage;
                            TaltatiaImageView itemImage = ViewBindings.findChildViewById(rootView, id);
                            if (itemImage != null) {
                                id = R.id.itemIcon;
                                ImageView itemIcon = ViewBindings.findChildViewById(rootView, id);
                                if (itemIcon != null) {
                                    id = R.id.primaryText;
                                    TextView primaryText = ViewBindings.findChildViewById(rootView, id);
                                    if (primaryText != null) {
                                        id = R.id.secondaryText;
                                        TextView secondaryText = ViewBindings.findChildViewById(rootView, id);
                                        if (secondaryText != null) {
                                            id = R.id.tertiaryText;
                                            TextView tertiaryText = ViewBindings.findChildViewById(rootView, id);
                                            if (tertiaryText != null) {
                                                id = R.id.detailText;
                                                TextView detailText = ViewBindings.findChildViewById(rootView, id);
                                                if (detailText != null) {
                                                    id = R.id.extraText;
                                                    TextView extraText = ViewBindings.findChildViewById(rootView, id);
                                                    if (extraText != null) {
                                                        id = R.id.footerText;
                                                        TextView footerText = ViewBindings.findChildViewById(rootView, id);
                                                        if (footerText != null) {
                                                            // The arguments follow the constructor's parameter
                                                            // order; since seven of them are TextViews, swapping
                                                            // two of them would still compile and would bind the
                                                            // wrong views to the fields.
                                                            return new ShoppingListItemBinding((ConstraintLayout) rootView, itemContentGroup, divider, itemBackground, checkBox, headerText, itemImage, itemIcon, primaryText, secondaryText, tertiaryText, detailText, extraText, footerText);
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached whenever any lookup fails. For example, if every view down to itemImage is found
        // but itemIcon is not, id holds R.id.itemIcon and the message ends with that id's full
        // resource name.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @NonNull
    public static ShoppingListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing parent with attachToRoot false gives the root parent's layout params without
        // adding it; attachToParent true requires a non-null parent.
        View root = inflater.inflate(R.layout.shopping_list_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
