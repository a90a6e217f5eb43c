/**
 * Stand-in for the app maker's framework (not served by any registry): an ad list: the category it
 * stands for and its materials.
 */
package com.zsxf.framework.bean;

import java.util.List;

public class AdBean {

    private String itemsId;
    private List<AdMaterialBean> dataList;

    public String getItemsId() {
        return itemsId;
    }

    public List<AdMaterialBean> getDataList() {
        return dataList;
    }
}
