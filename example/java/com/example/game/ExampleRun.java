package com.example.game;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.gms.games.Games;
import com.google.android.tools.data.FullInfo;
import com.google.android.tools.data.GameAction;
import com.google.android.tools.data.MoreInfo;
import com.google.android.tools.list.BannerManager;
import com.google.android.tools.list.InterstitialManager;
import com.google.android.tools.service.CententService;
import com.google.android.tools.util.AndroidUtil;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * The example game run as a player would, with the host's part done here: mvn -q test
 * -Dtest=ExampleRun -Devents=CODE[:INFO],... with the promotion server on 127.0.0.1:8181.
 */
@RunWith(RobolectricTestRunner.class)
public class ExampleRun {

    private GameActivity game;

    @Test
    public void run() throws Exception {
        game = Robolectric.buildActivity(GameActivity.class).setup().get();
        // Android would start the service that the SDK asked for
        Intent started = shadowOf(game).getNextStartedService();
        Robolectric.buildService(CententService.class, started).create().startCommand(0, 1);
        long end = System.currentTimeMillis() + 20000;
        while (!listsReady() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(100);
        }
        System.out.println("full list: " + CententService.mFullInfo.size() + " games, more list: "
                + CententService.mMoreInfo.size() + " games" + (listsReady() ? "" : " (not all images cached)"));

        String events = System.getProperty("events", "");
        for (String event : events.isEmpty() ? new String[0] : events.split(",")) {
            String[] codeInfo = event.split(":", 2);
            JSONObject action = new JSONObject().put("eventcode", codeInfo[0]);
            if (codeInfo.length > 1) action.put("info", codeInfo[1]);
            System.out.println(event + " -> " + handOn(action.toString()));
        }
    }

    private boolean listsReady() {
        if (CententService.mFullInfo.isEmpty() || CententService.mMoreInfo.isEmpty()) return false;
        for (FullInfo info : CententService.mFullInfo) {
            if (!cached(info.getFileDirV(), info.getVimg())) return false;
        }
        for (MoreInfo info : CententService.mMoreInfo) {
            if (!cached(info.getFileDirH(), info.getHimg()) || !cached(info.getFileDirI(), info.getIimg())) return false;
        }
        return true;
    }

    private boolean cached(String dir, String url) {
        return AndroidUtil.hasFile(AndroidUtil.getUrlFileSavePath(game, dir, url));
    }

    /** Hands the code to GameAction as the engine's bridge does, and tells what the SDK did */
    private String handOn(String json) {
        Dialog before = ShadowDialog.getLatestDialog();
        int shown = InterstitialManager.getInstance().showCount;
        String scores = Games.Leaderboards.scores.toString();
        GameAction.instance().userActions(json);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));

        List<String> did = new ArrayList<String>();
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog != before && dialog.isShowing()) {
            did.add("shows " + dialog.getClass().getSimpleName() + " " + texts(dialog.getWindow().getDecorView()));
        }
        for (Intent intent; (intent = shadowOf(game).getNextStartedActivity()) != null; ) {
            did.add("starts " + describe(intent));
        }
        if (InterstitialManager.getInstance().showCount != shown) did.add("shows an interstitial");
        if (!scores.equals(Games.Leaderboards.scores.toString())) did.add("submits scores " + Games.Leaderboards.scores);
        if (did.isEmpty()) did.add("banner " + (BannerManager.getInstance().isShow() ? "shown" : "hidden"));
        return String.join("; ", did);
    }

    /** The texts and images a dialog shows, and the games a list holds */
    private List<String> texts(View view) {
        List<String> texts = new ArrayList<String>();
        if (view.getVisibility() != View.VISIBLE) return texts;
        if (view instanceof TextView) texts.add(((TextView) view).getText().toString());
        if (view instanceof ImageView && ((ImageView) view).getDrawable() != null) texts.add("image");
        if (view instanceof ListView) {
            ListView list = (ListView) view;
            for (int i = 0; i < list.getAdapter().getCount(); i++) {
                texts.add("game " + ((MoreInfo) list.getAdapter().getItem(i)).getGname());
            }
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }

    private String describe(Intent intent) {
        StringBuilder text = new StringBuilder(String.valueOf(intent.getAction()));
        if (intent.getData() != null) text.append(" ").append(intent.getData());
        if (intent.getType() != null) text.append(" type ").append(intent.getType());
        if (intent.getPackage() != null) text.append(" package ").append(intent.getPackage());
        Bundle extras = intent.getExtras();
        if (extras != null) {
            for (String key : extras.keySet()) {
                Object value = extras.get(key);
                text.append(" [").append(key).append("=")
                        .append(value instanceof Intent ? describe((Intent) value) : value).append("]");
            }
        }
        return text.toString();
    }
}
