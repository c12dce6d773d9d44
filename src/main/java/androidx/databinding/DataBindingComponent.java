package androidx.databinding;

/**
 * The app's data-binding component, which the data-binding compiler writes in a normal build (no
 * annotation processors run here). Every binding adapter the bindings call is static, so it has no
 * adapter getters.
 */
public interface DataBindingComponent {
}
