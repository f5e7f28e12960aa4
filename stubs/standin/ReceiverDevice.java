// Stand-in for a receiver device, in place of a real one on the network: it answers each message of
// the media namespace with a status message that carries the request's id and custom data, or with
// an INVALID_REQUEST error when the message names another media session. It keeps only what its
// answers need: the media session id, the queue items with the ids it gives them, the current item
// and the player state. It can be told not to answer (it still acts on what it gets), and it can be
// disconnected, so that sends fail.
package standin;

import com.google.android.gms.cast.MediaStatus;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.internal.zzaze;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import static com.google.android.gms.internal.MediaChannel.json;

public class ReceiverDevice extends zzaze {
    /** The status code of a send while the device is disconnected. */
    public static final int NOT_CONNECTED = 7;

    /** Each message that reached the device, oldest first. */
    public final List<JSONObject> received = new ArrayList<>();
    public boolean silent;
    public boolean connected = true;

    private final List<JSONObject> items = new ArrayList<>();
    private long sessionId;
    private long lastSessionId;
    private int lastItemId;
    private int currentItemId;
    private int playerState;

    public JSONObject lastMessage() {
        return received.isEmpty() ? null : received.get(received.size() - 1);
    }

    @Override
    protected Status send(String namespace, String message) {
        if (!connected) {
            return new Status(NOT_CONNECTED, "The device is not connected");
        }
        try {
            JSONObject request = new JSONObject(message);
            received.add(request);
            JSONObject answer = answer(request);
            if (!silent) {
                // The answer is delivered inside send before it returns, whereas a real receiver
                // answers later over the network.
                onMessageReceived(namespace, answer.toString());
            }
            return new Status(0);
        } catch (JSONException e) {
            return new Status(2001, e.getMessage());
        }
    }

    private JSONObject answer(JSONObject request) throws JSONException {
        Object requestId = request.get("requestId");
        JSONObject customData = request.optJSONObject("customData");
        if (request.has("mediaSessionId") && request.getLong("mediaSessionId") != sessionId) {
            return json("type", "INVALID_REQUEST", "requestId", requestId, "reason", "INVALID_MEDIA_SESSION_ID",
                    "customData", customData);
        }
        switch (request.getString("type")) {
            case "LOAD":
                newSession(new JSONArray().put(json("media", request.getJSONObject("media"))), 0);
                playerState = request.getBoolean("autoplay") ? MediaStatus.PLAYER_STATE_PLAYING
                        : MediaStatus.PLAYER_STATE_PAUSED;
                break;
            case "QUEUE_LOAD":
                newSession(request.getJSONArray("items"), request.getInt("startIndex"));
                playerState = MediaStatus.PLAYER_STATE_PLAYING;
                break;
            case "PLAY":
                playerState = MediaStatus.PLAYER_STATE_PLAYING;
                break;
            case "PAUSE":
                playerState = MediaStatus.PLAYER_STATE_PAUSED;
                break;
            case "STOP":
                playerState = MediaStatus.PLAYER_STATE_IDLE;
                break;
            case "QUEUE_INSERT":
                List<JSONObject> inserted = withIds(request.getJSONArray("items"));
                items.addAll(insertionIndex(request), inserted);
                if (request.has("currentItemIndex")) {
                    currentItemId = inserted.get(request.getInt("currentItemIndex")).getInt("itemId");
                }
                break;
            case "QUEUE_UPDATE":
                JSONArray updates = request.optJSONArray("items");
                for (int i = 0; updates != null && i < updates.length(); i++) {
                    int index = indexOf(updates.getJSONObject(i).getInt("itemId"));
                    if (index >= 0) {
                        items.set(index, updates.getJSONObject(i));
                    }
                }
                currentItemId = request.optInt("currentItemId", currentItemId);
                int jumped = indexOf(currentItemId) + request.optInt("jump");
                if (jumped >= 0 && jumped < items.size()) {
                    currentItemId = items.get(jumped).getInt("itemId");
                }
                break;
            case "QUEUE_REMOVE":
                remove(request.getJSONArray("itemIds"));
                break;
            case "QUEUE_REORDER":
                List<JSONObject> moved = remove(request.getJSONArray("itemIds"));
                items.addAll(insertionIndex(request), moved);
                break;
            // Seek, volume, track and style requests change nothing here and get the same status
            // back. A real receiver applies them to its player and reports the new state.
            default:
                break;
        }
        JSONArray status = new JSONArray();
        if (sessionId != 0) {
            int current = indexOf(currentItemId);
            // Unlike a real receiver's media status, this one has no current time or volume.
            status.put(json("mediaSessionId", sessionId, "playerState", playerState,
                    "media", current < 0 ? null : items.get(current).get("media"), "items", new JSONArray(items),
                    "currentItemId", currentItemId,
                    "preloadedItemId", current >= 0 && current + 1 < items.size()
                            ? items.get(current + 1).getInt("itemId") : 0));
        }
        return json("type", "MEDIA_STATUS", "requestId", requestId, "status", status, "customData", customData);
    }

    private void newSession(JSONArray queue, int startIndex) throws JSONException {
        sessionId = ++lastSessionId;
        items.clear();
        items.addAll(withIds(queue));
        currentItemId = items.get(startIndex).getInt("itemId");
    }

    private List<JSONObject> withIds(JSONArray queue) throws JSONException {
        List<JSONObject> list = new ArrayList<>();
        for (int i = 0; i < queue.length(); i++) {
            list.add(new JSONObject(queue.getJSONObject(i).toString()).put("itemId", ++lastItemId));
        }
        return list;
    }

    private int insertionIndex(JSONObject request) {
        int index = indexOf(request.optInt("insertBefore"));
        return index < 0 ? items.size() : index;
    }

    private int indexOf(int itemId) {
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).optInt("itemId") == itemId) {
                return i;
            }
        }
        return -1;
    }

    private List<JSONObject> remove(JSONArray itemIds) throws JSONException {
        List<JSONObject> removed = new ArrayList<>();
        for (int i = 0; i < itemIds.length(); i++) {
            int index = indexOf(itemIds.getInt(i));
            if (index >= 0) {
                removed.add(items.remove(index));
            }
        }
        return removed;
    }
}
