package com.google.android.tools;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.gms.games.Games;
import com.google.android.tools.center.GameHelper;
import com.google.android.tools.data.FullInfo;
import com.google.android.tools.data.MoreInfo;
import com.google.android.tools.http.MConfig;
import com.google.android.tools.http.NetUtil;
import com.google.android.tools.list.BannerManager;
import com.google.android.tools.list.InterstitialManager;
import com.google.android.tools.list.banner.AdmobBanner;
import com.google.android.tools.service.CententService;
import com.google.android.tools.util.AndroidUtil;
import com.google.android.tools.view.ExitView;
import com.google.android.tools.view.FirstView;
import com.google.android.tools.view.MoreView;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

public class GameJobsTest extends GameTestBase {

    private ViewGroup content() {
        return game.findViewById(android.R.id.content);
    }

    @Test
    public void theSecondResumeRunsThePackageCheck() {
        View gameView = content().getChildAt(0);
        assertNotNull(game.findViewById(AdmobBanner.tagId));
        controller.pause().resume();
        assertEquals(1, content().getChildCount());
        assertFalse(content().getChildAt(0) == gameView);
        assertNull(game.findViewById(AdmobBanner.tagId));
    }

    @Test
    public void bannerHidesAndShows() {
        send("hideAdmobB");
        assertFalse(BannerManager.getInstance().isShow());
        send("showAdmobB");
        assertTrue(BannerManager.getInstance().isShow());
        assertEquals(View.VISIBLE, game.findViewById(AdmobBanner.tagId).getVisibility());
    }

    @Test
    public void interstitialShowsTheLoadedAdmobAd() {
        int shown = InterstitialManager.getInstance().showCount;
        send("showAdmobI");
        assertEquals(shown + 1, InterstitialManager.getInstance().showCount);
    }

    @Test
    @Config(qualifiers = "xhdpi")
    public void firstPromotionShowsAfterTwoSecondsWithItsCloseButtonHidden() throws Exception {
        promote("101", "com.example.spacerace", 1, true);
        send("showFull");
        idleFor(1);
        assertNull(ShadowDialog.getLatestDialog());
        idleFor(1);
        Dialog first = ShadowDialog.getLatestDialog();
        assertTrue(first instanceof FirstView && first.isShowing());
        View decor = first.getWindow().getDecorView();
        assertEquals(1, views(decor, ImageView.class).size());
        assertTrue(views(decor, TextView.class).isEmpty());
        idleFor(5);
        assertEquals("X", views(decor, TextView.class).get(0).getText().toString());
        assertEquals(28f, views(decor, TextView.class).get(0).getTextSize(), 0f);
    }

