package de.zenrorix.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binding for fragment_report_wrong_store_data (no variables, no views that the code looks up), as the mapper builds it.
 */
public class FragmentReportWrongStoreDataBinding extends PlainLayoutBinding {

  public FragmentReportWrongStoreDataBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root);
  }
}
