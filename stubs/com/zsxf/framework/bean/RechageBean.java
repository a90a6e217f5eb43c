/**
 * Stand-in for the app maker's framework (not served by any registry): one purchasable product;
 * signType 1 marks a contract (auto-renew) product, productValue is its days.
 */
package com.zsxf.framework.bean;

public class RechageBean {

    private String productId;
    private String productCode;
    private String name;
    private double price;
    private double salePrice;
    private String singleAmount;
    private int productValue;
    private int productType;
    private Integer signType;

    public String getProductId() {
        return productId;
    }

    public String getProductCode() {
        return productCode;
    }

    public String getName() {
        return name;
    }

    public double getPrice() {
        return price;
    }

    public double getSalePrice() {
        return salePrice;
    }

    public String getSingleAmount() {
        return singleAmount;
    }

    public int getProductValue() {
        return productValue;
    }

    public int getProductType() {
        return productType;
    }

    public Integer getSignType() {
        return signType;
    }
}
