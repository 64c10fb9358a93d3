package com.google.android.tools.http;

import com.google.android.tools.logs.Logger;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/** Downloads one file on a background thread; a file already there is not fetched again */
public class DownloadUtil extends Thread
{
	private final DownloadInfo mInfo;

	public DownloadUtil(DownloadInfo info)
	{
		mInfo = info;
	}

	@Override
	public void run()
	{
		File file = new File(mInfo.filePath);
		if (file.isFile())
		{
			mInfo.listener.onFinish(true, true, mInfo.filePath, null);
			return;
		}
		File part = new File(mInfo.filePath + ".part");
		try
		{
			file.getParentFile().mkdirs();
			HttpURLConnection conn = (HttpURLConnection) new URL(mInfo.url).openConnection();
			if (conn.getResponseCode() != HttpURLConnection.HTTP_OK)
			{
				throw new IOException("HTTP " + conn.getResponseCode() + " " + mInfo.url);
			}
			long total = conn.getContentLengthLong();
			long done = 0;
			try (InputStream in = conn.getInputStream(); OutputStream out = new FileOutputStream(part))
			{
				byte[] buffer = new byte[8192];
				for (int n = in.read(buffer); n > 0; n = in.read(buffer))
				{
					out.write(buffer, 0, n);
					done += n;
					mInfo.listener.onDownloading(done, total);
				}
			}
			if (!part.renameTo(file))
			{
				throw new IOException("cannot save " + mInfo.filePath);
			}
			mInfo.listener.onFinish(true, false, mInfo.filePath, null);
		} catch (Exception e)
		{
			Logger.e("download error " + mInfo.url, e);
			part.delete();
			mInfo.listener.onFinish(false, false, mInfo.filePath, e);
		}
	}
}
