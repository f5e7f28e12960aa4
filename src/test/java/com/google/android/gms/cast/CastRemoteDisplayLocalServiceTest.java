/*
 * Checks with Robolectric that the remote display service keeps the display it gets on start and
 * clears it on destroy, and that destroying it without a start logs the stop failure. Both tests
 * read the service's log tag to see the outcome.
 */
package com.google.android.gms.cast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class CastRemoteDisplayLocalServiceTest {

    /**
     * The latest message under the service's tag; with no logs under it, get(-1) throws
     * IndexOutOfBoundsException and fails the test.
     */
    private static String lastLog() {
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag(CastRemoteDisplayLocalService.TAG);
        return logs.get(logs.size() - 1).msg;
    }

    @Test
    public void startKeepsTheRemoteDisplayAndStopClearsIt() {
        ServiceController<CastRemoteDisplayLocalService> service =
                Robolectric.buildService(CastRemoteDisplayLocalService.class).create().startCommand(0, 1);
        // Asserted right after startCommand, so this relies on the start listener having run by
        // the time startCommand returns.
        assertTrue(service.get().getDisplay().isValid());

        service.destroy();
        assertEquals("remote display stopped", lastLog());
        // onDestroy itself never writes the display field, so this null has to come from the stop
        // path.
        assertNull(service.get().getDisplay());
    }

    @Test
    public void stopWithNoRemoteDisplayRunningLogsTheFailure() {
        ServiceController<CastRemoteDisplayLocalService> service =
                Robolectric.buildService(CastRemoteDisplayLocalService.class).create().destroy();
        assertEquals("Unable to stop the remote display, result unsuccessful", lastLog());
        assertNull(service.get().getDisplay());
    }
}
