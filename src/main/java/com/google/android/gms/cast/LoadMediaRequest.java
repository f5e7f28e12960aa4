/*
 * Carries one media load (media info, autoplay flag, start position, active track ids and custom
 * data) as a request object. The constructor only stores these values. The work happens in zza: it
 * holds the lock from RemoteMediaPlayer.zze, gives the stored client to the object from zzf,
 * passes every field to the object from zzg, and sets the client back to null in a finally block.
 */
package com.google.android.gms.cast;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.internal.zzaze;

import java.io.IOException;

import org.json.JSONObject;

public final class LoadMediaRequest extends RemoteMediaPlayer.zzb {
    public GoogleApiClient apiClient;
    public MediaInfo mediaInfo;
    public boolean autoplay;
    public long position;
    public long[] activeTrackIds;
    public JSONObject customData;

    public RemoteMediaPlayer player;

    public LoadMediaRequest(RemoteMediaPlayer player, GoogleApiClient apiClient, GoogleApiClient googleApiClient,
                     MediaInfo mediaInfo, boolean autoplay, long position, long[] activeTrackIds, JSONObject customData) {
        // The first client goes to the superclass. The second is the one kept in the field and
        // handed to zzf while zza runs.
        super(apiClient);
        this.player = player;
        this.apiClient = googleApiClient;
        this.mediaInfo = mediaInfo;
        this.autoplay = autoplay;
        this.position = position;
        this.activeTrackIds = activeTrackIds;
        this.customData = customData;
    }

    @Override
    public final void zza(zzaze clientImpl) {
        synchronized (RemoteMediaPlayer.zze(this.player)) {
            RemoteMediaPlayer.zzf(this.player).zzb(this.apiClient);
            try {
                try {
                    RemoteMediaPlayer.zzg(this.player).zza(zzenr, mediaInfo, autoplay, position, activeTrackIds, customData);
                } catch (IOException e) {
                    // Only an IOException is caught here and turned into a result: zzb wraps a
                    // Status with code 2100. Any other exception leaves zza after the finally
                    // block.
                    setResult(zzb(new Status(2100)));
                }
            } finally {
                RemoteMediaPlayer.zzf(this.player).zzb(null);
            }
        }
    }
}
