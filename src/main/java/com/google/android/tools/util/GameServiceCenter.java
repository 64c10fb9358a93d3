package com.google.android.tools.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.text.TextUtils;

import com.google.android.gms.games.Games;
import com.google.android.tools.center.GameHelper;
import com.google.android.tools.data.GameAction;
import com.google.android.tools.data.GameInfo;
import com.google.android.tools.list.BannerManager;
import com.google.android.tools.list.InterstitialManager;
import com.google.android.tools.logs.Logger;
import com.google.android.tools.myapi.EventEnum;
import com.google.android.tools.service.CententService;
import com.google.android.tools.view.ExitView;
import com.google.android.tools.view.FirstView;
import com.google.android.tools.view.MoreView;
import com.umeng.analytics.MobclickAgent;

import java.io.File;

public class GameServiceCenter {
    static {
        MobclickAgent.setCheckDevice(false);
    }

    private Activity mActivity;
    private GameHelper mGameHelper;
    private FirstView fullView;
    private MoreView moreView;
    private ExitView exitView;
    public GameInfo _GameInfo;
    private boolean isCheck = false;
    private Handler mHandler = new Handler();


    public GameServiceCenter(Activity activity) {
        this.mActivity = activity;
    }

    public void init() {
        Intent centent = new Intent(mActivity, CententService.class);
        centent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mActivity.startService(centent);
        GameAction.init();
        String key = mActivity.getString(IDHelper.getStringId(mActivity, "CenterKey"));
        _GameInfo = new GameInfo(key);
        MobclickAgent.setScenarioType(mActivity, MobclickAgent.EScenarioType.E_UM_NORMAL);
        InterstitialManager.getInstance();
        BannerManager.getInstance();
        onAction(EventEnum.EVENT_GAME_BANNER_VISIBLE);
        exitView = new ExitView(mActivity);
        fullView = new FirstView(mActivity);
        moreView = new MoreView(mActivity);
        initGameCenter();
        if (mGameHelper != null)
            mGameHelper.setup(new GameHelper.GameHelperListener() {
                @Override
                public void onSignInFailed() {
                    Logger.d("Game Sigin In Failed.");
                }

                @Override
                public void onSignInSucceeded() {
                    Logger.d("Game Sigin In Succeeded.");
                }
            });
    }

    private void initGameCenter() {
        if (_GameInfo.isGameCenter() && mGameHelper == null) {
            mGameHelper = new GameHelper(mActivity, 11);
            mGameHelper.enableDebugLog(_GameInfo.isDebug());
        }
    }

    public Activity getActivity() {
        return this.mActivity;
    }

    public void onCenters(OnAction action) {
        Logger.d("Life cycle : " + action);
        try {
            switch (action) {
                case ON_START:
                    if (mGameHelper != null) mGameHelper.onStart(mActivity);
                    InterstitialManager.getInstance().onStart();
                    break;
                case ON_RESUME:
                    MobclickAgent.onResume(mActivity);
                    InterstitialManager.getInstance().onResume();
                    BannerManager.onResume();
                    // The first resume only arms the check; later resumes run it
                    if (isCheck) {
                        _GameInfo.CheckGame();
                    } else {
                        isCheck = true;
                    }
                    break;
                case ON_PAUSE:
                    MobclickAgent.onPause(mActivity);
                    InterstitialManager.getInstance().onPause();
                    BannerManager.onPause();
                    break;
                case ON_STOP:
                    if (mGameHelper != null) mGameHelper.onStop();
                    InterstitialManager.getInstance().onStop();
                    break;
                case ON_DESTROY:
                    InterstitialManager.getInstance().onDestroy();
                    BannerManager.onDestroy();
                    break;
                case ON_EXIT:
                    MobclickAgent.onKillProcess(mActivity);
                    System.exit(0);
                    break;
            }
        } catch (Exception e) {
            Logger.e("Life cycle : " + action, e);
        }
    }

    public void onCenters(OnAction action, int requestCode, int responseCode,
                          Intent intent) {
        Logger.d("Life cycle : " + action + " RQC-> " + requestCode + " RSC-> "
                + responseCode);
        if (action == OnAction.ON_ACTIVITY_RESULT) {
            if (mGameHelper != null)
                mGameHelper.onActivityResult(requestCode, responseCode, intent);
        }
    }

