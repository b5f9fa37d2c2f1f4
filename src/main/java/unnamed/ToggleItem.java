package unnamed;

/**
 * The item that ToggleListener's events carry.
 */
public interface ToggleItem {
}
