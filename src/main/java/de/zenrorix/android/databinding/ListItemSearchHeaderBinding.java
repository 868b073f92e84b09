/*
 * Holds typed references to the three views of the search result header row and the header model
 * they display. The inflate methods inflate R.layout.list_item_search_header through
 * DataBindingUtil, using the default binding component unless one is given. How the model reaches
 * the views is left to the concrete subclass behind setHeader.
 */
package de.zenrorix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.taltatia.zenrorix.favorites.StarButton;
import com.taltatia.zenrorix.searchv2.domain.model.SearchResultModel;

import de.zenrorix.android.R;

public abstract class ListItemSearchHeaderBinding extends ViewDataBinding {
  /**
   * Last header given to setHeader. It may be null, in which case the subclass shows an unchecked
   * star and no title.
   */
  protected SearchResultModel.HeaderModel mHeader;

  public final ProgressBar searchResultHeaderFavoriteProgress;

  public final StarButton searchResultHeaderFavoriteStarButton;

  public final TextView searchResultHeaderTitle;

  protected ListItemSearchHeaderBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      ProgressBar searchResultHeaderFavoriteProgress, StarButton searchResultHeaderFavoriteStarButton,
      TextView searchResultHeaderTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.searchResultHeaderFavoriteProgress = searchResultHeaderFavoriteProgress;
    this.searchResultHeaderFavoriteStarButton = searchResultHeaderFavoriteStarButton;
    this.searchResultHeaderTitle = searchResultHeaderTitle;
  }

  public static ListItemSearchHeaderBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component, so any binding adapter the layout needs must come from
    // that default.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ListItemSearchHeaderBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, DataBindingComponent component) {
    // The cast holds because this is the layout the binding type is built for; attachToRoot has
    // LayoutInflater's meaning.
    return (ListItemSearchHeaderBinding) DataBindingUtil.inflate(inflater, R.layout.list_item_search_header, root, attachToRoot, component);
  }

  public abstract void setHeader(SearchResultModel.HeaderModel header);
}
