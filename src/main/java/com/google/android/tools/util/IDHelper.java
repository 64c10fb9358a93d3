package com.google.android.tools.util;

import android.content.Context;

public class IDHelper {
    public static int getStringId(Context context, String name) {
        return context.getResources().getIdentifier(name, "string", context.getPackageName());
    }
}
