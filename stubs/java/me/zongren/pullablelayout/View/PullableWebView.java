// Stands in for the pullablelayout library (me.zongren.pullablelayout), which is not served.
package me.zongren.pullablelayout.View;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * A WebView for a PullableLayout.
 */
public class PullableWebView extends WebView {

    public PullableWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
