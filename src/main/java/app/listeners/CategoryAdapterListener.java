package app.listeners;

/**
 * Marks the host of a CasinoCategoryAdapter. The click handler casts it to app.game.HomeFragment.
 */
public interface CategoryAdapterListener {
}
