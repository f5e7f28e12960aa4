/*
 * Speaks the media namespace for one player. Each command method builds a JSON message through
 * message, which stamps it with the next request id; send then files the caller's tracker under
 * that id and pushes the text out through the sender. Replies arrive through onMessage: every
 * reply ends the tracker filed under its request id, and a MEDIA_STATUS reply also replaces the
 * kept status and tells the zzazz listener what changed. Commands that name the session read it
 * from that kept status, so they fail with zzbaa until a status has arrived. Nothing here is
 * synchronized, so callers must serialize access.
 */
package com.google.android.gms.internal;

import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaQueueItem;
import com.google.android.gms.cast.MediaStatus;
import com.google.android.gms.cast.RemoteMediaPlayer;
import com.google.android.gms.cast.TextTrackStyle;

import java.io.IOException;
import java.lang.reflect.Array;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The media namespace's channel: turns each command into a JSON message with a new request id,
 * keeps the command's tracker under that id until the receiver answers it, and keeps the media
 * status that the receiver reports.
 */
public final class MediaChannel {
    /**
     * Every message is sent on this namespace, and getNamespace hands the same value to the
     * player's registration.
     */
    public static final String NAMESPACE = "urn:x-cast:com.google.cast.media";

    private final RemoteMediaPlayer.zza sender;
    private final zzazz listener;
    /**
     * Open requests by id; an entry leaves when its reply comes or when a newer request of the
     * same command replaces it.
     */
    private final Map<Long, zzbac> trackers = new HashMap<>();
    /**
     * Latest request id per command name, such as PLAY mapped to 5; entries are overwritten and
     * never removed, so an id here may already be gone from trackers.
     */
    private final Map<String, Long> waiting = new HashMap<>();
    /**
     * Starts at 0 and is pre-incremented, so the first id is 1 and no request ever has id 0, the
     * value optLong gives for a reply without a requestId.
     */
    private long lastRequestId;
    /**
     * The raw first status object of the last MEDIA_STATUS reply, kept so that the next reply can
     * be checked for changed keys.
     */
    private JSONObject statusJson;
    private MediaStatus mediaStatus;

    public MediaChannel(RemoteMediaPlayer.zza sender, zzazz listener) {
        this.sender = sender;
        this.listener = listener;
    }

    /** A JSON object of the given keys and values; null values are left out. */
    public static JSONObject json(Object... keysAndValues) {
        JSONObject json = new JSONObject();
        try {
            // Arguments alternate key, value. An odd count throws ArrayIndexOutOfBoundsException
            // at the last key, and a non-String key throws ClassCastException. A JSONException
            // from putOpt, for example on a NaN or infinite number, is rethrown unchecked.
            for (int i = 0; i < keysAndValues.length; i += 2) {
                json.putOpt((String) keysAndValues[i], keysAndValues[i + 1]);
            }
        } catch (JSONException e) {
            throw new IllegalArgumentException(e.getMessage(), e);
        }
        return json;
    }

    public MediaStatus getMediaStatus() {
        return mediaStatus;
    }

    public void zza(zzbac tracker, MediaInfo media, boolean autoplay, long position, long[] activeTrackIds,
                    JSONObject customData) throws IOException {
        // LOAD and QUEUE_LOAD send no session id, so unlike most commands they work before any
        // status has arrived.
        send("LOAD", tracker, message("LOAD", "media", media.toJson(), "autoplay", autoplay,
                "currentTime", position, "activeTrackIds", array(activeTrackIds), "customData", customData));
    }

    public void zza(zzbac tracker, MediaQueueItem[] items, int startIndex, int repeatMode, long position,
                    JSONObject customData) throws IOException {
        send("QUEUE_LOAD", tracker, message("QUEUE_LOAD", "items", array(items), "startIndex", startIndex,
                "repeatMode", repeatMode, "currentTime", position, "customData", customData));
    }

    public void zza(zzbac tracker, MediaQueueItem[] items, int insertBefore, int currentItemId,
                    int currentItemIndex, long currentTime, JSONObject customData) throws IOException, zzbaa {
        // 0 and -1 mark these arguments as unset and become null, which json leaves out; for
        // example, insertBefore 0 sends no insertBefore key while insertBefore 12 sends 12, and
        // currentTime -1 drops currentTime.
        send("QUEUE_INSERT", tracker, message("QUEUE_INSERT", "mediaSessionId", mediaSessionId(),
                "items", array(items), "insertBefore", insertBefore == 0 ? null : insertBefore,
                "currentItemId", currentItemId == 0 ? null : currentItemId,
                "currentItemIndex", currentItemIndex == -1 ? null : currentItemIndex,
                "currentTime", currentTime == -1 ? null : currentTime, "customData", customData));
    }

