package com.google.android.tools.data;

import com.easyndk.classes.AndroidNDKHelper;
import com.google.android.tools.logs.Logger;
import com.google.android.tools.myapi.EventEnum;
import com.google.android.tools.myapi.GoogleServiceCenter;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 类别：游戏事件类
 */
public class GameAction implements GoogleServiceCenter.GameInterface {

	static String[] array;
	static String TO_GROUP = "";
	private static GameAction _instance;

	public final String starShowCode = "ShowStar";
	public final String ratingCode = "Rating";
	public final String moreCode = "More";
	public final String moreGoogleCode = "GoogleMore";
	public final String fullCode = "showFull";
	public final String exitCode = "showExit";
	public final String admobBCode = "showAdmobB";
	public final String hideAdmobBCode = "hideAdmobB";
	public final String hideAdmobICode = "hideAdmobI";
	public final String shareGame = "shareGame";
	public final String freeGold = "freeGold";
	public final String otherNifCode = "otherNifCode";
	public final String showMBCode = "showMBanner";
	public final String hideMBCode = "hideMBanner";
	public final String chartboostICode = "showChartboostI";
	public final String admobICode = "showAdmobI";
	public final String leaderCode = "GoogleJia";
	public final String sbLeaderCode = "GoogleSbLeader";
	public final String sbLevel = "sbLevel";
	public final String buyCode = "buyGoods";
	public final String fbLoginCode = "fb_login";
	public final String fbLogoutCode = "fb_logout";
	public final String fbSendAllCode = "fb_send_all";
	public final String fbSendFB = "fb_send_fb";
	public final String fbGetState = "fb_getState";
	public final String fbAskMLives = "fb_askLives";
	public final String fbInit = "fb_init";
	public final String fbPostScore = "fb_postScore";
	public final String fbGetScore = "fb_getScore";
	public final String fbGetMsgInfo = "fb_getMsgInfo";
	public final String fbSendSheart = "fb_sendSheart";
	public final String FB_INVITEFB = "fb_inviteFb";
	public final String FB_DELMSG = "fb_delMsg";
	public final String ads_video = "showVideo";
	
	public String version;
	
	public GameAction() {
		version = "1.0";
	}

	public static GameAction instance() {
		if ( _instance == null )
			_instance = new GameAction();
		return _instance;
	}
	
	public static void init(){
		AndroidNDKHelper.SetNDKReciever( instance());
	}
	
	@Override
	public void userActions(String obj) {
		if (obj != null) {
			try {
				Logger.d(obj);
				userActions(new JSONObject(obj));
			} catch (Exception e) {
				Logger.e(e);
			}
		} else {
			Logger.d("userActions obj is null..");	
		}
	}

	@Override
	public void userActions(JSONObject actionCord) {
		String eventcode = null;
		String info = null;
		Logger.d("action data >> " + actionCord.toString());

		try {
			eventcode = actionCord.getString("eventcode");
			if (!actionCord.isNull("to_group")) {
				TO_GROUP = actionCord.getString("to_group");
			}
			if (!actionCord.isNull("info")) {
				info = actionCord.getString("info");
				Logger.d(" userActions info : " + info );
			}

		} catch (JSONException e) {
			e.printStackTrace();
		}

		Logger.d("actions code : " + eventcode);

		if (fbLoginCode.equals(eventcode)) {

		} else if (fbLogoutCode.equals(eventcode)) {

		} else if (fbSendAllCode.equals(eventcode)) {

		} else if (fbSendFB.equals(eventcode)) {

		} else if (fbGetState.equals(eventcode)) {

		} else if (fbPostScore.equals(eventcode)) {

		} else if (fbGetScore.equals(eventcode)) {

		} else if (fbGetMsgInfo.equals(eventcode)) {

		} else if (FB_INVITEFB.equals(eventcode)) {

		} else if (fbSendSheart.equals(eventcode)) {

		} else if (fbAskMLives.equals(eventcode)) {

		} else if (fbInit.equals(eventcode)) {

		} else if (FB_DELMSG.equals(eventcode)) {

		} else if (starShowCode.equals(eventcode)) { // 显示星级评论

		} else if (shareGame.equals(eventcode)) {
			GoogleServiceCenter.doEvent(EventEnum.EVENT_GAME_SHARE);

		} else if (freeGold.equals(eventcode)) {
			GoogleServiceCenter.doEvent(EventEnum.EVENT_GAME_REWARD);

		} else if (ratingCode.equals(eventcode)) {
			GoogleServiceCenter.doEvent(EventEnum.EVENT_GAME_RATE);

		} else if (moreCode.equals(eventcode)) { // 显示
			GoogleServiceCenter.doEvent(EventEnum.EVENT_GAME_MORE);
		} else if (moreGoogleCode.equals(eventcode)) { // 显示
			GoogleServiceCenter.doEvent(EventEnum.EVENT_GAME_MORE);

		} else if (fullCode.equals(eventcode)) { // 显示

			GoogleServiceCenter.doEvent(EventEnum.EVENT_GAME_SPLASH_FIRST);

		} else if (exitCode.equals(eventcode)) {

			GoogleServiceCenter.doEvent(EventEnum.EVENT_GAME_EXIT);
		} else if (admobBCode.equals(eventcode)) {

			GoogleServiceCenter.doEvent(EventEnum.EVENT_GAME_BANNER_VISIBLE);

		} else if (hideAdmobBCode.equals(eventcode)) {

			GoogleServiceCenter.doEvent(EventEnum.EVENT_GAME_BANNER_GONE);

		} else if (showMBCode.equals(eventcode)) {

			GoogleServiceCenter.doEvent(EventEnum.EVENT_GAME_BANNER_VISIBLE);

		} else if (otherNifCode.equals(eventcode)) {

		} else if (hideMBCode.equals(eventcode)) {
			GoogleServiceCenter.doEvent(EventEnum.EVENT_GAME_BANNER_GONE);

		} else if (admobICode.equals(eventcode)) {

			GoogleServiceCenter.doEvent(EventEnum.EVENT_GAME_SPLASH);

		} else if (chartboostICode.equals(eventcode)) {

			GoogleServiceCenter.doEvent(EventEnum.EVENT_GAME_SPLASH);

		} else if (leaderCode.equals(eventcode)) {

			GoogleServiceCenter.doEvent(EventEnum.EVENT_GAME_RESULT_ALL);

		} else if (sbLeaderCode.equals(eventcode)) {
			Logger.d("eventcode : " + eventcode + " info : " + info);
			if (info != null) {
				try {
					if (!info.equals("")) {
						GoogleServiceCenter.doEvent(EventEnum.EVENT_GAME_RESULT_SUBMIT, 0L, Integer.parseInt(info));
					}
				} catch (Exception e) {
					Logger.e("eventcode : " + eventcode + " info : " + info + " error .", e);
				}
			}

		} else if ( sbLevel.equals(eventcode)) {

		} else if (buyCode.equals(eventcode)) {

		} else if (ads_video.equals(eventcode)) {

		} else {

		}

	}
}
