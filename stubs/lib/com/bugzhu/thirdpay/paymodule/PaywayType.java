// Stand-in for the thirdpay module's PaywayType: the pay ways with the int codes the pay screens exchange.
package com.bugzhu.thirdpay.paymodule;

public enum PaywayType {
    ALI_PAY(1, "支付宝支付"),
    WECHAT_PAY(2, "微信支付"),
    BALANCE_PAY(3, "余额支付"),
    VISA_PAY(4, "银行卡支付");

    private final int type;
    private final String desc;

    PaywayType(int type, String desc) {
        this.type = type;
        this.desc = desc;
    }

    public int getType() {
        return type;
    }

    public String getDesc() {
        return desc;
    }
}
