package com.brilanex.bean.Enum;

/**
 * 抵用券使用类型
 * 跟服务器定义的类型名
 */

public enum WhetherTicketUsedTypeEnum {
    /**
     * 未使用*/
    UNUSED,
    /**使用*/
    USED;

    WhetherTicketUsedTypeEnum() {
    }
}
