package com.lyzb.jbxsj.config;

/**
 * Build switches read at start-up.
 */
public final class BuildFlags {
    /**
     * Whether a loaded hotfix patch asks for a restart (CommonApplication, code 1).
     */
    public static boolean needRestart = false;

    private BuildFlags() {
    }
}
