/*
 * Runs as an Android service that holds the receiver's remote display for the app. onCreate builds
 * the host that every later call uses, so it must run before start or destroy. onStartCommand asks
 * the host for a display and stores it through zzb when the task succeeds. onDestroy asks the host
 * to stop and hands the outcome to a stop listener. getDisplay reads whatever display is stored.
 */
package com.google.android.gms.cast;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.util.Log;
import android.view.Display;

import standin.RemoteDisplayHost;

/**
 * Shows the app's content on the receiver's remote display: started, it asks the remote display
 * host for a display and keeps it; stopped, it asks the host to stop the remote display.
 */
public class CastRemoteDisplayLocalService extends Service {
    static final String TAG = "CastRemoteDisplayLocalService";

    private RemoteDisplayHost host;
    /**
     * Written only through zzb, and null until a start succeeds.
     */
    private Display display;

    @Override
    public void onCreate() {
        super.onCreate();
        host = new RemoteDisplayHost(this);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // When the start fails, only a log line is written and the stored display stays as it was.
        host.startRemoteDisplay().addOnCompleteListener(task -> {
            if (task.isSuccessful()) {
                zzb(this, task.getResult());
            } else {
                zza(this, "Unable to start the remote display, result unsuccessful");
            }
        });
        // The service is not sticky, so if the system kills it, it is not recreated just to
        // request a display again.
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        host.stopRemoteDisplay().addOnCompleteListener(new RemoteDisplayStopListener(this));
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        // A null binder means clients can only start and stop this service, never bind to it.
        return null;
    }

    /** The remote display that the app draws on, null while none is running. */
    public Display getDisplay() {
        return display;
    }

    static void zza(CastRemoteDisplayLocalService service, String message) {
        Log.d(TAG, message);
    }

    static void zzb(CastRemoteDisplayLocalService service, Display display) {
        service.display = display;
    }
}
