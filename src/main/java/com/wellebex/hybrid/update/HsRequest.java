package com.wellebex.hybrid.update;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;

import java.net.URI;
import java.net.URISyntaxException;
import java.util.HashMap;
import java.util.Vector;

import org.apache.http.Header;

/**
 * One HTTP request of an HsNetClient: address, method (0 get, 1 post), headers and parameters,
 * and the listeners told what becomes of it.
 */
public class HsRequest {

    public String protocol = "http";

    /**
     * 0 = GET, 1 = POST
     */
    public int method = 0;

    public HashMap<String, String> headers = new HashMap<String, String>();

    public HashMap<String, String> params = new HashMap<String, String>();

    private final String url;

    private final Vector<HsRequestListener> listeners = new Vector<HsRequestListener>();

    public HsRequest(String url) {
        this.url = url;
        int colon = url == null ? -1 : url.indexOf(':');
        if (colon > 0) {
            protocol = url.substring(0, colon).toLowerCase();
            // https goes the same way as http
            if (protocol.equals("https")) {
                protocol = "http";
            }
        }
    }

    public URI getURI() {
        try {
            return new URI(url);
        } catch (URISyntaxException e) {
            ThrowableExtension.printStackTrace(e);
            return URI.create("");
        }
    }

    public void addListener(HsRequestListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeListener(HsRequestListener listener) {
        listeners.remove(listener);
    }

    public void notifyListeners(byte[] data) {
        for (HsRequestListener listener : listeners) {
            listener.onData(data);
        }
    }

    public void notifyHeaderListeners(Header[] headers) {
        for (HsRequestListener listener : listeners) {
            listener.onHeaderData(headers);
        }
    }

    public void notifyProgressListeners(long received, long total) {
        for (HsRequestListener listener : listeners) {
            listener.onProgress(received, total);
        }
    }

    public void notifyErrorListeners(Object error) {
        for (HsRequestListener listener : listeners) {
            listener.onError(error);
        }
    }

    /**
     * Drops the listeners of a request that will not be sent.
     */
    public void destory() {
        listeners.clear();
    }
}
