// Stand-in for the QuickSDK sign-in and billing service (not available from any registry): plain, local behaviour only.
package com.quicksdk.entity;

public class OrderInfo {
    public String goodsID;
    public String goodsName;
    public String goodsDesc;
    public String quantifier;
    public String cpOrderID;
    public String callbackUrl;
    public String extrasParams;
    public double price;
    public double amount;
    public int count;

    public void setGoodsID(String goodsID) { this.goodsID = goodsID; }
    public void setGoodsName(String goodsName) { this.goodsName = goodsName; }
    public void setGoodsDesc(String goodsDesc) { this.goodsDesc = goodsDesc; }
    public void setQuantifier(String quantifier) { this.quantifier = quantifier; }
    public void setCpOrderID(String cpOrderID) { this.cpOrderID = cpOrderID; }
    public void setCallbackUrl(String callbackUrl) { this.callbackUrl = callbackUrl; }
    public void setExtrasParams(String extrasParams) { this.extrasParams = extrasParams; }
    public void setPrice(double price) { this.price = price; }
    public void setAmount(double amount) { this.amount = amount; }
    public void setCount(int count) { this.count = count; }
}
