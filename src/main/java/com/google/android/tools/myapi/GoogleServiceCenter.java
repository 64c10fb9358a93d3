package com.google.android.tools.myapi;

import android.app.Activity;
import android.content.Intent;

import com.google.android.tools.util.GameServiceCenter;
import com.google.android.tools.util.OnAction;

import org.json.JSONObject;

public class GoogleServiceCenter {
    private static GameServiceCenter _GameService;
    public static EventEnum GRAVITY = EventEnum.EVENT_VIEW_GRAVITY_B_C;

    public interface GameInterface {
        void userActions(String mActions);

        void userActions(JSONObject mActions);
    }

    public static void onCreate(Activity activity) {
        _GameService = new GameServiceCenter(activity);
        _GameService.init();
    }

    public static synchronized GameServiceCenter getGameService() {
        return _GameService;
    }

    public static void onStart() {
        try {
            getGameService().onCenters(OnAction.ON_START);
        } catch (Exception e) {
        }
    }

    public static void onResume() {
        try {
            getGameService().onCenters(OnAction.ON_RESUME);
        } catch (Exception e) {
        }
    }


    public static void onPause() {
        try {
            getGameService().onCenters(OnAction.ON_PAUSE);
        } catch (Exception e) {
        }
    }

    public static void onStop() {
        try {
            getGameService().onCenters(OnAction.ON_STOP);
        } catch (Exception e) {
        }
    }

    public static void onDestroy() {
        try {
            getGameService().onCenters(OnAction.ON_DESTROY);
        } catch (Exception e) {
        }
    }

    public static void onActivityResult(int requestCode, int resultCode, Intent data) {
        try {
            getGameService().onCenters(OnAction.ON_ACTIVITY_RESULT, requestCode, resultCode, data);
        } catch (Exception e) {
        }
    }

    public static Activity getActivity() {
        Activity activity = null;
        try {
            activity = getGameService().getActivity();

        } catch (Exception e) {
        }
        return activity;
    }

    public static void EndGame() {
        try {
            getGameService().onCenters(OnAction.ON_EXIT);
        } catch (Exception e) {
            System.exit(0);
        }
    }

    public static void doEvent(EventEnum eventEnum, long... args) {
        try {
            getGameService().onAction(eventEnum, args);
        } catch (Exception e) {
        }
    }
}
