package com.dalsato.pineapplebenefits.model;

/**
 * One row of the moreapp table: another app of the same maker. link is its package name, or empty
 * for the entry that stands for all of the maker's apps.
 */
public class MoreApp {
    public int id;
    public String title;
    public String link;
    public String icon;

    public MoreApp(int id, String title, String link, String icon) {
        this.id = id;
        this.title = title;
        this.link = link;
        this.icon = icon;
    }
}
