/*
 * Inserts a single queue item before a given item id, starting at a given position. It reuses the
 * array-based queue call by wrapping the item. zza holds the lock from RemoteMediaPlayer.zze, sets
 * the stored client on the zzf object, sends the call and clears the client in finally.
 */
package com.google.android.gms.cast;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.internal.zzaze;
import com.google.android.gms.internal.zzbaa;

import java.io.IOException;

import org.json.JSONObject;

public final class QueueLoadSingleItemRequest extends RemoteMediaPlayer.zzb {
    public GoogleApiClient apiClient;
    public JSONObject customData;
    public MediaQueueItem item;
    public int insertBeforeItemId;
    public long position;

    public RemoteMediaPlayer player;

    public QueueLoadSingleItemRequest(RemoteMediaPlayer player, GoogleApiClient apiClient, GoogleApiClient googleApiClient, MediaQueueItem item, int insertBeforeItemId, long position, JSONObject customData) {
        super(apiClient);
        this.player = player;
        this.apiClient = googleApiClient;
        this.item = item;
        this.insertBeforeItemId = insertBeforeItemId;
        this.position = position;
        this.customData = customData;
    }

    @Override
    public final void zza(zzaze clientImpl) {
        synchronized (RemoteMediaPlayer.zze(this.player)) {
            RemoteMediaPlayer.zzf(this.player).zzb(this.apiClient);
            try {
                try {
                    // The item is wrapped in a one-element array, so the call has the same
                    // seven-argument shape as in QueueLoadItemsRequest. Here the values after
                    // insertBeforeItemId are 0, 0 and the caller's position, where that class
                    // passes 0, -1 and -1L.
                    RemoteMediaPlayer.zzg(this.player).zza(zzenr, new MediaQueueItem[]{item}, insertBeforeItemId, 0, 0, position, customData);
                } catch (IOException | zzbaa e) {
                    // An IOException or zzbaa is reported as a result with a Status of code 2100
                    // instead of propagating.
                    setResult(zzb(new Status(2100)));
                }
            } finally {
                RemoteMediaPlayer.zzf(this.player).zzb(null);
            }
        }
    }
}
