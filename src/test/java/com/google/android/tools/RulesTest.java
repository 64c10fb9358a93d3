package com.google.android.tools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.PackageInfo;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.tools.data.FullInfo;
import com.google.android.tools.data.GameConfig;
import com.google.android.tools.data.GameInfo;
import com.google.android.tools.data.MoreInfo;
import com.google.android.tools.list.banner.AdmobBanner;
import com.google.android.tools.service.CententService;
import com.google.android.tools.view.AdRequest;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class RulesTest extends GameTestBase {

    @Test
    public void configSkipsEmptyAndRepeatedIdsAndClearsNullUrls() {
        GameConfig config = GameConfig.newInstance("{\"g_game\":\"com.example.game\",\"g_center\":[\"a\",\"\",\"a\",\"b\"]}");
        assertEquals(Arrays.asList("a", "b"), config.getGcenter());
        assertEquals("", config.getGcenterById(2));
        assertEquals("", config.getGinfo().ids_admob_b);
        assertEquals("", config.getGinfo().ids_myfull_u);

        FullInfo info = FullInfo.newInstance("{\"vimg\":\"null\",\"himg\":\"null\",\"iimg\":\"null\",\"gdownurl\":\"null\"}");
        assertEquals(Arrays.asList("", "", "", ""),
                Arrays.asList(info.getVimg(), info.getHimg(), info.getIimg(), info.getGdownurl()));
    }

    @Test
    public void aKeyThatDoesNotDecryptGivesAnEmptyConfigAndBlanksTheGameAtOnce() {
        ViewGroup content = game.findViewById(android.R.id.content);
        GameInfo info = new GameInfo("bm90IGEga2V5");
        assertEquals("", info.getConfig().getGname());
        assertFalse(info.isGameCenter());
        assertEquals(1, content.getChildCount());
        assertNull(game.findViewById(AdmobBanner.tagId));
    }

    @Test
    public void adRequestLeavesOutInstalledAndUncachedGamesAndPicksByCount() throws Exception {
        PackageInfo installed = new PackageInfo();
        installed.packageName = "com.example.installed";
        shadowOf(game.getPackageManager()).installPackage(installed);
        promote("1", "com.example.installed", 100, true);
        promote("2", "com.example.uncached", 100, false);
        promote("3", "com.example.never", 0, true);
        FullInfo counted = promote("4", "com.example.counted", 2, true);
        AdRequest request = new AdRequest(game);
        for (int i = 0; i < 20; i++) {
            assertSame(counted, request.loadFull());
        }
    }

    @Test
    public void moreCutsALongDescription() {
        char[] longText = new char[120];
        Arrays.fill(longText, 'w');
        CententService.mMoreInfo.add(MoreInfo.newInstance("{\"gid\":\"1\",\"gcontent\":\"" + new String(longText) + "\"}"));
        CententService.mMoreInfo.add(MoreInfo.newInstance("{\"gid\":\"2\",\"gcontent\":\"Short.\"}"));
        send("More");
        ListView list = views(ShadowDialog.getLatestDialog().getWindow().getDecorView(), ListView.class).get(0);
        List<String> texts = new ArrayList<String>();
        for (int i = 0; i < 2; i++) {
            for (TextView text : views(list.getAdapter().getView(i, null, list), TextView.class)) {
                texts.add(text.getText().toString());
            }
        }
        assertEquals(Arrays.asList("", new String(longText, 0, 97) + "...", "INSTALL", "", "Short.", "INSTALL"), texts);
    }
}
