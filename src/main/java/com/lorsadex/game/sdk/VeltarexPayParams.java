/*
 * Payment request handed to VeltarexSDK.pay and on to the channel backend: product, price, order
 * and server details, all kept as Strings and exchanged through plain getters and setters.
 */
package com.lorsadex.game.sdk;

public class VeltarexPayParams {
    /**
     * A String, so any unit or formatting is whatever the caller puts in.
     */
    private String price;
    private String productName;
    private String productDesc;
    private String productId;
    /**
     * Set by the caller before pay; nothing here generates it.
     */
    private String orderID;
    private String serverId;
    private String serverName;

    public String getPrice() { return price; }

    public void setPrice(String price) { this.price = price; }

    public String getProductName() { return productName; }

    public void setProductName(String productName) { this.productName = productName; }

    public String getProductDesc() { return productDesc; }

    public void setProductDesc(String productDesc) { this.productDesc = productDesc; }

    public String getProductId() { return productId; }

    public void setProductId(String productId) { this.productId = productId; }

    public String getOrderID() { return orderID; }

    public void setOrderID(String orderID) { this.orderID = orderID; }

    public String getServerId() { return serverId; }

    public void setServerId(String serverId) { this.serverId = serverId; }

    public String getServerName() { return serverName; }

    public void setServerName(String serverName) { this.serverName = serverName; }
}
