// Stand-in for AppCompat's ActionBar, not the real library: acts on the platform action bar.
package androidx.appcompat.app;

public class ActionBar {
    private final android.app.ActionBar bar;

    ActionBar(android.app.ActionBar bar) {
        this.bar = bar;
    }

    public void setDisplayShowTitleEnabled(boolean showTitle) {
        bar.setDisplayShowTitleEnabled(showTitle);
    }

    public void show() {
        bar.show();
    }

    public void hide() {
        bar.hide();
    }
}
