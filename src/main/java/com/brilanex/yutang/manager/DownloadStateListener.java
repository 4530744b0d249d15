/*
 * Notified with the manager and AppInfo whenever a download's status changes.
 */
package com.brilanex.yutang.manager;

import com.brilanex.bean.AppInfo;

//下载实时监听
public interface DownloadStateListener {
	void onStateChanged(DownloadManager manager, AppInfo bean);
}
