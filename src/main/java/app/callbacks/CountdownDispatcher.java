/*
 * Runs the per-tick and on-finish UI updates for several unrelated screens from one CountDownTimer
 * subclass. Each branch casts target to the class that matches kind and changes that screen's
 * views and fields directly. The loader branches make a loader layout visible and add to a counter
 * field on the target. The countdown branches either format millisUntilFinished or show and
 * decrement a seconds field kept on the target. On finish, counters are reset and a retry or
 * request policy is restarted, or the countdown views give way to the controls they replaced.
 */
package app.callbacks;

import android.os.CountDownTimer;
import android.view.View;

import app.game.WebViewFragment;
import app.game.GameWebFragment;
import app.ui2.OtpVerifyDialog;
import com.dranono.games.AddCashActivity2;
import com.dranono.games.PokerEltaTixActivity;
import com.dranono.games.TermsAndConditionsActivity;
import com.dranono.games.UsesAndTerms;
import com.dranono.games.VerifyPhoneActivity;
import com.dranono.games.WDLobbyActivity;
import com.dranono.games.util.AIOApplication;

/**
 * Countdown timer shared by several screens. {@link #kind} selects which screen's views are updated on each
 * tick and when the countdown finishes. Loader timers advance their counter by 5 per tick with a maximum of 100.
 */
public final class CountdownDispatcher extends CountDownTimer {

    /** {@link #kind} value for {@code AddCashActivity2}'s coupon countdown. */
    static final int ADD_CASH_COUPON = 0;
    /** {@link #kind} value for {@code PokerEltaTixActivity}'s loader progress timer. */
    static final int POKER_SLOW_LOADER = 1;
    /** {@link #kind} value for {@code TermsAndConditionsActivity}'s loader progress timer. */
    static final int TNC = 2;
    /** {@link #kind} value for {@code UsesAndTerms}'s loader progress timer. */
    static final int USES_AND_TERMS = 3;
    /** {@link #kind} value for {@code VerifyPhoneActivity}'s OTP resend countdown. */
    static final int VERIFY_RESEND = 4;
    /** {@link #kind} value for {@code WDLobbyActivity}'s spin-wheel availability countdown. */
    static final int WD_SPIN_WHEEL = 5;
    /** {@link #kind} value for {@code WebViewFragment}'s (aviator) loader progress timer. */
    static final int GAME_WEB = 6;
    /** {@link #kind} value for {@code GameWebFragment}'s (sports) loader progress timer. */
    static final int GAME_WEBVIEW = 7;

    /**
     * Selects the branch in both callbacks, so it must match the runtime class of target.
     */
    public final int kind;
    /**
     * The screen object that the timer mutates; it is cast on every tick, so a mismatched class
     * throws ClassCastException at the first tick.
     */
    public final Object target;

