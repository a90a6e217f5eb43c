/**
 * Stand-in for the app maker's framework (not served by any registry): one material of an ad list
 * (a course entry).
 */
package com.zsxf.framework.bean;

public class AdMaterialBean {

    private String link;
    private String coverImage;
    private String title;
    private String views;
    private String duration;
    private String itemsName;
    private String itemsId;
    private String materialDesc;

    public String getLink() {
        return link;
    }

    public String getCoverImage() {
        return coverImage;
    }

    public String getTitle() {
        return title;
    }

    public String getViews() {
        return views;
    }

    public String getDuration() {
        return duration;
    }

    public String getItemsName() {
        return itemsName;
    }

    public String getItemsId() {
        return itemsId;
    }

    public String getMaterialDesc() {
        return materialDesc;
    }
}
