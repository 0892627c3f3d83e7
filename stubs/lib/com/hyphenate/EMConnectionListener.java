// Stand-in for Hyphenate IM's EMConnectionListener: told when the in-memory IM client connects or disconnects.
package com.hyphenate;

public interface EMConnectionListener {
    void onConnected();

    void onDisconnected(int error);
}
