/*
 * Binds a brochure to a card layout found under a root view, taking its data from a
 * BrochureBinder. It sets the title, the preview image, the new and unread badges, optional
 * validity text and an optional mall highlight. The constructor first injects the ImageLoader
 * field. Then init looks up the child views by id, records the layout's background and text
 * colors, and sizes the preview image by card style. bindBrochure can be called again for each
 * brochure the root view shows, and the recorded defaults let a mall highlight be undone on a
 * later non-mall bind.
 */
package com.taltatia.common.cards;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.taltatia.common.utils.DaysValidityFormatter;
import com.taltatia.common.utils.ValidityFormatter;
import com.taltatia.images.ImageLoader;
import com.taltatia.zenrorix.dependency_injection.AppDependencyInjection;

import javax.inject.Inject;

import fr.taltatia.android.R;

/**
 * Simple brochure card view implementation that, basically, shows title, preview image and
 * optional validity information.
 *
 * @deprecated
 */
@Deprecated
public class BrochureSimpleCardView {

    protected final Context context;
    protected final View rootView;

    private final ValidityFormatter validityFormatter;

    private ImageView previewImage;
    private TextView titleView;
    private TextView validityView;
    private ImageView readStatus;
    private ImageView newStatus;

    /**
     * Captured in init before any bind, so they hold the look the layout had at that time;
     * applyMallHighlight restores from them.
     */
    private Drawable defaultBackground;
    private ColorStateList defaultTitleColors;
    private ColorStateList defaultValidityColors;

    /**
     * Package-visible so the generated members injector can assign it; it is set at the start of
     * the constructor, before loadCardImage can use it.
     */
    @Inject ImageLoader imageLoader;

    @Deprecated
    public BrochureSimpleCardView(Context context, View rootView, CardsStyle cardsStyle) {
        AppDependencyInjection.getComponent(context).inject(this);

        this.context = context;
        this.rootView = rootView;
        this.validityFormatter = new DaysValidityFormatter(context);
        init(cardsStyle);
    }

    /**
     * Mall cards get the blue background and white text. Every other brochure gets back the
     * background and colors recorded in init. A null validity view is skipped in both branches.
     */
    private void applyMallHighlight(BrochureBinder brochureBinder) {
        if (brochureBinder.isMall()) {
            rootView.setBackgroundResource(R.drawable.bg_button_blue);

            Resources resources = context.getResources();
            titleView.setTextColor(resources.getColor(com.taltatia.styles.R.color.white));
            if (validityView != null) {
                validityView.setTextColor(resources.getColor(com.taltatia.styles.R.color.white));
            }
        } else {
            rootView.setBackground(defaultBackground);
            titleView.setTextColor(defaultTitleColors);
            if (validityView != null) {
                validityView.setTextColor(defaultValidityColors);
            }
        }
    }

    /**
     * Layouts without a validity view simply get no validity text.
     */
    private void applyValidityIfPresent(BrochureBinder brochureBinder) {
        if (validityView != null) {
            validityView.setText(brochureBinder.getValidityText(validityFormatter));
        }
    }

    private void loadCardImage(BrochureBinder brochureBinder) {
        String url = brochureBinder.getBrochurePreviewImage();
        // Passes false as the loader's third argument, where BrochureCardBinderImpl passes true
        // for the same call.
        imageLoader.loadUrl(url, previewImage, false);
    }

    /**
     * Hidden badges use INVISIBLE, so they keep their space in the layout. An unread brochure gets
     * the white indicator when the flag is set and the normal one otherwise. For example, an
     * unread mall brochure bound with the highlight flag shows ic_brochure_indicator_new_white.
     */
    private void refreshReadState(BrochureBinder brochureBinder, boolean applyReadStateHighlight) {
        boolean read = brochureBinder.isRead();
        boolean showNew = brochureBinder.isNewBrochure();

        if (showNew) {
            newStatus.setVisibility(View.VISIBLE);
        } else {
            newStatus.setVisibility(View.INVISIBLE);
        }

        if (read) {
            readStatus.setVisibility(View.INVISIBLE);
        } else {
            if (applyReadStateHighlight) {
                readStatus.setImageResource(R.drawable.ic_brochure_indicator_new_white);
            } else {
                readStatus.setImageResource(R.drawable.ic_brochure_indicator_new);
            }

            readStatus.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Bind brochure on this card view.
     *
     * @param applyMallHighlight Flag signals, if mall highlight must be applied to the brochure
     *                           view element.
     */
    public void bindBrochure(BrochureBinder brochureBinder, boolean applyMallHighlight) {
        titleView.setText(brochureBinder.getRetailerName());
        loadCardImage(brochureBinder);
        // The white indicator is chosen only when the highlight is requested and the brochure is a
        // mall.
        refreshReadState(brochureBinder, applyMallHighlight && brochureBinder.isMall());
        applyValidityIfPresent(brochureBinder);

        // applyMallHighlight checks isMall itself and gives a non-mall brochure the layout's look.
        if (applyMallHighlight) {
            applyMallHighlight(brochureBinder);
        }
    }

    public ImageView getPreviewImage() {
        return previewImage;
    }

    protected void init(CardsStyle cardsStyle) {
        // findViewById returns null for an id not in the layout. The validity view is the one
        // lookup this class allows to be absent.
        previewImage = (ImageView) rootView.findViewById(R.id.gridBrochureItemImage);
        titleView = (TextView) rootView.findViewById(R.id.gridBrochureItemTitle);
        validityView = (TextView) rootView.findViewById(R.id.gridBrochureItemValidity);
        readStatus = (ImageView) rootView.findViewById(R.id.gridBrochureItemReadStatusImage);
        newStatus = (ImageView) rootView.findViewById(R.id.gridBrochureItemNewStatusImage);
        defaultBackground = rootView.getBackground();
        defaultTitleColors = titleView.getTextColors();
        defaultValidityColors = validityView != null ? validityView.getTextColors() : null;

        // DIALOG cards get a square image of brochureFrameSizeSmall on both sides. Every other
        // style uses previewImageWidth and previewImageHeight. getDimension returns pixels as a
        // float, which the cast truncates.
        ViewGroup.LayoutParams imageParams = previewImage.getLayoutParams();
        if (cardsStyle == CardsStyle.DIALOG) {
            imageParams.width = (int) context.getResources().getDimension(com.taltatia.styles.R.dimen.brochureFrameSizeSmall);
            imageParams.height = (int) context.getResources().getDimension(com.taltatia.styles.R.dimen.brochureFrameSizeSmall);
        } else {
            imageParams.width = (int) context.getResources().getDimension(com.taltatia.styles.R.dimen.previewImageWidth);
            imageParams.height = (int) context.getResources().getDimension(com.taltatia.styles.R.dimen.previewImageHeight);
        }
        // Setting the params again makes the view pick up the new size.
        previewImage.setLayoutParams(imageParams);
    }

    /**
     * Only DIALOG changes behaviour in this class; every other value gets the default image size.
     */
    public enum CardsStyle {
        DIALOG,
        LARGE_CARD,
        SHELF,
        NO_BADGES
    }


    /**
     * Data source for one card. bindBrochure reads the retailer name, preview URL, validity text,
     * the new and read flags, and the mall flag.
     */
    public interface BrochureBinder {
        int getRetailerIdInt();

        int getMallIdInt();

        String getRetailerName();

        String getBrochurePreviewImage();

        String getValidityText(ValidityFormatter validityFormatter);

        String getPrettyDistance();

        boolean isNewBrochure();

        boolean isRead();

        boolean isRetailer();

        boolean isMall();

        boolean isManufacturer();
    }
}
