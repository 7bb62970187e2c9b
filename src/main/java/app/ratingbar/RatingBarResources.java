package app.ratingbar;

/** Styleable attribute ids used by the MoE rating bar. */
public abstract class RatingBarResources {
    /** The {@code MoERatingBar} styleable attribute array. */
    public static int[] MoERatingBar = {2130969720};

    /** Index of {@code starColor} within {@code MoERatingBar}. */
    public static int MoERatingBar_starColor = 0;
}
