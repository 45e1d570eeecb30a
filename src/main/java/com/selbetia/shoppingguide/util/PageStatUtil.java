package com.selbetia.shoppingguide.util;

import android.content.Context;

import com.baidu.mobstat.StatService;

/**
 * Records that a page was shown, under its page name.
 */
public class PageStatUtil {

    public static void onPageStart(Context context, String pageName) {
        StatService.onPageStart(context, pageName);
    }
}
