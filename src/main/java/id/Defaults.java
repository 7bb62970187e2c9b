/*
 * Holds defaultIndex, which is set to 0 once when the class loads.
 */
package id;

import java.util.LinkedHashMap;

public abstract class Defaults {

    public static final int defaultIndex;

    static {
        defaultIndex = 0;
        new LinkedHashMap<>();
        new LinkedHashMap<>();
        new LinkedHashMap<>();
    }
}
