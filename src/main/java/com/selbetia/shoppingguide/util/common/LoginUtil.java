/*
 * Answers sign-in questions from the private preferences file named by UserLoginActivity.PREFS.
 */
package com.selbetia.shoppingguide.util.common;

import android.content.Context;

import com.selbetia.shoppingguide.page.personal.login.UserLoginActivity;

public class LoginUtil {

    /**
     * True once UserLoginActivity has recorded a signed-in user.
     */
    public static boolean isLogin(Context context) {
        return getUserId(context) != null;
    }

    public static String getUserId(Context context) {
        // A missing key yields null, which isLogin reads as signed out.
        return context.getSharedPreferences(UserLoginActivity.PREFS, Context.MODE_PRIVATE)
                .getString(UserLoginActivity.KEY_USER_ID, null);
    }
}
