package listeners;

/**
 * Marks the host activity of WalletFragment1 (its listener field).
 */
public interface PaymentResultListener {
}
