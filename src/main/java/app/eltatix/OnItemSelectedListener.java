package app.eltatix;

/**
 * Marks the host of the loyalty privilege pages. MenuActionListener casts it to
 * LoyaltyProgramActivity.
 */
public interface OnItemSelectedListener {
}
