/*
 * Parses one status object from a receiver's MEDIA_STATUS message into final fields, once, at
 * construction; a later message builds a new instance instead of changing this one.
 */
package com.google.android.gms.cast;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The receiver's media status, as its last status message gave it.
 */
public final class MediaStatus {
    public static final int PLAYER_STATE_IDLE = 1;
    public static final int PLAYER_STATE_PLAYING = 2;
    public static final int PLAYER_STATE_PAUSED = 3;

    private final long mediaSessionId;
    private final int playerState;
    private final MediaInfo media;
    private final MediaQueueItem[] items;
    private final int currentItemId;

    public MediaStatus(JSONObject json) {
        // optLong and optInt give 0 for missing keys, so an absent session id or player state
        // reads as 0, which matches none of the PLAYER_STATE values.
        mediaSessionId = json.optLong("mediaSessionId");
        playerState = json.optInt("playerState");
        JSONObject mediaJson = json.optJSONObject("media");
        // Media stays null when the status carries none, so callers of getMediaInfo must check for
        // null.
        media = mediaJson == null ? null : new MediaInfo(mediaJson);
        JSONArray itemsJson = json.optJSONArray("items");
        // With no items array the queue is empty rather than null, so getQueueItem never has to
        // check for it.
        items = new MediaQueueItem[itemsJson == null ? 0 : itemsJson.length()];
        for (int i = 0; i < items.length; i++) {
            items[i] = new MediaQueueItem(itemsJson.optJSONObject(i));
        }
        currentItemId = json.optInt("currentItemId");
    }

    public long getMediaSessionId() {
        return mediaSessionId;
    }

    public int getPlayerState() {
        return playerState;
    }

    public MediaInfo getMediaInfo() {
        return media;
    }

    /** The queue item at that index, null when there is none. */
    public MediaQueueItem getQueueItem(int index) {
        // Out-of-range indexes, negative ones included, give null instead of throwing, which is
        // what ends queue scans; with three items, indexes 0 to 2 answer and index 3 stops the
        // scan.
        return index >= 0 && index < items.length ? items[index] : null;
    }

    public int getCurrentItemId() {
        return currentItemId;
    }
}
