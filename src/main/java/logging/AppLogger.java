package logging;

import android.app.Activity;
import android.content.Context;
import android.text.Html;
import android.text.Spanned;
import android.util.Log;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/** Static logging and small view helpers shared by the screens. Messages go to android.util.Log. */
public final class AppLogger {

    private AppLogger() {
    }

    /** Writes a debug line under the given tag. */
    public static void log(String tag, String message) {
        Log.d(tag, String.valueOf(message));
    }

    /** Writes an info line under the given tag. */
    public static void info(String tag, String message) {
        Log.i(tag, String.valueOf(message));
    }

    /** Writes an error line under the given tag. */
    public static void logError(String tag, String message) {
        Log.e(tag, String.valueOf(message));
    }

    /** True while the activity is neither finishing nor destroyed. */
    public static boolean isActivityActive(Activity activity) {
        return activity != null && !activity.isFinishing() && !activity.isDestroyed();
    }

    /** Parses HTML text with the given Html.fromHtml flags. */
    public static Spanned toSpanned(String html, int flags) {
        return Html.fromHtml(html, flags);
    }

    /** Loads the image at url into the view through Glide. */
    public static void loadImage(Context context, ImageView imageView, String url) {
        Glide.with(context).load(url).into(imageView);
    }
}
