package listeners;

/**
 * Marks the host activity of WalletFragment1 (its callbacks field).
 */
public interface PageHost {
}
