package com.google.android.tools.center;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.tools.logs.Logger;

/** Signs the player in to the games service and keeps the connection over the activity's life */
public class GameHelper implements GoogleApiClient.ConnectionCallbacks {
    public static final int REQUEST_LEADERBOARD = 5001;
    /** What the leaderboard screen answers when the player signed out there */
    private static final int RESULT_RECONNECT_REQUIRED = 10001;

    private final Activity mActivity;
    private final int mClientsToUse;
    private boolean mDebugLog = false;
    private GoogleApiClient mApiClient;
    private GameHelperListener mListener;

    public interface GameHelperListener {
        void onSignInFailed();

        void onSignInSucceeded();
    }

    public GameHelper(Activity activity, int clientsToUse) {
        mActivity = activity;
        mClientsToUse = clientsToUse;
    }

    public void enableDebugLog(boolean enabled) {
        mDebugLog = enabled;
    }

    public void setup(GameHelperListener listener) {
        mListener = listener;
        mApiClient = new GoogleApiClient.Builder(mActivity).addConnectionCallbacks(this).build();
        debugLog("setup, clients " + mClientsToUse);
    }

    public GoogleApiClient getApiClient() {
        return mApiClient;
    }

    public boolean isSignedIn() {
        return mApiClient != null && mApiClient.isConnected();
    }

    public void onStart(Activity activity) {
        debugLog("onStart: connecting");
        mApiClient.connect();
    }

    public void onStop() {
        debugLog("onStop: disconnecting");
        mApiClient.disconnect();
    }

    public void beginUserInitiatedSignIn() {
        if (isSignedIn()) {
            mListener.onSignInSucceeded();
        } else {
            mApiClient.connect();
        }
    }

    public void onActivityResult(int requestCode, int responseCode, Intent intent) {
        if (requestCode == REQUEST_LEADERBOARD && responseCode == RESULT_RECONNECT_REQUIRED) {
            debugLog("signed out from the leaderboards");
            mApiClient.disconnect();
        }
    }

    @Override
    public void onConnected(Bundle connectionHint) {
        debugLog("signed in");
        mListener.onSignInSucceeded();
    }

    private void debugLog(String message) {
        if (mDebugLog) Logger.d("GameHelper: " + message);
    }
}
