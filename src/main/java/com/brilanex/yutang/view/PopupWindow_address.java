/*
 * Shows a popup for redeeming a points-shop item: it dims the host activity, fetches the user's
 * default shipping address and, on confirm, posts a purchase for that address. The constructor
 * stores the item id, count and point price, requests the address through addressHandler, then
 * inflates and binds the layout. addressHandler parses the reply into selectedAddress and switches
 * between the filled-address block and the add-address block. exchange posts only when
 * selectedAddress is set, and buyHandler closes the popup whatever the outcome. The dimming
 * applied in the constructor is undone only in dismiss, so every close path goes through it.
 */
package com.brilanex.yutang.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brilanex.Tools.AppUtils2;
import com.brilanex.bean.AddressBean;
import com.brilanex.bean.UserInfo;
import com.brilanex.yutang.R;
import com.brilanex.yutang.activity.four.ShouHuoActivity;
import com.mc.developmentkit.util.ToastUtils;

import http.HttpCom;
import http.HttpUtils;

import java.util.HashMap;

public class PopupWindow_address extends PopupWindow {


    @BindView(R.id.duihuan)
    TextView duihuan;
    @BindView(R.id.wai)
    LinearLayout wai;
    @BindView(R.id.cancel)
    TextView cancel;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.phone)
    TextView phone;
    @BindView(R.id.address)
    TextView address;
    @BindView(R.id.address_you)
    RelativeLayout addressYou;
    @BindView(R.id.address_wu)
    RelativeLayout addressWu;
    @BindView(R.id.shuliang)
    TextView shuliang;
    @BindView(R.id.jifen)
    TextView jifen;
    /**
     * Set once in the constructor; goodId and quantity go into the purchase request, while points
     * is only displayed.
     */
    private final Activity activity;
    private final String goodId;
    private final String points;
    private final int quantity;
    private View rootView;
    /**
     * Filled by loadDefaultAddress, which the constructor always calls, so exchange can read its
     * token.
     */
    private UserInfo userInfo;
    /**
     * Stays null until addressHandler gets a reply that parses to an address; exchange refuses to
     * post while it is null.
     */
    private AddressBean selectedAddress; // ✅ 用于存储收货地址

    public PopupWindow_address(Activity context  , String goodId, int quantity, String points) {
        super(context);
        this.activity = context;
        this.goodId = goodId;
        this.quantity = quantity;
        this.points = points;


        // 设置背景变暗 ✅
        WindowManager.LayoutParams params = context.getWindow().getAttributes();
        params.alpha = 0.5f;
        context.getWindow().setAttributes(params);

        // Runs before the views are bound; the handlers it uses already exist because Java runs
        // field initialisers before the constructor body.
        loadDefaultAddress();
        this.rootView = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.view_popu_address, null);
        ButterKnife.bind(PopupWindow_address.this, rootView);;
        // Shows the count with a leading x, e.g. x3 for a quantity of 3.
        shuliang.setText("x"+quantity);
        jifen.setText(points);
        setContentView(rootView);

        // 设置PopupWindow的宽高和属性
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setAnimationStyle(R.style.AnimBottom);
        ColorDrawable dw = new ColorDrawable(0x00000000);
        setBackgroundDrawable(dw);

        // On finger-up above the top edge of wai the popup closes: with wai's top at 300 px, a
        // release at y=120 dismisses and one at y=450 does not. Returning true consumes every
        // touch that reaches rootView.
        rootView.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {

                int height = rootView.findViewById(R.id.wai).getTop();
                int y = (int) event.getY();
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (y < height) {
                        dismiss();
                    }
                }
                return true;
            }
        });



    }

    @Override
    public void dismiss() {
        super.dismiss(); // 调用父类dismiss
        // ✅ 恢复背景亮度
        WindowManager.LayoutParams params = activity.getWindow().getAttributes();
        params.alpha = 1.0f; // 恢复原样
        activity.getWindow().setAttributes(params);
    }


    @OnClick({R.id.duihuan, R.id.cancel, R.id.address_you, R.id.address_wu})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.duihuan:
                exchange();
                break;
            case R.id.cancel:
                dismiss();
                break;
            // Both address states open ShouHuoActivity while the popup stays open; calling
            // loadDefaultAddress again refreshes the shown address.
            case R.id.address_you:   // 点击有地址区域
            case R.id.address_wu:    // 点击无地址区域
                activity.startActivity(new Intent(activity, ShouHuoActivity.class));
                break;
        }
    }

    Handler addressHandler = new Handler(){
        public void handleMessage(Message message){
            switch (message.what) {
                case 1:
                    // Only what 1 is handled and other codes are ignored. A null result means
                    // there is no default address, so the add-address block is shown instead.
                    selectedAddress = HttpUtils.DNSDefAddress(message.obj.toString());
                    if (selectedAddress != null) {
                        addressWu.setVisibility(View.GONE);
                        addressYou.setVisibility(View.VISIBLE);

                        // 设置地址信息
                        name.setText(selectedAddress.name);
                        phone.setText(selectedAddress.phone);
                        // The full address is shiqu followed directly by address, with no
                        // separator.
                        address.setText(selectedAddress.shiqu + selectedAddress.address);
                    } else {
                        // 没有地址，显示“添加地址”
                        addressWu.setVisibility(View.VISIBLE);
                        addressYou.setVisibility(View.GONE);
                    }
                    break;
            }
        }
    };
    Handler buyHandler = new Handler(){
        public void handleMessage(Message message){
            switch (message.what) {
                case 1:
                   // The popup closes on both success and failure; only success shows a toast.
                   boolean ok_ = HttpUtils.DNSBuyshop(message.obj.toString());
                    if (ok_){
                        ToastUtils.showToast("兑换成功");
                        dismiss();
                    }else {
                        dismiss();
                    }
                    break;
            }
        }
    };

    // ✅ 发起网络请求提交兑换
    private void exchange() {
        if (selectedAddress!=null){
            HashMap<String, String> map = new HashMap<>();
            map.put("good_id", goodId);
            // userInfo.token comes from loadDefaultAddress; num and address_id are sent as decimal
            // strings, e.g. a quantity of 2 gives "2".
            map.put("token", userInfo.token);
            map.put("num", quantity + "");
            map.put("address_id", selectedAddress.id + "");
            HttpCom.POST(buyHandler, "http://shop.example/app.php/PointShop/buy", map, false);

        }else{
            ToastUtils.showToast("请添加收货地址");
        }
    }

    public void loadDefaultAddress() {
        HashMap<String, String> map = new HashMap<>();
        userInfo = AppUtils2.getLoginUser();
        map.put("token", userInfo.token);
        HttpCom.POST(addressHandler, "http://shop.example/app.php/UserAddress/get_default", map, false);
    }
}
