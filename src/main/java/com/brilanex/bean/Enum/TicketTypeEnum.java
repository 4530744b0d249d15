/*
 * Two voucher kinds, one tied to level, one to birthdays.
 */
package com.brilanex.bean.Enum;

/**
 * 抵用券类型
 * 跟服务器定义的类型名
 */
public enum TicketTypeEnum {

    /**按等级类型的抵用券**/
    LEVEL("level"),
    /**
     * 生日抵用券*/
    BIRTHDAY("birthday");

    TicketTypeEnum(String level) {

    }

}
