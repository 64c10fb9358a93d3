package com.google.android.tools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdView;
import com.google.android.tools.list.banner.AdmobBanner;
import com.google.android.tools.myapi.GoogleServiceCenter;

import org.junit.Test;

public class CreateTest extends GameTestBase {

    @Test
    public void onCreateReadsTheConfigAndBuildsTheBanner() {
        String bannerId = GoogleServiceCenter.getGameService()._GameInfo.getConfig().getGinfo().ids_admob_b;
        assertEquals("ca-app-pub-0000000000000000/1000000001", bannerId);
        AdView adView = game.findViewById(AdmobBanner.tagId);
        assertEquals(bannerId, adView.getAdUnitId());
        assertTrue(adView.getParent() instanceof RelativeLayout);
        assertEquals(View.VISIBLE, ((View) adView.getParent()).getVisibility());
    }
}
