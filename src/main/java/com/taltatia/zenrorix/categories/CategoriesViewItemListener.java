/*
 * Callbacks from category list items: card taps together with the tapped image view, favorite
 * taps, a header's more button and a brochure's location button.
 */
package com.taltatia.zenrorix.categories;

import android.widget.ImageView;

import com.taltatia.zenrorix.favorites.data.Favorable;

public interface CategoriesViewItemListener {

   void onCardClicked(ImageView imageView, CategoryBrochureViewModel viewModel);

   void onFavoriteButtonClicked(Favorable favorable);

   void onMoreButtonClicked(CategoryHeaderViewModel categoryHeaderViewModel);

   void onBrochureLocationClick(CategoryBrochureViewModel viewModel);
}
