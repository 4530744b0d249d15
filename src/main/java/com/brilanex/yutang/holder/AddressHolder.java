/*
 * Renders one shipping-address row inside ShouHuoActivity and lets the user make it the default,
 * delete it or open it for editing. bindAddress fills the views and records the bean and list
 * position, and row 0 is always shown as the default. Checking the box on any other row posts a
 * set-default request, and delete posts a delete request only after a confirmation dialog. Both
 * replies arrive on Handlers that close the shared loading dialog and, on status 1, call
 * activity.loadAddresses() so the list is rebuilt.
 */
package com.brilanex.yutang.holder;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brilanex.Tools.AppUtils2;
import com.brilanex.bean.AddressBean;
import com.brilanex.bean.UserInfo;
import com.brilanex.yutang.R;
import com.brilanex.yutang.activity.four.AddAddressActivity;
import com.brilanex.yutang.activity.four.ShouHuoActivity;
import com.brilanex.yutang.base.BaseItemHolder;
import com.brilanex.yutang.view.LoadingDialog;
import com.brilanex.yutang.view.MillionDialog;
import com.mc.developmentkit.util.ToastUtils;
import com.mchsdk.paysdk.utils.Logger;

import http.HttpCom;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.x;

public class AddressHolder extends BaseItemHolder {

  @BindView(R.id.name)
  TextView name;

  @BindView(R.id.phone)
  TextView phone;

  @BindView(R.id.address)
  TextView address;

  @BindView(R.id.add_checkbox)
  CheckBox addCheckbox;

  @BindView(R.id.check_text)
  TextView checkText;

  @BindView(R.id.delete)
  RelativeLayout delete;

  @BindView(R.id.bainji)
  RelativeLayout bainji;
  /**
   * Cast from the bound Activity on every bind, so this holder only works when hosted by
   * ShouHuoActivity; both handlers call loadAddresses on it.
   */
  private ShouHuoActivity activity;
  private AddressBean addressBean;
  private UserInfo user;
  /**
   * Index from the last bind; the checkbox listener reads it to tell the default row (0) from the
   * others.
   */
  private int position;
  /**
   * Replaced by each request and dismissed by whichever handler answers, so only the most recent
   * dialog is closed.
   */
  private LoadingDialog loadingDialog;

  @Override
  protected void onBind(Object item, int position, Activity activity) {
    // The list must hold AddressBean items, or this cast throws ClassCastException.
    bindAddress((AddressBean) item, position, activity);
  }

  protected void bindAddress(AddressBean addressBean, int position, Activity activity) {
    this.activity = (ShouHuoActivity)activity;
    this.addressBean = addressBean;
    // Position is stored before the setChecked calls below because those calls also fire the
    // checkbox listener, which reads it.
    this.position = position;
    name.setText(addressBean.name);
    phone.setText(addressBean.phone);
    // Joins district and street with a dash, e.g. shiqu "A" and address "B" show as "A-B".
    address.setText(addressBean.shiqu + "-" + addressBean.address);
    // Which address is default comes only from list order: whatever item sits at position 0 gets
    // the checked box.
    if (position == 0){
      addCheckbox.setChecked(true);
      checkText.setText("默认地址");
    }else {
      addCheckbox.setChecked(false);
      checkText.setText("设为默认");
    }
  }

