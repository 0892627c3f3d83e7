// Stand-in for EaseUI's EaseNotifier: no status-bar notice, sound or vibration here; both calls do nothing.
package com.hyphenate.easeui.model;

import com.hyphenate.chat.EMMessage;

public class EaseNotifier {
    public void notify(EMMessage message) {
    }

    public void vibrateAndPlayTone(EMMessage message) {
    }
}
