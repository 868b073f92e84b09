/*
 * Creates and binds the view holders that show premium offer cards in a shelf list, reports card
 * and favorite taps to the listeners passed in, and registers each bound holder with an impression
 * tracker. The redesign flag from the Apptimize provider picks one of two favorite UIs: a plain
 * plus button that reports the tap right away, or a Lottie heart that plays half of its animation
 * and reports the tap only when that half ends. All holders share the outer animationListIds set,
 * so the looping attention animation on a heart runs at most once per item id for the life of this
 * delegate. bindViewHolder sets the item, and with it the tracking id, before it registers the
 * holder for impressions.
 */
package com.taltatia.zenrorix.shelfv2.adapter;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.taltatia.common.tracking.impression.scheduled.android_specific.FeatureName;
import com.taltatia.common.tracking.impression.scheduled.android_specific.FeatureNameKt;
import com.taltatia.common.tracking.impression.scheduled.android_specific.ImpressionTracker;
import com.taltatia.common.tracking.impression.scheduled.android_specific.ImpressionViewHolder;
import com.taltatia.common.tracking.impression.scheduled.library.Rectangle;
import com.taltatia.zenrorix.abtest.ZenrorixApptimizeProvider;
import com.taltatia.zenrorix.shelf.premium_experience.adapter.OnFirstFavoriteButtonClick;
import com.taltatia.zenrorix.shelfv2.domain.model.ShelfListItemModel;
import com.taltatia.zenrorix.shoppinglist.adapter.OnFavoriteListener;
import com.taltatia.zenrorix.tracking.events.OfferImpression;
import com.taltatia.zenrorix.ui.adapter.AdapterDelegate;
import com.taltatia.zenrorix.ui.adapter.OnItemWithPositionClickListener;

import de.zenrorix.android.databinding.ShelfPeItemOfferBinding;

import fr.taltatia.android.R;

import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.Pair;
import kotlin.collections.MapsKt;

public final class ShelfOfferItemAdapterDelegate implements AdapterDelegate<ShelfListItemModel> {

    /**
     * The heart animation is split at its midpoint: a non-favorite item plays 0 to 0.5 when
     * tapped, and a favorite plays 0.5 to 1.
     */
    public static final float MIN_PROGRESS = 0f;
    public static final float MID_PROGRESS = 0.5f;
    public static final float MAX_PROGRESS = 1f;
    /**
     * Folder passed to setImageAssetsFolder so the Lottie heart can load the images its animation
     * refers to.
     */
    public static final String IMAGES_DIRECTORY = "images/";
    /**
     * Companion has no members and a private constructor, so this is its only instance.
     */
    public static final Companion Companion = new Companion();

    private final ZenrorixApptimizeProvider zenrorixApptimizeProvider;
    private final OnItemWithPositionClickListener<ShelfListItemModel.ShelfPremiumOfferItem> onItemWithPositionClickListener;
    /**
     * Used by the holders in both favorite modes to report a favorite tap on the bound item.
     */
    final OnFavoriteListener<ShelfListItemModel.ShelfPremiumOfferItem> onFavoriteListener;
    private final OnFirstFavoriteButtonClick onFirstFavoriteButtonClick;

    // Ids of items whose attention animation has already been shown
    private final Set<String> animationListIds = new LinkedHashSet<>();
    private final ImpressionTracker impressionTracker;

