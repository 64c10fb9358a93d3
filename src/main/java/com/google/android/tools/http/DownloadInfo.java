package com.google.android.tools.http;

public class DownloadInfo
{
	public final String filePath;
	public final String url;
	public final DownloadListener listener;

	public DownloadInfo(String filePath, String url, DownloadListener listener)
	{
		this.filePath = filePath;
		this.url = url;
		this.listener = listener;
	}
}
