// Stand-in for Google's ads SDK: the query info generator.
package com.google.android.gms.internal.ads;

import android.os.RemoteException;

import wrappers.ViewWrapper;

public class Ed {

    public void P(ViewWrapper webView) throws RemoteException {
    }
}
