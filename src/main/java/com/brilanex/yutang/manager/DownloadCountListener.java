/*
 * Callback receiving the in-progress download count that DownloadManager broadcasts.
 */
package com.brilanex.yutang.manager;

public interface DownloadCountListener {
	void onCountChanged(int count);
}
