/*
 * Receives the change notifications that a media channel raises after reading a receiver status.
 */
package com.google.android.gms.internal;

/**
 * Told by the media channel what a status message from the receiver changed.
 */
public interface zzazz {
    void onAdBreakStatusUpdated();

    void onMetadataUpdated();

    void onPreloadStatusUpdated();

    void onQueueStatusUpdated();

    void onStatusUpdated();
}
