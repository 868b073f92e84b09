/*
 * Binds the brochure header views, whose layout is inflated straight into a caller-supplied parent
 * rather than under a root of its own. inflate adds the layout's content to parent and then runs
 * bind on parent itself. The parent therefore becomes the binding's root, and every view is looked
 * up among its descendants. bind resolves eighteen views in a fixed order and fails on the first
 * missing one with a NullPointerException that names its resource.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Group;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taltatia.images.view.TaltatiaImageView;
import com.taltatia.zenrorix.R;

public final class BrochureHeaderBinding implements ViewBinding {
    /**
     * Looked up by R.id.header among the root's descendants. It is typed as a plain View, so any
     * view class in the layout fits.
     */
    public final View header;
    /**
     * A ConstraintLayout Group sets the visibility of the views it references. The three groups
     * here let callers show or hide a set of header views with one call.
     */
    public final Group badgeGroup;
    public final TextView subtitle;
    public final Group detailsGroup;
    public final ImageView badge;
    public final TextView priceLabel;
    public final TextView priceValue;
    public final ImageView arrow;
    public final ImageView bookmark;
    public final Group extrasGroup;
    /**
     * Typed as a plain View because it is whatever parent inflate received, or whatever view a
     * caller passed to bind.
     */
    private final View root;
    /**
     * A ConstraintLayout Barrier takes its position from the outermost edge of the views it
     * references. It draws nothing but is bound like the other views.
     */
    public final Barrier barrier;
    public final ImageView logo;
    public final TaltatiaImageView coverImage;
    public final ImageView icon;
    public final TextView title;
    public final ImageView thumbnail;
    public final TaltatiaImageView photo;
    public final LinearLayout footer;

    /**
     * Arguments arrive positionally. Six of them are ImageView and four are TextView, so swapping
     * two of the same type in bind would compile yet bind the wrong views.
     */
    private BrochureHeaderBinding(
            @NonNull View root,
            @NonNull View header,
            @NonNull Barrier barrier,
            @NonNull ImageView logo,
            @NonNull Group badgeGroup,
            @NonNull TaltatiaImageView coverImage,
            @NonNull ImageView icon,
            @NonNull TextView title,
            @NonNull TextView subtitle,
            @NonNull ImageView thumbnail,
            @NonNull Group detailsGroup,
            @NonNull TaltatiaImageView photo,
            @NonNull ImageView badge,
            @NonNull LinearLayout footer,
            @NonNull TextView priceLabel,
            @NonNull TextView priceValue,
            @NonNull ImageView arrow,
            @NonNull ImageView bookmark,
            @NonNull Group extrasGroup
    ) {
        this.root = root;
        this.header = header;
        this.barrier = barrier;
        this.logo = logo;
        this.badgeGroup = badgeGroup;
        this.coverImage = coverImage;
        this.icon = icon;
        this.title = title;
        this.subtitle = subtitle;
        this.thumbnail = thumbnail;
        this.detailsGroup = detailsGroup;
        this.photo = photo;
        this.badge = badge;
        this.footer = footer;
        this.priceLabel = priceLabel;
        this.priceValue = priceValue;
        this.arrow = arrow;
        this.bookmark = bookmark;
        this.extrasGroup = extrasGroup;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    @NonNull
    public static BrochureHeaderBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // The NonNull annotation is not enforced at run time, so a null parent is rejected here
        // with the parameter's name as the message.
        if (parent == null) throw new NullPointerException("parent");
        // The two-argument inflate attaches the inflated content to parent and returns parent. No
        // addView step is needed, and the return value is not used.
        inflater.inflate(R.layout.view_brochure_header, parent);
        // Binding parent rather than an inflated view means the lookups cover every descendant of
        // parent, including any views it held before this call.
        return bind(parent);
    }

    @NonNull
    public static BrochureHeaderBinding bind(@NonNull View rootView) {
        // id is reassigned before each lookup, so that when the chain breaks it holds exactly the
        // id that was not found.
        int id;
        id = R.id.header;
        View header = ViewBindings.findChildViewById(rootView, id);
        if (header != null) {
            id = R.id.barrier;
            Barrier barrier = ViewBindings.findChildViewById(rootView, id);
            if (barrier != null) {
                id = R.id.logo;
                ImageView logo = ViewBindings.findChildViewById(rootView, id);
                if (logo != null) {
                    id = R.id.badge_group;
                    Group badgeGroup = ViewBindings.findChildViewById(rootView, id);
                    if (badgeGroup != null) {
                        // The lookup result is assigned without a prior type test. A view with
                        // this id but of another class fails at this assignment with
                        // ClassCastException.
                        id = R.id.cover_image;
                        TaltatiaImageView coverImage = ViewBindings.findChildViewById(rootView, id);
                        if (coverImage != null) {
                            id = R.id.icon;
                            ImageView icon = ViewBindings.findChildViewById(rootView, id);
                            if (icon != null) {
                                id = R.id.title;
                                TextView title = ViewBindings.findChildViewById(rootView, id);
                                if (title != null) {
                                    id = R.id.subtitle;
                                    TextView subtitle = ViewBindings.findChildViewById(rootView, id);
                                    if (subtitle != null) {
                                        id = R.id.thumbnail;
                                        ImageView thumbnail = ViewBindings.findChildViewById(rootView, id);
                                        if (thumbnail != null) {
                                            id = R.id.details_group;
                                            Group detailsGroup = ViewBindings.findChildViewById(rootView, id);
                                            if (detailsGroup != null) {
                                                id = R.id.photo;
                                                TaltatiaImageView photo = ViewBindings.findChildViewById(rootView, id);
                                                if (photo != null) {
                                                    id = R.id.badge;
                                                    ImageView badge = ViewBindings.findChildViewById(rootView, id);
                                                    if (badge != null) {
                                                        id = R.id.footer;
                                                        LinearLayout footer = ViewBindings.findChildViewById(rootView, id);
                                                        if (footer != null) {
                                                            id = R.id.price_label;
                                                            TextView priceLabel = ViewBindings.findChildViewById(rootView, id);
                                                            if (priceLabel != null) {
                                                                id = R.id.price_value;
                                                                TextView priceValue = ViewBindings.findChildViewById(rootView, id);
                                                                if (priceValue != null) {
                                                                    id = R.id.arrow;
                                                                    ImageView arrow = ViewBindings.findChildViewById(rootView, id);
                                                                    if (arrow != null) {
                                                                        id = R.id.bookmark;
                                                                        ImageView bookmark = ViewBindings.findChildViewById(rootView, id);
                                                                        if (bookmark != null) {
                                                                            id = R.id.extras_group;
                                                                            Group extrasGroup = ViewBindings.findChildViewById(rootView, id);
                                                                            if (extrasGroup != null) {
                                                                                // Reached only when all eighteen lookups succeed.
                                                                                // The argument order must follow the constructor,
                                                                                // not the field list.
                                                                                return new BrochureHeaderBinding(rootView, header, barrier, logo, badgeGroup, coverImage, icon, title, subtitle, thumbnail, detailsGroup, photo, badge, footer, priceLabel, priceValue, arrow, bookmark, extrasGroup);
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
                        }
                    }
                }
            }
        }
        // getResourceName turns the integer id into its full name, so the message is readable in
        // crash logs. For example, a missing price value view gives a message ending in
        // package:id/price_value.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
