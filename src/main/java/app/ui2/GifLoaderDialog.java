/*
 * Shows a non-cancelable loader with an animated GIF on a transparent window. The constructor does
 * not store its context, so the public context field must be assigned before onCreate runs on
 * first show, because Glide loads the GIF with it. The image and message views are looked up in
 * onCreate and stay null until then.
 */
package app.ui2;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import app.callbacks.DrawableIds;
import app.callbacks.LayoutIds;
import app.callbacks.ViewIds;

/**
 * Non-cancelable GIF-loader dialog ({@code R.layout.custom_loader}). The
 * {@code context} used to load the GIF is assigned by the caller.
 */
public final class GifLoaderDialog extends Dialog {
    public ImageView loaderGif;
    public TextView loaderMessage;
    public Context context;

    public GifLoaderDialog(Context context) {
        super(context);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(LayoutIds.custom_loader);
        getWindow().setBackgroundDrawable(new ColorDrawable(0));
        setCancelable(false);
        loaderGif = (ImageView) findViewById(ViewIds.loader_gif);
        loaderMessage = (TextView) findViewById(ViewIds.loader_message);
        Glide.with(context).asGif().load(DrawableIds.tez_loader).apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.RESOURCE)).into(loaderGif);
    }
}
