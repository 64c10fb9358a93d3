package com.google.android.tools.data;

import android.text.TextUtils;

import com.google.android.tools.logs.Logger;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Game configuration
 */
public class GameConfig implements Serializable {

	private static final long serialVersionUID = 5940110802937301752L;
	/**
	 * Control Debug model
	 */
	private String debug = "0";

	/**
	 * Game Center
	 */
	private List<String> gcenter = new ArrayList<String>();

	/**
	 * 游戏包名
	 */
	private String gname = "";

	private IdsInfo ginfo = new IdsInfo();

	public IdsInfo getGinfo() {
		if (ginfo == null) {
			ginfo = new IdsInfo();
		}
		return ginfo;
	}

	public String getDebug() {
		return debug;
	}

	public void setDebug(String debug) {
		this.debug = debug;
	}

	public String getGcenterById(int id) {
		return id < gcenter.size() ? gcenter.get(id) : "";
	}

	public List<String> getGcenter() {
		return gcenter;
	}

	public String getGname() {
		return gname;
	}

	public void setGname(String gname) {
		this.gname = gname;
	}

	public void setGinfo(IdsInfo ginfo) {
		this.ginfo = ginfo;
	}

	public static GameConfig newInstance(String jsonData) {
		GameConfig entty = null;
		try {
			entty = newInstance(new JSONObject(jsonData));
		} catch (Exception e) {
			Logger.e("base entty error.", e);
		}
		return entty;
	}

	public static GameConfig newInstance(JSONObject jsonData) {
		GameConfig entty = new GameConfig();
		return entty.resolveJson(jsonData);
	}

	public GameConfig resolveJson(JSONObject jsonData) {
		setDebug(jsonData.optString(JsonKey.KEY_GAME_DEBUG, "0"));
		setGname(jsonData.optString(JsonKey.KEY_GAME_NAME, ""));
		gcenter.clear();
		if (!jsonData.isNull(JsonKey.KEY_GAME_CENTER)) {
			final JSONArray array = jsonData
					.optJSONArray(JsonKey.KEY_GAME_CENTER);
			for (int i = 0; i < array.length(); i++) {
				final String tmp = array.optString(i);
				if (!TextUtils.isEmpty(tmp) && !gcenter.contains(tmp)) {
					gcenter.add(tmp);
				}
			}
		}
		ginfo = new IdsInfo();
		if (!jsonData.isNull(JsonKey.KEY_GAME_INFO)) {
			JSONObject joj = jsonData.optJSONObject(JsonKey.KEY_GAME_INFO);
			ginfo.ids_admob_b = joj.optString(JsonKey.KEY_GAME_ADMOB_B, "");
			ginfo.ids_admob_i = joj.optString(JsonKey.KEY_GAME_ADMOB_I, "");
			ginfo.ids_admob_test = joj
					.optString(JsonKey.KEY_GAME_ADMOB_TEST, "");
			ginfo.ids_myfull_u = joj.optString(JsonKey.KEY_GAME_FULL_URL, "");
			ginfo.ids_mymore_u = joj.optString(JsonKey.KEY_GAME_MORE_URL, "");
			ginfo.ids_chartboost_k = joj.optString(
					JsonKey.KEY_GAME_CHARTBOOST_K, "");
			ginfo.ids_chartboost_s = joj.optString(
					JsonKey.KEY_GAME_CHARTBOOST_S, "");
		}

		return this;
	}

	@Override
	public String toString() {
		return "GameConfig [debug=" + debug + ", gcenter=" + gcenter
				+ ", gname=" + gname + "," + "ginfo=" + ginfo.toString() + "]";
	}
}
