/*
 * Holds styleable attribute tables: an id array for LuckyWheelView and one for MyTextView. Each
 * index constant gives a position in its array for reading attributes from a TypedArray.
 */
package app.callbacks;

public abstract class AttrIds {

    public static int[] LuckyWheelView = {2130969377, 2130969378, 2130969379, 2130969380, 2130969381, 2130969382,
            2130969383, 2130969384, 2130969385};

    /**
     * This field is not initialised, so as a static int it is 0, the first slot of the
     * LuckyWheelView array.
     */
    public static int LuckyWheelView_lkwBackgroundColor;

    public static int LuckyWheelView_lkwCenterImage = 1;

    public static int LuckyWheelView_lkwCursor = 2;

    public static int LuckyWheelView_lkwEdgeColor = 3;

    public static int LuckyWheelView_lkwEdgeWidth = 4;

    public static int LuckyWheelView_lkwSecondaryTextSize = 5;

    public static int LuckyWheelView_lkwTopTextColor = 6;

    public static int LuckyWheelView_lkwTopTextPadding = 7;

    public static int LuckyWheelView_lkwTopTextSize = 8;

    public static int[] MyTextView = {2130969149};

    /**
     * This field is not initialised, so it is 0, the only slot of the one-entry MyTextView array.
     */
    public static int MyTextView_font;

}
