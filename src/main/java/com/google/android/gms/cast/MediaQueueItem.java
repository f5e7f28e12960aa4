/*
 * Pairs a queue item id with its media and converts both to and from the receiver's JSON.
 */
package com.google.android.gms.cast;

import com.google.android.gms.internal.MediaChannel;

import org.json.JSONObject;

/**
 * An item of the receiver's queue. A new item has id 0 until the receiver gives it one.
 */
public final class MediaQueueItem {
    private final int itemId;
    private final MediaInfo media;

    public MediaQueueItem(int itemId, MediaInfo media) {
        this.itemId = itemId;
        this.media = media;
    }

    MediaQueueItem(JSONObject json) {
        // A missing itemId reads as 0, the same value as an item that the receiver has not
        // numbered yet.
        this(json.optInt("itemId"), new MediaInfo(json.optJSONObject("media")));
    }

    public int getItemId() {
        return itemId;
    }

    public MediaInfo getMedia() {
        return media;
    }

    public JSONObject toJson() {
        // Id 0 becomes null, which json leaves out, so a new item goes out with no itemId key; for
        // example, id 4 is sent as 4, while id 0 is not sent at all.
        return MediaChannel.json("itemId", itemId == 0 ? null : itemId, "media", media.toJson());
    }
}
