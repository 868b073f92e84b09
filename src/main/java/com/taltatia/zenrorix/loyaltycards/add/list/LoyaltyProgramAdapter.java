/*
 * Renders loyalty programs as list rows showing a name, an image and the brand color, and turns a
 * row tap into presenter.onAddCardClicked. The fragment supplies the items with setItems and the
 * presenter with setPresenter. Resources are captured in onCreateViewHolder, so they are available
 * before the first bind. Each bind loads the program image through ImageLoader with a card icon as
 * placeholder, or shows that icon alone when there is no URL, then tints the row with the program
 * color.
 */
package com.taltatia.zenrorix.loyaltycards.add.list;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.taltatia.common.ui_common.TaltatiaDrawableCompat;
import com.taltatia.images.ImageLoader;
import com.taltatia.zenrorix.loyaltycards.add.LoyaltyProgramViewModel;

import fr.taltatia.android.R;

import java.util.List;

import javax.inject.Inject;

public class LoyaltyProgramAdapter extends RecyclerView.Adapter<LoyaltyProgramAdapter.ViewHolder> {

    private final ImageLoader imageLoader;

    /**
     * Set through setPresenter from the fragment's onViewCreated and null until then.
     */
    private LoyaltyProgramsContract.Presenter presenter;

    /**
     * The list reference given to setItems; while it is null the adapter reports zero rows.
     */
    private List<LoyaltyProgramViewModel> items;

    /**
     * Taken from the parent's context on each onCreateViewHolder call and reused in
     * onBindViewHolder.
     */
    private Resources resources;

    @Inject
    LoyaltyProgramAdapter(ImageLoader imageLoader) {
        this.imageLoader = imageLoader;
    }

    private void onProgramClicked(@NonNull LoyaltyProgramViewModel program, View view) {
        presenter.onAddCardClicked(program);
    }

    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }

    public void setItems(List<LoyaltyProgramViewModel> programs) {
        items = programs;
    }

    public void setPresenter(@NonNull LoyaltyProgramsContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        LoyaltyProgramViewModel program = items.get(position);

        holder.brandName.setText(program.getName());
        String cardImageUrl = program.getImageUrl();

        // Drawables loaded from resources can share state, so mutate() is called before tinting to
        // keep the gray filter on this instance.
        Drawable defaultImageDrawable = ResourcesCompat.getDrawable(resources, R.drawable.ic_card_icon, null);

        // Color.parseColor throws IllegalArgumentException for a string it cannot parse, so every
        // program color must be valid, for example "#RRGGBB". "#FFFFFF" parses to Color.WHITE and
        // triggers the white branches below.
        int brandCardColorInt = Color.parseColor(program.getColor());
        // For a white brand the placeholder icon is multiplied by light gray, so it looks
        // different from the icon used for other colors.
        if (defaultImageDrawable != null && brandCardColorInt == Color.WHITE) {
            TaltatiaDrawableCompat.setColorFilter(defaultImageDrawable.mutate(), Color.LTGRAY, TaltatiaDrawableCompat.CompatBlendMode.MULTIPLY);
        }

        if (!TextUtils.isEmpty(cardImageUrl)) {
            // The icon, grayed or not, is passed to loadUrl as the placeholder drawable.
            imageLoader.loadUrl(cardImageUrl, holder.brandImage, defaultImageDrawable, null, null, Boolean.TRUE, null, false);
        }
        else {
            holder.brandImage.setImageDrawable(defaultImageDrawable);
        }
        // MULTIPLY blends the brand color over the background; a white background multiplied by
        // #FF0000 becomes red.
        holder.leftBackgroundView.getBackground().setColorFilter(new PorterDuffColorFilter(brandCardColorInt, PorterDuff.Mode.MULTIPLY));
        // When the brand is white the separator takes the cardsBackground color; otherwise it is
        // multiplied by white, which leaves it unchanged.
        holder.dashedSeparatorView.getBackground().setColorFilter(new PorterDuffColorFilter(brandCardColorInt == Color.WHITE ?
                ResourcesCompat.getColor(resources, com.taltatia.styles.R.color.cardsBackground, null) : Color.WHITE, PorterDuff.Mode.MULTIPLY));

        // The listener is replaced on every bind, so a recycled row reports the program currently
        // bound to it.
        holder.itemView.setOnClickListener((view) -> onProgramClicked(program, view));
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        resources = parent.getContext().getResources();

        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.loyalty_program_list_item, parent, false));
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        final TextView brandName;

        final ImageView brandImage;

        final View leftBackgroundView;

        final View dashedSeparatorView;

        public ViewHolder(@NonNull View v) {

            super(v);

            brandName = v.findViewById(R.id.loyaltyProgramItemName);
            brandImage = v.findViewById(R.id.loyaltyProgramItemImage);
            leftBackgroundView = v.findViewById(R.id.loyaltyProgramBackgroundLeft);
            dashedSeparatorView = v.findViewById(R.id.loyaltyProgramItemSeparator);
        }
    }
}
