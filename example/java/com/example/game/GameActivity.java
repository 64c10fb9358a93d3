package com.example.game;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.google.android.tools.myapi.GoogleServiceCenter;

/** The example game: its own content, with its lifecycle handed on to the SDK */
public class GameActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(new View(this));
        GoogleServiceCenter.onCreate(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        GoogleServiceCenter.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        GoogleServiceCenter.onResume();
    }

    @Override
    protected void onPause() {
        GoogleServiceCenter.onPause();
        super.onPause();
    }

    @Override
    protected void onStop() {
        GoogleServiceCenter.onStop();
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        GoogleServiceCenter.onDestroy();
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        GoogleServiceCenter.onActivityResult(requestCode, resultCode, data);
    }
}
