package app.ui;

/**
 * Implemented by the screen that hosts a PaymentGatewayAdapter; the adapter and its click
 * listener call back into that screen.
 */
public interface PaymentGatewayListener {
}
