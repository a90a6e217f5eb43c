/** Stand-in for the app maker's framework (not served by any registry): one video row. */
package com.zsxf.framework.bean;

public class VideoInfoBean {

    private String videoId;
    private String categoryId;
    private String title;
    private String link;
    private String coverImage;
    private String author;
    private String sourceLink;
    private String upVote;
    private String duration;
    private String adFlag;

    public String getVideoId() {
        return videoId;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public String getCoverImage() {
        return coverImage;
    }

    public void setCoverImage(String coverImage) {
        this.coverImage = coverImage;
    }

    public String getAuthor() {
        return author;
    }

    public String getSourceLink() {
        return sourceLink;
    }

    public String getUpVote() {
        return upVote;
    }

    public String getDuration() {
        return duration;
    }

    public String getAdFlag() {
        return adFlag;
    }
}
