// Stand-in for Hyphenate IM's EMConversationListener: told when the conversations change.
package com.hyphenate;

public interface EMConversationListener {
    void onCoversationUpdate();
}
