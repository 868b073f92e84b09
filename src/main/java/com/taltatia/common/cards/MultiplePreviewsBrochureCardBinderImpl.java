/*
 * Fills a brochure card holder from a BrochureCardModel: preview images, publisher name and icon,
 * new and read indicators, validity dates, badges and optional mall highlighting. bind runs these
 * steps in a fixed order, and most steps set visibility or text in both branches, so a holder
 * bound earlier with other data shows no leftover state. The binder keeps state across binds:
 * default background and text colors captured from the first mall-highlighted holder, later
 * restored on holders bound without highlighting. Images load asynchronously through ImageLoader,
 * with callbacks that log results and toggle visibility.
 */
package com.taltatia.common.cards;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.taltatia.common.badges.Badge;
import com.taltatia.common.cards.BrochureCardBinder.BrochureCardModel;
import com.taltatia.common.imageloader.ImageLoader;
import com.taltatia.common.imageloader.ImageLoaderCallback;
import com.taltatia.common.log.Hipster;
import com.taltatia.common.utils.BrochureViewStatsSettings;
import com.taltatia.common.utils.DateHelper;
import com.taltatia.common.utils.DaysValidityFormatter;
import com.taltatia.common.utils.ValidityFormatter;
import com.taltatia.zenrorix.brochures.BrochureThumbnailView;
import com.taltatia.zenrorix.util.BrochureUtils;

import fr.taltatia.android.R;

import java.text.ParseException;

public class MultiplePreviewsBrochureCardBinderImpl implements MultiplePreviewsBrochureCardBinder {

    private final Context context;
    private final ImageLoader imageLoader;
    private final BrochureViewStatsSettings brochureViewStatsSettings;
    private final ValidityFormatter validityFormatter;
    /**
     * Set once the first mall highlight has recorded the default background and title colors. It
     * is never reset, so that first holder's defaults are restored onto every holder later bound
     * without highlighting.
     */
    private boolean defaultStylesCaptured;
    /**
     * Kept as a ConstantState so that each restore builds a new Drawable through newDrawable,
     * rather than one instance being shared between views. It is null if the first highlighted
     * holder had no background.
     */
    private Drawable.ConstantState defaultBackground;
    private ColorStateList defaultTitleColors;
    /**
     * Captured apart from the other defaults because the validity view may be absent. It stays
     * null until a highlighted holder that has a validity view is seen.
     */
    private ColorStateList defaultValidityColors;

    MultiplePreviewsBrochureCardBinderImpl(Context context, ImageLoader imageLoader, BrochureViewStatsSettings brochureViewStatsSettings) {
        this.context = context;
        this.imageLoader = imageLoader;
        this.brochureViewStatsSettings = brochureViewStatsSettings;
        this.validityFormatter = new DaysValidityFormatter(context);
    }

    @Override
    public void bind(MultiplePreviewsCardHolderBindable brochureCardViewHolder,
                     BrochureCardModel brochureCardModel, boolean useMallHighlighting) {

        bindPreviewImages(brochureCardViewHolder, brochureCardModel);
        brochureCardViewHolder.getTitleView().setText(brochureCardModel.getPublisherName());

        // The publisher type must be non-null, since equals is called on it. Mall status only
        // tints the read indicator when highlighting is also requested.
        boolean isMall = brochureCardModel.getPublisherType().equals("MALL");
        bindReadState(brochureCardViewHolder, brochureCardModel, isMall && useMallHighlighting);
        bindPublisherIcon(brochureCardViewHolder, brochureCardModel);
        bindValidity(brochureCardViewHolder, brochureCardModel);
        applyMallHighlights(brochureCardViewHolder, brochureCardModel, useMallHighlighting);
        bindBadge(brochureCardViewHolder, brochureCardModel);
    }

