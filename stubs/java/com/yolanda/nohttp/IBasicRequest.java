// Stands in for NoHttp's IBasicRequest (com.yolanda.nohttp), which no registry serves.
package com.yolanda.nohttp;

public interface IBasicRequest {
    String url();
}
