/*
 * Holds a default mode constant. Loading the class also reads the linear interpolator and creates
 * a main-looper Handler, keeping neither.
 */
package app.util;

import android.os.Handler;
import android.os.Looper;
import android.view.animation.LinearInterpolator;

import engine.MessageCallback;

public abstract class AppConstants {
    public static final int defaultMode = 0;
    static {
        LinearInterpolator linearInterpolator = animation.AnimationUtils.LINEAR_INTERPOLATOR;
        new Handler(Looper.getMainLooper(), new MessageCallback(1));
    }
}
