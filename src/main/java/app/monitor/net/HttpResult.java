/*
 * Pairs a header map with raw body bytes, keeping both references as passed.
 */
package app.monitor.net;

import java.util.HashMap;
import java.util.Map;

public final class HttpResult {
    public Map<String, String> headers;
    public byte[] body;

    public HttpResult(HashMap headers, byte[] body) {
        this.headers = headers;
        this.body = body;
    }
}
