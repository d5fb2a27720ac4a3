// Stands in for KJFrameForAndroid's HttpConfig: the KJHttp settings (timeout in ms).
package org.kymjs.kjframe.http;

public class HttpConfig {
    public static int TIMEOUT = 5000;
}
