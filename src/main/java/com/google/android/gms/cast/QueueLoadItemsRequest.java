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
    public int startIndex;

    public RemoteMediaPlayer player;

    public QueueLoadItemsRequest(RemoteMediaPlayer player, GoogleApiClient apiClient, GoogleApiClient googleApiClient, MediaQueueItem[] items, int startIndex, JSONObject customData) {
        super(apiClient);
        this.player = player;
        this.apiClient = googleApiClient;
        this.items = items;
        this.startIndex = startIndex;
        this.customData = customData;
    }

    @Override
    public final void zza(zzaze result) {
        synchronized (RemoteMediaPlayer.zze(this.player)) {
            RemoteMediaPlayer.zzf(this.player).zzb(this.apiClient);
            try {
                try {
                    // Unlike QueueLoadRequest, the three values after startIndex are fixed at 0,
                    // -1 and -1L; only items, startIndex and customData come from the caller.
                    RemoteMediaPlayer.zzg(this.player).zza(zzenr, this.items, this.startIndex, 0, -1, -1L, this.customData);
                } catch (IOException | zzbaa e) {
                    setResult(zzb(new Status(2100)));
                }
            } finally {
                // Unbinding in finally keeps the client from staying attached after a failed send.
                RemoteMediaPlayer.zzf(this.player).zzb(null);
            }
        }
    }
}
