package app.svg;

import android.graphics.drawable.PictureDrawable;
import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.RequestBuilder;

/**
 * Shared loader for SVG category icons. The adapter sets requestBuilder before each load.
 */
public final class SvgLoader {

    public static SvgLoader instance;

    public RequestBuilder<PictureDrawable> requestBuilder;

    public final void load(Uri uri, ImageView imageView) {
        requestBuilder.load(uri).into(imageView);
    }
}
