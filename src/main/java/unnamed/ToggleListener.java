/*
 * Callbacks for selecting, deselecting and focusing a ToggleItem, plus setters for checked state
 * and visibility and a reset.
 */
package unnamed;

public interface ToggleListener {
    public abstract void onSelect(ToggleItem item);
    public abstract void onDeselect(ToggleItem item);
    public abstract void onFocus(ToggleItem item);
    public abstract void setChecked(boolean check);
    public abstract void setVisible(boolean visible);
    public abstract void reset();
}
