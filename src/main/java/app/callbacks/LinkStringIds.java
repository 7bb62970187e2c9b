/*
 * Groups eight int values under link-related names. The fields are static but not final, so any
 * code can reassign them, and the abstract class cannot be instantiated directly.
 */
package app.callbacks;

public abstract class LinkStringIds {
    public static  int about_us  = 2131886081;
    public static  int aio = 2131886082;
    public static  int aio_terms_conditions = 2131886083;
    public static  int amp_policy = 2131886084;
    public static  int legal = 2131886125;
    public static  int privacy_policy = 2131886126;
    public static  int reponsiblegaming = 2131886127;
    public static  int sportsbookrules = 2131886128;

}
