/*
 * Asks the package manager whether any broadcast receiver would resolve a given intent.
 */
package app.component.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import java.util.List;

public class ReceiverChecker {
    public static boolean hasReceivers(Context context, Intent intent) {
        final PackageManager pm = context.getPackageManager();
        // Flag 0 adds no extra match filtering, and a null result is handled the same as an empty
        // list, so both give false.
        List<ResolveInfo> infos = pm.queryBroadcastReceivers(intent, 0);
        if (infos != null) {
            return infos.size() > 0;
        }
        return false;
    }


}
