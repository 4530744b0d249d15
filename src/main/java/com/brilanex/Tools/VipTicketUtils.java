/*
 * Supports VIP display: maps experience points to levels 0 to 16 and back, picks a level
 * background image by resource name, and reshapes ticket data. splitTicketGroups splits ticket
 * strings into groups, joinTickets joins them back into strings, buildTicketList turns them into
 * amount-plus-name text, and calcTicketTotal and sumAmounts add them up. Ticket codes A to G map
 * to VipLevelTicketsEnum or VipBirthTicketEnum constants for name, value and required level; any
 * other code yields an empty name or 0. The list methods use raw types, so a wrong shape shows up
 * only at run time as ClassCastException or IndexOutOfBoundsException.
 */
package com.brilanex.Tools;

import android.view.View;

import com.brilanex.bean.Enum.TicketTypeEnum;
import com.brilanex.bean.Enum.VipBirthTicketEnum;
import com.brilanex.bean.Enum.VipLevelTicketsEnum;
import com.brilanex.yutang.R;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class VipTicketUtils {
    /**
     * 根据等级选择VIP背景图片
     * @param level VIP等级
     * @param view 需要设置背景的控件
     */
    public static void setVipBackground(int level, View view) {
        // vip背景资源名
        String vip = "vip_" + level;
        // The resource name is vip_ plus the level, so level 5 looks up R.mipmap.vip_5. If that
        // field is absent, the id is 0, and setBackgroundResource(0) clears the background.
        int resId = getResourceId(vip);
        view.setBackgroundResource(resId); // 设置vip背景
    }

    public static int getResourceId(String name) {
        int resid = 0;
        try {
            // Reads the static int field of that name from R.mipmap by reflection; any failure is
            // printed and 0 is returned.
            Field field = R.mipmap.class.getField(name);
            resid = Integer.parseInt(field.get(null).toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return resid;
    }

    /**
     * 根据经验得到等级
     * @return
     */
    public static int getLevelFromExp(int exp){
        // Checks the thresholds from the highest down, so the first one reached wins. For example,
        // 150 is below 300 but at least 100, giving level 3. Negative values match no branch and
        // stay at 0.
        int level = 0;
        if(exp >= 2000000){
            level = 16;
        }else if(exp >= 1000000){
            level = 15;
        }else if(exp >= 500000){
            level = 14;
        }else if(exp >= 200000){
            level = 13;
        }else if(exp >= 100000){
            level = 12;
        }else if(exp >= 40000){
            level = 11;
        }else if(exp >= 20000){
            level = 10;
        }else if(exp >= 10000){
            level = 9;
        }else if(exp >= 5000){
            level = 8;
        }else if(exp >= 2000){
            level = 7;
        }else if(exp >= 1000){
            level = 6;
        }else if(exp >= 600){
            level = 5;
        }else if(exp >= 300){
            level = 4;
        }else if(exp >= 100){
            level = 3;
        }else if(exp >= 30){
            level = 2;
        }else if(exp >= 1){
            level = 1;
        }else if(exp >= 0){
            level = 0;
        }
        return level;
    }

    /**
     * 根据等级，计算达到该等级最低所需经验
     * @param level
     * @return
     */
    public static int getExpByLevel(int level){
        // Inverse of getLevelFromExp, giving the minimum experience for each level: 3 gives 100,
        // and getLevelFromExp(100) gives 3 again. Levels outside 0 to 16 return 0.
        int exp = 0;
        switch (level){
            case 0:
                exp = 0;
                break;
            case 1:
                exp = 1;
                break;
            case 2:
                exp = 30;
                break;
            case 3:
                exp = 100;
                break;
            case 4:
                exp = 300;
                break;
            case 5:
                exp = 600;
                break;
            case 6:
                exp = 1000;
                break;
            case 7:
                exp = 2000;
                break;
            case 8:
                exp = 5000;
                break;
            case 9:
                exp = 10000;
                break;
            case 10:
                exp = 20000;
                break;
            case 11:
                exp = 40000;
                break;
            case 12:
                exp = 100000;
                break;
            case 13:
                exp = 200000;
                break;
            case 14:
                exp = 500000;
                break;
            case 15:
                exp = 1000000;
                break;
            case 16:
                exp = 2000000;
                break;
            default:
                break;
        }
        return exp;
    }
    /**
     * 拆分等级券
     * @param __request
     * @return
     */
    public static List splitTicketGroups(List<String> __request){
        // The result has one entry per input string. An entry is the split list itself when that
        // list has at most two items, and a pair of lists otherwise.
        List _list = new ArrayList();
        // An empty input gives an empty result; a null input throws.
        for(String x:__request){
            List _list2 = new ArrayList();
            // 将所有内容拆分成列表
            List arr_x = AppUtils2.splitToList(x);
            if(arr_x.size()>2){
                /*将列表数据拆分为两个列表(1-0,3-1,6-2可拆分为：[1,3,6]和[0,1,2])*/
                List arr_1 = new ArrayList();
                List arr_2 = new ArrayList();
                // Even indexes go to arr_2 and odd ones to arr_1, with the even list placed first;
                // for example, [a, b, c, d] becomes [[a, c], [b, d]].
                for(int i=0;i<arr_x.size();i++){
                    if(i%2==1){
                        arr_1.add(arr_x.get(i));
                    }else{
                        arr_2.add(arr_x.get(i));
                    }
                }
                _list2 = new ArrayList();
                _list2.add(arr_2);
                _list2.add(arr_1);
                arr_x = _list2;
            }
            _list.add(arr_x);
        }
        return _list;
    }

    /**
     * 合并券列表（或组合券列表）
     * @param splitTickets
     * @return
     */
    public static List joinTickets(List splitTickets){
        // Reverses the output of splitTicketGroups: each element becomes one string at the same
        // index.
        List _data = new ArrayList();

        int i = 0;
        for(Object obj:splitTickets){
            List _list = new ArrayList();
            // Elements are fetched by the counter i rather than through obj; both walk the list in
            // the same order.
            _list = (List)splitTickets.get(i);
            // 如果当前数据只是单独的一条数据，则进行下面数据拼接操作
            if(_list.get(0) instanceof String) {
                _data.add(i,_list.get(0)+""+_list.get(1)+"");
            }else{
                List _list2 = new ArrayList();
                _list2.add(0,_list.get(0));
                _list2.add(1,_list.get(1));
                List arr_list1 = new ArrayList();
                arr_list1 = (List)_list2.get(0);
                List arr_list2 = new ArrayList();
                arr_list2 = (List)_list2.get(1);
                List _ls = new ArrayList();
                String _str = "";
                // Joins the j-th items of both lists, so the second list must be at least as long
                // as the first; for example, [[1, 3], [0, 1]] builds 1031.
                for(int j=0;j<arr_list1.size();j++){
                    _str += arr_list1.get(j)+""+arr_list2.get(j)+"";
                }
                // Drops the last character, so 1031 becomes 103; an empty built string makes
                // substring throw.
                _data.add(i,_str.substring(0, _str.length()-1));
            }
            i++;
        }
        return _data;
    }

    /**
     * 构建券数据
     * @param __request
     * @param type
     */
    public static List buildTicketList(List<String> __request, TicketTypeEnum type){
        // Keeps the input's shape: a string produces one text, and a nested list produces a list
        // of texts in the same order.
        List all_data = new ArrayList();
        String _str = "";
        String start_code = "";
        String code = "";
        // The loop variable is Object because, through raw types, elements may be lists despite
        // the declared List<String>.
        for(Object request:__request){
            if(request instanceof String){
                // The code and amount come from AppUtils2, and the code picks the name through the
                // level or birthday lookup chosen by type.
                start_code = AppUtils2.getTicketCode((String) request);

                code = AppUtils2.getTicketAmount((String) request);
                switch (type) {
                    case LEVEL: // 构建等级券
                        _str = getLevelTicketName(start_code);
                        break;
                    case BIRTHDAY: // 构建生日券
                        _str = getBirthTicketName(start_code);
                        break;
                    default:
                        break;
                }
                // The text is the amount followed by the ticket name.
                all_data.add(code + "" + _str + "");
            }else{
                List orderly_data = new ArrayList();
                for(Object item:(List) request){
                    // Each nested item must be a String, or the cast throws.
                    start_code = AppUtils2.getTicketCode((String) item);
                    code = AppUtils2.getTicketAmount((String) item);
                    switch (type) {
                        case LEVEL: // 构建等级券
                            _str = getLevelTicketName(start_code);
                            break;
                        case BIRTHDAY: // 构建生日券
                            _str = getBirthTicketName(start_code);
                            break;
                        default:
                            break;
                    }
                    orderly_data.add(code + "" + _str + "");
                }
                all_data.add(orderly_data);
            }
        }
        return all_data;
    }

    /**
     * 获取所有等级券类型
     * @param start_code
     * @return
     */
    public static String getLevelTicketName(String start_code){
        String _str = "";
        // Switching on a null code throws NullPointerException; an unknown code returns the
        // initial name unchanged.
        switch (start_code){
            case "A":
                _str = VipLevelTicketsEnum.A.getTicket();
                break;
            case "B":
                _str = VipLevelTicketsEnum.B.getTicket();
                break;
            case "C":
                _str = VipLevelTicketsEnum.C.getTicket();
                break;
            case "D":
                _str = VipLevelTicketsEnum.D.getTicket();
                break;
            case "E":
                _str = VipLevelTicketsEnum.E.getTicket();
                break;
            case "F":
                _str = VipLevelTicketsEnum.F.getTicket();
                break;
            case "G":
                _str = VipLevelTicketsEnum.G.getTicket();
                break;
            default:
                break;
        }
        return _str;
    }

    /**
     * 获取所有等级券值
     * @param start_code
     * @return
     */
    public static int getLevelTicketValue(String start_code){
        int score = 0;
        // Value of one ticket for codes A to G, used by calcTicketTotal; an unknown code gives 0
        // and adds nothing to a total.
        switch (start_code){
            case "A":
                score = VipLevelTicketsEnum.A.getValue();
                break;
            case "B":
                score = VipLevelTicketsEnum.B.getValue();
                break;
            case "C":
                score = VipLevelTicketsEnum.C.getValue();
                break;
            case "D":
                score = VipLevelTicketsEnum.D.getValue();
                break;
            case "E":
                score = VipLevelTicketsEnum.E.getValue();
                break;
            case "F":
                score = VipLevelTicketsEnum.F.getValue();
                break;
            case "G":
                score = VipLevelTicketsEnum.G.getValue();
                break;
            default:
                break;
        }
        return score;
    }

    /**
     * 获取所有等级券应得VIP等级
     * @param start_code
     * @return
     */
    public static int getLevelTicketRequest(String start_code){
        int score = 0;
        // The VIP level a level-ticket code requires; an unknown code gives 0.
        switch (start_code){
            case "A":
                score = VipLevelTicketsEnum.A.getRequest();
                break;
            case "B":
                score = VipLevelTicketsEnum.B.getRequest();
                break;
            case "C":
                score = VipLevelTicketsEnum.C.getRequest();
                break;
            case "D":
                score = VipLevelTicketsEnum.D.getRequest();
                break;
            case "E":
                score = VipLevelTicketsEnum.E.getRequest();
                break;
            case "F":
                score = VipLevelTicketsEnum.F.getRequest();
                break;
            case "G":
                score = VipLevelTicketsEnum.G.getRequest();
                break;
            default:
                break;
        }
        return score;
    }

    /**
     * 获取所有生日券类型
     * @param start_code
     * @return
     */
    public static String getBirthTicketName(String start_code){
        String _str = "";
        // Birthday counterpart of getLevelTicketName, reading VipBirthTicketEnum; an unknown code
        // returns the initial name.
        switch (start_code){
            case "A":
                _str = VipBirthTicketEnum.A.getTicket();
                break;
            case "B":
                _str = VipBirthTicketEnum.B.getTicket();
                break;
            case "C":
                _str = VipBirthTicketEnum.C.getTicket();
                break;
            case "D":
                _str = VipBirthTicketEnum.D.getTicket();
                break;
            case "E":
                _str = VipBirthTicketEnum.E.getTicket();
                break;
            case "F":
                _str = VipBirthTicketEnum.F.getTicket();
                break;
            case "G":
                _str = VipBirthTicketEnum.G.getTicket();
                break;
            default:
                break;
        }
        return _str;
    }

    /**
     * 获取所有生日券值
     * @param start_code
     * @return
     */
    public static int getBirthTicketValue(String start_code){
        int score = 0;
        // Value of one birthday ticket for codes A to G, used by calcTicketTotal; an unknown code
        // gives 0.
        switch (start_code){
            case "A":
                score = VipBirthTicketEnum.A.getValue();
                break;
            case "B":
                score = VipBirthTicketEnum.B.getValue();
                break;
            case "C":
                score = VipBirthTicketEnum.C.getValue();
                break;
            case "D":
                score = VipBirthTicketEnum.D.getValue();
                break;
            case "E":
                score = VipBirthTicketEnum.E.getValue();
                break;
            case "F":
                score = VipBirthTicketEnum.F.getValue();
                break;
            case "G":
                score = VipBirthTicketEnum.G.getValue();
                break;
            default:
                break;
        }
        return score;
    }

    /**
     * 获取所有生日券应得VIP等级
     * @param start_code
     * @return
     */
    public static int getBirthTicketRequest(String start_code){
        int score = 0;
        // The VIP level a birthday-ticket code requires; an unknown code gives 0.
        switch (start_code){
            case "A":
                score = VipBirthTicketEnum.A.getRequest();
                break;
            case "B":
                score = VipBirthTicketEnum.B.getRequest();
                break;
            case "C":
                score = VipBirthTicketEnum.C.getRequest();
                break;
            case "D":
                score = VipBirthTicketEnum.D.getRequest();
                break;
            case "E":
                score = VipBirthTicketEnum.E.getRequest();
                break;
            case "F":
                score = VipBirthTicketEnum.F.getRequest();
                break;
            case "G":
                score = VipBirthTicketEnum.G.getRequest();
                break;
            default:
                break;
        }
        return score;
    }

    /**
     * 根据组数和类别计算价值
     * @param split 组合券类型
     * @param type
     * @return
     */
    public static String calcTicketTotal(Object split, TicketTypeEnum type){
        // Expects a list of [quantity, code] string lists and adds quantity times the code's
        // value. For example, if A has value v, [[2, A], [3, A]] totals 5v. A non-numeric quantity
        // throws NumberFormatException, and a type other than LEVEL or BIRTHDAY returns 0.
        int total = 0;
        switch (type){
            case LEVEL: // 等级券
                for(List _list:(List<List>)split){
                    int quantity = Integer.parseInt((String) _list.get(0));
                    int score = getLevelTicketValue((String) _list.get(1));
                    total += score * quantity;
                }
                break;
            case BIRTHDAY: // 生日券
                for(List _list:(List<List>)split){
                    int quantity =Integer.parseInt((String) _list.get(0));
                    int score = getBirthTicketValue((String) _list.get(1));
                    total += score * quantity;
                }
                break;

            default:
                break;
        }
        return String.valueOf(total);
    }

    /**
     * 求总数
     * @param obj
     * @return
     */
    public static String sumAmounts(Object obj){
        // Adds up the first item of each inner list, parsed as an int, and prints the running sum
        // to standard output; for example, [[2, A], [3, B]] gives 5.
        int sum = 0;
        for(List arr:(List<List>)obj){
            sum += Integer.parseInt((String) arr.get(0));
            System.out.println(sum);
        }
        return String.valueOf(sum);
    }

    /**
     * 截取-之间的内容
     * @param obj
     * @return
     */
    public static String extractNumber(String obj){
        String _str = obj.substring(obj.indexOf("")+1,obj.indexOf("-"));
        return _str;
    }
}
