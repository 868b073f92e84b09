package de.zenrorix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import de.zenrorix.android.R;

/**
 * Binds home_extra_menu: the list of the side navigation entries, which is also the layout's root.
 */
public final class HomeExtraMenuBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView homeMenuList;

  private HomeExtraMenuBinding(@NonNull RecyclerView rootView, @NonNull RecyclerView homeMenuList) {
    this.rootView = rootView;
    this.homeMenuList = homeMenuList;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeExtraMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeExtraMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.home_extra_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeExtraMenuBinding bind(@NonNull View rootView) {
    if (!(rootView instanceof RecyclerView) || rootView.getId() != R.id.homeMenuList) {
      throw new NullPointerException("Missing required view with ID: "
          + rootView.getResources().getResourceName(R.id.homeMenuList));
    }
    RecyclerView homeMenuList = (RecyclerView) rootView;
    return new HomeExtraMenuBinding(homeMenuList, homeMenuList);
  }
}
