/*
 * Screen where a logged-in user lists a game account for sale. The user picks a game type, an
 * account, a server, a title, a description, a price and up to five screenshots, then sends it all
 * in one signed multipart upload. Field values arrive as extras of the launching intent and are
 * copied into the views on the first onResume after each intent; onNewIntent re-arms that copy for
 * a later intent. The price field drives a live profit figure. The notice dialog is filled from a
 * network reply through noticeHandler. The upload reply goes from UploadCallback to uploadHandler,
 * which clears the form on success.
 */
package com.brilanex.yutang.activity.four;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brilanex.Tools.AppUtils2;
import com.brilanex.Tools.DbUtils;
import com.brilanex.Tools.DialogUtils;
import com.brilanex.Tools.FileUtil;
import com.brilanex.Tools.HandlerHelper;
import com.brilanex.Tools.HttpUtils2;
import com.brilanex.Tools.ImagePickerImageLoader;
import com.brilanex.bean.AboutUs;
import com.brilanex.bean.TransNoticeBean;
import com.brilanex.bean.UserInfo;
import com.brilanex.yutang.R;
import com.brilanex.yutang.activity.MainActivity;
import com.brilanex.yutang.adapter.ImageGridAdapter;
import com.brilanex.yutang.base.BaseFragmentActivity;
import com.google.gson.Gson;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.lzy.imagepicker.ui.ImagePreviewDelActivity;
import com.lzy.imagepicker.view.CropImageView;
import com.mc.developmentkit.util.ToastUtils;
import com.mchsdk.paysdk.utils.Logger;

import java.io.File;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.DbManager;
import org.xutils.ex.DbException;

/**
 * Implements ImageGridAdapter.OnItemClickListener2 so that taps in the screenshot grid arrive at
 * onItemClick.
 */
public class SellAccountActivity extends BaseFragmentActivity implements ImageGridAdapter.OnItemClickListener2 {

    @BindView(R.id.back)
    RelativeLayout back;
    private Context context;

    @BindView(R.id.title)
    TextView title;

    //图标
    @BindView(R.id.tou1)
    ImageView tou1;
    //卖号类型
    @BindView(R.id.game_type)
    TextView game_type;
    //小号
    @BindView(R.id.xiaohao)
    TextView xiaohao;
    //游戏ID
    @BindView(R.id.gameid)
    TextView gameid;
    //游戏名称
    @BindView(R.id.gamename)
    TextView gamename;
    //区服
    @BindView(R.id.server_content)
    TextView server_content;
    //服务ID
    @BindView(R.id.serverid)
    TextView serverid;
    //售价
    @BindView(R.id.sell_money)
    EditText sell_money;
    //获利
    @BindView(R.id.get_money)
    TextView get_money;
    //标题
    @BindView(R.id.title_content)
    TextView title_content;
    //	商品描述
    @BindView(R.id.describe_content)
    TextView describe_content;
    //二级密码
    @BindView(R.id.second_password)
    TextView second_password;

    /**
     * Holds the value of the "dialog" extra. The default, 0, means the trading notice dialog is
     * shown when the screen opens.
     */
    private int dialogFlag;

    /**
     * Looked up by showDealDetailsDialog from the dialog layout and written by noticeHandler. They
     * stay null when the dialog is not shown.
     */
    private TextView sellerText1, sellerText2, sellerText3, sellerText4, sellerText5;

    /**
     * The grid adapter and the image picker's selection limit both use this value.
     */
    private int maxImageCount = 5;           //图片选择张数的最大值
    private ImageGridAdapter imageAdapter;
    /**
     * The list the adapter displays. onActivityResult and the upload success path change it in
     * place, then hand it back to the adapter.
     */
    private ArrayList<ImageItem> selectedImages;

    /**
     * Options of the type picker. The chosen entry is copied into selectedGameType and passed to
     * the account, server, title and describe screens.
     */
    private final String[] gameTypes = {"H5游戏", "安卓游戏"};
    /**
     * Empty until a type is picked. onResume overwrites it with the "selectType" extra, which may
     * be null.
     */
    private String selectedGameType = "";
    private com.bigkoo.pickerview.view.OptionsPickerView typePicker;
    private RelativeLayout selectTypeLayout;
    /**
     * False until onResume has copied the current intent into the fields; onNewIntent sets it back
     * to false.
     */
    private boolean intentShown;

