package com.selbetia.shoppingguide.cache.store;

/**
 * The category id that a push asked the home page to open; "-1" when there is none.
 */
public class CategoryStore {

    private static String pushCid = "-1";

    public static String getPushCid() {
        return pushCid;
    }

    public static void setPushCid(String cid) {
        pushCid = cid;
    }
}