    public ShelfOfferItemAdapterDelegate(
            @NonNull ZenrorixApptimizeProvider zenrorixApptimizeProvider,
            @NonNull OnItemWithPositionClickListener<ShelfListItemModel.ShelfPremiumOfferItem> onItemWithPositionClickListener,
            @NonNull OnFavoriteListener<ShelfListItemModel.ShelfPremiumOfferItem> onFavoriteListener,
            @NonNull OnFirstFavoriteButtonClick onFirstFavoriteButtonClick,
            @NonNull ImpressionTracker impressionTracker
    ) {
        this.zenrorixApptimizeProvider = zenrorixApptimizeProvider;
        this.onItemWithPositionClickListener = onItemWithPositionClickListener;
        this.onFavoriteListener = onFavoriteListener;
        this.onFirstFavoriteButtonClick = onFirstFavoriteButtonClick;
        this.impressionTracker = impressionTracker;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder createViewHolder(@NonNull ViewGroup parent) {
        // attachToRoot is false because the RecyclerView attaches the item view itself.
        ShelfPeItemOfferBinding binding = ShelfPeItemOfferBinding.inflate(
                LayoutInflater.from(parent.getContext()),
                parent,
                false
        );
        return new ViewHolder(
                binding,
                zenrorixApptimizeProvider,
                onItemWithPositionClickListener,
                onFirstFavoriteButtonClick
        );
    }

    @Override
    public void bindViewHolder(
            @NonNull RecyclerView.ViewHolder viewHolder,
            @NonNull ShelfListItemModel model,
            @NonNull List<? extends Object> payloads
    ) {
        // Holders of any other type are skipped without error. The model cast succeeds only
        // because isForModel limits this delegate to premium offer items. Payloads are ignored, so
        // every bind is a full rebind.
        ViewHolder holder = viewHolder instanceof ViewHolder ? (ViewHolder) viewHolder : null;
        if (holder != null) {
            holder.setItem((ShelfListItemModel.ShelfPremiumOfferItem) model);
            holder.registerWith(impressionTracker);
        }
    }

    @Override
    public ShelfListItemModel getModelForViewHolder(@NonNull RecyclerView.ViewHolder viewHolder) {
        // Throws ClassCastException for a holder this delegate did not create, and returns null
        // for a holder that was never bound.
        return ((ViewHolder) viewHolder).getItem();
    }

    @Override
    public boolean isForModel(@NonNull ShelfListItemModel adapterModel) {
        return adapterModel instanceof ShelfListItemModel.ShelfPremiumOfferItem;
    }

    /**
     * Inner, non-static class, so its methods reach the outer animationListIds and
     * onFavoriteListener.
     */
    public final class ViewHolder extends RecyclerView.ViewHolder implements ImpressionViewHolder<OfferImpression> {
        /**
         * Starts as the whole card; setImpressionView can replace the view that visibility is
         * measured on.
         */
        private View impressionView = itemView;
        /**
         * Stays empty until setItem builds the id.
         */
        private String trackingId = "";
        private final FeatureName featureName;
        private final ShelfPeItemOfferBinding binding;
        private final ZenrorixApptimizeProvider zenrorixApptimizeProvider;
        final OnItemWithPositionClickListener<ShelfListItemModel.ShelfPremiumOfferItem> onItemWithPositionClickListener;
        private final OnFirstFavoriteButtonClick onFirstFavoriteButtonClick;

        public ViewHolder(
                @NonNull ShelfPeItemOfferBinding binding,
                @NonNull ZenrorixApptimizeProvider zenrorixApptimizeProvider,
                @NonNull OnItemWithPositionClickListener<ShelfListItemModel.ShelfPremiumOfferItem> onItemWithPositionClickListener,
                @NonNull OnFirstFavoriteButtonClick onFirstFavoriteButtonClick
        ) {
            super(binding.getRoot());
            // Every card of this type reports the same feature name in its impressions and in the
            // tracking id prefix.
            this.featureName = FeatureName.BrochureShelfPremiumCard;
            this.binding = binding;
            this.zenrorixApptimizeProvider = zenrorixApptimizeProvider;
            this.onItemWithPositionClickListener = onItemWithPositionClickListener;
            this.onFirstFavoriteButtonClick = onFirstFavoriteButtonClick;
            LottieAnimationView favoriteView = this.binding.premiumBrochureOfferFavorite;
            favoriteView.setImageAssetsFolder(IMAGES_DIRECTORY);
            // The heart animation is loaded here only for the non-redesign UI, which is the only
            // one that shows the Lottie heart.
            if (!this.zenrorixApptimizeProvider.isRedesignM4Active()) {
                favoriteView.setAnimation(R.raw.offer_heart_anim);
            }

            // The item is read at tap time, so a recycled holder reports the item it currently
            // shows. Taps before the first bind are ignored.
            this.binding.getRoot().setOnClickListener(v -> {
                ShelfListItemModel.ShelfPremiumOfferItem item = getItem();
                if (item != null) {
                    this.onItemWithPositionClickListener.onItemClick(item, getAdapterPosition());
                }
            });
        }

        @NonNull
        @Override
        public View getImpressionView() {
            return impressionView;
        }

        @Override
        public void setImpressionView(@NonNull View view) {
            impressionView = view;
        }

        @NonNull
        @Override
        public String getTrackingId() {
            return trackingId;
        }

        @Override
        public void setTrackingId(@NonNull String s) {
            trackingId = s;
        }

        @Override
        public OfferImpression getTrackingData() {
            // Rebuilt on every call from the bound item. The position is the live adapter
            // position, which can be RecyclerView.NO_POSITION (-1) while the item is being removed
            // or laid out.
            ShelfListItemModel.ShelfPremiumOfferItem item = ShelfOfferItemAdapterDelegate.ViewHolder.this.item;
            if (item != null) {
                return new OfferImpression(
                        item.getOfferId(),
                        item.getBrochureId(),
                        item.getTrackedPublisherId(),
                        Integer.valueOf(getAdapterPosition()),
                        Boolean.valueOf(item.getTrackedIsDynamicBrochure()),
                        item.getFormat(),
                        item.getPlacement(),
                        featureName);
            } else {
                return null;
            }
        }

        /**
         * Ignored, because tracking data is always derived from the item.
         */
        @Override
        public void setTrackingData(OfferImpression data) {

        }

        @NonNull
        @Override
        public Map<String, String> getDebugInfo() {
            // Has five entries. getTrackingData is rebuilt for each one, and String.valueOf turns
            // a missing value into the text "null", so an unbound holder gives offerId, position,
            // publisher, name and adFormat all equal to "null".
            OfferImpression offerData = getTrackingData();
            Pair<String, String>[] pairs = new Pair[5];
            pairs[0] = new Pair<String, String>("offerId",
                    String.valueOf(offerData != null ? offerData.getOfferId() : null));
            OfferImpression positionData = getTrackingData();
            pairs[1] = new Pair<String, String>("position",
                    String.valueOf(positionData != null ? positionData.getPosition() : null));
            OfferImpression publisherData = getTrackingData();
            pairs[2] = new Pair<String, String>("publisher",
                    String.valueOf(publisherData != null ? Long.valueOf(publisherData.getPublisherId()) : null));
            ShelfListItemModel.ShelfPremiumOfferItem currentItem = item;
            pairs[3] = new Pair<String, String>("name",
                    String.valueOf(currentItem != null ? currentItem.getName() : null));
            OfferImpression formatData = getTrackingData();
            pairs[4] = new Pair<String, String>("adFormat",
                    String.valueOf(formatData != null ? formatData.getFormat() : null));
            return MapsKt.mapOf(pairs);
        }

        /**
         * Ignored, because the debug map is always computed from the item.
         */
        @Override
        public void setDebugInfo(@NonNull Map<String, String> debugInfo) {

        }

        /**
         * These five methods pass straight to the interface's default implementations.
         */
        @Override
        public int getTotalArea() {
            return ImpressionViewHolder.DefaultImpls.getTotalArea(this);
        }

        @Override
        public Rectangle getVisibleRectOnScreen() {
            return ImpressionViewHolder.DefaultImpls.getVisibleRectOnScreen(this);
        }

        @Override
        public boolean isVisible() {
            return ImpressionViewHolder.DefaultImpls.isVisible(this);
        }

        @Override
        public void registerWith(@NonNull ImpressionTracker impressionTracker) {
            ImpressionViewHolder.DefaultImpls.registerWith(this, impressionTracker);
        }

        @Override
        public float visiblePortion() {
            return ImpressionViewHolder.DefaultImpls.visiblePortion(this);
        }

        /**
         * True while the heart_attention composition is loaded in the heart view, which tells
         * initLikeButton that it must load offer_heart_anim again.
         */
        private boolean hasAttractAnimationLoaded;
        /**
         * The end listener of the current attention animation, kept so initLikeButton can remove
         * it before it runs again.
         */
        private Animator.AnimatorListener animatorListener;
        private ShelfListItemModel.ShelfPremiumOfferItem item;

        public final ShelfListItemModel.ShelfPremiumOfferItem getItem() {
            return item;
        }

        /**
         * The tracking id is the feature's kraken string plus "-offer-" plus the offer id, for
         * example offer id 42 gives "<kraken>-offer-42", and a null item gives
         * "<kraken>-offer-null".
         */
        public final void setItem(ShelfListItemModel.ShelfPremiumOfferItem value) {
            item = value;

            setTrackingId(FeatureNameKt.getKrakenString(featureName) + "-offer-"
                    + String.valueOf(value != null ? value.getOfferId() : null));

            // In the redesign UI, a tap on the plus button or on its surrounding layout reports
            // the favorite at once, with no animation. The item is read at tap time so reuse is
            // handled.
            if (zenrorixApptimizeProvider.isRedesignM4Active()) {
                binding.setItem(value);
                binding.premiumBrochureOfferFavoritePlus.setOnClickListener(v -> {
                    ShelfListItemModel.ShelfPremiumOfferItem item = getItem();
                    if (item != null) {
                        onFavoriteListener.onFavoriteClick(item);
                    }
                });
                binding.premiumBrochureOfferFavoritePlusLayout.setOnClickListener(v -> {
                    ShelfListItemModel.ShelfPremiumOfferItem item = getItem();
                    if (item != null) {
                        onFavoriteListener.onFavoriteClick(item);
                    }
                });
            } else {
                // Hides the plus layout and shows the heart. Making the heart clickable here
                // undoes the setClickable(false) a tap sets, in case the holder is rebound before
                // that tap's animation ends.
                binding.setItem(value);
                View favoriteLayout = binding.premiumBrochureOfferFavoritePlusLayout;
                favoriteLayout.setVisibility(View.GONE);
                LottieAnimationView favoriteLottie = binding.premiumBrochureOfferFavorite;
                favoriteLottie.setVisibility(View.VISIBLE);
                ImageView imageView = binding.premiumBrochureOfferFavorite;
                imageView.setClickable(true);

                // A null item only clears the binding. The heart's click and animation setup stays
                // as the last bind left it.
                if (value != null) {
                    // The attention animation runs only when the model asks for it and the id is
                    // not yet in the shared set. Because initLikeButtonDrawAttention adds the id,
                    // every later bind of the same item takes the plain heart branch.
                    if (value.getDrawAttentionToHeart()
                            && !ShelfOfferItemAdapterDelegate.this.animationListIds.contains(value.getId())) {
                        LottieAnimationView lottieAnimationView = binding.premiumBrochureOfferFavorite;
                        initLikeButtonDrawAttention(lottieAnimationView, value, onFirstFavoriteButtonClick);
                    } else {
                        LottieAnimationView lottieAnimationView = binding.premiumBrochureOfferFavorite;
                        initLikeButton(lottieAnimationView, value);
                    }
                }
            }
        }

        /**
         * Makes the heart a single toggle. Removing the attention end listener first stops a
         * finished attention loop from calling back into this method. Because the progress is set
         * to the start of the chosen range, the heart shows the current state before any tap.
         */
        final void initLikeButton(
                final LottieAnimationView view,
                ShelfListItemModel.ShelfPremiumOfferItem item
        ) {
            if (animatorListener != null) {
                view.removeAnimatorListener(animatorListener);
            }

            Context context = view.getContext();
            int topPadding = context.getResources().getDimensionPixelOffset(R.dimen.offer_favorite_padding_top);
            int bottomPadding = context.getResources().getDimensionPixelOffset(R.dimen.offer_favorite_padding_bottom);
            int leftPadding = context.getResources().getDimensionPixelOffset(R.dimen.offer_favorite_padding_left);
            int rightPadding = context.getResources().getDimensionPixelOffset(R.dimen.offer_favorite_padding_right);
            view.setPadding(leftPadding, topPadding, rightPadding, bottomPadding);

            // Loads the normal heart again only if the attention composition replaced it, which
            // avoids reloading the same animation on every bind.
            if (hasAttractAnimationLoaded) {
                view.setAnimation(R.raw.offer_heart_anim);
                hasAttractAnimationLoaded = false;
            }

            view.setRepeatCount(0);
            Pair<Float, Float> pair = item.isFavorite()
                    ? new Pair<>(MID_PROGRESS, MAX_PROGRESS)
                    : new Pair<>(MIN_PROGRESS, MID_PROGRESS);

            float minProgress = pair.getFirst().floatValue();
            float maxProgress = pair.getSecond().floatValue();
            view.setMinAndMaxProgress(minProgress, maxProgress);
            view.setProgress(minProgress);
            // Clicks are disabled until the animation ends. The one-shot end listener is added
            // before playAnimation so the end event cannot be missed.
            view.setOnClickListener(v -> {
                view.setClickable(false);
                sendFavoriteCallbackAfterAnimationEnd(view);
                view.playAnimation();
            });
        }

        /**
         * Plays the looping attention animation once for this item and then falls back to the
         * plain heart.
         */
        private void initLikeButtonDrawAttention(
                final LottieAnimationView view,
                final ShelfListItemModel.ShelfPremiumOfferItem item,
                final OnFirstFavoriteButtonClick onFirstFavoriteButtonClick
        ) {

            // The id is recorded before anything plays, so later binds never repeat the animation,
            // even if it is cancelled.
            ShelfOfferItemAdapterDelegate.this.animationListIds.add(item.getId());
            Context context = view.getContext();
            int topPadding = context.getResources().getDimensionPixelOffset(R.dimen.offer_favorite_padding_top);
            int bottomPadding = context.getResources().getDimensionPixelOffset(R.dimen.offer_favorite_padding_bottom);
            int leftPadding = context.getResources().getDimensionPixelOffset(R.dimen.offer_favorite_padding_left);
            int rightPadding = context.getResources().getDimensionPixelOffset(R.dimen.offer_favorite_padding_right);
            // Left, top and right padding are halved with integer division, for example 15px
            // becomes 7px, while the bottom keeps its full value.
            view.setPadding(leftPadding / 2, topPadding / 2, rightPadding / 2, bottomPadding);

            // The flag makes initLikeButton reload offer_heart_anim later. cancelAnimation stops
            // whatever the view was playing before the new loop starts.
            view.setAnimation(R.raw.heart_attention);
            hasAttractAnimationLoaded = true;
            view.cancelAnimation();
            // A repeat count of 5 plays the animation six times in all, at 0.7 times normal speed.
            view.setRepeatCount(5);
            view.setSpeed(0.7f);
            view.playAnimation();
            // On the first tap, the first-favorite callback runs, then initLikeButton replaces
            // this click listener, and performClick sends the same tap to that new listener, so
            // the heart toggles at once.
            view.setOnClickListener(v -> {
                onFirstFavoriteButtonClick.onFavoriteButtonClick(v);
                initLikeButton(view, item);
                view.performClick();
            });
            // When the attention loop ends without a tap, the heart is switched to its normal
            // setup.
            animatorListener = new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    initLikeButton(view, item);
                }
            };

            view.addAnimatorListener(animatorListener);
        }

        /**
         * Reports the favorite only after the tapped animation finishes.
         */
        final void sendFavoriteCallbackAfterAnimationEnd(final LottieAnimationView view) {
            // Removes itself once the favorite animation has finished
            Animator.AnimatorListener listener = new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    // The listener removes itself, so each tap produces exactly one callback, even
                    // though a new listener is added on every tap.
                    view.removeAnimatorListener(this);

                    view.setClickable(true);

                    // Reads the item when the animation ends, so it reports whichever item is
                    // bound at that moment.
                    ShelfListItemModel.ShelfPremiumOfferItem item = getItem();
                    if (item != null) {
                        onFavoriteListener.onFavoriteClick(item);
                    }
                }
            };

            view.addAnimatorListener(listener);
        }
    }

    /**
     * Has no members. It only mirrors a Kotlin companion object.
     */
    public static final class Companion {
        private Companion() {
        }
    }
}
