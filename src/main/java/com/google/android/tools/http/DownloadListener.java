package com.google.android.tools.http;

import java.io.Serializable;

/** Serializable: a FullInfo travels in an Intent with its listeners */
public interface DownloadListener extends Serializable
{
	void onFinish(boolean isSuc, boolean isExists, String filePath, Exception exception);

	void onDownloading(long downloadLenth, long totalLength);
}
