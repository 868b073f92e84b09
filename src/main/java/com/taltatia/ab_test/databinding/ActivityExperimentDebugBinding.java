/*
 * Wraps the debug activity layout, whose root is itself a FrameLayout, giving typed access to it.
 * Both inflate overloads inflate with attachToParent false, add the view to the parent themselves
 * only when asked, and then pass the root to bind.
 */
package com.taltatia.ab_test.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.taltatia.ab_test.R;

public final class ActivityExperimentDebugBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout container;

  private ActivityExperimentDebugBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout container) {
    this.rootView = rootView;
    this.container = container;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityExperimentDebugBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityExperimentDebugBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_experiment_debug, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityExperimentDebugBinding bind(@NonNull View rootView) {
    // A null root is rejected with a NullPointerException whose message is rootView, even though
    // the parameter is annotated non-null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // There are no child views to look up: container and the root are the same FrameLayout, and a
    // root of any other type throws ClassCastException.
    FrameLayout container = (FrameLayout) rootView;

    return new ActivityExperimentDebugBinding((FrameLayout) rootView, container);
  }
}
