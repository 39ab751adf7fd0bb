/*
 * Setup steps of a native loader. AdManager, the shown implementation, stores each setting, and
 * build returns that same AdManager.
 */
package com.syneno.overlayphotoeffect.photolabphotoeditor.adinternal;

import android.os.RemoteException;

public interface AdLoaderBuilderProxy {
    void setNativeAdLoadedListener(AdListenerWrapper listener) throws RemoteException;

    void setNativeAdOptions(NativeAdOptionsBridge options) throws RemoteException;

    void setAdListener(AdListenerBridge listener) throws RemoteException;

    AdManager build() throws RemoteException;
}
