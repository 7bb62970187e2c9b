package app.interfaces;

/**
 * Marks the host of a PromotionsAdapter (PromotionsActivity).
 */
public interface PromotionListener {
}
