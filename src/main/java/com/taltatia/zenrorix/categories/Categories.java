package com.taltatia.zenrorix.categories;

import android.app.Activity;

import com.taltatia.zenrorix.architecture.BasePresenter;
import com.taltatia.zenrorix.architecture.BaseView;
import com.taltatia.zenrorix.brochures.BrochureViewModel;
import com.taltatia.zenrorix.favorites.data.Favorable;

import io.reactivex.Single;

import java.util.List;

/**
 * Mediator interface, which represents interaction between {@link Presenter}, {@link View}, {@link Interactor} and UI associated objects.
 */
public interface Categories {

   interface View extends BaseView<Presenter> {

      /**
       * Show the retailer categories in the view
       *
       * @param categoriesViewModels list of view models, which will be shown in the view
       */
      void showCategories(List<CategoriesViewModel> categoriesViewModels);

      /**
       * Show error view when is something wrong
       */
      void showErrorView();

      void showEmptyView();

      void notifyUpdate();

      /**
       * Show retailer location. Needs a retailer Id to open location page.
       *
       * @param retailerId    retailer retailerId
       * @param retailerTitle retailer title
       */
      void showRetailerLocation(long retailerId, String retailerTitle);

      /**
       * Show the mall location for the given mall id.
       */
      void showMallLocation(long mallId);

      void showOverflowBrochures(String categoryTitle, List<BrochureViewModel> brochureViewModels);

      /**
       * Exposed so the presenter can hand an Activity to Interactor.toggleFavorite.
       */
      Activity getActivity();
   }

   /**
    * Presenter for the {@link View}.
    */
   interface Presenter extends BasePresenter<View> {
      /**
       * Receives the header of the category whose "more" control was tapped.
       */
      void onCategoryMoreClicked(CategoryHeaderViewModel headerViewModel);

      void onCardLocationClicked(CategoryBrochureViewModel brochureViewModel);

      void onFavoriteButtonClicked(Favorable favorable);

      void onReloadClicked();

      void onSwipeToRefresh();

      /**
       * Lifecycle hooks forwarded from the view.
       */
      void onPause();

      void onDestroyView();
   }

   /**
    * Interactor for the {@link Presenter}, will retrieve retailer categories for the current user location.
    */
   interface Interactor {

      /**
       * @return list of {@link CategoriesViewModel}, which contains header view model and brochure view models.
       */
      Single<List<CategoriesViewModel>> getCategories();

      /**
      * Toggles favorite state for {@link Favorable} which is defined by {@link com.taltatia.zenrorix.favorites.data.FavoriteType}
      *
      * @param favorable Favorable object, which defines the favorite type.
      */
      void toggleFavorite(Favorable favorable, Activity activity);
   }

}
