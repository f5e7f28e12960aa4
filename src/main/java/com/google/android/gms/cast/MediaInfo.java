/*
 * Holds one piece of media and converts it to and from the JSON that the media channel exchanges
 * with the receiver.
 */
package com.google.android.gms.cast;

import com.google.android.gms.internal.MediaChannel;

import org.json.JSONObject;

/**
 * The media to play: its content id (such as a URL) and content type.
 */
public final class MediaInfo {
    private final String contentId;
    private final String contentType;

    public MediaInfo(String contentId, String contentType) {
        this.contentId = contentId;
        this.contentType = contentType;
    }

    /**
     * Reads a receiver's JSON; for missing keys, optString gives a non-null default rather than
     * null.
     */
    MediaInfo(JSONObject json) {
        this(json.optString("contentId"), json.optString("contentType"));
    }

    public String getContentId() {
        return contentId;
    }

    public JSONObject toJson() {
        // json leaves out null values, so a null content id or content type is simply absent from
        // the message.
        return MediaChannel.json("contentId", contentId, "contentType", contentType);
    }
}
