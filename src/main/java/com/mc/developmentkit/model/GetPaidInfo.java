/*
 * Carries the fields of one payment, including user, goods, pay type, amounts and ids, as public
 * fields, with a readable dump of their values for logging.
 */
package com.mc.developmentkit.model;

public class GetPaidInfo {
    public String code;
    public String body;
    public String userId;
    public String userSign;
    public String userName;
    public String goodTitle;
    public String goodName;
    public String goodId;
    public String goodPrice;
    public String payType;
    public String packageId;
    public String extend;
    public String promoteId;
    public String gameId;
    public String account;
    public String payAmount;
    public String realPayAmount;
    /**
     * The only int field, and the only field that toString leaves out.
     */
    public int extraCode;

    @Override
    public String toString() {
        // Several labels use snake_case names such as user_sign and pay_amount instead of the
        // field names.
        return "GetPaidInfo{" +
                "code='" + code + '\'' +
                ", body='" + body + '\'' +
                ", userId='" + userId + '\'' +
                ", user_sign='" + userSign + '\'' +
                ", user_name='" + userName + '\'' +
                ", good_title='" + goodTitle + '\'' +
                ", good_name='" + goodName + '\'' +
                ", good_id='" + goodId + '\'' +
                ", good_price='" + goodPrice + '\'' +
                ", payType='" + payType + '\'' +
                ", packageId='" + packageId + '\'' +
                ", extend='" + extend + '\'' +
                ", promote_id='" + promoteId + '\'' +
                ", game_id='" + gameId + '\'' +
                ", account='" + account + '\'' +
                ", pay_amount='" + payAmount + '\'' +
                ", real_pay_amount='" + realPayAmount + '\'' +
                '}';
    }
}
