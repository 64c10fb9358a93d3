package com.google.android.tools.list;

import com.google.android.tools.list.AdsCheck.AdsEnum;
import com.google.android.tools.list.full.AdmobInterstitial;
import com.google.android.tools.list.full.ChartboostInterstitial;
import com.google.android.tools.logs.Logger;
import com.google.android.tools.myapi.GoogleServiceCenter;

import java.util.ArrayList;
import java.util.List;

public class InterstitialManager implements AdsManagerCallBack {
    private static InterstitialManager _manager = null;
    public int showCount = 1;

    private static final List<String> ADS_NAMES_ALL = new ArrayList<String>();

    static {
        ADS_NAMES_ALL.clear();
        ADS_NAMES_ALL.add("am_i");
        ADS_NAMES_ALL.add("cb_i");
        ADS_NAMES_ALL.add("cb_v");
        ADS_NAMES_ALL.add("cb_m");
    }

    public static InterstitialManager getInstance() {
        if (_manager == null) {
            _manager = new InterstitialManager();
            _manager.onCraete();
        }
        return _manager;
    }

    private AdmobInterstitial _admobI;

    public void onCraete() {
        showCount = 1;
        if (AdsCheck.CheckJarAndManifest(GoogleServiceCenter.getActivity(), AdsEnum.GOOGLE)) {
            if (_admobI == null)
                _admobI = new AdmobInterstitial(this);
            else
                _admobI.init();
        }
        if (AdsCheck.CheckJarAndManifest(GoogleServiceCenter.getActivity(), AdsEnum.CHARTBOOST)) {
            if (ChartboostInterstitial.getInterface() == null)
                new ChartboostInterstitial(this);
            else
                ChartboostInterstitial.getInterface().start();
        }
    }

    public void showSplash() {
        List<String> tmp = getRandomNameList();
        for (String string : tmp) {
            if (isLoad(string)) {
                isShow(string);
                break;
            }
        }
    }

    public void showMore() {
        if (AdsCheck.CheckJarAndManifest(GoogleServiceCenter.getActivity(), AdsEnum.CHARTBOOST)) {
            if (isLoad(ADS_NAMES_ALL.get(3)))
                isShow(ADS_NAMES_ALL.get(3));
        }
    }

    public void showSplashFirst() {
        if (isLoad(ADS_NAMES_ALL.get(2)))
            isShow(ADS_NAMES_ALL.get(2));

    }

    public List<String> getRandomNameList() {
        List<String> addList = new ArrayList<String>();

        addList.add(ADS_NAMES_ALL.get(0));
        addList.add(ADS_NAMES_ALL.get(2));
        addList.add(ADS_NAMES_ALL.get(1));

        return addList;
    }

    public void onPause() {
        if (AdsCheck.CheckJarAndManifest(GoogleServiceCenter.getActivity(), AdsEnum.CHARTBOOST)) {
            if (ChartboostInterstitial.getInterface() != null) {
                ChartboostInterstitial.getInterface().pause();
            }
        }
    }

    public void onStop() {
        if (AdsCheck.CheckJarAndManifest(GoogleServiceCenter.getActivity(), AdsEnum.CHARTBOOST)) {
            if (ChartboostInterstitial.getInterface() != null) {
                ChartboostInterstitial.getInterface().stop();
            }
        }
    }

    public void onResume() {

    }

    public void onStart() {
        if (AdsCheck.CheckJarAndManifest(GoogleServiceCenter.getActivity(), AdsEnum.CHARTBOOST)) {
            if (ChartboostInterstitial.getInterface() != null) {
                ChartboostInterstitial.getInterface().start();
            }
        }
    }

    public void onDestroy() {
        if (AdsCheck.CheckJarAndManifest(GoogleServiceCenter.getActivity(), AdsEnum.CHARTBOOST)) {
            if (ChartboostInterstitial.getInterface() != null) {
                ChartboostInterstitial.getInterface().destroy();
            }
        }
    }

    @Override
    public void onClicked(String interstitialLocation) {

    }

    @Override
    public void onLoaded(String interstitialLocation) {

    }

    @Override
    public void onFailed(String interstitialLocation) {

    }

    @Override
    public void onOpened(String interstitialLocation) {
        showCount++;
    }

    @Override
    public void onClosed(String interstitialLocation) {

    }

    @Override
    public void onCheckSuccess(String interstitialLocation) {

    }

    @Override
    public void onRewarded(String interstitialLocation) {
    }

    public void isShow(String keys) {
        int index = ADS_NAMES_ALL.indexOf(keys);
        try {
            switch (index) {
                case 0:
                    _admobI.show();
                    break;
                case 1:
                    ChartboostInterstitial.getInterface().showInterstitial("");
                    break;
                case 2:
                    ChartboostInterstitial.getInterface().showVideo("");
                    break;
                case 3:
                    ChartboostInterstitial.getInterface().showMore("");
                    break;
                default:
                    break;
            }
            Logger.d("inter is show " + keys);
        } catch (Exception e) {
            Logger.e("inter check show error. " + keys, e);
        }
    }

    public boolean isLoad(String keys) {
        boolean flag = false;
        int index = ADS_NAMES_ALL.indexOf(keys);
        try {
            switch (index) {
                case 0:
                    flag = _admobI.isLoaded();
                    break;
                case 1:
                    flag = ChartboostInterstitial.getInterface().isLoadedInterstitial("");
                    break;
                case 2:
                    flag = ChartboostInterstitial.getInterface().isLoadedVideo("");
                    break;
                case 3:
                    flag = ChartboostInterstitial.getInterface().isLoadedMore("");
                    break;
            }
            Logger.d("inter is load " + keys + " - " + flag);
        } catch (Exception e) {
            Logger.e("inter check load error. " + keys, e);
        }

        return flag;
    }

}
