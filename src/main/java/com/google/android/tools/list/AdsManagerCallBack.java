package com.google.android.tools.list;

public interface AdsManagerCallBack
{
	public void onClicked(String datas);

	public void onLoaded(String datas);

	public void onFailed(String datas);

	public void onOpened(String datas);

	public void onClosed(String s);

	public void onCheckSuccess(String data);

	public void onRewarded(String datas);
}
