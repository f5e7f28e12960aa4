// Stand-in for the receiver's remote display host, which a real device runs: starting gives a
// virtual display of the platform's DisplayManager; stopping releases it, and fails when no remote
// display is running.
package standin;

import android.content.Context;
import android.hardware.display.DisplayManager;
import android.hardware.display.VirtualDisplay;
import android.view.Display;

import com.google.android.gms.tasks.Task;

public class RemoteDisplayHost {
    private final DisplayManager displayManager;
    private VirtualDisplay display;

    public RemoteDisplayHost(Context context) {
        displayManager = context.getSystemService(DisplayManager.class);
    }

    /**
     * The task is returned already complete, whereas a real remote display start ends later, once
     * the device responds.
     */
    public Task<Display> startRemoteDisplay() {
        Task<Display> task = new Task<>();
        display = displayManager.createVirtualDisplay("remote display", 1280, 720, 320, null, 0);
        if (display == null) {
            task.setException(new IllegalStateException("No virtual display"));
        } else {
            task.setResult(display.getDisplay());
        }
        return task;
    }

    public Task<Void> stopRemoteDisplay() {
        Task<Void> task = new Task<>();
        if (display == null) {
            task.setException(new IllegalStateException("No remote display is running"));
        } else {
            display.release();
            display = null;
            task.setResult(null);
        }
        return task;
    }
}
