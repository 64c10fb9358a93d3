package com.google.android.tools.data;

import com.google.android.tools.http.DownloadListener;
import com.google.android.tools.logs.Logger;
import com.google.android.tools.util.AndroidUtil;

import java.io.Serializable;

import org.json.JSONObject;

public class FullInfo implements Serializable {

	private static final long serialVersionUID = 1L;
	private String gid;
	private String gname;
	private int tcount;
	private String vimg;
	private String himg;
	private String iimg;
	private String gpackname;
	private String gdownurl;
	private String gstoreurl;
	private String fvimg;
	private String fhimg;
	private String fiimg;
	private String fapk;

	public String getFapk() {
		return this.fapk;
	}

	public void setFapk(String fapk) {
		this.fapk = fapk;
	}

	public String getFvimg() {
		return this.fvimg;
	}

	public void setFvimg(String fvimg) {
		this.fvimg = fvimg;
	}

	public String getFhimg() {
		return this.fhimg;
	}

	public void setFhimg(String fhimg) {
		this.fhimg = fhimg;
	}

	public String getFiimg() {
		return this.fiimg;
	}

	public void setFiimg(String fiimg) {
		this.fiimg = fiimg;
	}

	public String getGid() {
		return gid;
	}

	public void setGid(String gid) {
		this.gid = gid;
	}

	public String getGname() {
		return gname;
	}

	public void setGname(String gname) {
		this.gname = gname;
	}

	public int getTcount() {
		return tcount;
	}

	public void setTcount(int tcount) {
		this.tcount = tcount;
	}

	public String getVimg() {
		return vimg;
	}

	public void setVimg(String vimg) {
		this.vimg = vimg;
	}

	public String getHimg() {
		return himg;
	}

	public void setHimg(String himg) {
		this.himg = himg;
	}

	public String getIimg() {
		return iimg;
	}

	public void setIimg(String iimg) {
		this.iimg = iimg;
	}

	public String getGpackname() {
		return gpackname;
	}

	public void setGpackname(String gpackname) {
		this.gpackname = gpackname;
	}

	public String getGdownurl() {
		return gdownurl;
	}

	public void setGdownurl(String gdownurl) {
		this.gdownurl = gdownurl;
	}

	public String getGstoreurl() {
		return gstoreurl;
	}

	public void setGstoreurl(String gstoreurl) {
		this.gstoreurl = gstoreurl;
	}

	public String getFileDirH() {
		return getGid() + "/h";
	}

	public String getFileDirV() {
		return getGid() + "/v";
	}

	public String getFileDirI() {
		return getGid() + "/i";
	}

	public String getFileDirApk() {
		return getGid() + "/apk";
	}

	public static FullInfo newInstance(String jsonData) {
		FullInfo entty = null;
		try {
			entty = newInstance(new JSONObject(jsonData));
		} catch (Exception e) {
			Logger.e("base entty error.", e);
		}
		return entty;
	}

	public static FullInfo newInstance(JSONObject jsonData) {
		FullInfo entty = new FullInfo();
		return entty.resolveJson(jsonData);
	}

	public FullInfo resolveJson(JSONObject jsonData) {
		setGid(jsonData.optString(JsonKey.KEYU_GAME_ID, ""));
		setGname(jsonData.optString(JsonKey.KEYU_GAME_NAME, ""));
		setVimg(jsonData.optString(JsonKey.KEYU_IMG_V, ""));
		setHimg(jsonData.optString(JsonKey.KEYU_IMG_H, ""));
		setIimg(jsonData.optString(JsonKey.KEYU_IMG_I, ""));
		setGpackname(jsonData.optString(JsonKey.KEYU_GAME_PACKNAME, ""));
		setGdownurl(jsonData.optString(JsonKey.KEYU_GAME_DOWNURL, ""));
		setGstoreurl(jsonData.optString(JsonKey.KEYU_GAME_STOREURL, ""));
		setTcount(jsonData.optInt(JsonKey.KEYU_COUNT_T, 0));
		if ("null".equals(vimg)) {
			vimg = "";
		}
		if ("null".equals(himg)) {
			himg = "";
		}
		if ("null".equals(iimg)) {
			iimg = "";
		}
		if ("null".equals(gdownurl)) {
			gdownurl = "";
		}
		return this;
	}

	@Override
	public String toString() {
		return "FullInfo [gid=" + gid + ", gname=" + gname + ", tcount="
				+ tcount + ", vimg=" + vimg + ", himg=" + himg + ", iimg="
				+ iimg + ", gpackname=" + gpackname + ", gdownurl=" + gdownurl
				+ ", gstoreurl=" + gstoreurl + ", fvimg=" + fvimg + ", fhimg="
				+ fhimg + ", fiimg=" + fiimg + ", fapk=" + fapk + "]";
	}

	public byte[] bytvImg = null;
	public byte[] bythImg = null;
	public byte[] bytiImg = null;

	public DownloadListener vimgLinster = new DownloadListener() {
		@Override
		public void onFinish(boolean isSuc, boolean isExists, String filePath,
				Exception exception) {
			if (isSuc) {
				setFvimg(filePath);
				bytvImg = AndroidUtil.getBytes(AndroidUtil
						.returnBitMap(getFvimg()));
			}
		}

		@Override
		public void onDownloading(long downloadLenth, long totalLength) {
		}
	};

	public DownloadListener himgLinster = new DownloadListener() {
		@Override
		public void onFinish(boolean isSuc, boolean isExists, String filePath,
				Exception exception) {
			if (isSuc) {
				setFhimg(filePath);
				bythImg = AndroidUtil.getBytes(AndroidUtil
						.returnBitMap(getFhimg()));
			}
		}

		@Override
		public void onDownloading(long downloadLenth, long totalLength) {
		}
	};

	public DownloadListener iimgLinster = new DownloadListener() {
		@Override
		public void onFinish(boolean isSuc, boolean isExists, String filePath,
				Exception exception) {
			if (isSuc) {
				setFiimg(filePath);
				bytiImg = AndroidUtil.getBytes(AndroidUtil
						.returnBitMap(getFiimg()));
			}
		}

		@Override
		public void onDownloading(long downloadLenth, long totalLength) {
		}
	};

	public DownloadListener apkLinster = new DownloadListener() {
		@Override
		public void onFinish(boolean isSuc, boolean isExists, String filePath,
				Exception exception) {
			if (isSuc) {
				setFapk(filePath);
			}
		}

		@Override
		public void onDownloading(long downloadLenth, long totalLength) {
		}
	};

}
