/*
 * Inserts an array of queue items before a given item id, plus custom data. The values are held
 * until zza sends them to the zzg object of the player. zza does this while locked on the object
 * from RemoteMediaPlayer.zze, with the stored client set on the zzf object only for the length of
 * the call.
 */
package com.google.android.gms.cast;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.internal.zzaze;
import com.google.android.gms.internal.zzbaa;

import java.io.IOException;

import org.json.JSONObject;

public final class QueueLoadItemsRequest extends RemoteMediaPlayer.zzb {
    public GoogleApiClient apiClient;
    public JSONObject customData;
    public MediaQueueItem[] items;
    public int insertBeforeItemId;

    public RemoteMediaPlayer player;

    /**
     * Only the second client is kept. The first is used only to build the superclass. The items
     * array is stored as given, so later changes to it by the caller would show up when zza runs.
     */
    public QueueLoadItemsRequest(RemoteMediaPlayer player, GoogleApiClient apiClient, GoogleApiClient googleApiClient, MediaQueueItem[] items, int insertBeforeItemId, JSONObject customData) {
        super(apiClient);
        this.player = player;
        this.apiClient = googleApiClient;
        this.items = items;
        this.insertBeforeItemId = insertBeforeItemId;
        this.customData = customData;
    }

    @Override
    public final void zza(zzaze clientImpl) {
        synchronized (RemoteMediaPlayer.zze(this.player)) {
            // The client must be set before the call below, and it stays set only while the lock
            // is held.
            RemoteMediaPlayer.zzf(this.player).zzb(this.apiClient);
            try {
                try {
                    // Unlike QueueLoadRequest, the three values after insertBeforeItemId are fixed at 0,
                    // -1 and -1L; only items, insertBeforeItemId and customData come from the caller.
                    RemoteMediaPlayer.zzg(this.player).zza(zzenr, this.items, this.insertBeforeItemId, 0, -1, -1L, this.customData);
                } catch (IOException | zzbaa e) {
                    // Both IOException and zzbaa end here as a result with a Status of code 2100.
                    setResult(zzb(new Status(2100)));
                }
            } finally {
                // This reset runs on success and on failure alike, so no client is left on the zzf
                // object once zza returns.
                RemoteMediaPlayer.zzf(this.player).zzb(null);
            }
        }
    }
}
