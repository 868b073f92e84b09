package androidx.databinding;

/**
 * The mapper DataBindingUtil starts with, as the binding compiler writes it for the app: it hands
 * every lookup to the app module's mapper, which knows the app's binding layouts.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new de.zenrorix.android.DataBinderMapperImpl());
  }
}
