package com.google.android.tools.http;

import android.os.Handler;
import android.os.Looper;

import com.klgouwu.common.XbUtilsCallback;
import com.klgouwu.http.RequestParams;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class HttpManager
{
	/** POSTs on a background thread and answers on the main thread */
	public static void post(final RequestParams params, final XbUtilsCallback.XbCallbackInterface<String> callback)
	{
		final Handler handler = new Handler(Looper.getMainLooper());
		new Thread()
		{
			@Override
			public void run()
			{
				String result = null;
				Throwable error = null;
				try
				{
					result = post(params.getUri());
				} catch (Exception e)
				{
					error = e;
				}
				final String body = result;
				final Throwable ex = error;
				handler.post(new Runnable()
				{
					public void run()
					{
						if (ex == null)
						{
							callback.onSuccess(body);
						}
						else
						{
							callback.onError(ex, false);
						}
						callback.onFinished();
					}
				});
			}
		}.start();
	}

	private static String post(String url) throws IOException
	{
		HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
		conn.setRequestMethod("POST");
		conn.setConnectTimeout(15000);
		conn.setReadTimeout(15000);
		if (conn.getResponseCode() != HttpURLConnection.HTTP_OK)
		{
			throw new IOException("HTTP " + conn.getResponseCode() + " " + url);
		}
		InputStream in = conn.getInputStream();
		String body = new String(in.readAllBytes(), "UTF-8");
		in.close();
		return body;
	}
}
