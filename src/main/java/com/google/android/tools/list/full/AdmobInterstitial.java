/*
 * Manages one AdMob interstitial. init reads the unit id, creates the InterstitialAd on the UI
 * thread and starts a load. show displays an ad that is already loaded; otherwise it sets isShow
 * and loads, and onAdLoaded then shows the ad as soon as it arrives. Closing an ad clears isShow
 * and starts the next load at once, so a fresh ad is usually waiting. SDK events go to the
 * callback, with leaving the app reported as onClicked.
 */
package com.google.android.tools.list.full;

import android.text.TextUtils;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.tools.list.AdsManagerCallBack;
import com.google.android.tools.logs.Logger;
import com.google.android.tools.myapi.GoogleServiceCenter;

public class AdmobInterstitial {

    private InterstitialAd interstitial;
    private String id = "";
    /**
     * Marks a pending show request: set by show when no ad is ready, cleared when an ad opens or
     * closes.
     */
    public  boolean isShow = false;

    private AdsManagerCallBack _bmCallBack;

    public AdmobInterstitial(AdsManagerCallBack amCallBack) {
        _bmCallBack = amCallBack;
        init();
    }


    /**
     * Bridges SDK events to the callback and drives both the pending-show and reload behaviour.
     */
    private AdListener adListener = new AdListener() {

        @Override
        public void onAdClosed() {
            super.onAdClosed();
            Logger.i("~~Admob Interstitial  Ad Closed");
            if (_bmCallBack != null) {
                _bmCallBack.onClosed("");
            }

            isShow = false;

            // Reloads straight after a close, so the next show can usually display without
            // waiting.
            loadAd();
        }

        // No retry is made here, and isShow is left as it was, so a later successful load still
        // displays the ad.
        @Override
        public void onAdFailedToLoad(int errorCode) {
            super.onAdFailedToLoad(errorCode);
            Logger.i("~~Admob Interstitial  Ad FailedToLoad");

            if (_bmCallBack != null) {
                _bmCallBack.onFailed("");
            }

        }

        @Override
        public void onAdLeftApplication() {
            super.onAdLeftApplication();
            Logger.i("~~Admob Interstitial  Ad  LeftApplication");

            if (_bmCallBack != null) {
                // Leaving the app is reported to the manager as a click.
                _bmCallBack.onClicked("");
            }

        }

        @Override
        public void onAdLoaded() {
            super.onAdLoaded();
            // Honours a show request made while the ad was still loading.
            if (isShow) {
                interstitial.show();
            }
            if (_bmCallBack != null) {
                _bmCallBack.onLoaded("");
            }

            Logger.i("~~Admob Interstitial  Ad  load.");
        }

        @Override
        public void onAdOpened() {
            super.onAdOpened();

            Logger.i("~~Admob Interstitial ad open  ");
            if (_bmCallBack != null) {
                _bmCallBack.onOpened("");
            }
            // Cleared on open, so a later load from onAdClosed does not pop the ad up again.
            isShow = false;
        }

    };

    /**
     * Does nothing while interstitial is null. Otherwise every call posts a new load request to
     * the UI thread, and the test device id is read again each time.
     */
    public void loadAd() {
        if (interstitial != null) {
        	Logger.i("~~Admob Interstitial handler loading.");
        	GoogleServiceCenter.getActivity().runOnUiThread(new Runnable() {
                public void run() {
                	String phoneTestId = GoogleServiceCenter.getGameService()._GameInfo.getConfig().getGinfo().ids_admob_test;
                    if (TextUtils.isEmpty(phoneTestId)) {
                		interstitial.loadAd(new AdRequest.Builder().build());
                    } else {
                    	interstitial.loadAd(new AdRequest.Builder().addTestDevice(phoneTestId).build());
                    }

                }
            });
        }
    }


    /**
     * An empty or unreadable id reports onFailed and creates nothing. Otherwise the ad object is
     * created at most once, and a load is started if no ad is loaded.
     */
    public void init() {
        Logger.d("admob Interstitial init");


        // Exceptions in the config chain are logged and leave id unchanged.
        try{
            id = GoogleServiceCenter
                    .getGameService()._GameInfo.getConfig().getGinfo().ids_admob_i;
            Logger.d("admob i id >> " + id);
        }catch (Exception e){
            Logger.e("Admob Interstitial id not find.");
        }
        if(TextUtils.isEmpty(id)){
            if (_bmCallBack != null) {
                _bmCallBack.onFailed("");
            }
        }else{
            if (interstitial == null) {
                // runOnUiThread runs the block at once when already on the UI thread, so in that
                // case interstitial is set before the isLoaded check below.
                GoogleServiceCenter.getActivity().runOnUiThread(new Runnable() {
                    public void run() {
                        interstitial = new InterstitialAd(GoogleServiceCenter.getActivity());
                        interstitial.setAdUnitId(id);
                        interstitial.setAdListener(adListener);
                    }
                });
            }


            // Skips a new request when an ad is already waiting.
            if (!interstitial.isLoaded()) {
                loadAd();
            }
        }


    }

    /**
     * Has three paths: a loaded ad is shown on the UI thread; a present but unloaded ad gets
     * isShow set and a load; with no ad object, init creates one and loads it.
     */
    public void show() {
        Logger.i("~~Admob Interstitial make show.");
        if (interstitial != null) {
            if (!interstitial.isLoaded()) {
                isShow = true;
                loadAd();

            } else {
            	Logger.i("~~Admob Interstitial handler show.");
            	GoogleServiceCenter.getActivity().runOnUiThread(new Runnable() {
                    public void run() {
                    	interstitial.show();
                    }
                });
            }

        } else {
            // isShow is set before init, so the load that init starts will display the ad in
            // onAdLoaded.
            isShow = true;
            init();
            // When init has already created the ad and started a load, this issues a second load
            // request.
            loadAd();
        }
    }

    /**
     * False whenever the ad object does not exist yet.
     */
    public boolean isLoaded() {
        return interstitial != null && interstitial.isLoaded();
    }
}
