/*
 * Holds the Intent extra keys and currency symbols shared by callers and DodPayActivity, which
 * reads ProductId, Order_Id, Price and ProductName from the Intent and shows RMB as the price
 * unit.
 */
package com.norretia.sdk.pay;

public class DodSDKPay {

    //商品ID
    public final static String ProductId = "product_id";
    //订单
    public final static String Order_Id = "app_order_id ";
    //扩展信息
    public final static String ExtraInfo = "extra_info";
    //商品价格
    public final static String Price = "price";
    //货币单位符号
    public final static String PriceUnit = "price_unit";
    //商品名称
    public final static String ProductName = "product_name";
    //数量
    public final static String ProductNumber = "product_number";

    public final static String PayShowRel = "payshowrel";


    public final static String Ratio = "ratio";

    public final static String RMB = "¥";
    public final static String US_DOLLAR = "$";

}
