/*
 * Follows one request until it is answered with a code and data, or replaced by a newer one.
 */
package com.google.android.gms.internal;

/**
 * Tracks one request to the receiver: told its answer, or that a newer request replaced it.
 */
public interface zzbac {
    void zza(long requestId, int statusCode, Object data);

    void zzx(long requestId);
}
