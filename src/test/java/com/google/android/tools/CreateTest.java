package com.google.android.tools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.RelativeLayout;

import com.example.game.GameActivity;
import com.google.android.gms.ads.AdView;
import com.google.android.tools.list.banner.AdmobBanner;
import com.google.android.tools.myapi.GoogleServiceCenter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class CreateTest {

    @Test
    public void onCreateReadsTheConfigAndBuildsTheBanner() {
        ActivityController<GameActivity> game = Robolectric.buildActivity(GameActivity.class).setup();
        String bannerId = GoogleServiceCenter.getGameService()._GameInfo.getConfig().getGinfo().ids_admob_b;
        assertEquals("ca-app-pub-0000000000000000/1000000001", bannerId);
        AdView adView = game.get().findViewById(AdmobBanner.tagId);
        assertEquals(bannerId, adView.getAdUnitId());
        assertTrue(adView.getParent() instanceof RelativeLayout);
        game.pause().stop().destroy();
    }
}
