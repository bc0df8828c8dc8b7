// Stand-in for AppCompat's AppCompatActivity (shrunk name c_2), not the real library: a platform Activity whose
// toolbar can be made the action bar.
package b.b.k;

import android.app.ActionBar;
import android.app.Activity;

import androidx.appcompat.widget.Toolbar;

public class c_2 extends Activity {

    public void C(Toolbar toolbar) {
        setActionBar(toolbar);
    }

    public a_2 v() {
        ActionBar bar = getActionBar();
        return bar == null ? null : new a_2(bar);
    }
}
