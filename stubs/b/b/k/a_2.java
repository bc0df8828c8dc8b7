// Stand-in for AppCompat's ActionBar (shrunk name a_2), not the real library: acts on the platform action bar.
package b.b.k;

import android.app.ActionBar;

public class a_2 {
    private final ActionBar bar;

    a_2(ActionBar bar) {
        this.bar = bar;
    }

    public void s(boolean showTitle) {
        bar.setDisplayShowTitleEnabled(showTitle);
    }

    public void v() {
        bar.show();
    }

    public void k() {
        bar.hide();
    }
}
