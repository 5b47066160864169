package com.quatevex.common.event;

import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.StringRequest;

/**
 * A request of the app: its what (an HttpAction code) routes the answer back to the page, and
 * doubles as the sign a pending duplicate is cancelled by. The public flags are read by the pages
 * that queue it.
 */
public class HttpRequest extends StringRequest {
    private final int what;
    public boolean showLoading;
    public boolean loading;
    public boolean hideLoading;
    public boolean showProgress;
    public boolean showToast = true;
    public boolean refresh;
    public boolean jsonBody;
    public boolean cacheEnabled;
    public boolean isCache;
    public boolean useCache;
    public boolean needSign;
    public boolean signRequired;
    public boolean signed;
    public boolean isSigned;

    public HttpRequest(String url, int what) {
        this(url, what, RequestMethod.GET);
    }

    public HttpRequest(String url, int what, RequestMethod method) {
        super(url, method);
        this.what = what;
    }

    public int getWhat() {
        return what;
    }

    public int getSign() {
        return what;
    }

    public void setShowLoading(boolean showLoading) {
        this.showLoading = showLoading;
        this.loading = showLoading;
    }

    /**
     * Marks the request as the page's ajax call, as the seller web API expects.
     */
    public void setAjax(boolean ajax) {
        if (ajax) {
            setHeader("X-Requested-With", "XMLHttpRequest");
        }
    }

    public void setCacheable(boolean cacheable) {
        this.cacheEnabled = cacheable;
    }

    public void setCacheEnabled(boolean cacheEnabled) {
        this.cacheEnabled = cacheEnabled;
    }
}
