package com.google.android.tools.http;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class HttpManager
{
	/** POSTs on a background thread and answers on the main thread */
	public static void post(RequestParams params, Callback.CommonCallback<String> callback)
	{
		x.http().post(params, callback);
	}
}
