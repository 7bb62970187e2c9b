/*
 * Plain progress dialog. onCreate removes the title bar, sets a transparent window background
 * resource and inflates the progress layout; unlike LoaderDialog, it keeps Dialog's default
 * cancelable behaviour.
 */
package ui;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import app.callbacks.ColorIds;
import app.callbacks.LayoutIds;

public final class ProgressDialog2 extends Dialog {
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(1);
        getWindow().setBackgroundDrawableResource(ColorIds.transparent);
        setContentView(LayoutIds.layout_progress_view);
    }

    public ProgressDialog2(Context context) {
        super(context);
    }
}
