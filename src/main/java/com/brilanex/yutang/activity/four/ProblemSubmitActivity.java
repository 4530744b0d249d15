/*
 * Collects a problem report: required text capped at 150 characters, an optional phone number and
 * game name, and up to nine images taken or picked through ImagePicker and shown in a four-column
 * grid. Tapping submit copies the fields into content, tel and gameName, shows a progress dialog
 * and calls uploadImages. That method posts every image and the fields as one multipart form with
 * the login token. UploadCallback turns the reply into a failure toast or into a success or
 * warning state of the same dialog. After a parsed reply with no failed images, the form is
 * cleared and the activity finishes three seconds later. selectedImages is shared with the grid
 * adapter and rewritten by picker and preview results.
 */
package com.brilanex.yutang.activity.four;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.brilanex.Tools.AppUtils2;
import com.brilanex.Tools.FileUtil;
import com.brilanex.Tools.ImagePickerImageLoader;
import com.brilanex.bean.ProblemSubmitEntity;
import com.brilanex.yutang.R;
import com.brilanex.yutang.adapter.ImageGridAdapter;
import com.brilanex.yutang.base.BaseFragmentActivity;
import com.brilanex.yutang.dialog.SelectDialog;
import com.google.gson.Gson;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.lzy.imagepicker.ui.ImagePreviewDelActivity;
import com.lzy.imagepicker.view.CropImageView;
import com.zhy.http.okhttp.OkHttpUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ProblemSubmitActivity extends BaseFragmentActivity implements ImageGridAdapter.OnItemClickListener2 {
    private static Toast toast = null;
    private EditText contentEdit;
    private EditText telEdit;
    private EditText gameNameEdit;
    private TextView countText;
    /**
     * Added to the edit length for the counter; it is zero here, so the counter shows the plain
     * length.
     */
    private int baseCount = 0;
    /**
     * Limit checked by the text watcher. The counter text and the toast spell out 150 on their
     * own, so a new limit must be written there too.
     */
    public int maxLength = 150;
    private ImageView backButton;
    private Button submitButton;
    /**
     * List behind the image grid; the adapter is built with it, and setData is called with it
     * after each change.
     */
    private ArrayList<ImageItem> selectedImages;
    private ImageGridAdapter imageAdapter;
    /**
     * Caps the total number of images; before each launch, the picker limit is reset to the slots
     * still free.
     */
    private int maxImageCount = 9;//图片的最大选择数量

    /**
     * Left empty; all setup happens in onCreate after the layout is set.
     */
    @Override
    public void initViews() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_problem_submit);
        // The grid and the picker singleton are set up before any tap on the add tile can launch
        // the picker.
        initRecyclerView();
        initImagePicker();
        submitButton = (Button) findViewById(R.id.submit);
        contentEdit = (EditText) findViewById(R.id.content);
        telEdit = (EditText) findViewById(R.id.editText4);
        gameNameEdit = (EditText) findViewById(R.id.editText5);
        countText = (TextView) findViewById(R.id.count);
        backButton = (ImageView) findViewById(R.id.back);

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        contentEdit.addTextChangedListener(new TextWatcher() {
            // Holds the text after the latest change, as passed to onTextChanged, so
            // afterTextChanged can test its length.
            private CharSequence lastText;
            private int selectionStart;
            private int selectionEnd;

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                lastText = charSequence;

            }

            @Override
            public void afterTextChanged(Editable editable) {

                int number = baseCount + editable.length();
                countText.setText(number + "/150");
                selectionStart = contentEdit.getSelectionStart();
                selectionEnd = contentEdit.getSelectionEnd();
                // With 150 characters and one more typed at the end, the length is 151 and the
                // cursor is at 151, so delete(150, 151) removes the typed character. The counter
                // briefly shows 151/150, until setText runs this watcher again with 150 characters
                // and it shows 150/150.
                if (lastText.length() > maxLength) {
                    editable.delete(selectionStart - 1, selectionEnd);
                    int tempSelection = selectionEnd;
                    // setText runs this watcher again; the text is now within the limit, so this
                    // branch does not repeat.
                    contentEdit.setText(editable);
                    contentEdit.setSelection(tempSelection);//设置光标在最后
                    Toast.makeText(ProblemSubmitActivity.this, "最多输入150字", Toast.LENGTH_SHORT).show();
                }
            }

        });
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Only content is required. tel keeps its earlier value (empty at first) when its
                // field is blank, and gameName is copied as typed, empty or not.
                if (!contentEdit.getText().toString().isEmpty()) {

                    content = contentEdit.getText().toString();
                    if (!telEdit.getText().toString().isEmpty()) {
                        tel = telEdit.getText().toString();
                    }
                    gameName = gameNameEdit.getText().toString();
                    if (!gameName.isEmpty()) {
                        gameName = gameNameEdit.getText().toString();
                    }

                    // Kept in a field, so the callback can dismiss it or turn it into the result
                    // alert.
                    progressDialog = new SweetAlertDialog(ProblemSubmitActivity.this, SweetAlertDialog.PROGRESS_TYPE);
                    progressDialog.setContentText("上传中");
                    progressDialog.show();
                    uploadImages();
                } else {
                    Toast.makeText(ProblemSubmitActivity.this, "内容不能为空！", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * The grid has four columns; the adapter receives selectedImages and the image cap.
     */
    private void initRecyclerView() {
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recyclerView);

        selectedImages = new ArrayList<>();
        imageAdapter = new ImageGridAdapter(this, selectedImages, maxImageCount);
        imageAdapter.setOnItemClickListener(this);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(imageAdapter);
    }

    /**
     * Configures the shared ImagePicker instance: camera tile shown, and rectangular cropping with
     * an 800 by 800 frame and 1000 by 1000 output.
     */
    private void initImagePicker() {

        ImagePicker imagePicker = ImagePicker.getInstance();
        imagePicker.setImageLoader(new ImagePickerImageLoader());
        imagePicker.setShowCamera(true);
        imagePicker.setCrop(true);
        imagePicker.setSaveRectangle(true);
        imagePicker.setSelectLimit(maxImageCount); //图片最大选择数
        imagePicker.setStyle(CropImageView.Style.RECTANGLE); //裁剪框的形状
        imagePicker.setFocusWidth(800);
        imagePicker.setFocusHeight(800);
        imagePicker.setOutPutX(1000);
        imagePicker.setOutPutY(1000);
    }

    /**
     * Grid taps arrive here; -1 comes from the add tile, and any other value is the index of an
     * image to preview.
     */
    @Override
    public void onItemClick(View view, int position) {

        switch (position) {
            case -1:
                // 添加图片按钮
                List<String> names = new ArrayList<>();
                names.add("拍照");
                names.add("相册");
                showActionSheet(new SelectDialog.OnItemSelectListener() {

                    @Override
                    public void onItemSelected(AdapterView<?> parent, View view, int position,
                                               long id) {
                        switch (position) {
                            // The picker may add only the free slots: with 3 images already
                            // chosen, the limit becomes 6.
                            case 0:
                                // 打开相机
                                ImagePicker.getInstance().setSelectLimit(maxImageCount - selectedImages.size());
                                Intent intent = new Intent(ProblemSubmitActivity.this, ImageGridActivity.class);
                                intent.putExtra("TAKE", true); // 是否是直接打开相机
                                // Camera and album both use request code 100, which
                                // onActivityResult treats as an addition.
                                startActivityForResult(intent, 100);
                                break;
                            case 1:
                                // 打开相册
                                ImagePicker.getInstance().setSelectLimit(maxImageCount - selectedImages.size());
                                Intent albumIntent = new Intent(ProblemSubmitActivity.this, ImageGridActivity.class);
                                startActivityForResult(albumIntent, 100);
                                break;
                            default:
                                break;
                        }
                    }

                }, names);

                break;
            default:
                //打开预览
                Intent intentPreview = new Intent(this, ImagePreviewDelActivity.class);
                // The preview gets the full list and the tapped index and answers under request
                // 101; its result replaces selectedImages.
                intentPreview.putExtra("extra_image_items", (ArrayList<ImageItem>) imageAdapter.getData());
                intentPreview.putExtra("selected_image_position", position);
                intentPreview.putExtra("extra_from_items", true);
                startActivityForResult(intentPreview, 101);
        }
    }

    //底部对话框
    private SelectDialog showActionSheet(SelectDialog.OnItemSelectListener listener1, List<String> names) {
        // The sheet is shown only while the activity is not finishing; the dialog object is
        // returned either way.
        SelectDialog dialog = new SelectDialog(this,
                R.style.transparentFrameWindowStyle, listener1, names);
        if (!this.isFinishing()) {
            dialog.show();
        }
        return dialog;
    }

    private SweetAlertDialog progressDialog;

    /**
     * Picker results are appended to selectedImages, while preview results replace it, since the
     * preview returns the whole remaining list. Each result code is accepted only with its
     * matching request code and non-null data.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == 1004) {
            // 选择图片后返回
            if (data != null && requestCode == 100) {
                resultImages = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
                com.mchsdk.paysdk.utils.Logger.d("ProblemSubmitActivity", "onActivityResult: " + resultImages);
                if (resultImages != null) {
                    selectedImages.addAll(resultImages);
                    imageAdapter.setData(selectedImages);
                }
            }
        } else if (resultCode == 1005) {
            // 预览页返回
            if (data != null && requestCode == 101) {
                resultImages = (ArrayList<ImageItem>) data.getSerializableExtra("extra_image_items");
                if (resultImages != null) {
                    selectedImages.clear();
                    selectedImages.addAll(resultImages);
                    imageAdapter.setData(selectedImages);
                }
            }
        }
    }

    /**
     * Form values copied in the submit click just before uploadImages. They start empty, so blank
     * optional fields are sent as empty strings.
     */
    String content = "";
    String tel = "";
    String gameName = "";
    /**
     * Most recent list returned by the picker or the preview.
     */
    ArrayList<ImageItem> resultImages=null;

    /**
     * Adds each selected image as a file part, then posts the text fields and the login token,
     * with UploadCallback handling the reply.
     */
    public void uploadImages() {
        com.zhy.http.okhttp.builder.PostFormBuilder formBuilder = OkHttpUtils.post();
        int imagesSize = selectedImages.size();
        Map<String, File> files = new HashMap<>();
        for (int i = 0; i < imagesSize; i++) {
            // Each image path passes through FileUtil.getFilePath before the file is opened.
            final String imgPath = FileUtil.getFilePath(selectedImages.get(i).path);
            com.mchsdk.paysdk.utils.Logger.d("ProblemSubmitActivity", "multiFileUpload: " + imgPath);
            File file = new File(imgPath);

            // One missing file ends the method before any request is built, so nothing is sent.
            if (!file.exists()) {
                Toast.makeText(this, "文件不存在", Toast.LENGTH_SHORT).show();
                return;
            }
            // Parts are named by index, mFile0, mFile1 and so on, in selectedImages order. With no
            // images, the form carries only the text fields.
            String paramNmame = "mFile" + i;
            String fileName = file.getName();
            formBuilder.addFile(paramNmame, fileName, file);
        }
        if (files.size() != 0) {
            Toast.makeText(this, "文件不存在", Toast.LENGTH_SHORT).show();
        } else {
            formBuilder.url("https://app.gamehub.example/app.php/Files/problem_submit")
                    .addParams("content", content)
                    .addParams("tel", tel)
                    .addParams("gamename", gameName)
                    .addParams("token", AppUtils2.getLoginUser().token)
                    .build()
                    .execute(new UploadCallback());
        }
    }

    /**
     * Receives the upload outcome: transport errors go to onError, and a received body goes to
     * onResponse.
     */
    public class UploadCallback extends com.zhy.http.okhttp.callback.StringCallback {

        /**
         * The window title is changed while the request runs and set again in onAfter.
         */
        @Override
        public void onBefore(okhttp3.Request request, int id) {

            ProblemSubmitActivity.this.setTitle("loading...");
        }

        @Override
        public void onAfter(int id) {
            ProblemSubmitActivity.this.setTitle("Sample-okHttp");
        }

        @Override
        public void inProgress(float inProgress, long total, int id) {

            com.mchsdk.paysdk.utils.Logger.d("ProblemSubmitActivity", "inProgress:" + inProgress);
        }

        /**
         * Closes the progress dialog and shows the exception message. The form stays filled, so
         * the user can submit again.
         */
        @Override
        public void onError(okhttp3.Call call, Exception e, int id) {
            e.printStackTrace();
            progressDialog.dismiss();
            Toast.makeText(ProblemSubmitActivity.this, "上传失败" + e.getMessage(), Toast.LENGTH_SHORT).show();
            com.mchsdk.paysdk.utils.Logger.d("ProblemSubmitActivity", "onError: " + e.getMessage());
        }

        @Override
        public void onResponse(String response, int id) {


            com.mchsdk.paysdk.utils.Logger.d("ProblemSubmitActivity", "onResponse: " + response);
            Gson gson = new Gson();
            ProblemSubmitEntity problemSubmitEntity = new ProblemSubmitEntity();
            // A JsonParseException becomes null, so a malformed body takes the same failure path
            // as a missing data object.
            try {
                problemSubmitEntity = gson.fromJson(response, ProblemSubmitEntity.class);
            } catch (com.google.gson.JsonParseException e) {
                problemSubmitEntity = null;
            }
            if (problemSubmitEntity == null || problemSubmitEntity.getData() == null) {
                progressDialog.dismiss();
                Toast.makeText(ProblemSubmitActivity.this, "上传失败", Toast.LENGTH_SHORT).show();
                return;
            }
            com.mchsdk.paysdk.utils.Logger.d("ProblemSubmitActivity", "problemSubmit: " + problemSubmitEntity.getData().getFailure());
            int failure = problemSubmitEntity.getData().getFailure();
            // Any failed image ends the callback early. The dialog is closed and the delayed
            // finish below is not scheduled.
            if(failure>0){
                progressDialog.dismiss();
                Toast.makeText(ProblemSubmitActivity.this, "图片上传出错", Toast.LENGTH_SHORT).show();
                return;
            }
            // The dialog is not dismissed here but turned into a warning or success alert that
            // stays up until the activity finishes. With status -1 the form is still cleared and
            // the activity still closes after the delay.
            if (problemSubmitEntity.getStatus() == -1) {//-1代表错误
                progressDialog.setTitleText("上传失败").setConfirmText("即将自动返回").changeAlertType(SweetAlertDialog.WARNING_TYPE);

            } else {
                progressDialog.setTitleText("上传成功").setConfirmText("即将自动返回").changeAlertType(SweetAlertDialog.SUCCESS_TYPE);

            }

            // id is the request id the call was built with; the build chain in uploadImages sets
            // none itself.
            switch (id) {
                case 100:
                    Toast.makeText(ProblemSubmitActivity.this, "http", Toast.LENGTH_SHORT).show();
                    break;
                case 101:
                    Toast.makeText(ProblemSubmitActivity.this, "https", Toast.LENGTH_SHORT).show();
                    break;
                default:
                    break;
            }
            // Three seconds after either alert, the text and images are cleared and the activity
            // closes.
            new Handler().postDelayed(new Runnable() {

                @Override
                public void run() {
                    contentEdit.setText("");
                    selectedImages.clear();
                    imageAdapter.setData(selectedImages);
                    finish();
                }
            }, 3000);

        }
    }
}
