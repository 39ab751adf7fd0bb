/*
 * Checks getProcessName against this JVM: a pid of 0 or one with no /proc entry gives null, and a
 * name read for the own pid stays cached.
 */
package com.syneno.overlayphotoeffect.photolabphotoeditor.process;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ProcessNameTest {
    private static final int OWN_PID = (int) ProcessHandle.current().pid();

    @Before
    public void reset() {
        // ProcessName keeps its state in static fields, so each test must start from no cached
        // name and pid 0.
        ProcessName.processName = null;
        ProcessName.pid = 0;
    }

    @Test
    public void pidZeroGivesNoName() {
        assertNull(ProcessName.getProcessName());
    }

    @Test
    public void nameIsReadFromCmdlineAndCachedOnlyAfterAGoodRead() throws Exception {
        // No process has this pid, so the read fails and nothing may be cached.
        ProcessName.pid = Integer.MAX_VALUE;
        assertNull(ProcessName.getProcessName());

        ProcessName.pid = OWN_PID;
        String cmdline = new String(Files.readAllBytes(Paths.get("/proc/" + OWN_PID + "/cmdline")));
        String name = ProcessName.getProcessName();
        // cmdline holds NUL-separated arguments, and the name must start with the first of them.
        assertTrue(name.startsWith(cmdline.substring(0, cmdline.indexOf('\0'))));

        ProcessName.pid = Integer.MAX_VALUE;
        // The cached name wins over the new, unreadable pid.
        assertEquals(name, ProcessName.getProcessName());
    }
}
