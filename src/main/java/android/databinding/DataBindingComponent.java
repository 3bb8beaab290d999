package android.databinding;

/**
 * Supplies instance binding adapters to the bindings. Every adapter of this app is static, so it
 * declares none.
 */
public interface DataBindingComponent {
}
