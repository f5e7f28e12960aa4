/*
 * Checks RemoteMediaPlayer against a ReceiverDevice. Each test sends commands and waits on their
 * results, then checks the status codes, the JSON the receiver got, the player's media status
 * rebuilt from the receiver's answers, and which listeners fired. JUnit makes a new instance for
 * every test method, so each test starts with a fresh receiver whose session and item ids count up
 * from 1. register wires the player and its four listeners before each test.
 */
package com.google.android.gms.cast;

import static com.google.android.gms.internal.MediaChannel.json;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;

import standin.ReceiverDevice;

public class RemoteMediaPlayerTest {
    private final ReceiverDevice receiver = new ReceiverDevice();
    private final GoogleApiClient client = new GoogleApiClient(receiver);
    private final RemoteMediaPlayer player = new RemoteMediaPlayer();
    /**
     * Listener names in firing order; tests compare its toString, such as "[status, queue]".
     */
    private final List<String> heard = new ArrayList<>();

    @Before
    public void register() {
        Cast.CastApi.setMessageReceivedCallbacks(client, player.getNamespace(), player);
        player.setOnStatusUpdatedListener(() -> heard.add("status"));
        player.setOnMetadataUpdatedListener(() -> heard.add("metadata"));
        player.setOnQueueStatusUpdatedListener(() -> heard.add("queue"));
        player.setOnPreloadStatusUpdatedListener(() -> heard.add("preload"));
    }

    /** Waits for the result, checks its code and gives the message that the receiver got last. */
    private JSONObject sent(PendingResult<RemoteMediaPlayer.MediaChannelResult> result, int statusCode) {
        assertEquals(statusCode, result.await().getStatus().getStatusCode());
        // If the command never reached the receiver, this is an earlier request, or null when none
        // has arrived yet.
        return receiver.lastMessage();
    }

    private static MediaInfo media(String contentId) {
        return new MediaInfo(contentId, "video/mp4");
    }

    /**
     * With a fresh receiver the three items get ids 1, 2 and 3, and item 1 becomes current, which
     * the queue assertions count on. heard is cleared so that a test sees only the listeners of
     * its own commands.
     */
    private void loadQueue() {
        sent(player.queueLoad(client, new MediaQueueItem[] {new MediaQueueItem(0, media("a")),
                new MediaQueueItem(0, media("b")), new MediaQueueItem(0, media("c"))}, 0, 0, 0, null), 0);
        heard.clear();
    }

    private String queue() {
        // Joins the item ids in queue order, such as "123"; the ids in these tests stay single
        // digits, so the string reads unambiguously.
        StringBuilder ids = new StringBuilder();
        for (int i = 0; player.getMediaStatus().getQueueItem(i) != null; i++) {
            ids.append(player.getMediaStatus().getQueueItem(i).getItemId());
        }
        return ids.toString();
    }

    @Test
    public void loadSendsTheMediaAndGivesTheAnswersCustomData() throws Exception {
        PendingResult<RemoteMediaPlayer.MediaChannelResult> result =
                player.load(client, media("movie"), true, 1000, new long[] {1}, json("tag", "x"));
        JSONObject message = sent(result, 0);
        assertEquals("LOAD", message.getString("type"));
        assertEquals("movie", message.getJSONObject("media").getString("contentId"));
        // The answer echoes the request's customData, so the result carries the tag that load
        // sent.
        assertEquals("x", result.await().getCustomData().getString("tag"));
        assertEquals("movie", player.getMediaStatus().getMediaInfo().getContentId());
        assertEquals(MediaStatus.PLAYER_STATE_PLAYING, player.getMediaStatus().getPlayerState());
    }

