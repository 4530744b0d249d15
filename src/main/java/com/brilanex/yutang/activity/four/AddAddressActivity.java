/*
 * Lets the user enter a new shipping address or edit one passed in through the intent extra "key".
 * initViews fills the form from that AddressBean when it is present. Tapping the region field
 * opens a BottomDialog whose selection comes back through onAddressSelected. saveAddress checks
 * the fields and posts them to the edit endpoint with the bean's id, or to the add endpoint
 * without one. saveHandler closes the screen only when the server reply parses as a successful
 * save.
 */
package com.brilanex.yutang.activity.four;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brilanex.Tools.AppUtils2;
import com.brilanex.bean.AddressBean;
import com.brilanex.yutang.R;
import com.brilanex.yutang.base.BaseFragmentActivity;
import com.mc.developmentkit.util.CommonUtils;
import com.mc.developmentkit.util.ToastUtils;

import http.HttpCom;
import http.HttpUtils;

import java.util.HashMap;

public class AddAddressActivity extends BaseFragmentActivity implements chihane.jdaddressselector.OnAddressSelectedListener {

    @BindView(R.id.tou)
    ImageView tou;
    @BindView(R.id.back)
    RelativeLayout back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.name)
    EditText name;
    @BindView(R.id.phone)
    EditText phone;
    @BindView(R.id.shiqu)
    TextView shiqu;
    @BindView(R.id.address)
    EditText address;
    @BindView(R.id.moren)
    CheckBox moren;
    @BindView(R.id.baocun)
    TextView baocun;

    /**
     * Non-null only in edit mode, and its presence decides both the title and which endpoint
     * saveAddress posts to.
     */
    private AddressBean addressBean;
    /**
     * Kept so onAddressSelected can dismiss the dialog. Each tap on the region field builds a new
     * dialog and replaces this reference.
     */
    private chihane.jdaddressselector.BottomDialog addressSelector;

    Handler saveHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // When the save fails, the screen stays open with the entered data, and this
                // handler shows no message.
                case 1:
                    boolean isSave = HttpUtils.DNSSaveAddress(msg.obj.toString());
                    if (isSave) {
                        finish();
                    }
                    break;
                case 2:
                    ToastUtils.showToast("网络异常");
                    break;
            }
        }
    };

    @Override
    public void initViews() {
        setContentView(R.layout.activity_addaddress);
        ButterKnife.bind(this);
        AppUtils2.setStatusBar(this, tou);
        addressBean = (AddressBean) getIntent().getSerializableExtra("key");
        if (addressBean != null) {
            title.setText("编辑地址");
            name.setText(addressBean.name);
            phone.setText(addressBean.phone);
            shiqu.setText(addressBean.shiqu);
            address.setText(addressBean.address);
        }
    }

    @OnClick({R.id.back, R.id.shiqu, R.id.baocun})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.baocun:
                saveAddress();
                break;
            case R.id.shiqu:
                addressSelector = new chihane.jdaddressselector.BottomDialog(this);
                addressSelector.setOnAddressSelectedListener(this);
                addressSelector.show();
                break;
        }


    }

    /**
     * The checks run in this order, and the first failure shows its toast and stops, so each tap
     * reports only one problem. The region is rejected while its text still equals the prompt
     * string.
     */
    private void saveAddress() {
        String names = name.getText().toString();
        String phones = phone.getText().toString();
        String shiqus = shiqu.getText().toString();
        String addresss = address.getText().toString();
        if (names.equals("")) {
            ToastUtils.showToast("请输入姓名");
        } else if (phones.equals("")) {
            ToastUtils.showToast("请输入电话号码");
        } else if (!CommonUtils.isPhoneNumber(phones)) {
            ToastUtils.showToast("电话号码不正确");
        } else if (shiqus.equals("请选择")) {
            ToastUtils.showToast("请选择省市区");
        } else if (addresss.equals("")) {
            ToastUtils.showToast("请输入详细地址");
        } else {
            HashMap<String, String> param = new HashMap<>();
            param.put("name", names);
            param.put("token", AppUtils2.getLoginUser().token);
            param.put("phone", phones);
            // The server receives "1" for a default address and "2" otherwise, never an empty
            // value.
            if (moren.isChecked()) {
                param.put("is_default", "1");
            } else {
                param.put("is_default", "2");
            }
            param.put("address", addresss);
            param.put("city", shiqus);

            if (addressBean != null) {
                // Concatenation turns the id into a string, for example id 12 becomes "12".
                param.put("id", "" + addressBean.id);
                HttpCom.POST(saveHandler, "http://api.example/app.php/UserAddress/edit", param, false);
            } else {
                HttpCom.POST(saveHandler, "http://api.example/app.php/UserAddress/add", param, false);
            }
        }
    }

    @Override
    public void onAddressSelected(chihane.jdaddressselector.model.Province province, chihane.jdaddressselector.model.City city,
            chihane.jdaddressselector.model.County county, chihane.jdaddressselector.model.Street street) {
        // Joins the non-null levels with "-". For example, province A and city B with no county or
        // street gives "A-B", and a null province with city B gives "-B".
        String address = (province == null ? "" : province.name)
                + (city == null ? "" : "-" + city.name)
                + (county == null ? "" : "-" + county.name)
                + (street == null ? "" : "-" + street.name);
        shiqu.setText(address);
        addressSelector.dismiss();
    }
}
