/*
 * Fills a reusable brochure card from a BrochureCardModel. It sets the preview image, the
 * publisher name as title, the new and unread badges and the validity text. For publishers of type
 * MALL, when status display is on, it also applies a blue background with white text. bind runs
 * these steps in turn on a holder that may have shown another brochure, so each step sets or hides
 * its views instead of assuming a fresh layout. The first time a highlight is applied to a view,
 * its original background and text colors are stored in weak maps, and a later bind without
 * highlight puts them back.
 */
package com.taltatia.common.cards;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.taltatia.common.utils.BrochureViewStatsSettings;
import com.taltatia.common.utils.DaysValidityFormatter;
import com.taltatia.common.utils.ValidityFormatter;
import com.taltatia.images.ImageLoader;
import com.taltatia.zenrorix.brochures.BrochureThumbnailView;
import com.taltatia.zenrorix.util.BrochureUtils;

import fr.taltatia.android.R;

import java.util.Map;
import java.util.WeakHashMap;

/**
 * The Brochure card binder.
 */
public class BrochureCardBinderImpl implements BrochureCardBinder {

    private final Context context;
    private final ValidityFormatter validityFormatter;
    private final ImageLoader imageLoader;
    private final BrochureViewStatsSettings brochureViewStatsSettings;
    /**
     * Weak keys let an entry go once its view is no longer referenced elsewhere. A stored value
     * may be null when the view had no background, and containsKey still tells that apart from
     * never stored.
     */
    private final Map<View, Drawable> defaultBackgrounds = new WeakHashMap<>();
    private final Map<TextView, ColorStateList> defaultTextColors = new WeakHashMap<>();

    BrochureCardBinderImpl(Context context,
                           ImageLoader imageLoader,
                           BrochureViewStatsSettings brochureViewStatsSettings) {
        this.context = context;
        this.imageLoader = imageLoader;
        this.brochureViewStatsSettings = brochureViewStatsSettings;
        this.validityFormatter = new DaysValidityFormatter(context);
    }

    @Override
    public void bind(CardHolderBindable viewHolder, BrochureCardModel model, boolean showNewAndReadStatus) {
        bindPreviewImage(viewHolder, model);
        viewHolder.getTitleView().setText(model.getPublisherName());
        // True only for a MALL brochure with status display on. bindReadState uses it to pick the
        // _white unread icon, matching the highlight applyMallHighlights gives the same cards.
        boolean brochureRead = model.getPublisherType().equals("MALL") && showNewAndReadStatus;
        bindReadState(viewHolder, model, brochureRead);
        bindValidity(viewHolder, model);
        // Runs last and only touches background and colors, so it also resets a holder that last
        // showed a highlighted mall brochure.
        applyMallHighlights(viewHolder, model, showNewAndReadStatus);
    }

    @Override
    public void bindValidity(TextView validityView, BrochureCardModel brochureModel) {
        // The text comes only from the validFrom and validUntil dates, through the
        // DaysValidityFormatter built in the constructor. This public overload skips the
        // hideValidityText check that the private one applies first.
        String validityText = validityFormatter.format(brochureModel.getValidFrom(), brochureModel.getValidUntil());
        validityView.setText(validityText);
    }

    /**
     * The new badge is GONE unless the publish date counts as new. The unread dot is GONE once the
     * stats settings mark the id as read. An image is set only for the visible case, so a hidden
     * view keeps its old icon. For example, an unread mall card bound with status on gets
     * ic_brochure_indicator_new_white and VISIBLE.
     */
    private void bindReadState(CardHolderBindable card, BrochureCardModel brochure, boolean grayscaleImages) {
        boolean brochureIsRead = isBrochureRead(brochure.getId());
        boolean isNew = BrochureUtils.INSTANCE.isBrochureNew(brochure.getPublishDate());
        ImageView newStatus = card.getNewStatus();
        if (isNew) {
            newStatus.setImageResource(R.drawable.img_new_banner);
        }
        newStatus.setVisibility(isNew ? View.VISIBLE : View.GONE);

        ImageView readStatus = card.getReadStatus();
        if (!brochureIsRead) {
            int readIconRes = grayscaleImages ? R.drawable.ic_brochure_indicator_new_white : R.drawable.ic_brochure_indicator_new;
            readStatus.setImageResource(readIconRes);
        }
        readStatus.setVisibility(brochureIsRead ? View.GONE : View.VISIBLE);
    }

    private boolean isBrochureRead(long brochureId) {
        return brochureViewStatsSettings.isReadBrochure(brochureId);
    }

    /**
     * Variant for holders whose layout has no validity view. When the model hides validity, the
     * text is cleared rather than left over from the brochure the holder showed before.
     */
    private void bindValidity(CardHolderBindable viewHolder, BrochureCardModel model) {
        TextView validityView = viewHolder.getValidityView();
        if (validityView != null) {
            if (model.hideValidityText()) {
                validityView.setText("");
            } else {
                bindValidity(validityView, model);
            }
        }
    }

    private void bindPreviewImage(CardHolderBindable viewHolder, BrochureCardModel model) {
        // A BrochureThumbnailView receives the whole model and loads its own image. Any other
        // ImageView gets the model's preview URL through the image loader.
        if (viewHolder.getPreviewImage() instanceof BrochureThumbnailView) {
            ((BrochureThumbnailView) viewHolder.getPreviewImage())
                    .setBrochureImage(imageLoader, model, null);
        } else {
            String url = model.getPreviewImageUrl();
            imageLoader.loadUrl(url, viewHolder.getPreviewImage(), true);
        }
    }

    /**
     * For a MALL card with status on, the item background and the title and validity colors are
     * recorded before being replaced, so the stored values are the layout's and not the white
     * ones. Otherwise the recorded values are put back; a view that was never highlighted has no
     * entry and is left as it is.
     */
    private void applyMallHighlights(CardHolderBindable viewHolder, BrochureCardModel model, boolean showNewAndReadStatus) {
        if (showNewAndReadStatus && model.getPublisherType().equals("MALL")) {
            View itemView = viewHolder.getItemView();
            // Only the first background is stored; without this check, a second mall bind on the
            // same view would record the blue one.
            if (!defaultBackgrounds.containsKey(itemView)) {
                defaultBackgrounds.put(itemView, itemView.getBackground());
            }
            rememberTextColor(viewHolder.getTitleView());
            rememberTextColor(viewHolder.getValidityView());
            itemView.setBackgroundResource(R.drawable.bg_button_blue);
            viewHolder.getTitleView().setTextColor(ContextCompat.getColor(context, com.taltatia.styles.R.color.white));
            TextView validityView = viewHolder.getValidityView();
            if (validityView != null) {
                validityView.setTextColor(ContextCompat.getColor(context, com.taltatia.styles.R.color.white));
            }
        } else {
            View itemView = viewHolder.getItemView();
            if (defaultBackgrounds.containsKey(itemView)) {
                itemView.setBackground(defaultBackgrounds.get(itemView));
            }
            restoreTextColor(viewHolder.getTitleView());
            restoreTextColor(viewHolder.getValidityView());
        }
    }

    /**
     * Skips null views and views already recorded, for the same reason as the background check.
     */
    private void rememberTextColor(TextView view) {
        if (view != null && !defaultTextColors.containsKey(view)) {
            defaultTextColors.put(view, view.getTextColors());
        }
    }

    private void restoreTextColor(TextView view) {
        // A null view, or one with no recorded colors, is left unchanged.
        ColorStateList colors = view == null ? null : defaultTextColors.get(view);
        if (colors != null) {
            view.setTextColor(colors);
        }
    }
}
