// Stands in for the stablekernel standardlib ErrorHandler: logs the error and shows its message as a toast.
package com.stablekernel.standardlib;

import android.content.Context;

public final class ErrorHandler {
    private static final String TAG = "ErrorHandler";

    private ErrorHandler() {
    }

    public static void handleError(Context context, Throwable throwable) {
        handleError(context, throwable.getMessage() != null ? throwable.getMessage() : throwable.toString(), throwable);
    }

    public static void handleError(Context context, String message, Throwable throwable) {
        Log.e(TAG, message, throwable);
        ToastUtil.show(context, message);
    }
}