  @Override
  protected View createView() {
    final View view = LinearLayout.inflate(x.app(), R.layout.holder_address, null);
    ButterKnife.bind(this, view);
    // Tagging the view with the holder lets code that has only the view reach this holder again.
    view.setTag(this);
    // Registered once per view, so it acts on the fields of whatever row was bound last; the
    // checks from bindAddress never start a request because a checked bind only happens at
    // position 0.
    addCheckbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked && position != 0){
          setDefaultAddress();
        }else {
          if (position == 0){
            // Unchecking the default row is undone at once; unchecking any other row does nothing.
            addCheckbox.setChecked(true);
          }
        }
      }
    });
    return view;
  }

  private void setDefaultAddress() {
    loadingDialog = new LoadingDialog(activity, R.style.MyDialogchuli);
    loadingDialog.show();
    user = AppUtils2.getLoginUser();
    HashMap<String, String> params = new HashMap<>();
    params.put("token", user.token);
    // Concatenating with "" turns the id into the string form the params map needs.
    params.put("id", addressBean.id + "");
    HttpCom.POST(setDefaultHandler, "https://api.example/app.php/UserAddress/set_default", params, false);
  }


  Handler setDefaultHandler = new Handler(){
    @Override
    public void handleMessage(Message msg) {
      // Dismissed before the switch so the spinner closes for success, failure and unknown codes
      // alike.
      loadingDialog.dismiss();
      // what is 1 when the body arrived in obj and 2 on a network error.
      switch (msg.what){
        // 请求成功
        case 1:
          try {
            Logger.d("改变收货地址json", msg.obj.toString());
            JSONObject jsonObject = new JSONObject(msg.obj.toString());
            int status = jsonObject.getInt("status");
            // If the server refuses, only return_code is logged and the checkbox stays checked
            // until the next bind.
            if (status == 1){
              activity.loadAddresses();
            }else {
              String return_code = jsonObject.getString("return_code");
              Logger.d("改变收货地址返回码", return_code);
            }
          } catch (JSONException e) {
            e.printStackTrace();
          }
          break;
        case 2:
          ToastUtils.showToast("网络异常");
          break;
      }
    }
  };

  @OnClick({R.id.delete, R.id.bainji})
  public void onClick(View view) {
    // One method serves both buttons, routed by the clicked view's id.
    switch (view.getId()) {
      case R.id.delete:
        deleteAddress();
        break;
      case R.id.bainji:
        editAddress();
        break;
    }
  }

  /**
   * 编辑收货地址
   */
  private void editAddress() {
    Intent intent = new Intent();
    Bundle bundle = new Bundle();
    // The whole bean goes to AddAddressActivity as a Serializable under the extra name "key".
    bundle.putSerializable("key", addressBean);
    intent.putExtras(bundle);
    intent.setClass(activity, AddAddressActivity.class);
    activity.startActivity(intent);
  }

  /**
   * 删除收货地址
   */
  private void deleteAddress(){
    // The delete request is sent only from the OK listener, so closing the dialog otherwise
    // deletes nothing.
    final MillionDialog millionDialog = new MillionDialog(activity, R.style.MillionDialogStyle);
    millionDialog.setTitleText("确定要删除该地址吗");
    millionDialog.setContentText("");
    millionDialog.setShowContent(false);
    millionDialog.setOkListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        millionDialog.dismiss();
        loadingDialog = new LoadingDialog(activity, R.style.MyDialogchuli);
        loadingDialog.show();
        user = AppUtils2.getLoginUser();
        HashMap<String, String> params = new HashMap<>();
        params.put("token", user.token);
        params.put("id", addressBean.id + "");
        HttpCom.POST(deleteHandler, "https://api.example/app.php/UserAddress/delete", params, false);
      }
    });
    millionDialog.show();
  }

  Handler deleteHandler = new Handler(){
    @Override
    public void handleMessage(Message msg) {
      loadingDialog.dismiss();
      // Only a successful reply is parsed; a network error just closes the loading dialog with no
      // message.
      switch (msg.what){
        // 请求成功
        case 1:
          try {
            Logger.d("删除收货地址json", msg.obj.toString());
            JSONObject jsonObject = new JSONObject(msg.obj.toString());
            int status = jsonObject.getInt("status");
            if (status == 1){
              activity.loadAddresses();
            }else {
              String return_code = jsonObject.getString("return_code");
              Logger.d("删除收货地址返回码", return_code);
            }
          } catch (JSONException e) {
            e.printStackTrace();
          }
          break;
      }
    }
  };
}
