package com.dranono.games.model;

/**
 * One drawer menu row: an icon resource and its title. Menu clicks are matched by the title.
 */
public class NavigationItemModel {
    public int icon;
    private String title;

    public NavigationItemModel(int icon, String title) {
        this.icon = icon;
        this.title = title;
    }

    public String getTitle() {
        return title;
    }
}
