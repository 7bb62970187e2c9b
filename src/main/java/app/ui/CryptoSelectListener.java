package app.ui;

/**
 * Marks the host of the withdrawal crypto-account rows.
 */
public interface CryptoSelectListener {
}