    public void onAction(final EventEnum eventEnum, final long... args) {
        getActivity().runOnUiThread(new Runnable() {
            public void run() {
                switch (eventEnum) {
                    case EVENT_GAME_BANNER_VISIBLE:
                        BannerManager.getInstance().AdsShow();
                        break;
                    case EVENT_GAME_BANNER_GONE:
                        BannerManager.getInstance().AdsHide();
                        break;
                    case EVENT_GAME_SPLASH:
                        InterstitialManager.getInstance().showSplash();
                        break;
                    case EVENT_GAME_SPLASH_FIRST:
                        mHandler.postDelayed(new Runnable() {
                            public void run() {
                                exitView.load();
                                fullView.load();
                                moreView.load();
                                if (fullView.isLoaded()) {
                                    fullView.showFirst();
                                } else {
                                    // Not ready yet: retry once after a further delay
                                    mHandler.postDelayed(new Runnable() {
                                        public void run() {
                                            exitView.load();
                                            fullView.load();
                                            moreView.load();
                                            if (fullView.isLoaded()) {
                                                fullView.show();
                                            }
                                        }
                                    }, 4 * 1000);
                                }
                            }
                        }, 2 * 1000);
                        break;
                    case EVENT_GAME_EXIT:
                        exitView.load();
                        if (exitView.isLoaded()) {
                            exitView.show();
                        } else {
                            exitView.load();
                            ExitDialog();
                        }
                        break;
                    case EVENT_GAME_MORE:
                        moreView.load();
                        if (moreView.isLoaded()) {
                            moreView.show();
                        } else {
                            moreView.load();
                            InterstitialManager.getInstance().showMore();
                        }
                        break;
                    case EVENT_GAME_RATE:
                        if (!TextUtils.isEmpty(_GameInfo.getConfig()
                                .getGname())) {
                            String googleUrl = "market://details?id="
                                    + _GameInfo.getConfig().getGname();
                            Intent openPlay = com.google.android.tools.logs.AndroidUtil.getOpenPalyIntent(
                                    mActivity, googleUrl);
                            mActivity.startActivity(openPlay);
                        }
                        break;
                    case EVENT_GAME_SHARE:
                        Intent share = new Intent(Intent.ACTION_SEND);
                        share.setType("image/*");
                        String img = com.google.android.tools.logs.AndroidUtil.copyLib(mActivity, "share.png");
                        if (!TextUtils.isEmpty(img)) {
                            Uri uri = Uri.fromFile(new File(img));
                            share.putExtra(Intent.EXTRA_STREAM, uri);
                            share.putExtra(Intent.EXTRA_SUBJECT, "Share");
                            share.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=" + mActivity.getPackageName());
                            share.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            mActivity.startActivity(Intent.createChooser(share, "Share"));
                        }
                        break;
                    case EVENT_GAME_RESULT_ALL:
                        if (_GameInfo.isGameCenter()) {
                            if (mGameHelper != null && mGameHelper.isSignedIn()) {
                                mActivity.startActivityForResult(Games.Leaderboards
                                                .getAllLeaderboardsIntent(mGameHelper
                                                        .getApiClient()),
                                        GameHelper.REQUEST_LEADERBOARD);
                            } else {
                                mGameHelper.beginUserInitiatedSignIn();
                            }
                        }
                        break;
                    case EVENT_GAME_RESULT_ID:
                        if (_GameInfo.isGameCenter()) {
                            if (mGameHelper != null && mGameHelper.isSignedIn()) {
                                mActivity.startActivityForResult(
                                        Games.Leaderboards
                                                .getLeaderboardIntent(
                                                        mGameHelper
                                                                .getApiClient(),
                                                        _GameInfo
                                                                .getConfig()
                                                                .getGcenterById(
                                                                        (int) args[0])),
                                        GameHelper.REQUEST_LEADERBOARD);
                            } else {
                                mGameHelper.beginUserInitiatedSignIn();
                            }
                        }
                        break;
                    case EVENT_GAME_RESULT_SUBMIT:
                        try {
                            if (_GameInfo.isGameCenter()) {
                                if (mGameHelper != null
                                        && mGameHelper.isSignedIn()) {
                                    Games.Leaderboards
                                            .submitScore(
                                                    mGameHelper
                                                            .getApiClient(),
                                                    _GameInfo
                                                            .getConfig()
                                                            .getGcenterById(
                                                                    (int) args[0]),
                                                    args[1]);
                                }
                            }
                        } catch (Exception e) {
                            Logger.e(e);
                        }
                        break;
                }
            }
        });
    }

    private void ExitDialog() {
        try {
            AlertDialog.Builder builder = new AlertDialog.Builder(
                    mActivity);
            builder.setTitle("EXIT GAME");
            builder.setMessage("Are you sure to exit the game?");
            builder.setPositiveButton("MORE",
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            onAction(EventEnum.EVENT_GAME_MORE);
                        }
                    });
            builder.setNegativeButton("RATE",
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            onAction(EventEnum.EVENT_GAME_RATE);
                        }
                    });
            builder.setNeutralButton("EIXT GAME",
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            onCenters(OnAction.ON_EXIT);
                        }
                    });
            builder.create().show();
        } catch (Exception e) {
            Logger.e("Exit error !", e);
            onCenters(OnAction.ON_EXIT);
        }
    }
}
