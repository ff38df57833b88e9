// Stand-in for the code-scanner library: told of a camera failure.
package com.budiyev.android.codescanner;

public interface ErrorCallback {

    void onError(Exception error);
}
