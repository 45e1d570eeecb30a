/*
 * Shows or hides the soft keyboard for one view through InputMethodManager.
 */
package com.selbetia.shoppingguide.util.common;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public class KeyboardUtils {

    /**
     * state 1 shows the soft keyboard for the view, 0 hides it.
     */
    public static void setSoftInputState(View view, int state) {
        InputMethodManager manager = (InputMethodManager) view.getContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        if (state == 1) {
            // Focus comes first because showSoftInput acts only for the view that has focus.
            view.requestFocus();
            manager.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        } else {
            // Any state other than 1 hides the keyboard, using the view's window token.
            manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}
