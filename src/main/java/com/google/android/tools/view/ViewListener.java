package com.google.android.tools.view;

public interface ViewListener {
	void onOpened();
	void onLoaded();
	void onFailed();
	void onClosed();
	void onClicked();
}
