// Stand-in for the Weibo SDK's share message (com.sina.weibo.sdk is not served).
package com.sina.weibo.sdk.api;

public class WeiboMultiMessage {
    public WebpageObject mediaObject;
}
