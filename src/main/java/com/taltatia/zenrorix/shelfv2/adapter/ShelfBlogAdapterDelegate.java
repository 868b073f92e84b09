/*
 * Displays a blog article cell in the shelf RecyclerView and reports its impressions.
 * createViewHolder inflates BlogItemBinding into the nested ViewHolder. That holder's constructor
 * builds a styled read-more label once and wires taps on the container to the item click listener.
 * Each bind stores the ShelfBlogItemModel, which sets the tracking id and subtitle text, then
 * registers the holder with the ImpressionTracker. Impression data carries only the adapter
 * position and is built anew on every request.
 */
package com.taltatia.zenrorix.shelfv2.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.taltatia.common.tracking.impression.scheduled.android_specific.FeatureName;
import com.taltatia.common.tracking.impression.scheduled.android_specific.FeatureNameKt;
import com.taltatia.common.tracking.impression.scheduled.android_specific.ImpressionTracker;
import com.taltatia.common.tracking.impression.scheduled.android_specific.ImpressionViewHolder;
import com.taltatia.common.tracking.impression.scheduled.library.Rectangle;
import com.taltatia.common.views.ReadMoreTextView;
import com.taltatia.zenrorix.shelfv2.domain.model.ShelfListItemModel;
import com.taltatia.zenrorix.shelfv2.domain.model.ShelfListItemModel.ShelfBlogItemModel;
import com.taltatia.zenrorix.tracking.events.BlogArticleImpression;
import com.taltatia.zenrorix.ui.adapter.AdapterDelegate;
import com.taltatia.zenrorix.ui.adapter.OnItemClickListener;

import de.zenrorix.android.databinding.BlogItemBinding;

import fr.taltatia.android.R;

import java.util.List;
import java.util.Map;

import kotlin.Pair;
import kotlin.collections.MapsKt;

import org.jetbrains.annotations.NotNull;

/**
 * Adapter delegate for the blog cell in the shelf RecyclerView.
 */
public final class ShelfBlogAdapterDelegate implements AdapterDelegate<ShelfListItemModel> {
    /**
     * Escape sequence passed as the format argument to the read-more string resource.
     */
    private static final String EMOJI_MONOKEL = "\uD83E\uDDD0";
    /**
     * Has no members, and its private constructor allows only this one instance.
     */
    public static final Companion Companion = new Companion();

    private final OnItemClickListener<ShelfBlogItemModel> onItemClickListener;
    private final ImpressionTracker impressionTracker;

    public ShelfBlogAdapterDelegate(@NonNull OnItemClickListener<ShelfBlogItemModel> onItemClickListener,
                                    @NonNull ImpressionTracker impressionTracker) {

        this.onItemClickListener = onItemClickListener;
        this.impressionTracker = impressionTracker;
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Not attached to parent here, since RecyclerView attaches item views itself.
        BlogItemBinding binding = BlogItemBinding.inflate(inflater, parent, false);

        return new ViewHolder(binding, onItemClickListener);
    }

    @Override
    public void bindViewHolder(RecyclerView.ViewHolder viewHolder, ShelfListItemModel model, List<? extends Object> payloads) {
        // Any other holder type is rejected with IllegalArgumentException rather than skipped. The
        // model cast relies on isForModel routing only ShelfBlogItemModel here. After the check,
        // setItem runs before registerWith, so the tracking id is current when the holder
        // registers again on each bind.
        if (!(viewHolder instanceof ViewHolder)) {
            throw new IllegalArgumentException("Failed requirement.");
        }

        ((ViewHolder) viewHolder).setItem((ShelfBlogItemModel) model);
        ((ViewHolder) viewHolder).registerWith(impressionTracker);
    }

    @Nullable
    @Override
    public ShelfListItemModel getModelForViewHolder(RecyclerView.ViewHolder viewHolder) {
        // Returns null for holders this delegate did not create, and for one not yet bound.
        return viewHolder instanceof ViewHolder ? ((ViewHolder) viewHolder).getItem() : null;
    }

    @Override
    public boolean isForModel(ShelfListItemModel adapterModel) {
        return adapterModel instanceof ShelfBlogItemModel;
    }

