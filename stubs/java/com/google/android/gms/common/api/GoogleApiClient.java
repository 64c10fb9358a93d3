// Stand-in for Google Play services' GoogleApiClient (sign-in service): connect() signs in at once
// and calls back; there is no account and no server behind it.
package com.google.android.gms.common.api;

import android.content.Context;

public class GoogleApiClient {
    private final ConnectionCallbacks callbacks;
    private boolean connected = false;

    public interface ConnectionCallbacks {
        void onConnected(android.os.Bundle connectionHint);
    }

    private GoogleApiClient(ConnectionCallbacks callbacks) {
        this.callbacks = callbacks;
    }

    public static class Builder {
        private ConnectionCallbacks callbacks;

        public Builder(Context context) {
        }

        public Builder addConnectionCallbacks(ConnectionCallbacks callbacks) {
            this.callbacks = callbacks;
            return this;
        }

        public GoogleApiClient build() {
            return new GoogleApiClient(callbacks);
        }
    }

    public void connect() {
        if (!connected) {
            connected = true;
            callbacks.onConnected(null);
        }
    }

    public void disconnect() {
        connected = false;
    }

    public boolean isConnected() {
        return connected;
    }
}
