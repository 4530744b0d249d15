/*
 * Fixed level vouchers from A (request 6, value 2) to G (request 648, value 100), each keeping the
 * label, request and value set by its constructor.
 */
package com.brilanex.bean.Enum;

/**
 * 抵用券枚举
 */

public enum VipLevelTicketsEnum {

    /**
     * 满，值，在商店中的 图片 无所谓的，直接字符串
     * */
    A("满6-2", 6, 2),
    B("满10-3", 10, 3),
    C("满30-5", 30, 5),
    /**
     * D to G hold the same numbers as birthday vouchers A, B, C and G.
     */
    D("满128-30", 128, 30),
    E("满198-40", 198, 40),
    F("满328-50", 328, 50),
    G("满648-100", 648, 100);

    private String ticket;//显示的券名
    private int request;//请求的数值
    private int value;//抵用券的值

    VipLevelTicketsEnum(String ticket, int request, int value) {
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