    public static final class ViewHolder extends RecyclerView.ViewHolder
            implements ImpressionViewHolder<BlogArticleImpression> {

        private final BlogItemBinding binding;
        private final OnItemClickListener<ShelfBlogItemModel> onItemClickListener;

        private final FeatureName featureName = FeatureName.BlogArticle;
        private ShelfBlogItemModel item;

        private View impressionView;
        private String trackingId = "";

        public ViewHolder(@NonNull BlogItemBinding binding,
                          @NonNull OnItemClickListener<ShelfBlogItemModel> onItemClickListener) {
            super(binding.getRoot());
            this.binding = binding;
            this.onItemClickListener = onItemClickListener;

            // Starts as the whole item view; setImpressionView can replace it.
            impressionView = itemView;

            ReadMoreTextView subText = binding.subTitle;
            // Built once per holder rather than on each bind, since the label does not depend on
            // the item. The resource string is formatted with the emoji constant and then styled
            // by getMoreText.
            String moreText = subText.getResources().getString(R.string.blog_read_more_kitkat_fix, EMOJI_MONOKEL);
            subText.setMoreText(getMoreText(moreText, binding.subTitle.getContext()));

            // Only the container view reacts to taps, and a tap before any item is bound is
            // ignored.
            binding.container.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ShelfBlogItemModel item = getItem();
                    if (item != null) {
                        ViewHolder.this.onItemClickListener.onItemClick(item);
                    }
                }
            });
        }

        /**
         * Both spans cover the whole label, from 0 to its length, so a 12-character label has
         * characters 0 through 11 in the dark_seafoam_green color and bold.
         * SPAN_EXCLUSIVE_EXCLUSIVE leaves text later inserted at either edge unstyled.
         */
        private SpannableStringBuilder getMoreText(CharSequence moreText, Context context) {
            SpannableStringBuilder moreTextSpannable = new SpannableStringBuilder(moreText);
            moreTextSpannable.setSpan(new ForegroundColorSpan(context.getResources()
                            .getColor(R.color.dark_seafoam_green)), 0, moreText.length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            moreTextSpannable.setSpan(new StyleSpan(Typeface.BOLD), 0, moreText.length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            return moreTextSpannable;
        }

        public BlogItemBinding getBinding() {
            return binding;
        }

        /**
         * Ignored; getDebugInfo derives its map from the current item.
         */
        @Override
        public void setDebugInfo(@NotNull Map<String, String> value) { }

        @NotNull
        @Override
        public Map<String, String> getDebugInfo() {
            // Returns an empty map when no item is bound and three entries otherwise.
            // getTrackingData never returns null here, so position is the adapter position as
            // text: 3 becomes the text 3, and it is -1 while the holder has no position.
            if (item == null) {
                return MapsKt.emptyMap();
            }

            return MapsKt.mapOf(
                    new Pair<>("id", item.getId()),
                    new Pair<>("title", item.getTitle()),
                    new Pair<>("position", String.valueOf(getTrackingData() == null ? null : getTrackingData().getListPosition()))
            );
        }

        @NotNull
        @Override
        public View getImpressionView() {
            return impressionView;
        }

        public ShelfBlogItemModel getItem() {
            return item;
        }

        @Override
        public int getTotalArea() {
            // Forwards to the ImpressionViewHolder default implementation, as do the visible-rect,
            // visibility, registration and visible-portion methods below.
            return ImpressionViewHolder.DefaultImpls.getTotalArea(this);
        }

        @NotNull
        @Override
        public String getTrackingId() {
            return trackingId;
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
        public void registerWith(@NotNull ImpressionTracker impressionTracker) {
            ImpressionViewHolder.DefaultImpls.registerWith(this, impressionTracker);
        }

        @Override
        public void setImpressionView(@NotNull View value) {
           impressionView = value;
        }

        public void setItem(ShelfBlogItemModel item) {
            this.item = item;

            // Joins the getKrakenString value for BlogArticle and the item id with a hyphen, so id
            // abc ends in -abc and a null item ends in -null.
            setTrackingId(FeatureNameKt.getKrakenString(featureName)
                    + '-'
                    + (this.item == null ? null : this.item.getId()));
            binding.setItem(item);
            // The subtitle view shows the item title, and a null item passes null to setText.
            binding.subTitle.setText(item == null ? null : item.getTitle());

        }

        @Override
        public void setTrackingId(@NotNull String value) {
            trackingId = value;
        }

        @Override
        public float visiblePortion() {
            return ImpressionViewHolder.DefaultImpls.visiblePortion(this);
        }

        /**
         * Values set here are discarded, because getTrackingData builds its own.
         */
        @Override
        public void setTrackingData(BlogArticleImpression value) {
            // no-op
        }

        @Override
        public BlogArticleImpression getTrackingData() {
            // Returns a new object on every call, even with no item bound, and the position is
            // RecyclerView.NO_POSITION, which is -1, while the holder has no current position.
            return new BlogArticleImpression(getAdapterPosition());
        }
    }

    public static final class Companion {
        private Companion() {}
    }
}
