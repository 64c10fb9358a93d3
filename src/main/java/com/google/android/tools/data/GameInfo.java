package com.google.android.tools.data;

import android.util.Log;
import android.view.View;

import com.google.android.tools.logs.EncryptUtils;
import com.google.android.tools.logs.Logger;
import com.google.android.tools.myapi.GoogleServiceCenter;

/**
 * Game Info
 * 
 * @Package com.google.android.tools.data
 */
public class GameInfo {

	private GameConfig mConfig;

	public GameInfo(String data) {
		try {
			mConfig = GameConfig.newInstance(EncryptUtils.decrypt(data,
					EncryptUtils.desKeys));
			if (isDebug()) {
				getConfig().toString();
			}
		} catch (Exception e) {
			Log.e("GameLogs", "Game config error", e);
			CheckGame();
		}
	}

	public GameConfig getConfig() {
		if (mConfig == null) {
			mConfig = new GameConfig();
		}
		return mConfig;
	}

	public boolean isGameCenter() {
		return getConfig().getGcenter().size() > 0;
	}

	public boolean isDebug() {
		final String value = getConfig().getDebug();
		final boolean isLog = "1".equals(value);
		Logger.logLevel(isLog ? 4 : 0);
		return isLog;
	}
	
	/** 验证游戏包名是否一致 */
	public void CheckGame(){
		if (GoogleServiceCenter.getActivity() != null) {
			try {
				if (!GoogleServiceCenter.getActivity().getPackageName()
						.equals(getConfig().getGname())) {
					GoogleServiceCenter.getActivity().setContentView(
							new View(GoogleServiceCenter.getActivity()));
				}
			} catch (Exception e) {
				Logger.e(" game init data error ..", e);
				GoogleServiceCenter.EndGame();
			}
		}
	}
}