    public void zza(zzbac tracker, int currentItemId, long currentTime, MediaQueueItem[] items, int jump,
                    Integer repeatMode, JSONObject customData) throws IOException, zzbaa {
        // repeatMode is an Integer so that null can leave its key out; jump 0 is dropped, and the
        // other sentinels work as in QUEUE_INSERT.
        send("QUEUE_UPDATE", tracker, message("QUEUE_UPDATE", "mediaSessionId", mediaSessionId(),
                "currentItemId", currentItemId == 0 ? null : currentItemId,
                "currentTime", currentTime == -1 ? null : currentTime, "items", array(items),
                "jump", jump == 0 ? null : jump, "repeatMode", repeatMode, "customData", customData));
    }

    public void zza(zzbac tracker, int[] itemIds, JSONObject customData) throws IOException, zzbaa {
        send("QUEUE_REMOVE", tracker, message("QUEUE_REMOVE", "mediaSessionId", mediaSessionId(),
                "itemIds", array(itemIds), "customData", customData));
    }

    public void zza(zzbac tracker, int[] itemIds, int insertBefore, JSONObject customData)
            throws IOException, zzbaa {
        send("QUEUE_REORDER", tracker, message("QUEUE_REORDER", "mediaSessionId", mediaSessionId(),
                "itemIds", array(itemIds), "insertBefore", insertBefore == 0 ? null : insertBefore,
                "customData", customData));
    }

    public void zza(zzbac tracker, long[] activeTrackIds) throws IOException, zzbaa {
        // EDIT_TRACKS and EDIT_STYLE send the same message type but are filed under different
        // command names, so a style change does not replace a pending track change.
        send("EDIT_TRACKS", tracker, message("EDIT_TRACKS_INFO", "mediaSessionId", mediaSessionId(),
                "activeTrackIds", array(activeTrackIds)));
    }

    public void zza(zzbac tracker, TextTrackStyle style) throws IOException, zzbaa {
        send("EDIT_STYLE", tracker, message("EDIT_TRACKS_INFO", "mediaSessionId", mediaSessionId(),
                "textTrackStyle", style.toJson()));
    }

    public void zza(zzbac tracker, JSONObject customData) throws IOException, zzbaa {
        // mediaSessionId is evaluated as an argument before message runs, so with no status, zzbaa
        // is thrown before a request id is used or any tracker is filed.
        send("PAUSE", tracker, message("PAUSE", "mediaSessionId", mediaSessionId(), "customData", customData));
    }

    public void zzb(zzbac tracker, JSONObject customData) throws IOException, zzbaa {
        send("STOP", tracker, message("STOP", "mediaSessionId", mediaSessionId(), "customData", customData));
    }

    public void zzc(zzbac tracker, JSONObject customData) throws IOException, zzbaa {
        send("PLAY", tracker, message("PLAY", "mediaSessionId", mediaSessionId(), "customData", customData));
    }

    public void zza(zzbac tracker, long position, int resumeState, JSONObject customData)
            throws IOException, zzbaa {
        send("SEEK", tracker, message("SEEK", "mediaSessionId", mediaSessionId(), "currentTime", position,
                "resumeState", resumeState, "customData", customData));
    }

    public void zza(zzbac tracker, double volume, JSONObject customData) throws IOException, zzbaa {
        send("SET_VOLUME", tracker, message("SET_VOLUME", "mediaSessionId", mediaSessionId(),
                "volume", json("level", volume), "customData", customData));
    }

    public void zza(zzbac tracker, boolean muted, JSONObject customData) throws IOException, zzbaa {
        // Mute also sends SET_VOLUME, but it is filed as SET_MUTE, so a mute and a volume change
        // can be open at the same time without replacing each other.
        send("SET_MUTE", tracker, message("SET_VOLUME", "mediaSessionId", mediaSessionId(),
                "volume", json("muted", muted), "customData", customData));
    }

    public void zza(zzbac tracker) throws IOException {
        // With no status yet, the session id is null and left out, so this command works without a
        // session.
        send("GET_STATUS", tracker, message("GET_STATUS", "mediaSessionId",
                mediaStatus == null ? null : mediaStatus.getMediaSessionId()));
    }

