// Stand-in for a statistics service (not served by any registry): it records each page start and
// end it is told of as a log line; nothing is sent anywhere.
package com.baidu.mobstat;

import android.content.Context;
import android.util.Log;

public class StatService {

    public static void onPageStart(Context context, String pageName) {
        Log.i("StatService", "page start: " + pageName);
    }

    public static void onPageEnd(Context context, String pageName) {
        Log.i("StatService", "page end: " + pageName);
    }
}
