/*
 * Watches the main thread for hangs from a background thread and reports one suspected hang, then
 * stops. Each round posts checkTask to the main looper, sleeps for interval milliseconds and
 * compares the volatile generation counter with its value before the sleep. When the counter did
 * not move and no debugger excuses the delay, the watcher either waits for the system trace file
 * to change and hands its path to the listener, or, with UI monitoring on, sends message 101 to
 * the listener's handler. The trace file's modification time is captured at construction as the
 * baseline for "changed".
 */
package com.netease.nis.bugrpt.crash.anr;

import android.os.Debug;
import android.os.Handler;
import android.os.Looper;

import com.netease.nis.bugrpt.util.SleepUtil;

import java.io.File;

public final class AnrWatcher extends Thread {
    /**
     * Static, so it applies to every watcher; a watcher reads it only after a missed tick when the
     * trace file was unreadable at start.
     */
    private static boolean monitorUiThread = false;
    private final Handler mainHandler;
    private boolean monitorDebugger;
    /**
     * Written outside this thread and read here before and after each sleep, hence volatile.
     */
    volatile int generation;
    private final Runnable checkTask;
    private int interval;
    private AnrListener listener;
    private long originalTraceTime;

    private static final int DEFAULT_TIMEOUT = 5000;
    private static final int MAX_TIMEOUT = 20000;
    private static final String TRACE_FILE_PATH = "/data/anr/traces.txt";

    /**
     * Returns the trace file's last-modified time, or 0 when the file does not exist.
     */
    private static long getTraceFileTime() {
        File traceFile = new File(TRACE_FILE_PATH);
        if (traceFile.exists()) {
            return traceFile.lastModified();
        }

        return 0;
    }

    /**
     * Returns false when the trace file is missing as well as when it is unreadable.
     */
    private static boolean canReadTraceFile() {
        File traceFile = new File(TRACE_FILE_PATH);
        if (traceFile.exists()) {
            return traceFile.canRead();
        }

        return false;
    }

    public AnrWatcher(AnrListener listener) {
        mainHandler = new Handler(Looper.getMainLooper());
        monitorDebugger = false;
        generation = 0;
        checkTask = new MainThreadTick(this);
        this.listener = null;
        originalTraceTime = 0L;
        this.listener = listener;
        interval = DEFAULT_TIMEOUT;

        // Baseline for isTraceFileChanged; a file that is absent here gives 0.
        originalTraceTime = getTraceFileTime();
    }

    private AnrWatcher setInterval(int interval) {
        this.interval = interval;
        return this;
    }

    private AnrWatcher setMonitorDebugger(boolean monitorDebugger) {
        this.monitorDebugger = monitorDebugger;
        return this;
    }

    public static void setMonitorUiThread(boolean monitorUIThread) {
        AnrWatcher.monitorUiThread = monitorUIThread;
        new StringBuilder("setMonitorUIThread: ").append(AnrWatcher.monitorUiThread);
    }

    @Override
    public final void run() {

        setName("|ANR-WatchThread|");

        // Checked once per thread run, so a file that becomes readable later is not noticed.
        boolean isTraceFileReadable = canReadTraceFile();

        while (!isInterrupted()) {
            int genCapature = generation;

            mainHandler.post(checkTask);
            SleepUtil.sleep(interval);

            // The main thread advanced the counter in time, so it is not blocked.
            if (generation != genCapature) {
                continue;
            }

            // A paused debugger stalls the main thread, so such rounds are skipped unless
            // monitorDebugger is set.
            if (!monitorDebugger && Debug.isDebuggerConnected()) {
                continue;
            }

            if (isTraceFileReadable) {
                int delay = 0;

                // Wait for the system to write a new trace file.
                while (!isTraceFileChanged()) {
                    SleepUtil.sleep(500);
                    // delay holds 0 through 41 before the increment, so the test passes on the
                    // 42nd pass, after about 42 × 500 ms = 21 s; the thread then ends with no
                    // report.
                    if (delay++ > 40) {
                        return;
                    }
                }

                if (listener != null) {
                    listener.onAnr(TRACE_FILE_PATH);
                }

                // Only one hang is reported; the loop exits after the callback.
                break;
            }

            if (monitorUiThread) {
                if (listener.handler != null) {
                    listener.handler.obtainMessage(101).sendToTarget();
                }
            }

            // A missed tick always ends the loop, whether or not a message was sent.
            break;
        }
    }

    /**
     * Needs both times non-zero and different; with a baseline of 0 the file never counts as
     * changed, so the wait ends by timeout.
     */
    private boolean isTraceFileChanged() {
        boolean isTraceFileChanged = false;

        long traceTime = getTraceFileTime();
        if (traceTime != 0 && originalTraceTime != 0 && traceTime != originalTraceTime) {
            isTraceFileChanged = true;
            new StringBuilder("trace file changed:")
                    .append(traceTime).append(" orig:").append(originalTraceTime);
        } else {
            new StringBuilder("current:").append(traceTime).append(" orig:")
                    .append(originalTraceTime);
        }

        return isTraceFileChanged;
    }
}