    /** Ends that request with the code. */
    public void zzc(long requestId, int statusCode) {
        answer(requestId, statusCode, null);
    }

    /** Takes a message that the receiver sent on the media namespace. */
    public void onMessage(String message) {
        JSONObject json;
        try {
            // An unparsable message is dropped without answering any request, so that request's
            // tracker keeps waiting.
            json = new JSONObject(message);
        } catch (JSONException e) {
            return;
        }
        // A reply without a requestId reads as 0, which no request has, so it ends nothing but can
        // still update the status.
        long requestId = json.optLong("requestId");
        JSONObject customData = json.optJSONObject("customData");
        String type = json.optString("type");
        if (!type.equals("MEDIA_STATUS")) {
            // Any reply other than a status ends its request with a failure code: INVALID_REQUEST
            // gives 2001, and every other type, even an unknown one, gives 2100.
            answer(requestId, type.equals("INVALID_REQUEST") ? 2001 : 2100, customData);
            return;
        }
        JSONArray statuses = json.optJSONArray("status");
        // The old object is kept so that the changes below can be measured after the swap.
        JSONObject before = statusJson;
        // Only the first status entry counts; an empty or missing array clears the status, and
        // session commands then throw zzbaa again.
        statusJson = statuses == null ? null : statuses.optJSONObject(0);
        mediaStatus = statusJson == null ? null : new MediaStatus(statusJson);
        // The tracker is answered before any listener runs.
        answer(requestId, 0, customData);
        // The status listener fires on every status message, the others only when their key's
        // value changed; a status whose media matches the last one's skips onMetadataUpdated.
        listener.onStatusUpdated();
        if (changed(before, "media")) {
            listener.onMetadataUpdated();
        }
        if (changed(before, "items")) {
            listener.onQueueStatusUpdated();
        }
        if (changed(before, "preloadedItemId")) {
            listener.onPreloadStatusUpdated();
        }
    }

    private boolean changed(JSONObject before, String key) {
        // Values are compared as text, with a missing key read as null; a key absent from both
        // counts as no change, while an object that gains or loses a field counts as a change.
        return !String.valueOf(before == null ? null : before.opt(key))
                .equals(String.valueOf(statusJson == null ? null : statusJson.opt(key)));
    }

    private long mediaSessionId() throws zzbaa {
        if (mediaStatus == null) {
            throw new zzbaa("No current media session");
        }
        return mediaStatus.getMediaSessionId();
    }

    private JSONObject message(String type, Object... fields) {
        // The type and requestId go first, then the caller's pairs; copyOf pads the array with
        // nulls for arraycopy to fill, so fields of two pairs (4 items) make 8 slots.
        Object[] keysAndValues = Arrays.copyOf(new Object[] {"type", type, "requestId", ++lastRequestId},
                4 + fields.length);
        System.arraycopy(fields, 0, keysAndValues, 4, fields.length);
        return json(keysAndValues);
    }

    private void send(String command, zzbac tracker, JSONObject message) throws IOException {
        // Reads back the id that message stamped, so the tracker is filed under exactly the id the
        // receiver will echo.
        long requestId = message.optLong("requestId");
        // Only one request per command name is open at a time: sending PLAY as id 5 while id 3 is
        // open removes the tracker for 3 and tells it zzx(3), so a late reply for 3 finds nothing.
        Long replaced = waiting.put(command, requestId);
        zzbac older = replaced == null ? null : trackers.remove(replaced);
        if (older != null) {
            older.zzx(replaced);
        }
        // Filed before sending, so even a reply that arrives at once finds its tracker.
        trackers.put(requestId, tracker);
        sender.zza(NAMESPACE, message.toString(), requestId);
    }

    private void answer(long requestId, int statusCode, JSONObject customData) {
        // Removing first means each tracker hears at most once, and a second reply with the same
        // id is ignored.
        zzbac tracker = trackers.remove(requestId);
        if (tracker != null) {
            tracker.zza(requestId, statusCode, customData);
        }
    }

    /**
     * Reflection lets one helper take long[], int[] and object arrays alike. Elements are boxed,
     * and queue items become their JSON; a null array stays null, so json drops the key.
     */
    private static JSONArray array(Object values) {
        if (values == null) {
            return null;
        }
        JSONArray array = new JSONArray();
        for (int i = 0; i < Array.getLength(values); i++) {
            Object value = Array.get(values, i);
            array.put(value instanceof MediaQueueItem ? ((MediaQueueItem) value).toJson() : value);
        }
        return array;
    }
}
