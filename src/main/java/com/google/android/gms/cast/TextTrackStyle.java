/*
 * Describes how the receiver should draw text tracks, and serializes that style into the JSON of
 * an EDIT_TRACKS_INFO message.
 */
package com.google.android.gms.cast;

import com.google.android.gms.internal.MediaChannel;

import org.json.JSONObject;

/**
 * How the receiver draws text tracks: the font scale and the text colour (0xRRGGBBAA).
 */
public final class TextTrackStyle {
    private final float fontScale;
    private final int foregroundColor;

    public TextTrackStyle(float fontScale, int foregroundColor) {
        this.fontScale = fontScale;
        this.foregroundColor = foregroundColor;
    }

    public JSONObject toJson() {
        // The colour goes out as a signed int, so a colour with its top bit set is sent as a
        // negative number.
        return MediaChannel.json("fontScale", fontScale, "foregroundColor", foregroundColor);
    }
}
