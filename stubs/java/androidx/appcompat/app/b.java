package androidx.appcompat.app;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

/**
 * Stand-in for the support library's alert dialog, under the name the app's code calls it by:
 * its builder {@link a} hands on to android.app.AlertDialog.Builder.
 */
public class b {

    public static class a {
        private final AlertDialog.Builder builder;

        public a(Context context) {
            builder = new AlertDialog.Builder(context);
        }

        /** The title. */
        public a i(CharSequence title) {
            builder.setTitle(title);
            return this;
        }

        /** The message. */
        public a f(CharSequence message) {
            builder.setMessage(message);
            return this;
        }

        /** The positive button. */
        public a h(CharSequence text, DialogInterface.OnClickListener listener) {
            builder.setPositiveButton(text, listener);
            return this;
        }

        /** Builds the dialog and shows it. */
        public AlertDialog j() {
            return builder.show();
        }
    }
}
