// Stand-in for AppCompat's AlertDialog (shrunk name b_2) and its builder a_2, not the real library: a platform
// Dialog that shows the given view.
package b.b.k;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

public class b_2 extends Dialog {

    b_2(Context context) {
        super(context);
    }

    public static class a_2 {
        private final b_2 dialog;

        public a_2(Context context) {
            dialog = new b_2(context);
        }

        public a_2 setView(View view) {
            dialog.setContentView(view);
            return this;
        }

        public a_2 b(boolean cancelable) {
            dialog.setCancelable(cancelable);
            return this;
        }

        public b_2 create() {
            return dialog;
        }
    }
}
