/*
 * Exposes three animation resource ids from the generated R class as static int fields that other
 * code can read.
 */
package app.callbacks;

import com.dranono.games.R;

public abstract class AnimationIds {
    public static int zoom_out_animation = R.anim.zoom_out_animation;
    public static int slide_leftcorner_in = R.anim.slide_leftcorner_in;
    public static int slide_leftcorner_out = R.anim.slide_leftcorner_out;
}