    /**
     * Timing is handled entirely by CountDownTimer; the caller still has to call start().
     */
    public CountdownDispatcher(int kind, long millisInFuture, long countDownInterval, Object target) {
        super(millisInFuture, countDownInterval);
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onTick(long millisUntilFinished) {
        switch (kind) {
            case ADD_CASH_COUPON: {
                AddCashActivity2 activity = (AddCashActivity2) target;
                // The remaining milliseconds come straight from the timer, so the coupon text
                // always tracks the real time left rather than a counter.
                String formattedTime = AIOApplication.formatDuration(millisUntilFinished);
                activity.specialCouponTimerText.setText(String.valueOf(formattedTime));
                break;
            }
            case POKER_SLOW_LOADER: {
                PokerEltaTixActivity activity = (PokerEltaTixActivity) target;
                activity.loaderLayout.setVisibility(View.VISIBLE);
                // The counter is not derived from millisUntilFinished and has no cap here. For
                // example, after 20 ticks it reads 100, and ProgressBar clamps any larger value to
                // the max.
                activity.gameIndex += 5;
                activity.progressBar.setProgress(activity.gameIndex);
                activity.progressBar.setMax(100);
                break;
            }
            case TNC: {
                TermsAndConditionsActivity activity = (TermsAndConditionsActivity) target;
                activity.loaderLayout.setVisibility(View.VISIBLE);
                activity.loadProgress += 5;
                activity.loadingProgressBar.setProgress(activity.loadProgress);
                activity.loadingProgressBar.setMax(100);
                break;
            }
            case USES_AND_TERMS: {
                UsesAndTerms activity = (UsesAndTerms) target;
                activity.loader.setVisibility(View.VISIBLE);
                activity.pageIndex += 5;
                activity.progressBar.setProgress(activity.pageIndex);
                activity.progressBar.setMax(100);
                break;
            }
            case VERIFY_RESEND: {
                VerifyPhoneActivity vp = (VerifyPhoneActivity) target;
                // Single-digit counts use the separate with-zero format string. For example, 9
                // uses otp_countdowntimerwithzero, while 10 uses otp_countdowntimer.
                if (vp.resendCountdown < 10) {
                    vp.timerText.setText(String.format(vp.getResources().getString(StringResources.otp_countdowntimerwithzero), String.valueOf(vp.resendCountdown)));
                } else {
                    vp.timerText.setText(String.format(vp.getResources().getString(StringResources.otp_countdowntimer), String.valueOf(vp.resendCountdown)));
                }
                // The decrement happens after the text is set, so the first tick shows the
                // starting value of resendCountdown.
                vp.resendCountdown--;
                break;
            }
            case WD_SPIN_WHEEL: {
                WDLobbyActivity activity = (WDLobbyActivity) target;
                // Same formatting as the coupon branch; the heading is hidden while the remaining
                // time is shown.
                String formattedTime = AIOApplication.formatDuration(millisUntilFinished);
                activity.spinWheelTimerText.setText(formattedTime);
                activity.spinWheelHeading.setVisibility(View.GONE);
                break;
            }
            case GAME_WEB: {
                WebViewFragment gw = (WebViewFragment) target;
                gw.loaderLayout.setVisibility(View.VISIBLE);
                gw.retryCount += 5;
                gw.progressBar.setProgress(gw.retryCount);
                gw.progressBar.setMax(100);
                break;
            }
            case GAME_WEBVIEW: {
                GameWebFragment gwv = (GameWebFragment) target;
                gwv.loaderLayout.setVisibility(View.VISIBLE);
                // Only the counter advances for this kind; no progress bar is touched on tick.
                gwv.retryCount += 5;
                break;
            }
            // Any kind outside 0–7 lands here and expects an OtpVerifyDialog target; the tick
            // logic mirrors VERIFY_RESEND but resolves resources through the dialog's activity.
            default: {
                OtpVerifyDialog otpDialog = (OtpVerifyDialog) target;
                if (otpDialog.secondsLeft < 10) {
                    otpDialog.timerText.setText(String.format(otpDialog.activity.getResources().getString(StringResources.otp_countdowntimerwithzero), String.valueOf(otpDialog.secondsLeft)));
                } else {
                    otpDialog.timerText.setText(String.format(otpDialog.activity.getResources().getString(StringResources.otp_countdowntimer), String.valueOf(otpDialog.secondsLeft)));
                }
                otpDialog.secondsLeft--;
                break;
            }
        }
    }

    @Override
    public final void onFinish() {
        switch (kind) {
            case ADD_CASH_COUPON: {
                cancel();
                AddCashActivity2 ac2 = (AddCashActivity2) target;
                // The fixed zero text is shown because the last onTick may fire before all time
                // has run out.
                ac2.specialCouponTimerText.setText("00:00:00");
                break;
            }
            case POKER_SLOW_LOADER: {
                PokerEltaTixActivity activity = (PokerEltaTixActivity) target;
                // The counter is reset to 0 before requestPolicy is restarted, so the next run's
                // progress begins from an empty bar.
                activity.gameIndex = 0;
                activity.requestPolicy.start();
                activity.progressBar.setProgress(activity.gameIndex);
                activity.progressBar.setMax(100);
                break;
            }
            case TNC:
            case USES_AND_TERMS: {
                // Nothing to do when these loader timers finish.
                break;
            }
            case VERIFY_RESEND: {
                VerifyPhoneActivity vp = (VerifyPhoneActivity) target;
                // Hides the countdown, shows the resend controls and makes the label clickable,
                // then cancels the activity's own resendTimer reference.
                vp.timerText.setVisibility(View.INVISIBLE);
                vp.timerLabel.setVisibility(View.INVISIBLE);
                vp.resendGroup.setVisibility(View.VISIBLE);
                vp.timerLabel.setClickable(true);
                vp.resendTimer.cancel();
                break;
            }
            case WD_SPIN_WHEEL: {
                WDLobbyActivity activity = (WDLobbyActivity) target;
                // Restores the heading text that was hidden during the countdown and enables the
                // spin button once the wait is over.
                activity.spinWheelHeading.setText(activity.getResources().getText(StringResources.todays_wheel));
                activity.disableView.setVisibility(View.GONE);
                activity.nextSpinLayout.setVisibility(View.GONE);
                activity.spinWheelHeading.setVisibility(View.VISIBLE);
                activity.spinButton.setVisibility(View.VISIBLE);
                activity.spinButton.setEnabled(true);
                cancel();
                break;
            }
            case GAME_WEB: {
                WebViewFragment gw = (WebViewFragment) target;
                // Resets the retry counter and restarts retryPolicy, mirroring the
                // POKER_SLOW_LOADER finish.
                gw.retryCount = 0;
                gw.retryPolicy.start();
                gw.progressBar.setProgress(gw.retryCount);
                gw.progressBar.setMax(100);
                break;
            }
            case GAME_WEBVIEW: {
                GameWebFragment gwv = (GameWebFragment) target;
                // Same reset-and-restart as GAME_WEB, but without the progress bar updates.
                gwv.retryCount = 0;
                gwv.retryPolicy.start();
                break;
            }
            default: {
                // Ends the dialog countdown: the timer text is hidden, the label becomes visible
                // and clickable, and the dialog's countDownTimer is cancelled.
                OtpVerifyDialog otpDialog = (OtpVerifyDialog) target;
                otpDialog.timerText.setVisibility(View.INVISIBLE);
                otpDialog.timerLabel.setVisibility(View.VISIBLE);
                otpDialog.timerLabel.setClickable(true);
                otpDialog.countDownTimer.cancel();
                break;
            }
        }
    }
}
