/*
 * Turns one tab of a member voucher response into display rows. vouchersTab picks the group: 1 not
 * used, 2 used, 3 history. Within that group, level tickets come first and birthday tickets
 * follow, and each ticket becomes a four-string list of value, requirement, time and a kind tag of
 * "vip" or "birthday". VipTicketUtils maps each ticket's type to its value and its requirement.
 * Any other tab value returns an empty list, and so does a group whose two ticket lists are both
 * null.
 */
package com.brilanex.yutang.model;

import com.brilanex.Tools.VipTicketUtils;
import com.brilanex.bean.VipSysBean.MyVipVoucherBean;
import com.mchsdk.paysdk.utils.Logger;

import java.util.ArrayList;
import java.util.List;

public class VoucherListBuilder {
    /**
     * Rows are typed as Object, but every row added is a List<String> with value at index 0,
     * requirement at 1, time at 2 and tag at 3.
     */
    public static List<Object> buildVoucherList(MyVipVoucherBean myVipVoucherBean, int vouchersTab){
        List<Object> vouchersData = new ArrayList<>();

        // Rows keep list order: with 2 level tickets and 3 birthday tickets the result holds 5
        // rows, with indices 0 and 1 tagged vip and 2 to 4 tagged birthday.
        switch (vouchersTab) {
            // 未使用
            case 1:
                // getData and the group getter are not null-checked; only the two ticket lists
                // inside the group are.
                MyVipVoucherBean.DataBean.NotUsedBean notUsedBean = myVipVoucherBean.getData().getNot_used();

                List<MyVipVoucherBean.DataBean.NotUsedBean.VipTichetsBean> vip_tichets = notUsedBean.getVip_tichets();
                List<MyVipVoucherBean.DataBean.NotUsedBean.BirthdayVipTichetsBean> birthday_vip_tichets = notUsedBean.getBirthday_vip_tichets();

                // A null list is skipped, so a tab that has level tickets but no birthday list
                // still yields rows.
                if(vip_tichets != null){
                    for (int i = 0; i < vip_tichets.size(); i++) {
                        List<String> vipTicketData = new ArrayList<>();
                        // For example, a ticket whose type maps to value 10 and requirement 100,
                        // with time t, becomes ["10", "100", t, "vip"].
                        vipTicketData.add(String.valueOf(VipTicketUtils.getLevelTicketValue(vip_tichets.get(i).getType())));
                        vipTicketData.add(String.valueOf(VipTicketUtils.getLevelTicketRequest(vip_tichets.get(i).getType())));
                        vipTicketData.add(vip_tichets.get(i).getTime());
                        // The tag is what tells level rows apart from birthday rows, since both
                        // kinds have the same shape.
                        vipTicketData.add("vip");
                        vouchersData.add(vipTicketData);
                    }
                }

                if(birthday_vip_tichets != null){
                    for (int i = 0; i < birthday_vip_tichets.size(); i++) {
                        List<String> birthDayVipTicketData = new ArrayList<>();
                        // Birthday tickets use the birth lookups in VipTicketUtils instead of the
                        // level ones, keyed on the same type field.
                        birthDayVipTicketData.add(String.valueOf(VipTicketUtils.getBirthTicketValue(birthday_vip_tichets.get(i).getType())));
                        birthDayVipTicketData.add(String.valueOf(VipTicketUtils.getBirthTicketRequest(birthday_vip_tichets.get(i).getType())));
                        birthDayVipTicketData.add(birthday_vip_tichets.get(i).getTime());
                        birthDayVipTicketData.add("birthday");
                        vouchersData.add(birthDayVipTicketData);
                    }
                }

                // Logs the whole row list under the VipVoucherModel tag; each tab below does the
                // same with its own label.
                Logger.debug("VipVoucherModel", "Unused: " + vouchersData);
                // break stops this tab from also appending the next group's rows.
                break;
            // 已使用
            case 2:
                // The used group has its own bean classes with an X suffix but the same getters,
                // so its rows are built the same way.
                MyVipVoucherBean.DataBean.UsedBean usedBean = myVipVoucherBean.getData().getUsed();

                List<MyVipVoucherBean.DataBean.UsedBean.VipTichetsBeanX> vip_tichetsX = usedBean.getVip_tichets();
                List<MyVipVoucherBean.DataBean.UsedBean.BirthdayVipTichetsBeanX> birthday_vip_tichetsX = usedBean.getBirthday_vip_tichets();

                if(vip_tichetsX != null){
                    for (int i = 0; i < vip_tichetsX.size(); i++) {
                        List<String> vipTicketData = new ArrayList<>();
                        vipTicketData.add(String.valueOf(VipTicketUtils.getLevelTicketValue(vip_tichetsX.get(i).getType())));
                        vipTicketData.add(String.valueOf(VipTicketUtils.getLevelTicketRequest(vip_tichetsX.get(i).getType())));
                        vipTicketData.add(vip_tichetsX.get(i).getTime());
                        vipTicketData.add("vip");
                        vouchersData.add(vipTicketData);
                    }
                }

                if(birthday_vip_tichetsX != null){
                    for (int i = 0; i < birthday_vip_tichetsX.size(); i++) {
                        List<String> birthDayVipTicketData = new ArrayList<>();
                        birthDayVipTicketData.add(String.valueOf(VipTicketUtils.getBirthTicketValue(birthday_vip_tichetsX.get(i).getType())));
                        birthDayVipTicketData.add(String.valueOf(VipTicketUtils.getBirthTicketRequest(birthday_vip_tichetsX.get(i).getType())));
                        birthDayVipTicketData.add(birthday_vip_tichetsX.get(i).getTime());
                        birthDayVipTicketData.add("birthday");
                        vouchersData.add(birthDayVipTicketData);
                    }
                }

                Logger.debug("VipVoucherModel", "USED: " + vouchersData);
                break;
            // 历史
            case 3:
                // History uses the XX bean classes, and its rows keep the same field order and
                // tags.
                MyVipVoucherBean.DataBean.HistoryBean historyBean = myVipVoucherBean.getData().getHistory();

                List<MyVipVoucherBean.DataBean.HistoryBean.VipTichetsBeanXX> vip_tichetsXX = historyBean.getVip_tichets();
                List<MyVipVoucherBean.DataBean.HistoryBean.BirthdayVipTichetsBeanXX> birthday_vip_tichetsXX = historyBean.getBirthday_vip_tichets();

                if(vip_tichetsXX != null){
                    for (int i = 0; i < vip_tichetsXX.size(); i++) {
                        List<String> vipTicketData = new ArrayList<>();
                        vipTicketData.add(String.valueOf(VipTicketUtils.getLevelTicketValue(vip_tichetsXX.get(i).getType())));
                        vipTicketData.add(String.valueOf(VipTicketUtils.getLevelTicketRequest(vip_tichetsXX.get(i).getType())));
                        vipTicketData.add(vip_tichetsXX.get(i).getTime());
                        vipTicketData.add("vip");
                        vouchersData.add(vipTicketData);
                    }
                }

                if(birthday_vip_tichetsXX != null){
                    for (int i = 0; i < birthday_vip_tichetsXX.size(); i++) {
                        List<String> birthDayVipTicketData = new ArrayList<>();
                        birthDayVipTicketData.add(String.valueOf(VipTicketUtils.getBirthTicketValue(birthday_vip_tichetsXX.get(i).getType())));
                        birthDayVipTicketData.add(String.valueOf(VipTicketUtils.getBirthTicketRequest(birthday_vip_tichetsXX.get(i).getType())));
                        birthDayVipTicketData.add(birthday_vip_tichetsXX.get(i).getTime());
                        birthDayVipTicketData.add("birthday");
                        vouchersData.add(birthDayVipTicketData);
                    }
                }

                Logger.debug("VipVoucherModel", "HISTORY: " + vouchersData);
                break;
        }
        // A new list is created on each call; a tab outside 1 to 3 matches no case and gets it
        // back empty.
        return vouchersData;
    }
}