    @Test
    public void playPauseAndStopSetThePlayerState() throws Exception {
        sent(player.load(client, media("movie"), true, 0, null, null), 0);
        long session = player.getMediaStatus().getMediaSessionId();
        // The receiver compares this id with its own session and answers INVALID_REQUEST on a
        // mismatch, so pause must carry the id that load produced.
        assertEquals(session, sent(player.pause(client, null), 0).getLong("mediaSessionId"));
        assertEquals(MediaStatus.PLAYER_STATE_PAUSED, player.getMediaStatus().getPlayerState());
        assertEquals("PLAY", sent(player.play(client, null), 0).getString("type"));
        assertEquals(MediaStatus.PLAYER_STATE_PLAYING, player.getMediaStatus().getPlayerState());
        assertEquals("STOP", sent(player.stop(client, null), 0).getString("type"));
        assertEquals(MediaStatus.PLAYER_STATE_IDLE, player.getMediaStatus().getPlayerState());
    }

    @Test
    public void seekVolumeMuteTracksStyleAndStatusAreSent() throws Exception {
        sent(player.load(client, media("movie"), true, 0, null, null), 0);
        assertEquals(5000, sent(player.seek(client, 5000, 1, null), 0).getLong("currentTime"));
        assertEquals(0.5, sent(player.setStreamVolume(client, 0.5, null), 0)
                .getJSONObject("volume").getDouble("level"), 0);
        assertEquals(true, sent(player.setStreamMute(client, true, null), 0)
                .getJSONObject("volume").getBoolean("muted"));
        assertEquals(2, sent(player.setActiveMediaTracks(client, new long[] {2}), 0)
                .getJSONArray("activeTrackIds").getLong(0));
        assertEquals(1.5, sent(player.setTextTrackStyle(client, new TextTrackStyle(1.5f, 0xFFFFFFFF)), 0)
                .getJSONObject("textTrackStyle").getDouble("fontScale"), 0);
        assertEquals("GET_STATUS", sent(player.requestStatus(client), 0).getString("type"));
    }

    @Test
    public void statusCanBeRequestedBeforeAnySession() throws Exception {
        // No load has run, so the receiver has no session: the request carries no session id, the
        // status array in the answer is empty, and the player's media status stays null.
        assertFalse(sent(player.requestStatus(client), 0).has("mediaSessionId"));
        assertNull(player.getMediaStatus());
    }

    @Test
    public void queueCommandsChangeTheQueue() throws Exception {
        loadQueue();
        assertEquals("123", queue());
        // The 2 names the item to insert before, not an index: d gets id 4 and lands ahead of item
        // 2, giving 1423 rather than 1243.
        JSONObject insert = sent(player.queueInsertItems(client,
                new MediaQueueItem[] {new MediaQueueItem(0, media("d"))}, 2, null), 0);
        assertFalse(insert.has("currentItemIndex"));
        assertEquals("1423", queue());
        // e gets id 5. Item id 0 matches no item, so the receiver appends e, giving 1, 4, 2, 3, 5,
        // and e becomes the current item.
        sent(player.queueInsertAndPlayItem(client, new MediaQueueItem(0, media("e")), 0, 0, null), 0);
        assertEquals(5, player.getMediaStatus().getCurrentItemId());
        sent(player.queueUpdateItems(client, new MediaQueueItem[] {new MediaQueueItem(2, media("f"))}, null), 0);
        // Index 2 of 1, 4, 2, 3, 5 holds item 2, the one just updated.
        assertEquals("f", player.getMediaStatus().getQueueItem(2).getMedia().getContentId());
        sent(player.queueRemoveItems(client, new int[] {4, 5}, null), 0);
        assertEquals("123", queue());
        // The 1 is again the item to insert before, so item 3 moves ahead of item 1.
        sent(player.queueReorderItems(client, new int[] {3}, 1, null), 0);
        assertEquals("312", queue());
        assertEquals("[2]", sent(player.queueRemoveItem(client, 2, null), 0).getJSONArray("itemIds").toString());
        assertEquals("31", queue());
    }

