/*
 * Serves as a lookup table of colour resource ids. Each field is copied from the R.color entry of
 * the same name and read by UI code such as MultiTextWatcher, which passes it to
 * getResources().getColor.
 */
package app.callbacks;

import com.dranono.games.R;

/**
 * Exposes R.color ids as static fields so callers can reference colours through this class. The
 * fields are not final, so reassigning one changes it for every later reader.
 */
public abstract class ColorIds {
    /**
     * Each value is a resource id, not an ARGB colour. Drawing code must resolve it through
     * Resources before use, because passing it directly as a colour gives the wrong tint.
     */
    public static int DrawerTransaprentBG_50 = R.color.DrawerTransaprentBG_50;
    public static int black = R.color.black;
    public static int black_222222 = R.color.black_222222;
    public static int black_40 = R.color.black_40;
    public static int blue_05086c = R.color.blue_05086c;
    public static int blue_181a77 = R.color.blue_181a77;
    public static int blue_chalk = R.color.blue_chalk;
    public static int col_E3E6E8 = R.color.col_E3E6E8;
    public static int col_EFF2F4 = R.color.col_EFF2F4;
    public static int col_FFC636 = R.color.col_FFC636;
    /**
     * The eleven numbered wheel colours, one to eleven, are listed alphabetically and not by
     * number, so code that wants them in wheel order has to name each field.
     */
    public static int eight_wheel_color = R.color.eight_wheel_color;
    public static int eleven_wheel_color = R.color.eleven_wheel_color;
    public static int five_wheel_color = R.color.five_wheel_color;
    public static int four_wheel_color = R.color.four_wheel_color;
    public static int green_34BD04 = R.color.green_34BD04;
    public static int grey_566a7b = R.color.grey_566a7b;
    public static int grey_84 = R.color.grey_84;
    public static int invalid_red = R.color.invalid_red;
    public static int nine_wheel_color = R.color.nine_wheel_color;
    public static int one_wheel_color = R.color.one_wheel_color;
    public static int porcelain = R.color.porcelain;
    public static int primary_blue = R.color.primary_blue;
    public static int primary_pink = R.color.primary_pink;
    public static int primary_pink_light = R.color.primary_pink_light;
    public static int red_E6214E = R.color.red_E6214E;
    public static int seven_wheel_color = R.color.seven_wheel_color;
    public static int six_wheel_color = R.color.six_wheel_color;
    public static int ten_wheel_color = R.color.ten_wheel_color;
    public static int three_wheel_color = R.color.three_wheel_color;
    /**
     * transparent is an id like the rest of the fields. It is not the value 0 that View APIs treat
     * as a transparent colour.
     */
    public static int transparent = R.color.transparent;
    public static int two_wheel_color = R.color.two_wheel_color;
    public static int valid_green = R.color.valid_green;
    public static int wdprimary = R.color.wdprimary;
    public static int wdsecondary = R.color.wdsecondary;
    public static int white = R.color.white;
    public static int yellow = R.color.yellow;
    public static int yellow_light_col_fff9e6 = R.color.yellow_light_col_fff9e6;
}
