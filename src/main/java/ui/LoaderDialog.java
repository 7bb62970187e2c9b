/*
 * Loading dialog. onCreate drops the title bar, inflates the custom loader layout on a transparent
 * window, blocks cancelling, looks up the image and message views, and has Glide load
 * DrawableIds.tez_loader into the image.
 */
package ui;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import app.callbacks.DrawableIds;
import app.callbacks.LayoutIds;
import app.callbacks.ViewIds;

public final class LoaderDialog extends Dialog {
    public Context context;
    public ImageView loaderGif;
    public TextView loaderMessage;

    public LoaderDialog(Context context2) {
        super(context2);
        // The context is kept for the Glide request made in onCreate.
        this.context = context2;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Feature 1 is Window.FEATURE_NO_TITLE, which must be requested before setContentView or
        // the window throws.
        requestWindowFeature(1);
        setContentView(LayoutIds.custom_loader);
        getWindow().setBackgroundDrawable(new ColorDrawable(0));
        // Back presses cannot dismiss it, so whoever shows it must dismiss it.
        setCancelable(false);
        this.loaderGif = (ImageView) findViewById(ViewIds.loader_gif);
        this.loaderMessage = (TextView) findViewById(ViewIds.loader_message);
        ((com.bumptech.glide.g_2) Glide.e(this.context).l().H(DrawableIds.tez_loader).A_2(x4.d_2.z(j4.p_2.a)).u()).C(this.loaderGif);
    }
}
