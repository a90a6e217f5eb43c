/**
 * Stand-in for the app maker's framework (not served by any registry): what a course screen was
 * opened with.
 */
package com.zsxf.framework.bean;

public class IntentParamsBean {

    private String fromType;
    private String sourceUrl;
    private String coverImage;
    private String sourceTitle;
    private String sourceViews;
    private String sourceDuration;
    private String sourceItemName;
    private String sourceItemId;

    public void setFromType(String fromType) {
        this.fromType = fromType;
    }

    public String getSourceUrl() {
        return sourceUrl;
    }

    public void setSourceUrl(String sourceUrl) {
        this.sourceUrl = sourceUrl;
    }

    public String getCoverImage() {
        return coverImage;
    }

    public void setCoverImage(String coverImage) {
        this.coverImage = coverImage;
    }

    public String getSourceTitle() {
        return sourceTitle;
    }

    public void setSourceTitle(String sourceTitle) {
        this.sourceTitle = sourceTitle;
    }

    public void setSourceViews(String sourceViews) {
        this.sourceViews = sourceViews;
    }

    public void setSourceDuration(String sourceDuration) {
        this.sourceDuration = sourceDuration;
    }

    public String getSourceItemName() {
        return sourceItemName;
    }

    public void setSourceItemName(String sourceItemName) {
        this.sourceItemName = sourceItemName;
    }

    public String getSourceItemId() {
        return sourceItemId;
    }

    public void setSourceItemId(String sourceItemId) {
        this.sourceItemId = sourceItemId;
    }
}
