// Stand-in for Google's ads SDK: its WebSettings step on API 29 and up, changing nothing.
package com.google.android.gms.internal.ads;

import android.webkit.WebSettings;

public class vG {

    public static void m(WebSettings settings) {
    }
}
