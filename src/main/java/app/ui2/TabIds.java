package app.ui2;

import app.callbacks.Constants;

/** The five lobby page ids, chosen by the {@code Constants.FALSE} flag. */
public abstract class TabIds {
    /**
     * BannerNavigator parses the home, casino and live-casino ids with Integer.parseInt, so they
     * must stay decimal integers.
     */
    public static final String firstTabId = !Constants.FALSE ? "94" : "162";
    public static final String secondTabId = !Constants.FALSE ? "97" : "163";
    public static final String homeTabId = !Constants.FALSE ? "89" : "156";
    public static final String casinoTabId = !Constants.FALSE ? "90" : "157";
    public static final String liveCasinoTabId = !Constants.FALSE ? "91" : "158";
}
