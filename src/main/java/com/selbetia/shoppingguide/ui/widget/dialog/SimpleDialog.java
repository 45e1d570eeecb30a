/*
 * Wraps AlertDialog.Builder in a chained builder. Each setter forwards to the wrapped builder and
 * returns this. create builds the dialog without showing it, so callers still call show.
 */
package com.selbetia.shoppingguide.ui.widget.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

/**
 * A plain message dialog with a positive and a negative button.
 */
public class SimpleDialog {

    public static class DialogBuilder {

        private final AlertDialog.Builder builder;

        public DialogBuilder(Context context) {
            builder = new AlertDialog.Builder(context);
        }

        public DialogBuilder setMessage(CharSequence message) {
            builder.setMessage(message);
            return this;
        }

        /**
         * A tapped button also dismisses the dialog after its listener runs, as AlertDialog
         * buttons do.
         */
        public DialogBuilder setPositiveButton(String text, DialogInterface.OnClickListener listener) {
            builder.setPositiveButton(text, listener);
            return this;
        }

        public DialogBuilder setNegativeButton(String text, DialogInterface.OnClickListener listener) {
            builder.setNegativeButton(text, listener);
            return this;
        }

        public AlertDialog create() {
            return builder.create();
        }
    }
}
