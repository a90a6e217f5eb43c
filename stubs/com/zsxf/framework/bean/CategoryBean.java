/** Stand-in for the app maker's framework (not served by any registry): a video category. */
package com.zsxf.framework.bean;

public class CategoryBean {

    private String categoryId;
    private String categoryName;

    public CategoryBean(String categoryId, String categoryName) {
        this.categoryId = categoryId;
        this.categoryName = categoryName;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public String getCategoryName() {
        return categoryName;
    }
}
