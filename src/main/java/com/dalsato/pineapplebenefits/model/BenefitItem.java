package com.dalsato.pineapplebenefits.model;

/**
 * One row of the items table. title and detail are stored in its caption and description columns;
 * detail keeps its HTML tags.
 */
public class BenefitItem {
    public int id;
    public int categoryId;
    public String tag;
    public String title;
    public String detail;

    public BenefitItem(int id, int categoryId, String tag, String title, String detail) {
        this.id = id;
        this.categoryId = categoryId;
        this.tag = tag;
        this.title = title;
        this.detail = detail;
    }
}
