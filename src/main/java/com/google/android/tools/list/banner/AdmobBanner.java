/*
 * Wraps a single AdMob banner view. Construction reads the banner unit id from the game config,
 * then builds and loads the view once. The SDK's lifecycle events are forwarded to the
 * AdsManagerCallBack, always with an empty string. isLoadAds is changed only by the listener, and
 * show, hide and getView let the caller place and toggle the view. When the id is empty or cannot
 * be read, onFailed is reported during construction and adView stays null, so the view methods do
 * nothing or return null or false.
 */
package com.google.android.tools.list.banner;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.tools.list.AdsManagerCallBack;
import com.google.android.tools.logs.Logger;
import com.google.android.tools.myapi.GoogleServiceCenter;

public class AdmobBanner {
    
    /**
     * Built once in initView and kept; it carries the test device only when ids_admob_test is
     * non-empty.
     */
    private AdRequest adRequest;
    /**
     * Starts empty, so a failed config lookup leaves it empty and initView takes the onFailed
     * branch.
     */
    private String id = "";
    /**
     * Static, so every instance gives its view the same id, applied with setId.
     */
    public static int tagId = 0x01;

    /**
     * Null until initView finds a non-empty id; each view method checks for null first.
     */
    private AdView adView;
    private AdsManagerCallBack _bmCallBack;
    /**
     * True after onAdLoaded and false again after onAdFailedToLoad; nothing else writes it.
     */
    private boolean isLoadAds = false;

    /**
     * The callback is stored before initView runs, because a missing id reports onFailed from
     * inside the constructor.
     */
    public AdmobBanner(AdsManagerCallBack bmCallBack) {
        _bmCallBack = bmCallBack;
        initView();
    }


    public void initView() {
        Logger.d("admob banner init");

        // Any exception along the config chain is caught and logged, leaving id at its previous
        // value.
        try{
            id = GoogleServiceCenter
                    .getGameService()._GameInfo.getConfig().getGinfo().ids_admob_b;
            Logger.d("admob b id >> " + id);
        }catch (Exception e){
            Logger.e("Admob Banner id not find.");
        }
            
        if(TextUtils.isEmpty(id)){
            if (_bmCallBack != null) {
                _bmCallBack.onFailed("");
            }
        }else{
            // The view is created and loaded only while adView is null. A repeated initView call
            // re-reads the id but does not build a second view.
            if(adView == null){
                adView = new AdView(GoogleServiceCenter.getActivity());
    
                adView.setId(tagId);
                adView.setAdUnitId(id);
                adView.setAdSize(AdSize.SMART_BANNER);
    
    
                // Unlike the unit id lookup, this read is outside the try, so an exception here
                // leaves initView and the constructor.
                String phoneTestId = GoogleServiceCenter.getGameService()
                        ._GameInfo.getConfig().getGinfo().ids_admob_test;
    
                if (TextUtils.isEmpty(phoneTestId)) {
                    adRequest = new AdRequest.Builder().build();
                } else {
                    adRequest = new AdRequest.Builder().addTestDevice(phoneTestId).build();
                }
    
                // The request is sent first and the listener attached right after, on the same
                // thread.
                adView.loadAd(adRequest);
                adView.setAdListener(adListener);
            }
        }

            
    }


    /**
     * invalidate asks for a redraw, so a view that was GONE is drawn again at once.
     */
    public void show() {
        if (adView != null) {
            adView.setVisibility(View.VISIBLE);
            adView.invalidate();
        }
    }

    /**
     * GONE frees the layout space as well as hiding the view; the loaded ad is kept.
     */
    public void hide() {
        if (adView != null) {
            adView.setVisibility(View.GONE);
        }
    }

    /**
     * Returns null when no id was configured, so the caller must check before adding it to a
     * layout.
     */
    public View getView() {
        return adView;
    }
    /**
     * adView is not cleared here, so isShow and getView still see the destroyed view afterwards.
     */
    public void Destroy() {
    	if(adView != null){
    		adView.destroy();
    	}
    }



    public boolean isLoad() {
        return isLoadAds;
    }


    /**
     * Reports visibility only; a visible view may still be empty if no ad has loaded, which isLoad
     * tells apart.
     */
    public boolean isShow() {
        return (adView != null && adView.getVisibility() == View.VISIBLE);
    }
    
    /**
     * Forwards each SDK event to the callback with an empty string; onAdLeftApplication is only
     * logged.
     */
    AdListener adListener = new AdListener() {
        @Override
        public void onAdClosed() {
            Logger.i("admob banner Ad Closed");
            super.onAdClosed();
            if (_bmCallBack != null) {
                _bmCallBack.onClosed("");
            }
        }

        @Override
        public void onAdFailedToLoad(int errorCode) {
            Logger.i("admob banner Ad Failed To Load");
            super.onAdFailedToLoad(errorCode);
            if (_bmCallBack != null) {
                _bmCallBack.onFailed("");
            }
            // Set after onFailed returns, so a callback that calls isLoad still sees the previous
            // value.
            isLoadAds = false;
 
        }

        @Override
        public void onAdLeftApplication() {
            Logger.i("admob banner Ad Left Application");
            super.onAdLeftApplication();
        }

        @Override
        public void onAdLoaded() {
            Logger.i("admob banner Ad Loaded");
            super.onAdLoaded();
            // Set on each successful load, so the area around a narrower ad shows the host layout
            // behind it.
            adView.setBackgroundColor(Color.TRANSPARENT);
            if (_bmCallBack != null) {
                _bmCallBack.onLoaded("");
            }
            adView.invalidate();
            // Set after onLoaded, so isLoad called inside that callback still returns false on the
            // first load.
            isLoadAds = true;

        }

        @Override
        public void onAdOpened() {
            Logger.i("admob banner Ad Opened");
            super.onAdOpened();
            if (_bmCallBack != null) {
                _bmCallBack.onOpened("");
            }
        }

    };
}
