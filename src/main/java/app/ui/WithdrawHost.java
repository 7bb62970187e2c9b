package app.ui;

/**
 * Withdrawal screen as seen by its pickers: redraws the crypto rate panel for the chosen method.
 */
public interface WithdrawHost {
    void updateCryptoRateDisplay();
}
