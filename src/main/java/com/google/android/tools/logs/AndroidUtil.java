package com.google.android.tools.logs;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;

public class AndroidUtil {

    /**
     * Returns the full extracted path, e.g. package com.example and libName a.so give
     * <external>/.android/com.example/a.so. On any exception it returns "".
     */
    public static String copyLib(Context con,String libName) {

        try {
            String libPath = getStorageDir(con);
            libPath += libName;

            File extractedLibFile = new File(libPath);
            // Any earlier copy is deleted so the asset is always written fresh.
            if (extractedLibFile.exists()) {
                extractedLibFile.delete();
            }

            copyAssetsToDir(con, libName, libPath);
           
            return libPath;
        } catch (Exception e) {
        	Logger.e("copy file error .", e);
        }

        return "";

    }
    /**
     * Always returns the path with a trailing separator, e.g. /sdcard becomes
     * /sdcard/.android/com.example/, so callers can append a file name directly.
     */
    public static String getStorageDir(Context con){
        String dirPath = Environment.getExternalStorageDirectory()
                .getAbsolutePath();
        dirPath = AndroidUtil.addFileSeparatorAtLast(dirPath);
        dirPath += ".android" + File.separator
                + con.getPackageName();

        File file = new File(dirPath);
        // The folder tree is created when it is missing; the result of mkdirs is not checked.
        if (!file.exists() || !file.isDirectory()) {
            file.mkdirs();
        }
       
        return   dirPath + File.separator;
    }
    /**
     * Null or empty input becomes "". Otherwise a separator is added unless the path already ends
     * in one, e.g. "/a/b" becomes "/a/b/" and "/a/b/" is unchanged.
     */
    public static String addFileSeparatorAtLast(String path) {
        if (TextUtils.isEmpty(path)) {
            path = "";
        } else {
            int index = path.lastIndexOf(File.separator);
            if (index != path.length() - 1) {
                path += File.separator;
            }
        }
        return path;
    }
    /**
     * assets中拷贝asset到某个目录
     *
     * @throws IOException
     */

    public static void copyAssetsToDir(Context con,String strASName, String strOutFileName)
            throws IOException {
        // The output file is opened before the asset, so a missing asset still leaves an empty or
        // truncated file; try-with-resources closes both streams either way.
        try (OutputStream myOutput = new FileOutputStream(strOutFileName);
             InputStream myInput = con.getAssets().open(strASName)) {
            // Copies in 1 KB chunks and stops when read returns -1 at the end of the stream.
            byte[] buffer = new byte[1024];
            int length = myInput.read(buffer);
            while (length > 0) {
                myOutput.write(buffer, 0, length);
                length = myInput.read(buffer);
            }
            myOutput.flush();
        }
    }
    /**
     * 获取Google play APP
     */
    public static Intent getOpenPalyIntent(Context context,String apkDownloadUrl) {
        // Returns null for an empty link or on any exception. http and https links get a plain
        // VIEW intent with FLAG_ACTIVITY_NEW_TASK, which is needed when the context is not an
        // Activity.
        Intent mIntent = null;
        try {
            if (!TextUtils.isEmpty(apkDownloadUrl)) {
                Uri uri = Uri.parse(apkDownloadUrl);
                mIntent = new Intent(Intent.ACTION_VIEW, uri);
                mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                
                final String googPlayPackageName = "com.android.vending";
                boolean isGoogPlay = false;
                if (!apkDownloadUrl.startsWith("http:") && !apkDownloadUrl.startsWith("https:")) {

                    // GET_UNINSTALLED_PACKAGES also lists apps removed with their data kept, so
                    // such a store entry counts as present.
                    List<PackageInfo> packages = context
                            .getPackageManager()
                            .getInstalledPackages(
                                    PackageManager.GET_UNINSTALLED_PACKAGES);

                    if (packages != null && packages.size() > 0) {
                        for (int i = 0; i < packages.size(); i++) {
                            String itemPackgeName = packages.get(i).packageName;
                            if (itemPackgeName
                                    .equals(googPlayPackageName)) {

                                isGoogPlay = true;
                                break;
                            }
                        }
                    }

                    if ((apkDownloadUrl.startsWith("market://")
                            || apkDownloadUrl.startsWith("https://play.google.com")) && isGoogPlay) {
                        mIntent.setPackage(googPlayPackageName);
                    } else {
                        String url = apkDownloadUrl.replace("market://",
                                "https://play.google.com/store/apps/");

                        uri = Uri.parse(url);
                        mIntent = new Intent(Intent.ACTION_VIEW, uri);
                        mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    }

                }
                
            }
        } catch (Exception e) {
            Logger.e("",e);
            // Any failure, including a bad URI or package lookup, yields null instead of a partly
            // built intent.
            mIntent = null;
        }
        return mIntent;
    }
}