    @Override
    public void initViews() {
        setContentView(R.layout.activity_sellaccount);
        // Binding has to happen before any of the annotated views below are used.
        ButterKnife.bind(this);
        selectTypeLayout = findViewById(R.id.select_type);
        title.setText("我要卖号");
        back.setVisibility(View.VISIBLE);
        // This listener replaces any click handler set on back earlier. It opens MainActivity with
        // the same "dealHome" extra that goHome uses.
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(SellAccountActivity.this, MainActivity.class).putExtra("dealHome", "dealHome"));
            }
        });

        AppUtils2.setStatusBar(this, tou1);

        context = this;

        // The grid, the image picker and the type picker are set up here; the intent's field
        // values are copied later, in onResume.
        initRecyclerView();
        initImagePicker();
        initTypePicker();

        sell_money.addTextChangedListener(sellMoneyWatcher);
        sell_money.setOnFocusChangeListener(sellMoneyFocusListener);

        /**
         * Show the trading notice dialog unless the caller passed a non-zero "dialog" extra.
         */
        dialogFlag = getIntent().getIntExtra("dialog", 0);
        Logger.info("SellAccountActivity", "initView: " + dialogFlag);
        if (dialogFlag == 0) {
            showDealDetailsDialog();
        }

        selectTypeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                typePicker.show();
            }
        });

        // When nobody is logged in, the login screen is opened over this one; the upload reads the
        // account of whoever is logged in by then.
        UserInfo userInfo = AppUtils2.getLoginUser();
        if (userInfo == null) {
            // The login screen opens on top without finishing this one.
            startActivity(new Intent(this, LoginAccountActivity.class));
            AppUtils2.applyTransition(this);
        }
    }

    /**
     * When the price field loses focus, an empty field resets the profit to "0.0元" and a
     * price under 6 is cleared. This is the same minimum that the upload check
     * enforces.
     */
    private View.OnFocusChangeListener sellMoneyFocusListener = new View.OnFocusChangeListener() {
        @Override
        public void onFocusChange(View view, boolean b) {
            if (!b) {
                if (sell_money.getText().toString().equals("") || sell_money.getText().toString().equals(null)) {
                    get_money.setText("0.0元");
                } else if (Float.parseFloat(String.valueOf(sell_money.getText())) < 6) {
                    // Clearing the text fires the TextWatcher, which then shows 0.0元 as the
                    // profit.
                    sell_money.setText("");
                }
            }
        }
    };

    /**
     * Recomputes the shown profit from the price on each edit. Above 5 and below 100 a flat 5 is
     * taken off; from 100 up the seller keeps 95%. For example, 50 gives 45.00元, 200 gives
     * 190.00元, and 5 or less gives 0.0元.
     */
    private TextWatcher sellMoneyWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            if (sell_money.getText().toString().equals("") || sell_money.getText().toString().equals(null)) {
                get_money.setText("0.0元");
            } else {
                // The pattern ".00" keeps two decimals but no leading zero, so a price of 5.5
                // shows a profit of .50元.
                DecimalFormat decimalFormat = new DecimalFormat(".00");
                if (Float.parseFloat("" + sell_money.getText()) < 100 && Float.parseFloat("" + sell_money.getText()) > 5) {
                    get_money.setText(decimalFormat.format(Float.parseFloat("" + sell_money.getText()) - 5) + "元");
                } else if (Float.parseFloat("" + sell_money.getText()) <= 5) {
                    get_money.setText("0.0元");
                } else if (Float.parseFloat("" + sell_money.getText()) >= 100) {
                    get_money.setText(decimalFormat.format(Float.parseFloat("" + sell_money.getText()) * 0.95) + "元");
                }
            }
        }

        @Override
        public void afterTextChanged(Editable editable) {

        }
    };

    /**
     * 点击九宫格监听。
     */
    @Override
    public void onItemClick(View view, int position) {
        switch (position) {
            //添加新图片
            case -1:
                // The picker is reopened with the last returned list, so earlier picks stay
                // selected. Its reply comes back under request 100.
                com.lzy.imagepicker.ImagePicker.getInstance().setSelectLimit(maxImageCount);
                Intent intent1 = new Intent(context, ImageGridActivity.class);
                intent1.putExtra("IMAGES", pickedImages);
                startActivityForResult(intent1, 100);
                break;
            //查看大图页面
            default:
                // The preview gets the adapter's current list and the tapped index. The list after
                // any deletions comes back under request 101.
                Intent intentPreview = new Intent(this, ImagePreviewDelActivity.class);
                intentPreview.putExtra("extra_image_items", (ArrayList<ImageItem>) imageAdapter.getData());
                intentPreview.putExtra("selected_image_position", position);
                intentPreview.putExtra("extra_from_items", true);
                startActivityForResult(intentPreview, 101);
                break;
        }
    }

    /**
     * The last list returned by the picker or the preview; it is passed back to the picker as its
     * starting selection.
     */
    ArrayList<ImageItem> pickedImages = null;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result 1004 is taken as the grid picker's reply and 1005 as the preview's, each only
        // with its own request code. In both cases the returned list replaces the contents of
        // selectedImages and the adapter is refreshed.
        if (resultCode == 1004) {
            if (data != null && requestCode == 100) {
                pickedImages = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
                Logger.debug("SellAccountActivity", "onActivityResult: " + pickedImages);
                if (pickedImages != null) {
                    selectedImages.clear();
                    selectedImages.addAll(pickedImages);
                    imageAdapter.setData(selectedImages);
                }
            }
        } else if (resultCode == 1005) {
            if (data != null && requestCode == 101) {
                pickedImages = (ArrayList<ImageItem>) data.getSerializableExtra("extra_image_items");
                if (pickedImages != null) {
                    selectedImages.clear();
                    selectedImages.addAll(pickedImages);
                    imageAdapter.setData(selectedImages);
                }
            }
        }
    }

    /**
     * 初始化“添加页面”中的图片选框。
     */
    private void initRecyclerView() {
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        selectedImages = new ArrayList<>();
        imageAdapter = new ImageGridAdapter(this, selectedImages, maxImageCount);
        imageAdapter.setOnItemClickListener(this);

        // Shows four images per row. The adapter was also given maxImageCount along with the list
        // it displays.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(imageAdapter);
    }

    /**
     * Configures the shared image picker used for choosing screenshots.
     */
    private void initImagePicker() {
        com.lzy.imagepicker.ImagePicker imagePicker = com.lzy.imagepicker.ImagePicker.getInstance();
        imagePicker.setImageLoader(new ImagePickerImageLoader());//设置图片加载器
        imagePicker.setShowCamera(true);
        imagePicker.setCrop(true);
        imagePicker.setSaveRectangle(true);
        imagePicker.setSelectLimit(maxImageCount);
        // Crops use a rectangular 800×800 frame and are saved at 1000×1000. The camera is offered,
        // and up to maxImageCount images can be chosen.
        imagePicker.setStyle(CropImageView.Style.RECTANGLE);
        imagePicker.setFocusWidth(800);
        imagePicker.setFocusHeight(800);
        imagePicker.setOutPutX(1000);
        imagePicker.setOutPutY(1000);
    }

    private void showDealDetailsDialog() {
        // Not cancelable, so it closes only through the confirm button once the box is ticked.
        final AlertDialog dialog = new AlertDialog.Builder(SellAccountActivity.this).create();
        dialog.setCancelable(false);
        dialog.show();
        final Window window = dialog.getWindow();
        // The content view is set after show(), and the text views are then looked up from that
        // window.
        window.setContentView(R.layout.dialog_deal_details);

        sellerText1 = window.findViewById(R.id.text1);
        sellerText2 = window.findViewById(R.id.text2);
        sellerText3 = window.findViewById(R.id.text3);
        sellerText4 = window.findViewById(R.id.text4);
        sellerText5 = window.findViewById(R.id.text5);
        Map<String, String> map = new HashMap<>();
        // The notice request is sent after the five text views are found, since noticeHandler
        // writes into them when the reply arrives.
        HttpUtils2.get("http://trade.example/app.php/transaction/getNotice", map, noticeHandler);

        final CheckBox cb = (CheckBox) window.findViewById(R.id.cb);
        final TextView confirm = (TextView) window.findViewById(R.id.confirm);

        cb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // The confirm button's background follows the checkbox state.
                if (cb.isChecked()) {
                    confirm.setBackgroundResource(R.drawable.button_know_blue);
                } else {
                    confirm.setBackgroundResource(R.drawable.button_know);
                }
            }

        });

        confirm.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (cb.isChecked()) {
                    dialog.dismiss();
                }

            }
        });
    }

    /**
     * Parses the notice reply as TransNoticeBean and puts the first five seller lines into the
     * dialog. The seller list must hold at least five entries.
     */
    Handler noticeHandler = new HandlerHelper.ActivityHandler(this) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.obj != null) {
                Logger.verbose("SellAccountActivity", "noticeHandler： " + msg.obj.toString());
                Gson gson = new Gson();
                TransNoticeBean transNoticeBean = gson.fromJson(msg.obj.toString(), TransNoticeBean.class);
                List<String> list = transNoticeBean.getData().getSeller();
                sellerText1.setText(list.get(0));
                sellerText2.setText(list.get(1));
                sellerText3.setText(list.get(2));
                sellerText4.setText(list.get(3));
                sellerText5.setText(list.get(4));
            }
        }
    };


    @OnClick
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                goHome();
                break;
            //选择小号
            case R.id.select_xiaohao:
            // Both rows open SelectSellAccountActivity, which needs a game type to be chosen
            // first.
            case R.id.select_game:
                if (selectedGameType != "" && selectedGameType != null) {
                    Intent intent = new Intent(this, SelectSellAccountActivity.class);
                    intent.putExtra("selectType", selectedGameType);
                    startActivity(intent);
                } else {
                    ToastUtils.showToast("请先选择游戏类型");
                }
                break;

            //选择区服
            case R.id.select_server:
                // A server can be picked only once a game name is shown.
                if (gamename.getText().toString().isEmpty()) {
                    ToastUtils.showToast("请先选择游戏");
                } else {
                    Intent intent = new Intent(this, SelectSellServerActivity.class);
                    intent.putExtra("gameid", gameid.getText());
                    intent.putExtra("xiaohao", xiaohao.getText());
                    intent.putExtra("gamename", gamename.getText());
                    intent.putExtra("selectType", selectedGameType);
                    startActivity(intent);
                }
                break;

            //选择商品标题
            case R.id.commodity_title:
                // Hands every field entered so far to the title screen under request code 0x1bc.
                // onActivityResult reacts only to requests 100 and 101.
                Intent intent = new Intent(this, CommodityTitleActivity.class);
                intent.putExtra("gameid", gameid.getText().toString());
                intent.putExtra("xiaohao", xiaohao.getText().toString());
                intent.putExtra("gamename", gamename.getText().toString());
                intent.putExtra("selectType", selectedGameType);
                intent.putExtra("server", server_content.getText().toString());
                intent.putExtra("serverid", serverid.getText().toString());
                intent.putExtra("price", sell_money.getText().toString());
                intent.putExtra("secondPassword", second_password.getText().toString());
                startActivityForResult(intent, 0x1bc);
                break;
            //选择商品描述
            case R.id.describe:
                // The same hand-off for the description screen, plus the current title, under
                // request code 0xde.
                Intent intent1 = new Intent(this, CommodityDescribeActivity.class);
                intent1.putExtra("gameid", gameid.getText());
                intent1.putExtra("xiaohao", xiaohao.getText());
                intent1.putExtra("gamename", gamename.getText());
                intent1.putExtra("selectType", selectedGameType);
                intent1.putExtra("server", server_content.getText());
                intent1.putExtra("serverid", serverid.getText());
                intent1.putExtra("price", sell_money.getText().toString());
                intent1.putExtra("title", title_content.getText());
                intent1.putExtra("secondPassword", second_password.getText().toString());
                startActivityForResult(intent1, 0xde);
                break;

            // The checks run in this order and stop at the first failure with a toast. A
            // price under 6 is also cleared.
            case R.id.upload:
                if (xiaohao.getText().toString().isEmpty()) {
                    ToastUtils.showToast("请选择小号");
                    return;
                } else if (gameid.getText().toString().isEmpty()) {
                    ToastUtils.showToast("请选择游戏");
                    return;
                } else if (serverid.getText().toString().isEmpty()) {
                    ToastUtils.showToast("请选择区服");
                    return;
                } else if (sell_money.getText().toString().equals("")) {
                    ToastUtils.showToast("请填写售价");
                    return;
                } else if (Float.parseFloat(String.valueOf(sell_money.getText())) < 6) {
                    ToastUtils.showToast("售价不能低于6元");
                    sell_money.setText("");
                    return;
                } else if (title_content.getText().toString().isEmpty()) {
                    ToastUtils.showToast("请填写标题");
                    return;
                } else if (selectedImages == null || selectedImages.size() == 0) {
                    ToastUtils.showToast("请选择截图");
                    return;
                }
                // The loading dialog is dismissed in UploadCallback's onResponse or onError.
                DialogUtils.showLoading(SellAccountActivity.this, "正在上传");
                uploadImages(selectedImages);
                break;
        }
    }

    private void showQuickReviewDialog() {
        // The support contact is read from the AboutUs row with id 2 in the local database. If the
        // row is missing or the query throws, the default value is kept.
        DbManager db = DbUtils.getDb();
        String kefu = "800000000";
        try {
            AboutUs about = db.findById(AboutUs.class, 2);
            if (about != null) {
                kefu = about.kefuQQ;
            }
        } catch (DbException e) {
            e.printStackTrace();
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(this)
                .setTitle("快速审核通道")
                .setMessage("添加客服可享受快速审核通道。(普通审核所需时长在24小时以上)\n请添加QQ客服：" + kefu)
                .setPositiveButton("了解", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {

                    }
                });
        builder.setCancelable(false).show();
    }

    /**
     * upload images from albums to server along with other information needed.
     */
    private void uploadImages(List<ImageItem> images) {
        // Each screenshot becomes a form part named mFile0, mFile1 and so on, carrying its file
        // name. A missing file stops the method with a toast before any request is sent.
        com.zhy.http.okhttp.builder.PostFormBuilder builder = com.zhy.http.okhttp.OkHttpUtils.post();
        int size = images.size();
        Map<String, File> files = new HashMap<>();
        for (int i = 0; i < size; i++) {
            String path = FileUtil.getFilePath(images.get(i).path);
            Logger.debug("SellAccountActivity", "multiFileUpload: " + path);
            final File file = new File(path);
            if (!file.exists()) {
                Toast.makeText(context, "文件不存在", Toast.LENGTH_SHORT).show();
                return;
            }
            final String filename = file.getName();
            builder.addFile("mFile" + i, filename, file);
        }

        if (files.size() != 0) {
            Toast.makeText(context, "文件不存在", Toast.LENGTH_SHORT).show();
            return;
        }

        // Values are sent as they appear in the views. For example, getmoney includes the 元
        // suffix, as in 45.00元.
        Map<String, String> params = new HashMap<>();
        params.put("token", AppUtils2.getLoginUser().token);
        params.put("describe", describe_content.getText() + "");
        params.put("gameid", (String) gameid.getText());
        params.put("gamename", (String) gamename.getText());
        params.put("getmoney", get_money.getText() + "");
        // The token and the seller account come from whoever is logged in at upload time.
        params.put("primary_dahao", AppUtils2.getLoginUser().account);
        params.put("time", AppUtils2.getTimestamp());
        params.put("title", title_content.getText() + "");
        params.put("xiaohao", (String) xiaohao.getText());
        params.put("sellmoney", sell_money.getText() + "");
        params.put("serverid", serverid.getText() + "");
        params.put("servername", server_content.getText() + "");
        params.put("second_password", second_password.getText() + "");

        // buildParamJson turns the params into JSON, and Gson parses that back into a Map. getSign
        // computes the signature over that map, "sign" is added to it, and the same map object is
        // sent.
        String mapRes = (String) AppUtils2.buildParamJson(params, this);
        Gson gson = new Gson();
        Map map = gson.fromJson(mapRes, Map.class);
        String signStr = AppUtils2.getSign(this, map);
        map.put("sign", signStr);
        // Only the keys are logged: the values hold the token, the sign and the second password.
        Logger.info("SellAccountActivity", "uploadImage:map keys: " + map.keySet());
            String upImage = "https://trade.example/app.php/transaction/saveTransactionInfo";
        // The reply is handled by UploadCallback.
        builder.url(upImage)
                .params(map)
                .build()
                .execute(new UploadCallback());
    }

    /**
     * OkHttp callback for the upload. It swaps the window title while the request runs, reports
     * failures with a toast, and forwards a non-empty reply to uploadHandler as message 1.
     */
    public class UploadCallback extends com.zhy.http.okhttp.callback.StringCallback {
        @Override
        public void onBefore(okhttp3.Request request, int id) {
            setTitle("loading...");
        }

        @Override
        public void onAfter(int id) {
            setTitle("Sample-okHttp");
        }

        @Override
        public void inProgress(float progress, long total, int id) {
            Logger.debug("SellAccountActivity", "inProgress:" + progress);
        }

        @Override
        public void onError(okhttp3.Call call, Exception e, int id) {
            e.printStackTrace();
            Toast.makeText(context, "上传失败:" + e.getMessage(), Toast.LENGTH_SHORT).show();
            DialogUtils.dismissLoading(SellAccountActivity.this);
            Logger.debug("SellAccountActivity", "onError: " + e.getMessage());
        }

        @Override
        public void onResponse(String response, int id) {
            // The loading dialog is dismissed before the reply is checked, so an empty reply ends
            // with no message at all.
            DialogUtils.dismissLoading(SellAccountActivity.this);
            if (!response.isEmpty()) {
                Logger.debug("上传图片后返回接收到的数据", response);
                Message msg = new Message();
                msg.what = 1;
                msg.obj = response;
                uploadHandler.sendMessage(msg);
            }
        }
    }

    /**
     * Reads status and return_code from the reply. With status 1 it shows return_code, offers the
     * quick review dialog and clears the form and screenshots. Any other status shows return_code
     * after an error prefix.
     */
    private Handler uploadHandler = new HandlerHelper.ActivityHandler(this) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    try {
                        DialogUtils.dismissLoading(SellAccountActivity.this);
                        JSONObject jsonObject = new JSONObject(msg.obj.toString());
                        int status = jsonObject.getInt("status");
                        String message = jsonObject.getString("return_code");
                        if (status == 1) {
                            ToastUtils.showToast(message);

                            showQuickReviewDialog();
                            //清空文本框数据
                            game_type.setText("");
                            xiaohao.setText("");
                            gameid.setText("");
                            gamename.setText("");
                            server_content.setText("");
                            serverid.setText("");
                            // Clearing the price makes the TextWatcher show 0.0元; the next line
                            // then replaces that with 0.00元.
                            sell_money.setText("");
                            get_money.setText("0.00元");
                            title_content.setText("");
                            describe_content.setText("");
                            second_password.setText("");

                            pickedImages.clear();
                            selectedImages.clear();
                            imageAdapter.setData(selectedImages);
                        } else {
                            ToastUtils.showToast("上传出错" + message);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
            }
        }
    };

    /**
     * choose the game type
     */
    private void initTypePicker() {
        // A single-column picker over gameTypes that starts at the first entry. options1 is the
        // index into gameTypes.
        typePicker = new com.bigkoo.pickerview.builder.OptionsPickerBuilder(this, new com.bigkoo.pickerview.listener.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                SellAccountActivity.this.selectedGameType = (String) Arrays.asList(gameTypes).get(options1);
                SellAccountActivity.this.game_type.setText(SellAccountActivity.this.selectedGameType);
            }
        })
                .setContentTextSize(20)
                .setSelectOptions(0)
                .isRestoreItem(false)
                .isCenterLabel(false)
                .setOutSideColor(0)
                .build();
        typePicker.setPicker(Arrays.asList(gameTypes));
    }

    /**
     * 接收新的 Intent，供 onResume 读取并显示到文本框。
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent is needed because onResume reads getIntent(); without it the previous intent's
        // values would be copied again.
        setIntent(intent);
        intentShown = false;
    }

    @Override
    protected void onResume() {
        // Every field is rewritten from the current intent on the first resume after it arrives;
        // later resumes, such as returning from the image picker, keep the fields. A missing
        // extra leaves its field empty, and
        // selectedGameType may become null. Setting the price here recomputes the profit through
        // the TextWatcher.
        super.onResume();
        if (intentShown) {
            return;
        }
        intentShown = true;
        String xiaohao = getIntent().getStringExtra("xiaohao");
        String gamename = getIntent().getStringExtra("gamename");
        String gameid = getIntent().getStringExtra("gameid");
        selectedGameType = getIntent().getStringExtra("selectType");
        String server = getIntent().getStringExtra("server");
        String serverid = getIntent().getStringExtra("serverid");
        String title = getIntent().getStringExtra("title");
        String price = getIntent().getStringExtra("price");
        String describe = getIntent().getStringExtra("describe");
        String secondpassword = getIntent().getStringExtra("secondPassword");

        this.xiaohao.setText(xiaohao);
        this.gamename.setText(gamename);
        this.game_type.setText(selectedGameType);
        this.server_content.setText(server);
        this.title_content.setText(title);
        this.sell_money.setText(price);
        this.describe_content.setText(describe);
        this.gameid.setText(gameid);
        this.serverid.setText(serverid);
        this.second_password.setText(secondpassword);
        Logger.info("SellAccountActivity", "onResume: gameid: " + gameid);
    }

    @Override
    public void finish() {
        super.finish();
    }

    /**
     * Same navigation as the back listener set in initViews.
     */
    public void goHome() {
        Intent intent = new Intent(this, MainActivity.class);
        intent.putExtra("dealHome", "dealHome");
        startActivity(intent);
    }
}
