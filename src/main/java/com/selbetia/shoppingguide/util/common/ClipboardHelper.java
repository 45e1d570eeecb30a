/*
 * Keeps the application context given to init and reads the primary clip's first item as text on
 * each call.
 */
package com.selbetia.shoppingguide.util.common;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

/**
 * Reads the text on the system clipboard.
 */
public class ClipboardHelper {

    private static Context appContext;

    public static void init(Context context) {
        // Holding the application context means no activity is kept alive; until init runs, every
        // read returns empty.
        appContext = context.getApplicationContext();
    }

    /**
     * The clipboard's first text, or "" when it holds none.
     */
    public static String getClipboardText() {
        if (appContext == null) {
            return "";
        }
        ClipboardManager manager = (ClipboardManager) appContext.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = manager.getPrimaryClip();
        // A clip whose first item holds only a URI or an intent has null text and is read as empty
        // too.
        if (clip == null || clip.getItemCount() == 0 || clip.getItemAt(0).getText() == null) {
            return "";
        }
        return clip.getItemAt(0).getText().toString();
    }
}
