/*
 * Shows the logged-in user's successful pay records for one month and one pay-type filter, with
 * pull-to-refresh, a year-month picker and a type picker. The first setup, every refresh and every
 * picker choice call requestPayRecords. It builds an ordered parameter map, signs it with an MD5
 * over the joined values plus a key from string resources, and posts it with handler as the
 * receiver. The handler parses the reply into records, rebuilds the adapter and switches between
 * the list and the no-record text. The payType and month fields hold the current filter, so each
 * picker reuses the other's last choice.
 */
package com.brilanex.yutang.activity.four;

import android.app.Dialog;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brilanex.Tools.AppUtils2;
import com.brilanex.Tools.Md5Utils;
import com.mc.developmentkit.util.ToastUtils;
import com.brilanex.bean.PayRecordBean;
import com.brilanex.bean.UserInfo;
import com.brilanex.yutang.R;
import com.brilanex.yutang.adapter.PayRecordAdapter;
import com.brilanex.yutang.base.BaseFragmentActivity;
import com.google.gson.Gson;
import com.kaopiz.kprogresshud.KProgressHUD;

import http.HttpCom;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class PayRecordActivity extends BaseFragmentActivity {

    private TextView typeText;
    private TextView timeText;
    private TextView noRecordView;
    private RecyclerView recyclerView;
    private PayRecordAdapter adapter;
    private ImageView backButton;
    private LinearLayout typeSelector;
    private LinearLayout timeSelector;
    private com.bigkoo.pickerview.view.OptionsPickerView typePicker;
    /**
     * Current type filter, sent as the type parameter. It starts as "1,3", the value the type
     * picker gives its first option, so the first query matches the picker's default selection.
     */
    private String payType = "1,3";
    private com.bigkoo.pickerview.view.TimePickerView datePicker;
    /**
     * Current month filter in yyyy-MM form. It is set from the clock when the activity object is
     * built and replaced by each date-picker choice.
     */
    private String month = getCurrentMonth();
    /**
     * The picker shows these names in this order and maps the chosen name back to a payType value.
     * A renamed entry needs the same change in the switch in initTypePicker, or that choice falls
     * to the default case and leaves payType unchanged.
     */
    final String[] typeNames = {"全部", "安卓绑币", "H5绑币"};
    /**
     * Rows for the adapter, refilled in place on every reply; each row is a list of five strings.
     */
    List<List<String>> records = new ArrayList<>();
    private com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout;
    /**
     * Holds the spinner from the most recent request; the handler dismisses whatever this field
     * holds when a reply arrives.
     */
    private KProgressHUD progressHud;

    /**
     * Signing key appended to the joined parameter values; it is read at the start of initViews,
     * before the first request needs it.
     */
    private String payRecordKey;

    @Override
    public void initViews() {
        payRecordKey = getString(R.string.getPayRecord);
        setContentView(R.layout.activity_pay_record);
        // Both pickers are built before the click listeners below can call show on them.
        initDatePicker();
        initTypePicker();
        typeText = (TextView) findViewById(R.id.type);

        timeText = (TextView) findViewById(R.id.time);
        //设置空内容时的显示
        noRecordView = (TextView) findViewById(R.id.no_record);

        recyclerView = (RecyclerView) findViewById(R.id.recyclerViewPayRecord);
        timeText.setText(getCurrentMonth());
        typeSelector = (LinearLayout) findViewById(R.id.selector_type);
        typeSelector.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                typePicker.show(view);
            }
        });
        timeSelector = (LinearLayout) findViewById(R.id.selector_time);
        timeSelector.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                datePicker.show(view);
            }
        });
        backButton = (ImageView) findViewById(R.id.back);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        //设置刷新组件
        refreshLayout = (com.scwang.smartrefresh.layout.api.RefreshLayout) findViewById(R.id.refreshLayout);
        refreshLayout.setOnRefreshListener(new com.scwang.smartrefresh.layout.listener.OnRefreshListener() {
            @Override
            public void onRefresh(com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout) {

                requestPayRecords(payType, month);
                // Closes the pull indicator after a fixed two-second delay, no matter when the
                // reply arrives; the spinner started by the request follows the actual response.
                refreshLayout.finishRefresh(2000);
            }
        });
        // Loads the current month with the default type as soon as the views exist.
        requestPayRecords(payType, month);
    }

    /**
     * Starts a spinner, builds and signs the query for the given type and month, and posts it. The
     * result comes back through handler rather than as a return value.
     */
    private void requestPayRecords(String payType, String month) {
        progressHud = KProgressHUD.create(this)
                .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                .show();

        UserInfo userInfo = AppUtils2.getLoginUser();

        //参数按照字母的升级排序
        Map<String, String> params = new LinkedHashMap<>();
        // Insertion order here is the order in which values are joined for the signature, so a new
        // parameter must go in at its sorted position. limit is sent empty but still adds its
        // empty value to the join.
        params.put("limit", "");
        params.put("month", month);
        params.put("success", "1");
        params.put("timer", getTimestamp());
        params.put("type", payType);
        // Without a logged-in user the username parameter is left out, and only five values are
        // signed.
        if (userInfo != null) {
            params.put("username", userInfo.account);
        }

        //参数值以#连接后加上密钥生成签名
        StringBuilder stringBuilder = new StringBuilder();
        Collection<String> values = params.values();
        for (String value : values) {
            stringBuilder.append(value).append("#");
        }

        // With month M, timestamp T, type "1,3" and user U, the values join to "#M#1#T#1,3#U". The
        // leading # comes from the empty limit value, and the substring drops the one trailing #
        // the loop leaves. The builder is never empty, because at least five values are appended.
        String allParams = stringBuilder.substring(0, stringBuilder.length() - 1);
        String sign = sign((allParams) + payRecordKey);
        // sign is put into the map after the join, so it is not part of its own input.
        params.put("sign", sign);
        HttpCom.POST1(handler, "https://api.gamehub.example/index.php/apiv1/Pay/getPayDetail", params, false);
    }

    /**
     * Seconds since the epoch as a decimal string. It is sent as timer and is one of the signed
     * values, so the signature changes from one second to the next.
     */
    public static String getTimestamp() {
        long l = System.currentTimeMillis() / 1000;
        String timestamp = String.valueOf(l);
        return timestamp;
    }

    /**
     * Current month in the yyyy-MM pattern, using the default time zone and locale. formatMonth
     * uses the same pattern, so picker choices and the starting value share one format.
     */
    public static String getCurrentMonth() {
        //设置日期格式
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM");
        // 获取当前时间
        Date data = new Date(System.currentTimeMillis());
        String startMonth = df.format(data);
        return startMonth;
    }


    /**
     * MD5 of the given string through Md5Utils; callers pass the joined values with the key
     * appended.
     */
    public static String sign(String urlParams) {
        return Md5Utils.md5(urlParams);
    }

    private void initDatePicker() {

        Calendar endDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        //设置当前时间默认为最后一天
        Calendar ca = Calendar.getInstance();
        int mYear = ca.get(Calendar.YEAR);
        int mMonth = ca.get(Calendar.MONTH);
        int mDay = ca.get(Calendar.DATE);
        startDate.set(2020, 0, 1);
        endDate.set(mYear, mMonth, mDay);

        // On confirm, the chosen date is cut to year and month, shown, stored in month and queried
        // with the current payType. The flags given to setType show only the year and month
        // columns.
        datePicker = new com.bigkoo.pickerview.builder.TimePickerBuilder(this, new com.bigkoo.pickerview.listener.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调

                month = formatMonth(date);
                timeText.setText(month);//设置日期
                //根据给定日期查询记录
                requestPayRecords(payType, month);
            }
        })
                .setType(new boolean[]{true, true, false, false, false, false})
                .isDialog(true)
                .addOnCancelClickListener(new View.OnClickListener() {
                    // Cancel changes neither month nor the list.
                    @Override
                    public void onClick(View view) {
                    }
                })
                .setItemVisibleCount(2)
                .setLineSpacingMultiplier(2.0f)
                .isAlphaGradient(true)
                .build();

        // In dialog mode the picker content sits in a dialog. This block stretches it to full
        // width at the bottom, adds a slide animation and a 0.3 dim behind it, and is skipped when
        // no dialog was built.
        Dialog mDialog = datePicker.getDialog();
        if (mDialog != null) {

            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);

            //FrameLayout.LayoutParams的leftMargin属性在此处其实就是DatePickerView距左边的距离
            params.leftMargin = 0;
            params.rightMargin = 0;
            datePicker.getDialogContainerLayout().setLayoutParams(params);

            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);//修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
                dialogWindow.setDimAmount(0.3f);//可设置对话框之外的透明度
            }
        }
    }

    /**
     * Uses the same pattern as getCurrentMonth, so the month parameter keeps one format.
     */
    private String formatMonth(Date date) {
        //设置日期格式
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM");
        String pickmonth = df.format(date);
        return pickmonth;
    }

    /**
     * Builds a single-column type picker over typeNames, starting at index 0.
     */
    private void initTypePicker() {
        typePicker = new com.bigkoo.pickerview.builder.OptionsPickerBuilder(this, new com.bigkoo.pickerview.listener.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // options1 indexes typeNames; only one column is set, so the other two indices are
                // not read.
                String name = Arrays.asList(typeNames).get(options1);
                typeText.setText(name);

                // For example, index 2 gives the third name, sets payType to "3" and reloads the
                // current month for that type.
                switch (name) {
                    case "全部":
                        payType = "1,3";
                        break;
                    case "安卓绑币":
                        payType = "1";
                        break;
                    case "H5绑币":
                        payType = "3";
                        break;
                    default:
                        break;
                }
                //查询记录
                requestPayRecords(payType, month);
            }
        })
                .setContentTextSize(20)
                .setSelectOptions(0)
                .isRestoreItem(true)
                .isCenterLabel(false)
                .setOutSideColor(0).build();

        typePicker.setPicker(Arrays.asList(typeNames));
    }


    /**
     * Receives the pay-detail reply. what 1 carries the JSON text in obj; what 2 only switches to
     * the no-record view. Every branch of both cases dismisses the spinner.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {

            switch (msg.what) {
                case 1:
                    try {
                        JSONObject jsonObject = new JSONObject(msg.obj.toString());
                        // A code other than 1 shows the server message, but the response is still
                        // parsed below. An exception while parsing, such as null data, is logged
                        // and the no-record text is shown.
                        if (jsonObject.optInt("code") != 1) {
                            ToastUtils.showToast(jsonObject.optString("msg"));
                            progressHud.dismiss();
                        }
                        com.mchsdk.paysdk.utils.Logger.info("PayRecordActivity", "handleMessage: " + msg.obj.toString());
                        Gson gson = new Gson();
                        // The whole reply is mapped onto PayRecordBean. If getData() returns null,
                        // the size check below throws inside the try and control goes to the
                        // catch.
                        PayRecordBean payRecordBean = gson.fromJson(msg.obj.toString(), PayRecordBean.class);
                        //添加当月支付记录详情

                        if (records.size() != 0) {
                            records.clear();
                        }
                        if (payRecordBean.getData().size() != 0) {
                            recyclerView.setVisibility(View.VISIBLE);
                            noRecordView.setVisibility(View.GONE);
                            List<PayRecordBean.DataBean> data = payRecordBean.getData();
                            // Each row holds game name, pay time, bankid, cost and plat in this
                            // fixed order.
                            for (PayRecordBean.DataBean bean : data) {
                                List<String> beanItemList = new ArrayList<>();
                                beanItemList.add(bean.getGame_name());
                                beanItemList.add(bean.getPay_time());
                                beanItemList.add(bean.getBankid());
                                beanItemList.add(bean.getCost());
                                beanItemList.add(bean.getPlat());
                                records.add(beanItemList);
                            }
                            // A new layout manager and adapter are created on each reply and bound
                            // to the shared records list.
                            LinearLayoutManager layoutManager = new LinearLayoutManager(PayRecordActivity.this);
                            recyclerView.setLayoutManager(layoutManager);
                            adapter = new PayRecordAdapter(PayRecordActivity.this, records);
                            adapter.notifyDataSetChanged();
                            recyclerView.setAdapter(adapter);
                        } else {
                            recyclerView.setVisibility(View.GONE);
                            noRecordView.setVisibility(View.VISIBLE);
                        }
                        progressHud.dismiss();
                    } catch (Exception e) {
                        com.mchsdk.paysdk.utils.Logger.d("PayRecordActivity", "handleMessage: " + e.toString());
                        // A parse failure empties the rows and shows the no-record text in place
                        // of the old list.
                        records.clear();
                        recyclerView.setVisibility(View.GONE);
                        noRecordView.setVisibility(View.VISIBLE);
                        progressHud.dismiss();
                    }
                    break;

                // The list is hidden here, but records is not cleared.
                case 2:
                    //无数据
                    recyclerView.setVisibility(View.GONE);
                    noRecordView.setVisibility(View.VISIBLE);
                    progressHud.dismiss();
                    break;

                default:
                    break;
            }
        }

    };
}