    @Test
    @Config(qualifiers = "xhdpi")
    public void exitShowsThePromotedGameElseTheExitDialog() throws Exception {
        send("showExit");
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("EXIT GAME", shadowOf(dialog).getTitle().toString());
        assertEquals("MORE", dialog.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
        assertEquals("RATE", dialog.getButton(AlertDialog.BUTTON_NEGATIVE).getText().toString());
        assertEquals("EIXT GAME", dialog.getButton(AlertDialog.BUTTON_NEUTRAL).getText().toString());
        dialog.dismiss();

        promote("101", "com.example.spacerace", 1, true);
        send("showExit");
        Dialog exit = ShadowDialog.getLatestDialog();
        assertTrue(exit instanceof ExitView && exit.isShowing());
        assertNotNull(views(exit.getWindow().getDecorView(), ImageView.class).get(0).getDrawable());
        // text sizes are 30 and 12 dp: 60 and 24 pixels on this 2x screen
        List<TextView> texts = views(exit.getWindow().getDecorView(), TextView.class);
        assertEquals(60f, texts.get(0).getTextSize(), 0f);
        assertEquals(24f, texts.get(1).getTextSize(), 0f);
    }

    @Test
    @Config(qualifiers = "xhdpi")
    public void moreListsTheGamesNotInstalled() {
        PackageInfo installed = new PackageInfo();
        installed.packageName = "com.example.installed";
        shadowOf(game.getPackageManager()).installPackage(installed);
        CententService.mMoreInfo.add(MoreInfo.newInstance("{\"gid\":\"201\",\"gname\":\"Installed\",\"gpackname\":\"com.example.installed\"}"));
        CententService.mMoreInfo.add(MoreInfo.newInstance("{\"gid\":\"202\",\"gname\":\"Tiny Tanks\",\"gpackname\":\"com.example.tinytanks\"}"));
        send("More");
        Dialog more = ShadowDialog.getLatestDialog();
        assertTrue(more instanceof MoreView && more.isShowing());
        ListView list = views(more.getWindow().getDecorView(), ListView.class).get(0);
        assertEquals(1, list.getAdapter().getCount());
        assertEquals("Tiny Tanks", ((MoreInfo) list.getAdapter().getItem(0)).getGname());
        assertEquals(60f, views(more.getWindow().getDecorView(), TextView.class).get(0).getTextSize(), 0f);
    }

    @Test
    public void rateOpensTheStorePageOfTheConfiguredGame() {
        send("Rating");
        Intent web = shadowOf(game).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, web.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=com.example.othergame", web.getDataString());

        PackageInfo store = new PackageInfo();
        store.packageName = "com.android.vending";
        shadowOf(game.getPackageManager()).installPackage(store);
        send("Rating");
        Intent market = shadowOf(game).getNextStartedActivity();
        assertEquals("market://details?id=com.example.othergame", market.getDataString());
        assertEquals("com.android.vending", market.getPackage());
    }

    @Test
    public void shareSendsACopyOfTheShareImage() throws Exception {
        send("shareGame");
        Intent chooser = shadowOf(game).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        Uri stream = share.getParcelableExtra(Intent.EXTRA_STREAM);
        assertArrayEquals(shareImage(), Files.readAllBytes(new File(stream.getPath()).toPath()));
    }

    @Test
    public void leaderboardsSignInFirstThenShowAndSubmit() {
        send("GoogleJia");
        Intent shown = shadowOf(game).getNextStartedActivityForResult().intent;
        assertEquals(Games.Leaderboards.ACTION_SHOW_ALL, shown.getAction());
        // the player signs out on the leaderboard screen
        shadowOf(game).receiveResult(shown, 10001, null);
        send("GoogleJia");
        assertNull(shadowOf(game).getNextStartedActivityForResult());
        send("GoogleJia");
        assertEquals(GameHelper.REQUEST_LEADERBOARD, shadowOf(game).getNextStartedActivityForResult().requestCode);

        hand("{\"eventcode\":\"GoogleSbLeader\",\"info\":\"1200\"}");
        assertEquals(Long.valueOf(1200), Games.Leaderboards.scores.get("CgkIboardOne"));
    }

    @Test
    public void unknownCodesAndMalformedJsonDoNothing() {
        send("noSuchCode");
        hand("{}");
        hand("not json");
        hand(null);
        assertNull(shadowOf(game).getNextStartedActivity());
        assertNull(ShadowDialog.getLatestDialog());
        assertTrue(BannerManager.getInstance().isShow());
    }

    @Test
    public void tappingAPromotedGameOpensTheStoreAndDownloadsElseInstalls() throws Exception {
        FullInfo info = promote("101", "com.example.spacerace", 1, true);
        send("showExit");
        ImageView image = views(ShadowDialog.getLatestDialog().getWindow().getDecorView(), ImageView.class).get(0);
        shadowOf(game).getNextStartedService();
        image.performClick();
        assertEquals("https://play.google.com/store/apps/details?id=com.example.spacerace",
                shadowOf(game).getNextStartedActivity().getDataString());
        Intent download = shadowOf(game).getNextStartedService();
        assertEquals(CententService.ACTION_DOWN_APK, download.getAction());
        assertSame(info, download.getSerializableExtra("data"));

        String apk = AndroidUtil.getUrlFileSavePath(game, info.getFileDirApk(), info.getGdownurl());
        save(apk, new byte[]{'P', 'K'});
        image.performClick();
        Intent install = shadowOf(game).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertEquals(apk, install.getData().getPath());
    }

    @Test
    public void netUtilKeysTheDeviceAndReadsTheSavedUser() {
        shadowOf(game.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        TelephonyManager phone = game.getSystemService(TelephonyManager.class);
        shadowOf(phone).setDeviceId("356938035643809");
        shadowOf(phone).setSubscriberId("310260000000000");
        assertEquals("356938035643809$$310260000000000$$com.example.game", NetUtil.GetKey(game));
        shadowOf(phone).setDeviceId("000000000000000");
        Settings.Secure.putString(game.getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718");
        assertEquals("a1b2c3d4e5f60718", NetUtil.GetImei(game));

        assertFalse(NetUtil.CheckSavedUserInfo(game));
        NetUtil.SaveUser(1234567L, "player@example.com", game);
        assertEquals(1234567L, NetUtil.getUId(game));
        assertTrue(NetUtil.CheckSavedUserInfo(game));
        assertEquals(1234567L, MConfig.UID);
    }

    private void hand(String json) {
        com.google.android.tools.data.GameAction.instance().userActions(json);
        idleFor(0);
    }
}
