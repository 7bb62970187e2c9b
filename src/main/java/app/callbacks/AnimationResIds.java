package app.callbacks;

/**
 * Raw animation resource ids; these must stay in step with the app's resources.
 */
public abstract class AnimationResIds {
    public static int slide_leftcorner_in = 2130772023;
    public static int slide_leftcorner_out = 2130772024;
    public static int zoom_out_animation = 2130772029;
}
