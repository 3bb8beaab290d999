// Stands in for ExoMedia's OnErrorListener.
package com.devbrackets.android.exomedia.listener;

public interface OnErrorListener {
    /**
     * Returns whether the error was handled.
     */
    boolean onError();
}
