// Stand-in for the NetEase bugrpt SDK's main-thread tick (not served): run on the main thread, it
// shows the watcher that the thread is alive.
package com.netease.nis.bugrpt.crash.anr;

final class MainThreadTick implements Runnable {
    private final AnrWatcher watcher;

    MainThreadTick(AnrWatcher watcher) {
        this.watcher = watcher;
    }

    @Override
    public void run() {
        watcher.generation++;
    }
}
