/*
 * Reuses the title editor unchanged except for two overrides: the screen heading and describe, the
 * extra key under which the edited text is sent back.
 */
package com.brilanex.yutang.activity.four;

/**
 * Edits the description of an account for sale; sent back under "describe" with the rest of
 * SellAccountActivity's form (see CommodityTitleActivity).
 */
public class CommodityDescribeActivity extends CommodityTitleActivity {

    @Override
    protected String screenTitle() {
        return "商品描述";
    }

    @Override
    protected String resultKey() {
        return "describe";
    }
}
