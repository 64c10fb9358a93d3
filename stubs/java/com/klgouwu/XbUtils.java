// Stand-in for the klgouwu HTTP library (types only): HttpManager does the work.
package com.klgouwu;

import android.app.Application;

public class XbUtils {
    public static class Ext {
        public static void init(Application app) {
        }
    }
}
