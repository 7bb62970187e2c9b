package app.ui2;

/**
 * Told when an OtpVerifyDialog has verified its number or email.
 */
public interface DismissListener {
    void handleResult();
}
