package app.callbacks;

import android.view.View;

import com.dranono.games.AddCashActivity2;

/**
 * Click listener for {@code AddCashActivity2}'s alert popup; every kind hides the popup.
 */
public final class AddCashClickListener implements View.OnClickListener {

    /** {@link #kind} value for the first alert-close listener. */
    static final int HIDE_ONLY = 0;
    /** {@link #kind} value for the second alert-close listener. */
    static final int HIDE_ALERT = 1;

    public final int kind;
    public final AddCashActivity2 activity;

    public AddCashClickListener(AddCashActivity2 activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // Both kinds hide alert403Popup. The kind only tells the two listener instances apart.
        switch (kind) {
            case HIDE_ONLY:
                activity.alert403Popup.setVisibility(View.GONE);
                break;
            default:
                activity.alert403Popup.setVisibility(View.GONE);
                break;
        }
    }
}
