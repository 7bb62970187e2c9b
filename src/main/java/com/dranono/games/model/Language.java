package com.dranono.games.model;

/**
 * One row of the language list: flag drawable, shown name and the locale code that is applied on
 * click.
 */
public class Language {
    private int flagResId;
    private String displayName;
    private String languageCode;

    public Language(int flagResId, String displayName, String languageCode) {
        this.flagResId = flagResId;
        this.displayName = displayName;
        this.languageCode = languageCode;
    }

    public int getFlagResId() {
        return flagResId;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getLanguageCode() {
        return languageCode;
    }
}
