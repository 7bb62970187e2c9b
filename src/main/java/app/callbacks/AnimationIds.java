package app.callbacks;

/**
 * Fixed animation resource ids that must match the generated resource table.
 */
public abstract class AnimationIds {
    public static int zoom_out_animation = 0x7f01003d;
    public static int slide_leftcorner_in = 0x7f010037;
    public static int slide_leftcorner_out = 0x7f010038;
}
