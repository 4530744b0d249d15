/*
 * Shows the logged-in user's profile screen and lets the user change the avatar, open the screens
 * that edit other profile details, or log out. Each onResume reloads the stored UserInfo, so edits
 * made on child screens appear on return. An avatar change runs through a fixed chain: the popup
 * listener checks permissions, the camera or gallery is opened, the chosen image goes to the
 * system crop screen, and the cropped file is made circular, saved and uploaded. The upload
 * callback writes the returned avatar address back to the local database. onActivityResult tells
 * the steps apart by request code, and the capturePending and photoFile fields carry the camera
 * case across that round trip.
 */
package com.brilanex.yutang.activity.four;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dk.tools.regex.RegexUtils;
import com.brilanex.Tools.AppUtils2;
import com.brilanex.Tools.DbUtils;
import com.brilanex.Tools.StorageUtils;
import com.brilanex.bean.UserInfo;
import com.brilanex.yutang.R;
import com.brilanex.yutang.activity.MainActivity;
import com.brilanex.yutang.activity.UnboundPhoneActivity;
import com.brilanex.yutang.base.BaseFragmentActivity;
import com.brilanex.yutang.view.MillionDialog;
import com.brilanex.yutang.view.PopupWindow_Paizhao;
import com.mc.developmentkit.util.CommonUtils;
import com.mc.developmentkit.util.ToastUtils;
import com.mchsdk.paysdk.utils.Logger;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import org.json.JSONObject;
import org.xutils.DbManager;
import org.xutils.common.Callback.CancelledException;
import org.xutils.common.Callback.CommonCallback;
import org.xutils.ex.DbException;
import org.xutils.http.RequestParams;

public class EditActivity extends BaseFragmentActivity{

	@BindView(R.id.XG_password)
	RelativeLayout XGPassword;
	@BindView(R.id.title)
	TextView title;
	@BindView(R.id.icon)
	ImageView icon;
	@BindView(R.id.back)
	RelativeLayout back;
	@BindView(R.id.touxiang)
	RelativeLayout touxiang;
	@BindView(R.id.nickname)
	TextView nickname;
	@BindView(R.id.xingbie)
	TextView xingbie;
	@BindView(R.id.phone)
	TextView phone;
	@BindView(R.id.XG_shouhuo)
	RelativeLayout XGshouhuo;
	@BindView(R.id.tuichu)
	TextView tuichu;
	@BindView(R.id.renzheng)
	RelativeLayout renzheng;
	@BindView(R.id.XG_nickname)
	RelativeLayout XGNickname;
	@BindView(R.id.xingbie_lay)
	RelativeLayout xingbieLay;
	@BindView(R.id.badge_icon)
	ImageView xx;
	@BindView(R.id.tv_state)
	TextView tvState;
	@BindView(R.id.tou)
	ImageView tou;

	// 申请相册权限请求码
	private static int REQUEST_GALLERY_PERMISSION = 0x01;
	// 剪切图片请求码
	private static int REQUEST_CROP = 0x02;
	// 获取图片 OR 拍照请求码
	private static int REQUEST_IMAGE = 0x03;

	/**
	 * 获取当前登录用户信息
	 */
	private UserInfo userInfo;
	/**
	 * Kept in a field so that popupClickListener can dismiss the same popup that onClick showed.
	 */
	private PopupWindow_Paizhao photoPopup;
	private String photoFileName = "";
	/**
	 * File the camera is told to write into; onActivityResult reads it back when the camera
	 * returns no data.
	 */
	private File photoFile;
	Uri imageUri;
	/**
	 * Set just before the camera starts and cleared once its photo goes to the crop step, so that
	 * a REQUEST_IMAGE result with null data is only treated as a photo after a capture was
	 * launched.
	 */
	private boolean capturePending = false;

	/**
	 * Sets the layout and binds the views before any bound field is used, then loads the current
	 * user; onResume loads it again every time the screen comes back.
	 */
	@Override
	public void initViews() {
		setContentView(R.layout.activity_edit);
		ButterKnife.bind(this);
		AppUtils2.setStatusBar(this, tou);

		title.setText("");
		back.setVisibility(View.VISIBLE);
		userInfo = AppUtils2.getLoginUser();
	}

