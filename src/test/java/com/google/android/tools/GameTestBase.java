package com.google.android.tools;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.example.game.GameActivity;
import com.google.android.tools.data.FullInfo;
import com.google.android.tools.data.GameAction;
import com.google.android.tools.service.CententService;
import com.google.android.tools.util.AndroidUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/** The example game set up through its lifecycle, as a player starts it */
@RunWith(RobolectricTestRunner.class)
public abstract class GameTestBase {
    protected ActivityController<GameActivity> controller;
    protected GameActivity game;

    @Before
    public void startGame() {
        controller = Robolectric.buildActivity(GameActivity.class).setup();
        game = controller.get();
        idleFor(0);
    }

    @After
    public void endGame() {
        controller.pause().stop().destroy();
        CententService.mFullInfo.clear();
        CententService.mMoreInfo.clear();
    }

    /** Hands an event code to GameAction as the engine's bridge does */
    protected void send(String eventcode) {
        GameAction.instance().userActions("{\"eventcode\":\"" + eventcode + "\"}");
        idleFor(0);
    }

    protected static void idleFor(long seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    protected static boolean waitFor(BooleanSupplier done, long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            idleFor(0);
            Thread.sleep(50);
        }
        return done.getAsBoolean();
    }

    /** A promoted game in the full list, with its image cached where the service saves it */
    protected FullInfo promote(String gid, String packageName, int tcount, boolean cached) throws IOException {
        FullInfo info = FullInfo.newInstance("{\"gid\":\"" + gid + "\",\"gpackname\":\"" + packageName
                + "\",\"gstoreurl\":\"market://details?id=" + packageName + "\",\"tcount\":" + tcount
                + ",\"gdownurl\":\"http://127.0.0.1:8181/" + gid + ".apk\",\"vimg\":\"http://127.0.0.1:8181/" + gid + ".png\"}");
        if (cached) save(AndroidUtil.getUrlFileSavePath(game, info.getFileDirV(), info.getVimg()), shareImage());
        CententService.mFullInfo.add(info);
        return info;
    }

    protected byte[] shareImage() throws IOException {
        try (InputStream in = game.getAssets().open("share.png")) {
            return in.readAllBytes();
        }
    }

    protected static void save(String path, byte[] data) throws IOException {
        new File(path).getParentFile().mkdirs();
        Files.write(new File(path).toPath(), data);
    }

    /** The views of a type under root that are shown */
    protected static <T extends View> List<T> views(View root, Class<T> type) {
        List<T> found = new ArrayList<T>();
        if (root.getVisibility() != View.VISIBLE) return found;
        if (type.isInstance(root)) found.add(type.cast(root));
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                found.addAll(views(((ViewGroup) root).getChildAt(i), type));
            }
        }
        return found;
    }
}
