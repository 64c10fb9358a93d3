package com.google.android.tools;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.google.android.tools.data.FullInfo;
import com.google.android.tools.data.MoreInfo;
import com.google.android.tools.http.DownloadInfo;
import com.google.android.tools.http.DownloadListener;
import com.google.android.tools.http.DownloadUtil;
import com.google.android.tools.service.CententService;
import com.google.android.tools.util.AndroidUtil;
import com.google.android.tools.view.AdRequest;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ServiceController;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.nio.file.Files;

/** The content service against the promotion server stand-in on 127.0.0.1:8181, the example key's URLs */
public class ContentServiceTest extends GameTestBase {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private Process server;

    private void serve(File dir) throws Exception {
        server = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "stubs/PromoServer.java", "8181",
                dir.getPath()).redirectErrorStream(true).start();
        // it prints its first line once it listens
        new BufferedReader(new InputStreamReader(server.getInputStream())).readLine();
    }

    @After
    public void stopServer() throws Exception {
        if (server != null) server.destroy();
        if (server != null) server.waitFor();
    }

    private void write(String name, byte[] data) throws Exception {
        Files.write(new File(folder.getRoot(), name).toPath(), data);
    }

    @Test
    public void fetchesBothListsCachesTheirImagesAndDownloadsAnApk() throws Exception {
        String url = "http://127.0.0.1:8181/";
        write("full.json", ("{\"datalist\":[{\"gid\":\"101\",\"gpackname\":\"com.example.spacerace\",\"tcount\":1,"
                + "\"vimg\":\"" + url + "v.png\",\"gdownurl\":\"" + url + "game.apk\"}]}").getBytes());
        write("more.json", ("{\"datalist\":[{\"gid\":\"201\",\"gcontent\":\"Tanks.\",\"himg\":\"" + url + "h.png\"}]}").getBytes());
        write("v.png", shareImage());
        write("h.png", shareImage());
        write("game.apk", new byte[]{'P', 'K', 5, 6});
        serve(folder.getRoot());

        ServiceController<CententService> service = Robolectric.buildService(CententService.class).create();
        assertTrue(waitFor(() -> new AdRequest(game).loadFull() != null && CententService.mMoreInfo.size() == 1
                && CententService.mMoreInfo.get(0).getFhimg() != null, 10000));
        FullInfo full = CententService.mFullInfo.get(0);
        MoreInfo more = CententService.mMoreInfo.get(0);
        assertEquals("Tanks.", more.getGcontent());
        assertArrayEquals(shareImage(), Files.readAllBytes(new File(more.getFhimg()).toPath()));

        service.withIntent(new Intent(CententService.ACTION_DOWN_APK).putExtra("data", full)).startCommand(0, 2);
        String apk = AndroidUtil.getUrlFileSavePath(game, full.getFileDirApk(), full.getGdownurl());
        assertTrue(waitFor(() -> full.getFapk() != null, 10000));
        assertEquals(apk, full.getFapk());
        assertArrayEquals(new byte[]{'P', 'K', 5, 6}, Files.readAllBytes(new File(apk).toPath()));
    }

    @Test
    public void serverErrorsLeaveTheListsEmptyAndAFailedDownloadNoFile() throws Exception {
        // no server at all, then one that has no lists; the answers come back meanwhile
        Robolectric.buildService(CententService.class).create();
        waitFor(() -> false, 1500);
        serve(folder.getRoot());
        Robolectric.buildService(CententService.class).create();
        waitFor(() -> false, 1500);
        assertTrue(CententService.mFullInfo.isEmpty());
        assertTrue(CententService.mMoreInfo.isEmpty());

        final Object[] finish = new Object[2];
        String path = new File(folder.getRoot(), "saved/game.apk").getPath();
        DownloadUtil download = new DownloadUtil(new DownloadInfo(path, "http://127.0.0.1:8181/game.apk", new DownloadListener() {
            public void onFinish(boolean isSuc, boolean isExists, String filePath, Exception exception) {
                finish[0] = isSuc;
                finish[1] = exception;
            }

            public void onDownloading(long downloadLenth, long totalLength) {
            }
        }));
        download.start();
        download.join();
        assertSame(Boolean.FALSE, finish[0]);
        assertFalse(finish[1] == null);
        assertFalse(new File(path).exists());
        assertEquals(0, new File(path).getParentFile().list().length);
    }
}
