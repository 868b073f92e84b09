package androidx.databinding;

/**
 * The data-binding component of the app, as the binding compiler writes it: every binding adapter
 * of the app is static, so the component hands out no adapter instances.
 */
public interface DataBindingComponent {
}
