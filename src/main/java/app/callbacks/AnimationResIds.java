/*
 * Exposes three animation resource ids from the app's R class as static int fields.
 */
package app.callbacks;

import com.dranono.games.R;

public abstract class AnimationResIds {
    public static int slide_leftcorner_in = R.anim.slide_leftcorner_in;
    public static int slide_leftcorner_out = R.anim.slide_leftcorner_out;
    public static int zoom_out_animation = R.anim.zoom_out_animation;
}
