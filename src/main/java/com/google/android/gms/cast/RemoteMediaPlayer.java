/*
 * Turns the app's media commands into requests that the GoogleApiClient executes, and feeds the
 * receiver's replies into one MediaChannel. Outgoing messages go through the zza sender, which
 * needs a client bound with zzb before it can send. Incoming messages reach onMessageReceived,
 * which passes them to the channel under the shared lock; the channel then ends the waiting
 * tracker and updates the status. The lock, the sender and the channel are exposed to other code
 * in the package through static accessors, and the static zza to zzd methods call the app's
 * listeners, skipping any that are unset.
 */
package com.google.android.gms.cast;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.internal.MediaChannel;
import com.google.android.gms.internal.zzaze;
import com.google.android.gms.internal.zzbac;

import java.io.IOException;

import org.json.JSONObject;

/**
 * Plays media on the receiver: each command goes to it as a message on the media namespace, and
 * its result completes when the receiver answers. An app registers the player as the message
 * callback of {@link #getNamespace()} before it sends commands.
 */
public class RemoteMediaPlayer implements Cast.MessageReceivedCallback {

    /** The outcome of a command, with the custom data of the receiver's answer. */
    public interface MediaChannelResult extends Result {
        JSONObject getCustomData();
    }

    /**
     * All four listeners are optional; the static zza to zzd methods skip each one while it is
     * null.
     */
    public interface OnStatusUpdatedListener {
        void onStatusUpdated();
    }

    public interface OnMetadataUpdatedListener {
        void onMetadataUpdated();
    }

    public interface OnQueueStatusUpdatedListener {
        void onQueueStatusUpdated();
    }

    public interface OnPreloadStatusUpdatedListener {
        void onPreloadStatusUpdated();
    }

    /**
     * Guards the channel: both reading the status and handing in a message hold it, so a reader
     * never sees statusJson and mediaStatus out of step.
     */
    private final Object lock = new Object();
    /**
     * Built with this player so it can reach it; it holds no client until zzb binds one, and until
     * then every send throws.
     */
    private final zza sender = new zza(this);
    /**
     * Field initializers run in declaration order, so the sender already exists when the channel
     * is built around it; moving this line above the sender would pass null.
     */
    private final MediaChannel channel = new MediaChannel(sender, new RemoteMediaPlayerStatusListener(this));
    /**
     * Each of these is replaced by its setter, and passing null turns that notification off.
     */
    private OnStatusUpdatedListener statusListener;
    private OnMetadataUpdatedListener metadataListener;
    private OnQueueStatusUpdatedListener queueListener;
    private OnPreloadStatusUpdatedListener preloadListener;

    /**
     * Apps register this player under this namespace; the connection routes only that namespace's
     * messages to it.
     */
    public String getNamespace() {
        return MediaChannel.NAMESPACE;
    }

    /** The receiver's last reported media status, null before there is a media session. */
    public MediaStatus getMediaStatus() {
        synchronized (lock) {
            // Returns the channel's current object as it is; a later status message replaces the
            // object rather than changing it.
            return channel.getMediaStatus();
        }
    }

    @Override
    public void onMessageReceived(String namespace, String message) {
        // The namespace is not checked here; whatever the connection routes to this callback is
        // parsed as a media message.
        synchronized (lock) {
            channel.onMessage(message);
        }
    }

    public void setOnStatusUpdatedListener(OnStatusUpdatedListener listener) {
        statusListener = listener;
    }

    public void setOnMetadataUpdatedListener(OnMetadataUpdatedListener listener) {
        metadataListener = listener;
    }

    public void setOnQueueStatusUpdatedListener(OnQueueStatusUpdatedListener listener) {
        queueListener = listener;
    }

    public void setOnPreloadStatusUpdatedListener(OnPreloadStatusUpdatedListener listener) {
        preloadListener = listener;
    }

    /**
     * Like every command below, this wraps its arguments in a request object and hands it to
     * client.execute, returning the PendingResult of that request; the arguments are not checked
     * here.
     */
    public PendingResult<MediaChannelResult> load(GoogleApiClient client, MediaInfo media, boolean autoplay,
                                                  long playPosition, long[] activeTrackIds, JSONObject customData) {
        return client.execute(new LoadMediaRequest(this, client, client, media, autoplay, playPosition,
                activeTrackIds, customData));
    }

