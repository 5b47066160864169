// Stands in for NoHttp's RequestQueue (com.yolanda.nohttp.rest), which no registry serves.
package com.yolanda.nohttp.rest;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

/**
 * Runs requests in the order added on a fixed number of worker threads and answers on the main
 * thread: onStart when a request begins, then onSucceed or onFailed unless it was cancelled, then
 * onFinish. A request cancelled before it begins gets no call at all.
 */
public class RequestQueue {
    private final ExecutorService executor;
    private final List<Task<?>> tasks = new ArrayList<>();
    private volatile boolean stopped;

    public RequestQueue(int threadPoolSize) {
        executor = Executors.newFixedThreadPool(threadPoolSize, new ThreadFactory() {
            @Override
            public Thread newThread(Runnable runnable) {
                Thread thread = new Thread(runnable, "NoHttp-RequestQueue");
                thread.setDaemon(true);
                return thread;
            }
        });
    }

    public <T> void add(int what, Request<T> request, OnResponseListener<T> listener) {
        if (stopped) {
            return;
        }
        Task<T> task = new Task<>(what, request, listener);
        synchronized (tasks) {
            tasks.add(task);
        }
        executor.execute(task);
    }

    /**
     * Cancels the waiting and running requests that were added with what equal to sign.
     */
    public void cancelBySign(Object sign) {
        synchronized (tasks) {
            for (Task<?> task : tasks) {
                if (sign != null && sign.equals(task.what)) {
                    task.request.cancel();
                }
            }
        }
    }

    public void cancelAll() {
        synchronized (tasks) {
            for (Task<?> task : tasks) {
                task.request.cancel();
            }
        }
    }

    /**
     * Waiting requests are dropped without calls; running ones still answer.
     */
    public void stop() {
        stopped = true;
        executor.shutdown();
    }

    private class Task<T> implements Runnable {
        final int what;
        final Request<T> request;
        final OnResponseListener<T> listener;

        Task(int what, Request<T> request, OnResponseListener<T> listener) {
            this.what = what;
            this.request = request;
            this.listener = listener;
        }

        @Override
        public void run() {
            if (stopped || request.isCanceled()) {
                remove();
                return;
            }
            Handler handler = new Handler(Looper.getMainLooper());
            handler.post(new Runnable() {
                @Override
                public void run() {
                    listener.onStart(what);
                }
            });
            final Response<T> response = request.perform();
            remove();
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (!request.isCanceled()) {
                        if (response.succeed) {
                            listener.onSucceed(what, response);
                        } else {
                            listener.onFailed(what, response);
                        }
                    }
                    listener.onFinish(what);
                }
            });
        }

        private void remove() {
            synchronized (tasks) {
                tasks.remove(this);
            }
        }
    }
}
