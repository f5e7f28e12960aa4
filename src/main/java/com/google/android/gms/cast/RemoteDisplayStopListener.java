package com.google.android.gms.cast;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

/**
 * Completion callback for stopping the remote display; it reports to the service it was built
 * with.
 */
public final class RemoteDisplayStopListener implements OnCompleteListener<Void> {

    /** The local service. */
    public CastRemoteDisplayLocalService service;

    /**
     * Initializes the completion listener.
     */
    public RemoteDisplayStopListener(CastRemoteDisplayLocalService service) {
        this.service = service;
    }

    /**
     * Passes the outcome of stopping the remote display to the service and clears its display.
     */
    @Override
    public final void onComplete(Task<Void> task) {
        CastRemoteDisplayLocalService.zza(
                this.service,
                task.isSuccessful()
                        ? "remote display stopped"
                        : "Unable to stop the remote display, result unsuccessful");
        // Runs whether or not the task succeeded, so the display is cleared even on failure.
        CastRemoteDisplayLocalService.zzb(this.service, null);
    }
}