	/**
	 * One handler serves every clickable row; only the back and phone branches add the enter or
	 * exit transition.
	 */
	@OnClick({R.id.back, R.id.touxiang,R.id.XG_nickname,R.id.exchange_phone,
			R.id.xingbie_lay, R.id.renzheng_lay,R.id.XG_password,R.id.XG_shouhuo
	,R.id.tuichu})
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.back://返回
				finish();
				AppUtils2.exitTransition(this);
				break;
			case R.id.touxiang://设置头像
				photoPopup = new PopupWindow_Paizhao(this, popupClickListener);
				photoPopup.showAtLocation((View) findViewById(R.id.my), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
				break;
			case R.id.XG_nickname://修改昵称
				Intent intent = new Intent(this, ModifyNickName.class);
				startActivity(intent);
				break;
			case R.id.exchange_phone:  //换绑手机号
				// When matchesEmptyPattern returns false for the shown phone text, the bind-phone
				// screen opens; when it returns true, the unbind screen opens and receives that
				// text as the "phone" extra.
				if (!RegexUtils.matchesEmptyPattern(phone.getText().toString())) {
					Intent binding = new Intent(this, BindPhoneActivity.class);
					startActivity(binding);
					AppUtils2.applyTransition(this);
				} else {
					Intent unbund = new Intent(this, UnboundPhoneActivity.class);
					unbund.putExtra("phone", phone.getText().toString());
					startActivity(unbund);
					AppUtils2.applyTransition(this);
				}
				break;
			case R.id.xingbie_lay://修改性别
				startActivity(new Intent(this, ModifySexActivity.class));
				break;
			case R.id.renzheng_lay://认证
				startActivity(new Intent(this, RenZhengActivity.class));
				break;
			case R.id.XG_password://修改密码
				Intent editPass = new Intent(this, ModifyPassWord.class);
				startActivity(editPass);
				break;
			case R.id.XG_shouhuo://收货信息
				startActivity(new Intent(this, ShouHuoActivity.class));
				break;
			case R.id.tuichu://注销登录
				showLogoutDialog();
				break;
		}
	}

	/**
	 * Reads the user again rather than reusing the copy from initViews, because the nickname, sex
	 * and other screens started from here change the stored user.
	 */
	@Override
	protected void onResume() {
		super.onResume();
		userInfo = AppUtils2.getLoginUser();
		Logger.d("EditActivity", "onResume:" + userInfo.age_status);
		// Only sex values 0 and 1 are handled; any other value leaves the label as it was.
		switch (userInfo.sex) {
			case 0:
				xingbie.setText("");
				break;
			case 1:
				xingbie.setText("");
				break;
		}
		// Status values 2 and 3 also switch the text to the dark gray color; values outside 0 to 3
		// leave the label unchanged.
		switch (userInfo.age_status) {
			case 0:
				tvState.setText("");
				break;
			case 1:
				tvState.setText("");
				break;
			case 2:
				tvState.setText("");
				tvState.setTextColor(getResources().getColor(R.color.gray_dark));
				break;
			case 3:
				tvState.setText("");
				tvState.setTextColor(getResources().getColor(R.color.gray_dark));
				break;
		}
		nickname.setText(userInfo.nickname);
		CommonUtils.loadImage(icon, userInfo.tou);
		phone.setText(userInfo.phone);
	}

	private void showLogoutDialog() {
		final MillionDialog millionDialog = new MillionDialog(this, R.style.MillionDialogStyle);
		millionDialog.setTitleText("");
		millionDialog.setContentText("您确认退出当前账号吗？");
		millionDialog.setOkListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				millionDialog.dismiss();
				// The dialog is dismissed first, so a DbException leaves the user on this screen
				// with only a stack trace.
				DbManager db = DbUtils.getDb();
				try {
					// Removes every stored UserInfo row, and MainActivity receives login=exit;
					// this screen then finishes so that back does not return to it.
					db.delete(UserInfo.class);
					Intent intent = new Intent(EditActivity.this, MainActivity.class);
					intent.putExtra("login", "exit");
					EditActivity.this.startActivity(intent);
					EditActivity.this.finish();
				} catch (DbException e) {
					e.printStackTrace();
				}
			}
		});
		millionDialog.show();
	}

	private void openGallery() {
		Intent intent = new Intent(Intent.ACTION_PICK);
		intent.setType("image/*");
		startActivityForResult(intent, REQUEST_IMAGE);
	}

	//  启动手机相机拍摄照片作为头像
	private void openCamera() {
		Intent captureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		// The file name comes from photoFileName inside the image directory that StorageUtils
		// returns.
		photoFile = new File(StorageUtils.getImageDir().getAbsolutePath(), photoFileName);
		captureIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(photoFile));
		capturePending = true;
		startActivityForResult(captureIntent, REQUEST_IMAGE);
	}

	/**
	 * Request code 3 (REQUEST_IMAGE) serves both camera and gallery, and code 2 (REQUEST_CROP) is
	 * the crop result; any result other than RESULT_OK, such as a cancelled pick, is ignored.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode != RESULT_OK) {
			return;
		}
		switch (requestCode) {
			case 2:
				//拿到剪切数据
				if (data != null) {
					data.getExtras();
				}
				Bitmap bitmap = null;
				try {
					// Reads the crop output from the same fixed external-storage file that
					// cropImage passed as EXTRA_OUTPUT, because the crop is asked not to return
					// its data. If the read fails, nothing is shown or uploaded.
					bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), Uri.fromFile(new File(Environment.getExternalStorageDirectory(), "/cutphone")));
				} catch (IOException e) {
					e.printStackTrace();
					break;
				}
				Bitmap mBitmap = toCircleBitmap(bitmap);
				icon.setBackground(new BitmapDrawable(mBitmap));
				saveBitmap(mBitmap);
				break;
			case 3:
				// A null intent is taken to mean the camera path, whose photo is already in
				// photoFile; otherwise the returned URI is the gallery pick.
				if (data == null) {
					if (capturePending) {
						Uri imageFile = Uri.fromFile(photoFile);
						cropImage(imageFile);
						capturePending = false;
					}
				} else {
					imageUri = data.getData();
					cropImage(imageUri);
				}
				break;
		}
	}

	/**保存在本地文件
	 * @param mBitmap
	 */
	private void saveBitmap(Bitmap mBitmap) {
		// The stream is flushed and closed before the upload begins, so the server receives a
		// complete PNG; an IOException skips the upload.
		try {
			String filePath = StorageUtils.getImageDir().getAbsolutePath();
			File file = new File(filePath, "");
			file.createNewFile();
			FileOutputStream fos = new FileOutputStream(file);
			mBitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
			fos.flush();
			fos.close();
			Logger.d("", "");
			//上传服务器
			uploadAvatar(filePath + "");
		} catch (IOException e) {
			e.printStackTrace();
			Logger.d("", "");
		}
	}

	/**上传服务器数据
	 * @param file ： 本次文件路径
	 */
	private void uploadAvatar(String file) {
		File file1 = new File(file);
		// A missing file produces an error toast and no request.
		if (file1.exists()) {
			RequestParams params = new RequestParams("https://api.example/app.php/Files/upload_head");
			params.setMultipart(true);//true表示参数中包含文件
			params.addBodyParameter("head_img", file1);//key和文件对象
			// The token is read fresh from the logged-in user at upload time, not from the
			// userInfo field.
			params.addQueryStringParameter("token", AppUtils2.getLoginUser().token);
			org.xutils.x.http().post(params, new CommonCallback<String>() {
				@Override
				public void onSuccess(String s) {
					Logger.d( "上传头像成功", s);
					try {
						JSONObject jsonObject = new JSONObject(s);
						// The server's return_code is always shown as a toast; only status 1 means
						// the data field holds the new avatar address.
						int status = jsonObject.getInt("status");
						String return_code = jsonObject.getString("return_code");
						ToastUtils.showToast(return_code);

						UserInfo loginUser = AppUtils2.getLoginUser();
						if (status == 1) {
							String data = jsonObject.getString("data");
							DbManager db = DbUtils.getDb();
							loginUser.tou = data;
							// Persisting the address lets the next onResume load the new avatar
							// from the database.
							db.saveOrUpdate(loginUser);
							CommonUtils.loadImage(icon, loginUser.tou);
						} else {
							if (loginUser.tou != null) {
								CommonUtils.loadImage(icon, loginUser.tou);
							} else {
								icon.setBackgroundResource(R.mipmap.tou);
							}
						}
					} catch (Exception e) {
						e.printStackTrace();
						Logger.d( "上传头像出错", e.toString());
					}
				}


				@Override
				public void onError(Throwable throwable, boolean b) {
					// Network errors are only logged; the icon keeps the locally drawn circle set
					// before the upload.
					Logger.d("上传头像出错", throwable.toString());
				}

				@Override
				public void onCancelled(CancelledException e) {
					Toast.makeText(org.xutils.x.app(), "cancelled", Toast.LENGTH_LONG).show();
				}

				@Override
				public void onFinished() {

				}
			});
		} else {
			ToastUtils.showToast("上传错误文件不存在");
		}
	}

	/**
	 * Each popup button checks WRITE_EXTERNAL_STORAGE first, and its request code matches a case
	 * in onRequestPermissionsResult: 2 for the camera, 1 (REQUEST_GALLERY_PERMISSION) for the
	 * gallery.
	 */
	private View.OnClickListener popupClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			photoPopup.dismiss();
			int hasWriteStoragePermission = ContextCompat.checkSelfPermission(EditActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
			switch (v.getId()) {
				case R.id.paizhao:
					// Runtime permissions exist only from Android M on, so older devices open the
					// camera directly.
					if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
						// The camera request asks for CAMERA and storage together;
						// onRequestPermissionsResult judges it only by grantResults[0], the CAMERA
						// result.
						if (hasWriteStoragePermission != PackageManager.PERMISSION_GRANTED) {
							//没有写文件的权限，去申请读写文件的权限，系统会弹出权限许可对话框
							requestPermissions(new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 2);
						} else {
							openCamera();
						}
					} else {
						openCamera();
					}
					break;
				case R.id.xiangce:
					if (hasWriteStoragePermission != PackageManager.PERMISSION_GRANTED) {
						ActivityCompat.requestPermissions(EditActivity.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUEST_GALLERY_PERMISSION);
					} else
						openGallery();
					break;
			}
		}
	};

	/**
	 * Each branch looks at just the first grant result and opens the action the user originally
	 * tapped; an empty result array, for example from an interrupted request, counts as denied.
	 */
	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		switch (requestCode) {
			case 1:
				if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
					openGallery();
				} else {
					ToastUtils.showToast("没有权限无法打开相册");
				}
				break;
			case 2:
				if (grantResults.length > 0
						&& grantResults[0] == PackageManager.PERMISSION_GRANTED) {
					openCamera();
				} else {
					ToastUtils.showToast("没有权限无法设置头像");
				}
				break;
		}
	}

	// 裁剪选择的图片和拍摄的照片
	public void cropImage(Uri uri) {
		// Asks the system crop activity for a 1:1 crop scaled to 480 by 480 pixels.
		Intent intent = new Intent("com.android.camera.action.CROP");//打开系统自带的裁剪图片的intent
		intent.setDataAndType(uri, "image/*");
		intent.putExtra("crop", "true");// 开启裁剪：“crop”为该intent的字段，值为true
		intent.putExtra("aspectX", 1);//裁剪的宽高比例
		intent.putExtra("aspectY", 1);
		intent.putExtra("outputX", 480);//裁剪的图片尺寸
		intent.putExtra("outputY", 480);
		// With return-data false, the crop is written to the EXTRA_OUTPUT file rather than placed
		// in the result intent, and onActivityResult case 2 reads that file.
		intent.putExtra("return-data", false);
		intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
		intent.putExtra("noFaceDetection", true); // no face detection
		intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(Environment.getExternalStorageDirectory(), "/cutphone")));
		startActivityForResult(intent, REQUEST_CROP);
	}

	/*
		设置为圆形图片
	*/
	public Bitmap toCircleBitmap(Bitmap bitmap) {
		// Example: a 480x640 input gives min 480; the output bitmap stays 480x640, but only a
		// circle of radius 240 in the top-left 480x480 square is painted, and the rest stays
		// transparent.
		int width = bitmap.getWidth();
		int height = bitmap.getHeight();
		int min = width < height ? width : height;
		Bitmap back = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(back);
		Paint paint = new Paint();
		paint.setAntiAlias(true);
		RectF rectF = new RectF(0, 0, min, min);
		canvas.drawRoundRect(rectF, min / 2, min / 2, paint);
		// SRC_IN keeps the incoming pixels only where the circle was already drawn, so the later
		// drawBitmap is clipped to the circle.
		paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
		// The whole source is scaled into the min by min square, so a non-square input is
		// stretched rather than cropped.
		canvas.drawBitmap(bitmap, null, rectF, paint);
		return back;
	}

	/**
	 * 重写手机按键实现
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// 重写手机返回键
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// The back key does the same as the back button, finishing with the exit transition,
			// and returns true so the default back handling does not run as well.
			finish();
			AppUtils2.exitTransition(this);
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
}
