/*
 * Holds Chartboost credentials and pending-show flags for interstitial, "more" and video
 * placements. init reads the app id and signature from config; it reports onFailed if either is
 * empty and otherwise sets isInit. Each show method checks its isLoaded method, and since all of
 * them return false, each show call only sets its matching flag. The constructor stores the
 * instance in a static field, so getInterface returns the most recently constructed one.
 */
package com.google.android.tools.list.full;

import android.text.TextUtils;

import com.google.android.tools.list.AdsManagerCallBack;
import com.google.android.tools.logs.Logger;
import com.google.android.tools.myapi.GoogleServiceCenter;

public class ChartboostInterstitial {

    /**
     * Overwritten by every constructor call and null until the first one.
     */
    private static ChartboostInterstitial _interface;
    private String signKey = "";
    private String appid = "";
    private AdsManagerCallBack _bmCallBack;
    /**
     * Each isShow flag records a show request made while nothing was loaded for that placement.
     */
    public  boolean isShowInterstitial = false;
    public  boolean isShowMore = false;
    public  boolean isShowVideo = false;
    public  boolean isInit = false;

    public ChartboostInterstitial(AdsManagerCallBack amCallBack) {
        // Assigned before init, so getInterface already returns this instance while init runs.
        _interface = this;
        _bmCallBack = amCallBack;
        init();
    }

    public static ChartboostInterstitial getInterface() {
        return _interface;
    }


    public void init() {
        Logger.d("chartboost Interstitial init");

                    // An exception in either lookup is logged and leaves the remaining field
                    // empty.
                    try{
                        appid = GoogleServiceCenter
                                .getGameService()._GameInfo.getConfig().getGinfo().ids_chartboost_k;
                        signKey = GoogleServiceCenter
                                .getGameService()._GameInfo.getConfig().getGinfo().ids_chartboost_s;
                    }catch (Exception e){
                        Logger.e("chartboost Interstitial key id not find.");
                    }
                    // Both the app id and the signature are required; the log prints the app id in
                    // full but only masks the signature.
                    if(TextUtils.isEmpty(signKey) || TextUtils.isEmpty(appid)){
                        Logger.e("chartboost Interstitial key id not find. \n"
                                +" appId : " +appid+ "\n SignKey : "
                                + (TextUtils.isEmpty(signKey) ? "" : "***"));

                            if (_bmCallBack != null) {
                                _bmCallBack.onFailed("");
                            }
                        return;
                    }
                    
                    Logger.i("chartboost appid -> " + appid + " , appSignature -> ***");

                    // isInit is only ever set to true; a failed init returns earlier and leaves it
                    // false.
                    if (!isInit) {
                        isInit = true;
                    }
    }


    public void start() {

    }

    public void pause() {

    }

    public void stop() {

    }

    public void destroy() {
    }

    /**
     * A loaded placement reports onOpened and clears the request; otherwise the request is
     * recorded in isShowInterstitial.
     */
    public void showInterstitial(String location) {

        Logger.i("Chartboost Interstitial make show.");
        if (isLoadedInterstitial(location)) {

            if (_bmCallBack != null) {
                _bmCallBack.onOpened("");
            }
            isShowInterstitial = false;
        } else {
            isShowInterstitial = true;
        }
    }

    /**
     * Returns false for every location, so showInterstitial always takes the pending branch.
     */
    public boolean isLoadedInterstitial(String location) {
        return false;
    }

    /**
     * Follows the same pattern as showInterstitial, using isShowMore and isLoadedMore.
     */
    public void showMore(String location) {

        Logger.i("Chartboost more make show.");
        if (isLoadedMore(location)) {
            if (_bmCallBack != null) {
                _bmCallBack.onOpened("");
            }
            isShowMore = false;
        } else {
            isShowMore = true;
        }
    }

    public boolean isLoadedMore(String location) {
        return false;
    }


    /**
     * Follows the same pattern as showInterstitial, using isShowVideo and isLoadedVideo.
     */
    public void showVideo(String location) {

        Logger.i("Chartboost video make show.");
        if (isLoadedVideo(location)) {
            if (_bmCallBack != null) {
                _bmCallBack.onOpened("");
            }
            isShowVideo = false;
        } else {
            isShowVideo = true;
        }
    }

    public boolean isLoadedVideo(String location) {
        return false;
    }


}
