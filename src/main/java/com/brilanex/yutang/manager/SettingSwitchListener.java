/*
 * Saves each settings switch into the shared SettingInfo row when it is toggled, choosing the
 * field by the switch's view id. Checked stores 1 and unchecked stores 2 in delete, tan or wlti;
 * DownloadManager.refreshStatus reads delete == 1 to remove installed APKs and tan == 1 to install
 * on its own. The network switch also starts or stops NetworkService through the given activity.
 */
package com.brilanex.yutang.manager;

import android.app.Activity;
import android.content.Intent;
import android.widget.CompoundButton;

import com.brilanex.Tools.DbUtils;
import com.brilanex.bean.SettingInfo;
import com.brilanex.yutang.R;
import com.mc.developmentkit.util.ToastUtils;

import org.xutils.DbManager;
import org.xutils.ex.DbException;
import com.brilanex.Tools.AppUtils2;

public class SettingSwitchListener implements CompoundButton.OnCheckedChangeListener {
	private final Activity activity;

	private final DbManager dbManager;

	public SettingSwitchListener(Activity activity) {
		this.activity = activity;
		dbManager = DbUtils.getDb();
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		try {
			SettingInfo settingBean = AppUtils2.getSettingInfo();
			// Without a settings row the toggle is not saved and is only reported by a toast.
			if (settingBean == null) {
				ToastUtils.showToast("settingBean等于null");
			} else {

				// Switches with any other id are ignored.
				switch (buttonView.getId()) {
					case R.id.delete:
						saveDeleteSetting(isChecked, settingBean);
						break;
					case R.id.wangluo:
						saveNetworkSetting(isChecked, settingBean);
						break;
					case R.id.anzhuang:
						saveTanSetting(isChecked, settingBean);
						break;
				}
			}
		} catch (DbException e) {
			e.printStackTrace();
		}
	}

	private void saveTanSetting(boolean isChecked, SettingInfo settingBean) throws DbException {
		if (isChecked) {
			settingBean.tan = 1;
			dbManager.saveOrUpdate(settingBean);
		} else {
			// Off is stored as 2; refreshStatus compares only against 1, so any other value counts
			// as off.
			settingBean.tan = 2;
			dbManager.saveOrUpdate(settingBean);
		}
	}

	private void saveDeleteSetting(boolean isChecked, SettingInfo settingBean) throws DbException {
		if (isChecked) {
			settingBean.delete = 1;
			dbManager.saveOrUpdate(settingBean);
		} else {
			settingBean.delete = 2;
			dbManager.saveOrUpdate(settingBean);
		}
	}

	private void saveNetworkSetting(boolean isChecked, SettingInfo settingBean) throws DbException {
		if (isChecked) {
			// The service starts before wlti is saved; if the save throws, onCheckedChanged only
			// prints the error.
			Intent intent = new Intent(activity, NetworkService.class);
			activity.startService(intent);//启动服务
			settingBean.wlti = 1;
			dbManager.saveOrUpdate(settingBean);

		} else {
			Intent intent = new Intent(activity, NetworkService.class);
			activity.stopService(intent);
			settingBean.wlti = 2;
			dbManager.saveOrUpdate(settingBean);

		}
	}

}
