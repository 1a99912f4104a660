/*
 * Checks, using Robolectric's ShadowLog, that LogMessage and LogError both write under
 * "pakplagetypelog_" plus the given tag. LogError is expected to write the message, then ": " and
 * the exception, followed by its stack trace.
 */
package com.Ixbenex.Spanish;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class LogUtil_stTest {

    @Test
    public void logsUnderThePrefixedTagWithTheStackTrace() {
        LogUtil_st.LogMessage("key", "pressed");
        LogUtil_st.LogError("key", "failed", new IllegalStateException("boom"));
        // Both entries are expected under this single prefixed tag, in call order.
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("pakplagetypelog_key");
        assertEquals(2, logs.size());
        assertEquals("pressed", logs.get(0).msg);
        assertTrue(logs.get(1).msg.startsWith("failed: java.lang.IllegalStateException: boom"));
        // The trace is taken where the exception was built, which is inside this test class.
        assertTrue(logs.get(1).msg.contains("at com.Ixbenex.Spanish.LogUtil_stTest"));
    }
}
