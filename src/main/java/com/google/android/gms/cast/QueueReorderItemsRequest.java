/*
 * Moves existing queue items, named by id, so that they sit before another item. The constructor
 * stores the ids, the target and custom data. zza sends them to the zzg object of the player while
 * holding the lock from RemoteMediaPlayer.zze, with the client set through zzf only during the
 * call.
 */
package com.google.android.gms.cast;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.internal.zzaze;
import com.google.android.gms.internal.zzbaa;

import java.io.IOException;

import org.json.JSONObject;

public final class QueueReorderItemsRequest extends RemoteMediaPlayer.zzb {
    public GoogleApiClient apiClient;
    public JSONObject customData;
    public int[] itemIds;
    /**
     * The item id to place the moved items before. It is passed through to the call unchanged.
     */
    public int insertBefore;

    public RemoteMediaPlayer player;

    public QueueReorderItemsRequest(RemoteMediaPlayer player, GoogleApiClient apiClient, GoogleApiClient googleApiClient, int[] itemIds, int insertBefore, JSONObject customData) {
        super(apiClient);
        this.player = player;
        this.apiClient = googleApiClient;
        this.itemIds = itemIds;
        this.insertBefore = insertBefore;
        this.customData = customData;
    }

    @Override
    public final void zza(zzaze clientImpl) {
        synchronized (RemoteMediaPlayer.zze(this.player)) {
            RemoteMediaPlayer.zzf(this.player).zzb(this.apiClient);
            try {
                try {
                    // This four-argument form takes the ids, the target and custom data. Any
                    // exception other than IOException or zzbaa passes through once finally has
                    // cleared the client.
                    RemoteMediaPlayer.zzg(this.player).zza(zzenr, itemIds, insertBefore, customData);
                } catch (IOException | zzbaa e) {
                    setResult(zzb(new Status(2100)));
                }
            } finally {
                RemoteMediaPlayer.zzf(this.player).zzb(null);
            }
        }
    }
}