    /**
     * Handles two layouts. If the middle preview is a BrochureThumbnailView, that view renders the
     * brochure alone. Otherwise three image views receive the first three page previews, all
     * derived from one URL.
     */
    private void bindPreviewImages(final MultiplePreviewsCardHolderBindable brochureCardViewHolder, final BrochureCardModel brochureCardModel) {
        if (brochureCardViewHolder.getPreviewImageMiddle() instanceof BrochureThumbnailView) {
            ((BrochureThumbnailView) brochureCardViewHolder.getPreviewImageMiddle()).setBrochureImage(imageLoader, brochureCardModel, () -> {
                // Padding is only adjusted when the model has badges; otherwise the view keeps
                // whatever padding it already had.
                if (brochureCardModel.getBadges() != null && !brochureCardModel.getBadges().isEmpty()) {
                    // Index 2 of the 9 matrix values is the X translation and index 5 the Y
                    // translation. For example, a translation of (12.7, 30.2) is truncated to
                    // right padding 12 and top padding 30.
                    float[] scales = new float[9];
                    brochureCardViewHolder.getPreviewImageMiddle().getImageMatrix().getValues(scales);
                    final int offsetRight = (int) scales[2];
                    final int offsetTop = (int) scales[5];

                    brochureCardViewHolder.getBadgeHoverRightTop().setPadding(0, offsetTop, offsetRight, 0);
                }
            });
        } else {
            // The URL must be non-null. Pages two and three come from replacing every "page_0" in
            // it, so a URL without that text loads the same image into all three views.
            final String brochurePreviewImageUrl = brochureCardModel.getBrochurePreviewImageUrl();
            // The first page loads as is, and its callbacks only log, so the left view's
            // visibility is never changed here.
            imageLoader.loadUrl(brochurePreviewImageUrl
                    , brochureCardViewHolder.getPreviewImageLeft()
                    , null
                    , null
                    , null
                    , new ImageLoaderCallback() {
                        @Override
                        public void onSuccess() {
                            Hipster.i("New shelf multiple previews, first page preview loaded successfully.");
                        }

                        @Override
                        public void onError(Exception exception) {
                            Hipster.e(exception, "New shelf multiple previews, first page preview failed to load.")
                                    .send();
                        }
                    }
                    , null
                    , null);

            // On the second page, success shows the middle view and failure hides it with GONE, so
            // a page that fails to load leaves no empty slot.
            imageLoader.loadUrl(brochurePreviewImageUrl.replace("page_0", "page_1")
                    , brochureCardViewHolder.getPreviewImageMiddle()
                    , null
                    , null
                    , null
                    , new ImageLoaderCallback() {
                        @Override
                        public void onSuccess() {
                            Hipster.i("New shelf multiple previews, second page preview loaded successfully.");
                            brochureCardViewHolder.getPreviewImageMiddle().setVisibility(View.VISIBLE);
                        }

                        @Override
                        public void onError(Exception exception) {
                            Hipster.e(exception, "New shelf multiple previews, second page preview failed to load.")
                                    .send();
                            brochureCardViewHolder.getPreviewImageMiddle().setVisibility(View.GONE);
                        }
                    }
                    , null
                    , null);

            // The third page uses the same show-on-success, hide-on-error handling, this time for
            // the right view.
            imageLoader.loadUrl(brochurePreviewImageUrl.replace("page_0", "page_2")
                    , brochureCardViewHolder.getPreviewImageRight()
                    , null
                    , null
                    , null
                    , new ImageLoaderCallback() {
                        @Override
                        public void onSuccess() {
                            Hipster.i("New shelf multiple previews, third page preview loaded successfully.");
                            brochureCardViewHolder.getPreviewImageRight().setVisibility(View.VISIBLE);
                        }

                        @Override
                        public void onError(Exception exception) {
                            Hipster.e(exception, "New shelf multiple previews, third page preview failed to load.")
                                    .send();
                            brochureCardViewHolder.getPreviewImageRight().setVisibility(View.GONE);
                        }
                    }
                    , null
                    , null);
        }
    }

    /**
     * tintReadIndicator selects the white indicator variant. bind passes true only for mall
     * publishers with highlighting on, where applyMallHighlights replaces the card background.
     */
    private void bindReadState(final MultiplePreviewsCardHolderBindable brochureCardViewHolder, final BrochureCardModel brochureCardModel,
                               final boolean tintReadIndicator) {
        boolean isRead = isBrochureRead(brochureCardModel.getId());
        boolean isNew = BrochureUtils.INSTANCE.isBrochureNew(brochureCardModel.getPublishDate());

        if (isNew) {
            brochureCardViewHolder.getNewStatus().setImageResource(R.drawable.img_new_banner);
        }
        // Visibility is set on every bind, even though the image is only set when the banner is
        // shown. This way, a holder that showed a banner before hides it.
        brochureCardViewHolder.getNewStatus().setVisibility(isNew ? View.VISIBLE : View.GONE);

        if (!isRead) {
            final int readStatusResource;
            if (tintReadIndicator) {
                readStatusResource = R.drawable.ic_brochure_indicator_new_white;
            } else {
                readStatusResource = R.drawable.ic_brochure_indicator_new;
            }
            brochureCardViewHolder.getReadStatus().setImageResource(readStatusResource);
        }
        // Same pattern as the banner: the indicator image changes only for unread brochures, but
        // visibility is always updated.
        brochureCardViewHolder.getReadStatus().setVisibility(isRead ? View.GONE : View.VISIBLE);
    }

