package com.selbetia.shoppingguide.cache.local;

/**
 * The clipboard text already offered as a search keyword, so the same text is offered once.
 */
public class KeywordCache {

    private static String lastClipboardKeyword = "";

    public static String getLastClipboardKeyword() {
        return lastClipboardKeyword;
    }

    public static void setLastClipboardKeyword(String keyword) {
        lastClipboardKeyword = keyword;
    }
}
