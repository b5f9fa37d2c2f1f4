package unnamed;

/**
 * Implemented by the host that a WindowDelegate serves; BaseActivity passes itself.
 */
public interface DelegateCallback {
}
