package com.quatevex.common.listener;

/**
 * Something that holds pending work which can be dropped or run.
 */
public interface Cancellable {
    boolean cancelPendingTasks();
}
