/*
 * Checks whether the device has a working network connection through the system connectivity
 * service.
 */
package galnorex.backgroundremover.cutpastephotoeditor.backgrounderaser.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetworkUtils {

    /** True when the active network is connected. */
    public static boolean isConnected(Context context) {
        NetworkInfo activeNetworkInfo = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        // With no active network the info is null, so null counts as not connected.
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }
}
