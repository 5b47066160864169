/*
 * HttpRequest subclass that signs itself while it is being constructed. Each constructor records
 * the method name and url before calling signRequest. signRequest sets the token, key, timestamp,
 * nonce, Accept and Content-Type headers, then adds x-ca-signature computed from those values. The
 * signature covers no request parameters or body, only the method, two headers, the nonce, the
 * timestamp and the url path.
 */
package com.quatevex.yishopseller.request;

import com.baidu.speech.utils.MD5Util;
import com.quatevex.common.event.HttpRequest;
import com.quatevex.yishopseller.Util.CancelReasonConfig;
import com.yolanda.nohttp.IBasicRequest;
import com.yolanda.nohttp.RequestMethod;

import java.util.UUID;

public class SignedRequest extends HttpRequest {
    String httpMethod = "GET";
    String url;

    public SignedRequest(String url, int what) {
        super(url, what);
        this.url = url;
        signRequest();
    }

    public SignedRequest(String url, int what, RequestMethod method) {
        super(url, what, method);
        // Any method other than POST is signed as GET.
        this.httpMethod = method == RequestMethod.POST ? "POST" : "GET";
        this.url = url;
        signRequest();
    }

    // Adds the auth headers and an MD5 signature over method, headers, nonce, timestamp and path
    private void signRequest() {
        // A fresh millisecond timestamp and a random UUID nonce make each request sign a different
        // string.
        long currentTimeStamp = System.currentTimeMillis();
        String timestemp = ""+currentTimeStamp;
        String nonce = UUID.randomUUID().toString();
        // The token is read when the request is constructed, so a token stored afterwards is not
        // sent with this request.
        setHeader("token", CancelReasonConfig.getInstance().lbsToken);
        setHeader("x-ca-key", "YOUR_APP_KEY");
        setHeader("x-ca-timestamp", timestemp);
        setHeader("x-ca-nonce", nonce);
        setHeader("Accept", "*/*");
        setHeader("Content-Type", "application/json; charset=utf-8");

        StringBuffer sb = new StringBuffer();
        sb.append(httpMethod).append("\n");
        sb.append(headers().getValue("Accept", 0)).append("\n");
        sb.append(headers().getValue("Content-Type", 0)).append("\n");
        sb.append("x-ca-nonce:"+nonce).append("\n");
        sb.append("x-ca-timestamp:"+timestemp).append("\n");
        // The lbsapi base prefix is removed so that only the remaining path is signed, for example
        // /order/list. A url without that prefix is signed in full.
        sb.append(url.replace("http://m.shop.example/lbsapi",""));
        StringBuffer temp = new StringBuffer();
        String contentMd5 = MD5Util.toMd5(sb.toString().getBytes(), false);
        temp.append(contentMd5).append("YOUR_SIGNATURE_SECRET");
        // This is a double hash: the MD5 of the newline-joined string is followed by the secret,
        // and that combined text is hashed again.
        String signature = MD5Util.toMd5(temp.toString().getBytes(), false);
        setHeader("x-ca-signature", signature);
    }

    @Override
    public IBasicRequest setDefineRequestBodyForJson(String json) {
        return super.setDefineRequestBodyForJson(json);
    }
}
