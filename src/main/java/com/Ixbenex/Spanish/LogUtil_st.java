/*
 * Writes debug-level log lines whose tag is the caller's tag with a fixed prefix. LogError appends
 * the exception's full stack trace to the message.
 */
package com.Ixbenex.Spanish;

import android.util.Log;

import java.io.PrintWriter;
import java.io.StringWriter;

public class LogUtil_st {

    public static void LogError(String tag, String message, Exception e)
    {
        Log.d("pakplagetypelog_" + tag, message +": " + getStackTrace(e));
    }

    public static void LogMessage(String tag, String message)
    {
        Log.d("pakplagetypelog_" + tag, message);
    }

    /**
     * Prints the trace into an in-memory StringWriter and returns its text; a null throwable
     * throws NullPointerException here.
     */
    private static String getStackTrace(Throwable throwable) {
        StringWriter writer = new StringWriter();
        PrintWriter printWriter = new PrintWriter(writer, true);
        throwable.printStackTrace(printWriter);
        return writer.getBuffer().toString();
    }

}
