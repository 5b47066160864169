// Stand-in for the Taobao hotfix manager (a remote patch service that can't be had): it keeps the
// settings it is given and loads no patch.
package com.taobao.hotfix;

import android.content.Context;

public class a_2 {
    private static final a_2 INSTANCE = new a_2();

    public static a_2 a() {
        return INSTANCE;
    }

    public a_2 a(Context context) {
        return this;
    }

    public a_2 a(String appVersion) {
        return this;
    }

    public a_2 b(String appId) {
        return this;
    }

    public a_2 c(String aesKey) {
        return this;
    }

    public a_2 a(boolean supportHotpatch) {
        return this;
    }

    public a_2 b(boolean debug) {
        return this;
    }

    public a_2 a(b_2 listener) {
        return this;
    }

    public void b() {
    }

    public void c(boolean cleanPatches) {
    }
}
