package com.google.android.tools.data;

/**
 * Json consten
 * 
 * @Package com.google.android.tools.data
 */
public class JsonKey {

	/** Json consten Game Info  */

	/** 游戏包名  */
	public static final String KEY_GAME_NAME = "g_game";
	
	/** Debug 模式  */
	public static final String KEY_GAME_DEBUG = "g_debug";
	
	/** 游戏中心推荐  */
	public static final String KEY_GAME_CENTER = "g_center";
	
	/** 游戏id信息  */
	public static final String KEY_GAME_INFO = "g_info";
	
	/** 游戏中心 详细页  推广地址  */
	public static final String KEY_GAME_FULL_URL = "g_furl";
	
	/** 游戏中心 更多游戏  推广地址  */
	public static final String KEY_GAME_MORE_URL = "g_murl";
	
	/** 国外广告id  */
	public static final String KEY_GAME_ADMOB_TEST = "admob_test";
	public static final String KEY_GAME_ADMOB_B = "admob_b";
	public static final String KEY_GAME_ADMOB_I = "admob_i";
	public static final String KEY_GAME_CHARTBOOST_K = "chart_k";
	public static final String KEY_GAME_CHARTBOOST_S = "chart_s";

	/**  解密密码 */
	public static final String KEY_CODE = "PLACEHOLDER_KEY_CODE";

	/** Json consten Game Full List */

	/** 游戏id  */
	public static final String KEYU_GAME_ID = "gid";
	
	/** 游戏名  */
	public static final String KEYU_GAME_NAME = "gname";
	
	/** 游戏下载地址  */
	public static final String KEYU_GAME_DOWNURL = "gdownurl";
	
	/** 游戏 appstore 地址  */
	public static final String KEYU_GAME_STOREURL = "gstoreurl";
	
	/** 游戏推广图地址  */
	public static final String KEYU_IMG_V = "vimg";
	public static final String KEYU_IMG_H = "himg";
	public static final String KEYU_IMG_I = "iimg";
	
	/** 游戏包名  */
	public static final String KEYU_GAME_PACKNAME = "gpackname";
	
	/** 游戏推广描述  */
	public static final String KEYU_GAME_CONTENT = "gcontent";
	
	/** 游戏数量统计  */
	public static final String KEYU_COUNT_T = "tcount";
	public static final String KEYU_COUNT_M = "mcount";
}
