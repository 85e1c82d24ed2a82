package com.dalsato.pineapplebenefits.model;

/**
 * The share row at the end of the home list: a share part and a rate part, each with a caption
 * and a line of text.
 */
public class ShareMenuItem {
    public String shareCaption;
    public String shareText;
    public String rateCaption;
    public String rateText;

    public ShareMenuItem(String shareCaption, String shareText, String rateCaption, String rateText) {
        this.shareCaption = shareCaption;
        this.shareText = shareText;
        this.rateCaption = rateCaption;
        this.rateText = rateText;
    }
}