    @Test
    public void nextPrevJumpAndRepeatModeUpdateTheQueue() throws Exception {
        loadQueue();
        // Next and prev go out as a relative jump; the receiver moves the current item by that
        // many places in the queue.
        assertEquals(1, sent(player.queueNext(client, null), 0).getInt("jump"));
        assertEquals(2, player.getMediaStatus().getCurrentItemId());
        assertEquals(-1, sent(player.queuePrev(client, null), 0).getInt("jump"));
        assertEquals(1, player.getMediaStatus().getCurrentItemId());
        sent(player.queueJumpToItem(client, 3, 0, null), 0);
        assertEquals(3, player.getMediaStatus().getCurrentItemId());
        assertEquals(2, sent(player.queueSetRepeatMode(client, 2, null), 0).getInt("repeatMode"));
    }

    @Test
    public void listenersHearWhatTheStatusChanged() {
        loadQueue();
        sent(player.pause(client, null), 0);
        // Pause changes only the player state, so only the status listener fires.
        assertEquals("[status]", heard.toString());
        heard.clear();
        sent(player.queueNext(client, null), 0);
        // Next moves the current item from 1 to 2, so the media and the preloaded item (now 3)
        // change while the items do not.
        assertEquals("[status, metadata, preload]", heard.toString());
        heard.clear();
        sent(player.queueRemoveItem(client, 1, null), 0);
        // Removing item 1 changes the items, but current item 2 and preloaded item 3 stay the
        // same, so no metadata or preload call follows.
        assertEquals("[status, queue]", heard.toString());
    }

    @Test
    public void moveSendsTheItemToInsertBefore() throws Exception {
        loadQueue();
        // Once item 1 is taken out, index 1 of the rest (2, 3) holds item 3, so the move is sent
        // as insertBefore 3.
        assertEquals(3, sent(player.queueMoveItemToNewIndex(client, 1, 1, null), 0).getInt("insertBefore"));
        assertEquals("213", queue());
        assertEquals(2, sent(player.queueMoveItemToNewIndex(client, 3, 0, null), 0).getInt("insertBefore"));
        assertEquals("321", queue());
        // A move to the last index has no item to insert before, so the field is left out and the
        // receiver appends, turning 321 into 213.
        assertFalse(sent(player.queueMoveItemToNewIndex(client, 3, 2, null), 0).has("insertBefore"));
        assertEquals("213", queue());
    }

    @Test
    public void itemChecksEndWithoutSending() {
        loadQueue();
        // The commands below name an item that is not in the queue, move item 2 to index 1 where
        // it already is, or give a negative index. The player ends each one without sending: with
        // code 0, except for the negative index, which gets 2001.
        int messages = receiver.received.size();
        sent(player.queueRemoveItem(client, 9, null), 0);
        sent(player.queueJumpToItem(client, 9, 0, null), 0);
        sent(player.queueMoveItemToNewIndex(client, 9, 0, null), 0);
        sent(player.queueMoveItemToNewIndex(client, 2, 1, null), 0);
        sent(player.queueMoveItemToNewIndex(client, 2, -1, null), 2001);
        assertEquals(messages, receiver.received.size());
    }

    @Test
    public void failedCommandsGiveTheirCodes() {
        // Before any load there is no session, so pause fails with 2100 and nothing reaches the
        // receiver.
        sent(player.pause(client, null), 2100);
        assertEquals(0, receiver.received.size());

        sent(player.load(client, media("movie"), true, 0, null, null), 0);
        sent(player.setStreamVolume(client, Double.NaN, null), 2100);

        receiver.silent = true;
        // While silent, the receiver acts on each request but answers none. The first pause gets
        // no answer and ends with 2103, which the test sees after a second pause is sent.
        PendingResult<RemoteMediaPlayer.MediaChannelResult> first = player.pause(client, null);
        player.pause(client, null);
        sent(first, 2103);

        // The receiver starts session 2 for this load without telling the player, so the player
        // still holds session 1. The next play carries the old id, gets INVALID_REQUEST, and ends
        // with 2001.
        player.load(client, media("other"), true, 0, null, null);
        receiver.silent = false;
        sent(player.play(client, null), 2001);

        receiver.connected = false;
        // While disconnected, send returns code 7, and that code becomes the command's result.
        sent(player.requestStatus(client), ReceiverDevice.NOT_CONNECTED);
    }
}
