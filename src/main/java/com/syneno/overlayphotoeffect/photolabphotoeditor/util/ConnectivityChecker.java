/*
 * Answers from ConnectivityManager's active network. No active network (null) counts as offline,
 * and so does one that exists but is not connected.
 */
package com.syneno.overlayphotoeffect.photolabphotoeditor.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class ConnectivityChecker {

    // True when the active network is connected.
    public static boolean isConnected(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = manager.getActiveNetworkInfo();
        return network != null && network.isConnected();
    }
}
