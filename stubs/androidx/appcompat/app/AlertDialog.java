// Stand-in for AppCompat's AlertDialog and its Builder, not the real library: a platform Dialog that shows the given
// view.
package androidx.appcompat.app;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

public class AlertDialog extends Dialog {

    AlertDialog(Context context) {
        super(context);
    }

    public static class Builder {
        private final AlertDialog dialog;

        public Builder(Context context) {
            dialog = new AlertDialog(context);
        }

        public Builder setView(View view) {
            dialog.setContentView(view);
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            dialog.setCancelable(cancelable);
            return this;
        }

        /**
         * Same dialog each call, unlike AppCompat's new one.
         */
        public AlertDialog create() {
            return dialog;
        }
    }
}