    /**
     * Highlights mall cards. On any other card it restores the captured defaults once a capture
     * has happened; before the first capture, cards without highlighting are left untouched.
     */
    private void applyMallHighlights(MultiplePreviewsCardHolderBindable holder, BrochureCardModel model, boolean mallHighlighting) {
        if (mallHighlighting && model.getPublisherType().equals("MALL")) {
            // Defaults are captured once, from the first highlighted holder, before its styles are
            // overwritten below. Capturing any later would record the highlight colors instead.
            if (!defaultStylesCaptured) {
                Drawable background = holder.getItemView().getBackground();
                defaultBackground = background != null ? background.getConstantState() : null;
                defaultTitleColors = holder.getTitleView().getTextColors();
                defaultStylesCaptured = true;
            }
            // Validity colors are captured on their own whenever they are still missing and the
            // holder has a validity view.
            if (defaultValidityColors == null && holder.getValidityView() != null) {
                defaultValidityColors = holder.getValidityView().getTextColors();
            }
            holder.getItemView().setBackgroundResource(R.drawable.bg_button_blue);
            holder.getTitleView().setTextColor(ContextCompat.getColor(context, R.color.white));
            if (holder.getValidityView() != null) {
                holder.getValidityView().setTextColor(ContextCompat.getColor(context, R.color.white));
            }
        } else if (defaultStylesCaptured) {
            // newDrawable gives this holder its own Drawable from the saved state. A null saved
            // background clears the background.
            holder.getItemView().setBackground(defaultBackground != null ? defaultBackground.newDrawable() : null);
            holder.getTitleView().setTextColor(defaultTitleColors);
            // If validity colors were never captured, the validity view's text color is left as it
            // is.
            if (holder.getValidityView() != null && defaultValidityColors != null) {
                holder.getValidityView().setTextColor(defaultValidityColors);
            }
        }
    }

    private void bindPublisherIcon(final MultiplePreviewsCardHolderBindable brochureCardViewHolder,
                                   BrochureCardModel brochureCardModel) {
        // The cast means bind requires a MultiplePreviewsBrochureCardModel; any other
        // BrochureCardModel throws a ClassCastException here.
        String publisherIconUrl = ((MultiplePreviewsBrochureCardModel) brochureCardModel).getPublisherIconUrl();
        // Uses the three-argument loadUrl overload. The results are only logged, and the icon's
        // visibility is never changed.
        imageLoader.loadUrl(publisherIconUrl
                , brochureCardViewHolder.getPublisherIcon()
                , new ImageLoaderCallback() {
                    @Override
                    public void onSuccess() {
                        Hipster.i("New shelf publisher icon loaded successfully.");
                    }

                    @Override
                    public void onError(Exception e) {
                        Hipster.e(e, "New shelf publisher icon failed to load.")
                                .send();
                    }
                });
    }

    private boolean isBrochureRead(long brochureId) {
        return brochureViewStatsSettings.isReadBrochure(brochureId);
    }

    private void bindValidity(MultiplePreviewsCardHolderBindable brochureCardViewHolder, BrochureCardModel brochureCardModel) {
        // The validity view is optional, and nothing is bound when it is absent. When the model
        // asks to hide the validity text, the text is set to empty rather than the view being
        // hidden.
        if (brochureCardViewHolder.getValidityView() != null) {
            if (brochureCardModel.hideValidityText()) {
                brochureCardViewHolder.getValidityView().setText("");
            } else {
                brochureCardViewHolder.getValidityView().setText(
                        getValidityText(brochureCardModel.getValidFrom(), brochureCardModel.getValidUntil()));
            }
        }
    }

    /**
     * Parses both strings with DateHelper.dateInFormat and passes their epoch milliseconds to the
     * days formatter.
     */
    private String getValidityText(String validFrom, String validUntil) {
        String validityText;
        try {
            validityText = validityFormatter.format(
                    DateHelper.dateInFormat().parse(validFrom).getTime(),
                    DateHelper.dateInFormat().parse(validUntil).getTime());
        } catch (ParseException e) {
            // A ParseException from either date yields empty text, so the card shows no dates
            // instead of failing the bind.
            validityText = "";
        }
        return validityText;
    }

    private void bindBadge(final MultiplePreviewsCardHolderBindable brochureCardViewHolder, final BrochureCardModel brochureCardModel) {
        // All three badge views are hidden first, so that only the positions present in this model
        // are shown again.
        brochureCardViewHolder.getBageTagLeft().setVisibility(View.GONE);
        brochureCardViewHolder.getBadgeHoverCenter().setVisibility(View.GONE);
        brochureCardViewHolder.getBadgeHoverRightTop().setVisibility(View.GONE);
        // A null badge list leaves all three badges hidden.
        if (brochureCardModel.getBadges() != null) {
            for (Badge badge : brochureCardModel.getBadges()) {
                final String position = badge.getPosition();
                // The switch ignores unknown positions, but a null position throws, since a string
                // switch calls hashCode. When two badges share a position, both load into the same
                // view and the later one is requested last.
                switch (position) {
                    case "tag_left":
                        brochureCardViewHolder.getBageTagLeft().setVisibility(View.VISIBLE);
                        imageLoader.loadUrl(badge.getUrl(), brochureCardViewHolder.getBageTagLeft());
                        break;
                    case "hover_center":
                        brochureCardViewHolder.getBadgeHoverCenter().setVisibility(View.VISIBLE);
                        imageLoader.loadUrl(badge.getUrl(), brochureCardViewHolder.getBadgeHoverCenter());
                        break;
                    case "hover_right_top":
                        brochureCardViewHolder.getBadgeHoverRightTop().setVisibility(View.VISIBLE);
                        imageLoader.loadUrl(badge.getUrl(), brochureCardViewHolder.getBadgeHoverRightTop());
                        break;
                }
            }
        }
    }

}
