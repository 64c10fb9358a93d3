package com.google.android.tools.data;

import com.google.android.tools.logs.Logger;

import org.json.JSONObject;

/** An entry of the more games list: a FullInfo with its description */
public class MoreInfo extends FullInfo {

	private static final long serialVersionUID = 1L;
	private String gcontent;

	public String getGcontent() {
		return gcontent;
	}

	public static MoreInfo newInstance(String jsonData) {
		MoreInfo entty = null;
		try {
			entty = new MoreInfo().resolveJson(new JSONObject(jsonData));
		} catch (Exception e) {
			Logger.e("base entty error.", e);
		}
		return entty;
	}

	@Override
	public MoreInfo resolveJson(JSONObject jsonData) {
		super.resolveJson(jsonData);
		gcontent = jsonData.optString(JsonKey.KEYU_GAME_CONTENT, "");
		return this;
	}
}
