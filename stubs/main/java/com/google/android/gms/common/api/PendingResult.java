/*
 * Declares only setResultCallback.
 */
package com.google.android.gms.common.api;

/** Stand-in for a result to come. */
public interface PendingResult<R> {
    void setResultCallback(ResultCallback<R> callback);
}
