/*
 * Single callback that each CategoryAdapter row fires from its click handler.
 */
package unnamed;

/**
 * Receives the adapter position of a tapped row.
 */
public interface OnCategoryClickListener {
    public abstract void onItemClick(int position);
}
