/*
 * Plays a short session on a ReceiverDevice in one thread: the receiver is wrapped in a
 * GoogleApiClient, and the player is registered to get the receiver's messages on its own
 * namespace. A status listener prints the player state, the current item and the queue ids each
 * time it is called. Each command is then sent in turn, and print waits on its result before the
 * next command is sent.
 */
package com.google.android.gms.cast;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.internal.MediaChannel;

import standin.ReceiverDevice;

/**
 * Example: plays media on the receiver stand-in through a RemoteMediaPlayer, printing each command's
 * result and what the listeners report.
 */
public class RemoteMediaPlayerExample {

    private static void print(String command, PendingResult<RemoteMediaPlayer.MediaChannelResult> result) {
        RemoteMediaPlayer.MediaChannelResult outcome = result.await();
        System.out.println(command + ": " + outcome.getStatus() + ", custom data " + outcome.getCustomData());
    }

    public static void main(String[] args) {
        ReceiverDevice receiver = new ReceiverDevice();
        GoogleApiClient client = new GoogleApiClient(receiver);
        RemoteMediaPlayer player = new RemoteMediaPlayer();
        // The player is handed the receiver's answers on its namespace, and its media status, read
        // by the listener and at item 44, comes from those answers.
        Cast.CastApi.setMessageReceivedCallbacks(client, player.getNamespace(), player);
        player.setOnStatusUpdatedListener(() -> {
            MediaStatus status = player.getMediaStatus();
            StringBuilder queue = new StringBuilder();
            // The loop relies on getQueueItem giving null past the last index.
            for (int i = 0; status.getQueueItem(i) != null; i++) {
                queue.append(' ').append(status.getQueueItem(i).getItemId());
            }
            System.out.println("  status: player state " + status.getPlayerState() + ", playing item "
                    + status.getCurrentItemId() + " of queue" + queue);
        });

        // The receiver echoes each request's customData in its answer, so only the load line
        // prints custom data; the later commands pass null.
        print("load", player.load(client, new MediaInfo("movie.mp4", "video/mp4"), true, 0, null,
                MediaChannel.json("sender", "example")));
        print("pause", player.pause(client, null));
        print("seek", player.seek(client, 30000, 0, null));
        MediaQueueItem[] items = {new MediaQueueItem(0, new MediaInfo("one.mp4", "video/mp4")),
                new MediaQueueItem(0, new MediaInfo("two.mp4", "video/mp4")),
                new MediaQueueItem(0, new MediaInfo("three.mp4", "video/mp4"))};
        print("queue load", player.queueLoad(client, items, 0, 0, 0, null));
        // The receiver gives item ids, so the items built above with 0 get theirs only then. The
        // load already took id 1, so the queue is 2, 3, 4 and first is 2. Moving it to the last
        // index sends no insertBefore, and the receiver appends it, giving 3, 4, 2.
        int first = player.getMediaStatus().getQueueItem(0).getItemId();
        print("move item " + first + " to index 2", player.queueMoveItemToNewIndex(client, first, 2, null));
    }
}
