/*
 * Fixed birthday vouchers, each holding a display label, a request and a value; C, for example,
 * shows 满328-50 with request 328 and value 50.
 */
package com.brilanex.bean.Enum;

/**
 * 描述：生日抵用券的枚举类型
 *
 */

public enum VipBirthTicketEnum {

    A("满128-30", 128, 30),
    B("满198-40", 198, 40),
    C("满328-50", 328, 50),
    /**
     * D to F reuse request 328, so request alone doesn't identify a voucher.
     */
    D("满328-60", 328, 60),
    E("满328-70", 328, 70),
    F("满328-80", 328, 80),
    G("满648-100", 648, 100);

    private String ticket;//显示的券名
    private int request;//请求的数值
    private int value;//抵用券的值

    VipBirthTicketEnum(String ticket, int request, int value) {
        this.ticket = ticket;
        this.request = request;
        this.value = value;
    }

    public String getTicket() {
        return ticket;
    }

    public int getRequest() {
        return request;
    }

    public int getValue() {
        return value;
    }
}
