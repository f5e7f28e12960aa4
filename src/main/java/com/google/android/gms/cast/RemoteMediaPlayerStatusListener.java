/*
 * Forwards each callback of the zzazz interface to a static RemoteMediaPlayer method of its own,
 * passing the stored player. Ad break updates are ignored.
 */
package com.google.android.gms.cast;

import com.google.android.gms.internal.zzazz;

public final class RemoteMediaPlayerStatusListener implements zzazz {

    public RemoteMediaPlayer player;

    public RemoteMediaPlayerStatusListener(RemoteMediaPlayer player) {
        this.player = player;
    }

    /**
     * The body is empty, so ad break status changes cause no call on the player.
     */
    @Override
    public final void onAdBreakStatusUpdated() {
    }

    @Override
    public final void onMetadataUpdated() {
        RemoteMediaPlayer.zzb(this.player);
    }

    @Override
    public final void onPreloadStatusUpdated() {
        RemoteMediaPlayer.zzd(this.player);
    }

    @Override
    public final void onQueueStatusUpdated() {
        RemoteMediaPlayer.zzc(this.player);
    }

    @Override
    public final void onStatusUpdated() {
        RemoteMediaPlayer.zza(this.player);
    }
}
