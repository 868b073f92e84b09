/*
 * Gives typed access to the debug fragment's ConstraintLayout root, its ImageView logo and its
 * RecyclerView. inflate builds the view tree and passes it to bind, which looks up each child by
 * id in a fixed order and stops at the first one absent, throwing with that id's resource name. A
 * binding is only constructed once every required child has been found.
 */
package com.taltatia.ab_test.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.taltatia.ab_test.R;

public final class FragmentExperimentDebugBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout apptimize;

  @NonNull
  public final ImageView apptimizeLogo;

  @NonNull
  public final RecyclerView recyclerView;

  private FragmentExperimentDebugBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout apptimize, @NonNull ImageView apptimizeLogo,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.apptimize = apptimize;
    this.apptimizeLogo = apptimizeLogo;
    this.recyclerView = recyclerView;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentExperimentDebugBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentExperimentDebugBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params during inflation; the view is attached here just when
    // attachToParent is true, and bind always receives the layout root itself.
    View root = inflater.inflate(R.layout.fragment_experiment_debug, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentExperimentDebugBinding bind(@NonNull View rootView) {
    // id holds the first required view that could not be found
    int id;
    // The labelled block lets any failed lookup jump straight to the error path with id still set
    // to the view that was missing.
    missingId: {
      // The root itself serves as this ConstraintLayout field, so it needs no lookup; a root of
      // another type throws ClassCastException before any child is searched.
      ConstraintLayout apptimize = (ConstraintLayout) rootView;

      id = R.id.apptimize_logo;
      ImageView apptimizeLogo = rootView.findViewById(id);
      if (apptimizeLogo == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      return new FragmentExperimentDebugBinding((ConstraintLayout) rootView, apptimize,
          apptimizeLogo, recyclerView);
    }
    // getResourceName turns the numeric id into its package:type/entry form, for example one
    // ending in id/recyclerView, so the exception names the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
