package com.google.android.tools.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.text.TextUtils;

import com.google.android.tools.data.FullInfo;
import com.google.android.tools.data.GameInfo;
import com.google.android.tools.data.MoreInfo;
import com.google.android.tools.http.DownloadInfo;
import com.google.android.tools.http.DownloadListener;
import com.google.android.tools.http.DownloadUtil;
import com.google.android.tools.http.HttpManager;
import com.google.android.tools.http.NetUtil;
import com.google.android.tools.logs.Logger;
import com.google.android.tools.util.AndroidUtil;
import com.google.android.tools.util.IDHelper;
import com.google.android.tools.util.MCrypt;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class CententService extends Service {
    public static final String ACTION_DOWN_APK = "action.android.10000";
    private GameInfo mGameInfo;

    public static List<FullInfo> mFullInfo = new ArrayList<FullInfo>();
    public static List<MoreInfo> mMoreInfo = new ArrayList<MoreInfo>();

    @Override
    public void onCreate() {
        super.onCreate();
        InitData();
    }


    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null) {
            String action = intent.getAction();
            if (ACTION_DOWN_APK.equals(action)) {
                FullInfo info = (FullInfo) intent.getSerializableExtra("data");
                addDownload(info.getGdownurl(), info.getFileDirApk(), info.apkLinster);
            }

        }
        return START_STICKY;
    }

    private void InitData() {
        x.Ext.init(this.getApplication());
        String centerkey = getString(IDHelper.getStringId(this, "CenterKey"));
        mGameInfo = new GameInfo(centerkey);
        updateData();
    }

    private void updateData() {
        Logger.d("updateData");
        if (!TextUtils.isEmpty(mGameInfo.getConfig().getGinfo().ids_myfull_u)) {
            RequestParams requestMyFull = new RequestParams(mGameInfo.getConfig().getGinfo().ids_myfull_u);
            HttpManager.post(requestMyFull, new Callback.CommonCallback<String>() {
                @Override
                public void onCancelled(Callback.CancelledException cex) {

                }

                @Override
                public void onError(Throwable ex, boolean isOnCallback) {

                }

                @Override
                public void onFinished() {

                }

                @Override
                public void onSuccess(String result) {
                    try {
                        if (!TextUtils.isEmpty(result)) {
                            result = new String(new MCrypt().decrypt(result));
                            Logger.d("myfull : " + result);
                            JSONObject json = new JSONObject(result);
                            if (!json.isNull("datalist")) {
                                JSONArray datalist = json.getJSONArray("datalist");
                                mFullInfo.clear();
                                for (int i = 0; i < datalist.length(); i++) {
                                    Logger.d("myfull ==> " + i + " : " + datalist.optString(i));
                                    FullInfo info = FullInfo.newInstance(datalist.optString(i));
                                    if (info != null) {
                                        mFullInfo.add(info);
                                        if (!TextUtils.isEmpty(info.getVimg())) {
                                            addDownload(info.getVimg(), info.getFileDirV(), info.vimgLinster);
                                        }
                                        if (!TextUtils.isEmpty(info.getHimg())) {
                                            addDownload(info.getHimg(), info.getFileDirH(), info.himgLinster);
                                        }
                                        if (!TextUtils.isEmpty(info.getIimg())) {
                                            addDownload(info.getIimg(), info.getFileDirI(), info.iimgLinster);
                                        }
                                    }
                                }
                                Logger.d("myfull list size ==> " + mFullInfo.size());
                            }
                        }
                    } catch (Exception e) {
                        Logger.e(e);
                    }
                }
            });
        }

        if (!TextUtils.isEmpty(mGameInfo.getConfig().getGinfo().ids_mymore_u)) {
            RequestParams requestMyMore = new RequestParams(mGameInfo.getConfig().getGinfo().ids_mymore_u);
            HttpManager.post(requestMyMore, new Callback.CommonCallback<String>() {
                @Override
                public void onCancelled(Callback.CancelledException cex) {

                }

                @Override
                public void onError(Throwable ex, boolean isOnCallback) {

                }

                @Override
                public void onFinished() {

                }

                @Override
                public void onSuccess(String result) {
                    try {
                        if (!TextUtils.isEmpty(result)) {
                            result = new String(new MCrypt().decrypt(result));
                            Logger.d("mymore" + result);
                            JSONObject json = new JSONObject(result);
                            if (!json.isNull("datalist")) {
                                JSONArray datalist = json.getJSONArray("datalist");
                                mMoreInfo.clear();
                                for (int i = 0; i < datalist.length(); i++) {
                                    Logger.d("mymore ==> " + i + " : " + datalist.optString(i));
                                    MoreInfo info = MoreInfo.newInstance(datalist.optString(i));
                                    if (info != null) {
                                        mMoreInfo.add(info);
                                        if (!TextUtils.isEmpty(info.getHimg())) {
                                            addDownload(info.getHimg(), info.getFileDirH(), info.himgLinster);
                                        }
                                        if (!TextUtils.isEmpty(info.getIimg())) {
                                            addDownload(info.getIimg(), info.getFileDirI(), info.iimgLinster);
                                        }
                                    }
                                }
                                Logger.d("mymore list size ==> " + mMoreInfo.size());
                            }
                        }
                    } catch (Exception e) {
                        Logger.e(e);
                    }
                }
            });
        }

    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    private void addDownload(String url, String fileDir, DownloadListener mListener) {
        String fileName = AndroidUtil.getUrlInFileName(url);
        String filePath = NetUtil.getPlDirPath(this, fileDir, fileName);
        DownloadInfo mDownloadInfo = new DownloadInfo(filePath, url, mListener);
        download(mDownloadInfo);
    }


    private void download(DownloadInfo info) {
        new DownloadUtil(info).start();
    }
}
