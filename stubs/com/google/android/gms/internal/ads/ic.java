// Stand-in for Google's ads SDK: gives the query info generator.
package com.google.android.gms.internal.ads;

import android.content.Context;

public class ic {

    public static Ed f(Context context) {
        return new Ed();
    }
}