    public PendingResult<MediaChannelResult> play(GoogleApiClient client, JSONObject customData) {
        return client.execute(new zzbc(this, client, client, customData));
    }

    public PendingResult<MediaChannelResult> pause(GoogleApiClient client, JSONObject customData) {
        return client.execute(new zzba(this, client, client, customData));
    }

    public PendingResult<MediaChannelResult> stop(GoogleApiClient client, JSONObject customData) {
        return client.execute(new zzbb(this, client, client, customData));
    }

    public PendingResult<MediaChannelResult> seek(GoogleApiClient client, long position, int resumeState,
                                                  JSONObject customData) {
        return client.execute(new zzbd(this, client, client, position, resumeState, customData));
    }

    public PendingResult<MediaChannelResult> setStreamVolume(GoogleApiClient client, double volume,
                                                             JSONObject customData) {
        return client.execute(new zzbe(this, client, client, volume, customData));
    }

    public PendingResult<MediaChannelResult> setStreamMute(GoogleApiClient client, boolean muted,
                                                           JSONObject customData) {
        return client.execute(new zzbf(this, client, client, muted, customData));
    }

    public PendingResult<MediaChannelResult> requestStatus(GoogleApiClient client) {
        return client.execute(new zzbg(this, client, client));
    }

    public PendingResult<MediaChannelResult> setActiveMediaTracks(GoogleApiClient client, long[] trackIds) {
        return client.execute(new SetActiveTracksRequest(this, client, client, trackIds));
    }

    public PendingResult<MediaChannelResult> setTextTrackStyle(GoogleApiClient client, TextTrackStyle style) {
        return client.execute(new SetTextTrackStyleRequest(this, client, client, style));
    }

    public PendingResult<MediaChannelResult> queueLoad(GoogleApiClient client, MediaQueueItem[] items,
                                                       int startIndex, int repeatMode, long playPosition,
                                                       JSONObject customData) {
        return client.execute(new QueueLoadRequest(this, client, client, items, startIndex, repeatMode,
                playPosition, customData));
    }

    public PendingResult<MediaChannelResult> queueInsertItems(GoogleApiClient client, MediaQueueItem[] items,
                                                              int insertBeforeItemId, JSONObject customData) {
        return client.execute(new QueueLoadItemsRequest(this, client, client, items, insertBeforeItemId,
                customData));
    }

    public PendingResult<MediaChannelResult> queueInsertAndPlayItem(GoogleApiClient client, MediaQueueItem item,
                                                                    int insertBeforeItemId, long playPosition,
                                                                    JSONObject customData) {
        return client.execute(new QueueLoadSingleItemRequest(this, client, client, item, insertBeforeItemId,
                playPosition, customData));
    }

    public PendingResult<MediaChannelResult> queueUpdateItems(GoogleApiClient client, MediaQueueItem[] items,
                                                              JSONObject customData) {
        return client.execute(new QueueUpdateItemsRequest(this, client, client, items, customData));
    }

    public PendingResult<MediaChannelResult> queueRemoveItems(GoogleApiClient client, int[] itemIds,
                                                              JSONObject customData) {
        return client.execute(new QueueRemoveItemsRequest(this, client, client, itemIds, customData));
    }

    public PendingResult<MediaChannelResult> queueRemoveItem(GoogleApiClient client, int itemId,
                                                             JSONObject customData) {
        return client.execute(new zzax(this, client, itemId, client, customData));
    }

    public PendingResult<MediaChannelResult> queueReorderItems(GoogleApiClient client, int[] itemIds,
                                                               int insertBeforeItemId, JSONObject customData) {
        return client.execute(new QueueReorderItemsRequest(this, client, client, itemIds, insertBeforeItemId,
                customData));
    }

    public PendingResult<MediaChannelResult> queueMoveItemToNewIndex(GoogleApiClient client, int itemId,
                                                                     int newIndex, JSONObject customData) {
        return client.execute(new zzaz(this, client, itemId, newIndex, client, customData));
    }

    public PendingResult<MediaChannelResult> queueNext(GoogleApiClient client, JSONObject customData) {
        return client.execute(new QueueFetchRequest(this, client, client, customData));
    }

