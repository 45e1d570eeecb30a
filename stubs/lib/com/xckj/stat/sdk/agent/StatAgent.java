// Stand-in for a statistics SDK (not served by any registry): it records each page start, page
// end and event it is told of as a log line; nothing is sent anywhere.
package com.xckj.stat.sdk.agent;

import android.content.Context;
import android.util.Log;

public class StatAgent {

    public static void onPageStart(String pageName) {
        Log.i("StatAgent", "page start: " + pageName);
    }

    public static void onPageEnd() {
        Log.i("StatAgent", "page end");
    }

    public static void onEvent(Context context, String eventId, String label) {
        Log.i("StatAgent", "event: " + eventId + " " + label);
    }
}
