/*
 * Page ids that banner targets and the current category are compared against, chosen once in the
 * static block. The first set applies when BooleanConstants.FALSE is false and the second
 * otherwise. Callers parse these ids to int for category checks.
 */
package ui;

import app.callbacks.BooleanConstants;

public abstract class PageIds {
    public static final String depositPageId;
    public static final String homePageId;
    public static final String liveCasinoPageId;
    public static final String casinoPageId;
    public static final String promotionsPageId;

    static {
        boolean standardIds = !BooleanConstants.FALSE;
        depositPageId = standardIds ? "94" : "162";
        promotionsPageId = standardIds ? "97" : "163";
        homePageId = standardIds ? "89" : "156";
        casinoPageId = standardIds ? "90" : "157";
        liveCasinoPageId = standardIds ? "91" : "158";
    }
}
