// Stand-in for the Taobao hotfix patch-load listener (not served).
package com.taobao.hotfix;

public abstract class b_2 {
    public abstract void a(int mode, int code, String info, int handlePatchVersion);
}
