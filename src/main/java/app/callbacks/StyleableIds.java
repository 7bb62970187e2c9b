/*
 * Each array holds the attribute ids of one styleable. Each int constant after an array gives an
 * attribute's index within that array, so constant N reads entry N.
 */
package app.callbacks;

/**
 * Styleable attribute arrays and the indices of their attributes.
 */
public abstract class StyleableIds {

    public static int[] LuckyWheelView = {
            2130969377,
            2130969378,
            2130969379,
            2130969380,
            2130969381,
            2130969382,
            2130969383,
            2130969384,
            2130969385,
    };
    /**
     * Indices 0 to 8 follow the order of the nine ids above. Reordering the array needs these
     * renumbered to match.
     */
    public static int LuckyWheelView_lkwBackgroundColor = 0;
    public static int LuckyWheelView_lkwCenterImage = 1;
    public static int LuckyWheelView_lkwCursor = 2;
    public static int LuckyWheelView_lkwEdgeColor = 3;
    public static int LuckyWheelView_lkwEdgeWidth = 4;
    public static int LuckyWheelView_lkwSecondaryTextSize = 5;
    public static int LuckyWheelView_lkwTopTextColor = 6;
    public static int LuckyWheelView_lkwTopTextPadding = 7;
    public static int LuckyWheelView_lkwTopTextSize = 8;
    public static int[] MyTextView = {
            2130969149,
    };
    /**
     * Index 0 of the one-entry MyTextView array.
     */
    public static int MyTextView_font = 0;
}
