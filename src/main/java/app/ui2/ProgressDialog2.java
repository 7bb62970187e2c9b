package app.ui2;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Window;

import app.callbacks.ColorIds;
import app.callbacks.LayoutIds;

/**
 * Simple transparent, no-title progress dialog hosting {@code R.layout.layout_progress_view}.
 */
public final class ProgressDialog2 extends Dialog {

    public ProgressDialog2(Context context) {
        super(context);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The feature must be requested before setContentView, or the window throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawableResource(ColorIds.transparent);
        setContentView(LayoutIds.layout_progress_view);
    }
}
