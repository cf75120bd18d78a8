package com.example.smartlink.util;

import android.content.Context;

public class MyUtil {

    /** Whether the app shows in Chinese. */
    public static boolean isZh(Context context) {
        return context.getResources().getConfiguration().getLocales().get(0).getLanguage().startsWith("zh");
    }
}
