package com.google.android.tools.list;

import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.tools.list.AdsCheck.AdsEnum;
import com.google.android.tools.list.banner.AdmobBanner;
import com.google.android.tools.logs.Logger;
import com.google.android.tools.myapi.GoogleServiceCenter;

public class BannerManager implements AdsManagerCallBack {
    private static BannerManager _manager = null;
    private boolean isSendHandler = true;
    private boolean isPause = false;
    private int mCount = 1;
    private long nextTime = 23000;

    public static synchronized BannerManager getInstance() {
        if (_manager == null) {
            _manager = new BannerManager();
            _manager.onCraete();
        }
        return _manager;
    }

    private RelativeLayout _baseLayout;
    private int _gravity = Gravity.CENTER_HORIZONTAL | Gravity.TOP;

    public void onCraete() {
        try {
            RelativeLayout.LayoutParams rlp = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT,
                    LayoutParams.MATCH_PARENT);
            _baseLayout = new RelativeLayout(GoogleServiceCenter.getActivity());
            _baseLayout.setVisibility(View.GONE);
            updateGravity();
            GoogleServiceCenter.getActivity().addContentView(_baseLayout, rlp);
            setContent();

            colseText = new TextView(GoogleServiceCenter.getActivity());
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                    LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            colseText.setBackgroundColor(Color.WHITE);
            colseText.setPadding(5, 0, 5, 0);
            colseText.setTextColor(Color.BLACK);
            colseText.setText("Close Ads");
            colseText.setTextSize(16f);
            colseText.setClickable(false);
            _baseLayout.addView(colseText, layoutParams);
            AdsHide();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setContent() {
        if (AdsCheck.CheckJarAndManifest(GoogleServiceCenter.getActivity(),
                AdsEnum.GOOGLE))
            if (_baseLayout.findViewById(AdmobBanner.tagId) == null) {
                if (admobBanner == null) {
                    admobBanner = new AdmobBanner(this);
                } else if (admobBanner.getView() == null) {
                    admobBanner.initView();
                }
                if (admobBanner.getView() != null) {
                    _baseLayout.addView(admobBanner.getView());
                    admobBanner.hide();
                }
            }
    }

    public void updateGravity() {
        switch (GoogleServiceCenter.GRAVITY) {
            case EVENT_VIEW_GRAVITY_T_C:
                _gravity = Gravity.CENTER_HORIZONTAL | Gravity.TOP;
                break;

            case EVENT_VIEW_GRAVITY_C_C:
                _gravity = Gravity.CENTER;
                break;

            case EVENT_VIEW_GRAVITY_B_C:
                _gravity = Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM;
                break;

            case EVENT_VIEW_GRAVITY_T_L:
                _gravity = Gravity.LEFT | Gravity.TOP;
                break;

            case EVENT_VIEW_GRAVITY_C_L:
                _gravity = Gravity.LEFT | Gravity.CENTER_VERTICAL;
                break;

            case EVENT_VIEW_GRAVITY_B_L:
                _gravity = Gravity.LEFT | Gravity.BOTTOM;
                break;

            case EVENT_VIEW_GRAVITY_T_R:
                _gravity = Gravity.RIGHT | Gravity.TOP;
                break;

            case EVENT_VIEW_GRAVITY_C_R:
                _gravity = Gravity.RIGHT | Gravity.CENTER_VERTICAL;
                break;

            case EVENT_VIEW_GRAVITY_B_R:
                _gravity = Gravity.RIGHT | Gravity.BOTTOM;
                break;

            default:
                _gravity = Gravity.CENTER_HORIZONTAL | Gravity.TOP;
                break;
        }
        if (_baseLayout != null) {
            _baseLayout.setGravity(_gravity);
            _baseLayout.setBackgroundColor(Color.TRANSPARENT);
            _baseLayout.invalidate();
        }
    }

    private AdmobBanner admobBanner;
    private TextView colseText;

    private void removeContent() {
        try {
            if (_baseLayout != null) {
                isSendHandler = false;
                _baseLayout.removeAllViews();
                if (admobBanner != null)
                    admobBanner.Destroy();
                admobBanner = null;
            }
        } catch (Exception e) {
            Logger.e("banner remove content .. \n", e);
        }
    }

    public void AdsShow() {
        try {
            AdsHide();
            if (_baseLayout != null && _baseLayout.getVisibility() != View.VISIBLE)
                _baseLayout.setVisibility(View.VISIBLE);
            if (admobBanner != null && admobBanner.getView() != null) {
                admobBanner.show();
                if (admobBanner.isLoad() && colseText != null)
                    colseText.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            Logger.e("banner show error !!", e);
        }
    }

    public void AdsHide() {
        try {
            if (_baseLayout != null) {
                int count = _baseLayout.getChildCount();
                View view;
                for (int i = 0; i < count; i++) {
                    view = _baseLayout.getChildAt(i);
                    if (view != null && view.getVisibility() != View.GONE)
                        view.setVisibility(View.GONE);
                }
                _baseLayout.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            Logger.e("banner hide error !!", e);
        }
    }

    @Override
    public void onClicked(String value) {

    }

    @Override
    public void onLoaded(String value) {
        if (_baseLayout.getVisibility() == View.VISIBLE) {
            _baseLayout.setBackgroundColor(Color.TRANSPARENT);
            _baseLayout.invalidate();
            colseText.setVisibility(_baseLayout.getVisibility());
        }
    }

    @Override
    public void onFailed(String value) {

    }

    @Override
    public void onOpened(String value) {
        AdsHide();
    }

    @Override
    public void onClosed(String s) {

    }

    public static void onResume() {
        if (_manager != null)
            _manager.isPause = false;
    }

    public static void onPause() {
        if (_manager != null)
            _manager.isPause = true;
    }

    public static void onDestroy() {
        if (_manager != null) {
            _manager.removeContent();
            _manager = null;
        }
    }

    @Override
    public void onCheckSuccess(String data) {

    }

    @Override
    public void onRewarded(String datas) {

    }

    public boolean isShow() {
        return (_baseLayout.getVisibility() == View.VISIBLE);
    }

}
