package app.ui;

/**
 * Marks the host of the withdrawal phone-number rows.
 */
public interface MobileSelectListener {
}