    public PendingResult<MediaChannelResult> queuePrev(GoogleApiClient client, JSONObject customData) {
        return client.execute(new QueueRefreshRequest(this, client, client, customData));
    }

    public PendingResult<MediaChannelResult> queueJumpToItem(GoogleApiClient client, int itemId,
                                                             long playPosition, JSONObject customData) {
        return client.execute(new zzay(this, client, itemId, client, playPosition, customData));
    }

    public PendingResult<MediaChannelResult> queueSetRepeatMode(GoogleApiClient client, int repeatMode,
                                                                JSONObject customData) {
        return client.execute(new zzaw(this, client, client, repeatMode, customData));
    }

    /**
     * zze, zzf and zzg hand out the private lock, sender and channel; code that touches the
     * channel should hold the lock from zze, as getMediaStatus and onMessageReceived do.
     */
    static Object zze(RemoteMediaPlayer player) {
        return player.lock;
    }

    static zza zzf(RemoteMediaPlayer player) {
        return player.sender;
    }

    static MediaChannel zzg(RemoteMediaPlayer player) {
        return player.channel;
    }

    /** The index of that item in the current queue, -1 if it has none. */
    static int zza(RemoteMediaPlayer player, int itemId) {
        MediaStatus status = player.getMediaStatus();
        for (int i = 0; status != null && status.getQueueItem(i) != null; i++) {
            if (status.getQueueItem(i).getItemId() == itemId) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Fires the status listener if one is set; zzb, zzc and zzd do the same for the metadata,
     * queue and preload listeners.
     */
    static void zza(RemoteMediaPlayer player) {
        if (player.statusListener != null) {
            player.statusListener.onStatusUpdated();
        }
    }

    static void zzb(RemoteMediaPlayer player) {
        if (player.metadataListener != null) {
            player.metadataListener.onMetadataUpdated();
        }
    }

    static void zzc(RemoteMediaPlayer player) {
        if (player.queueListener != null) {
            player.queueListener.onQueueStatusUpdated();
        }
    }

    static void zzd(RemoteMediaPlayer player) {
        if (player.preloadListener != null) {
            player.preloadListener.onPreloadStatusUpdated();
        }
    }

    /** Sends the channel's messages through the client that the running request binds. */
    public static class zza {
        public RemoteMediaPlayer player;
        /**
         * Set by zzb and never cleared in this class, so one bind stays in force for later sends;
         * while it is null, zza throws.
         */
        private GoogleApiClient client;

        zza(RemoteMediaPlayer player) {
            this.player = player;
        }

        void zzb(GoogleApiClient client) {
            this.client = client;
        }

        /**
         * With no client bound it throws before sending, so the IOException reaches whoever asked
         * the channel to send. Otherwise the send's outcome goes to a zzbh callback that carries
         * this request id.
         */
        public void zza(String namespace, String message, long requestId) throws IOException {
            if (client == null) {
                throw new IOException("No GoogleApiClient available");
            }
            Cast.CastApi.sendMessage(client, namespace, message).setResultCallback(new zzbh(this, requestId));
        }
    }

    /** A media command, run against the client's connection; its tracker completes it. */
    public abstract static class zzb extends PendingResult<MediaChannelResult> {
        /**
         * The tracker built on this request.
         */
        public zzbac zzenr = new zzbi(this);

        zzb(GoogleApiClient client) {
        }

        /**
         * Each concrete request implements its command here, given the connection it runs on.
         */
        public abstract void zza(zzaze client);

        /**
         * Builds the result delivered when the request ends with only a status, as a zzbj tied to
         * this request.
         */
        public MediaChannelResult zzb(Status status) {
            return new zzbj(this, status);
        }
    }

    /**
     * Plain holder that pairs a status with the receiver's custom data, keeping both exactly as
     * given, null included.
     */
    static class zzc implements MediaChannelResult {
        private final Status status;
        private final JSONObject customData;

        zzc(Status status, JSONObject customData) {
            this.status = status;
            this.customData = customData;
        }

        @Override
        public Status getStatus() {
            return status;
        }

        @Override
        public JSONObject getCustomData() {
            return customData;
        }
    }
}
