// Stand-in for the phone maker's PackageMonitor.register(Context, UserHandle, boolean, Handler), which android-all lacks.
package miui.util;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.UserHandle;

import com.android.internal.content.PackageMonitor;

public class PackageMonitorHelper {
    /** The monitor hears the package broadcasts of the user, on the handler's thread. */
    public static void register(PackageMonitor monitor, Context context, UserHandle user,
            boolean externalStorage, Handler handler) {
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_PACKAGE_ADDED);
        filter.addAction(Intent.ACTION_PACKAGE_REMOVED);
        filter.addAction(Intent.ACTION_PACKAGE_CHANGED);
        filter.addDataScheme("package");
        context.registerReceiverAsUser(monitor, user, filter, null, handler);
        if (externalStorage) {
            IntentFilter sdFilter = new IntentFilter();
            sdFilter.addAction(Intent.ACTION_EXTERNAL_APPLICATIONS_AVAILABLE);
            sdFilter.addAction(Intent.ACTION_EXTERNAL_APPLICATIONS_UNAVAILABLE);
            context.registerReceiverAsUser(monitor, user, sdFilter, null, handler);
        }
    }
}
