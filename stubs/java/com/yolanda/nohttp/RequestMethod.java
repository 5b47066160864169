// Stands in for NoHttp's RequestMethod (com.yolanda.nohttp), which no registry serves.
package com.yolanda.nohttp;

public enum RequestMethod {
    GET, POST
}
