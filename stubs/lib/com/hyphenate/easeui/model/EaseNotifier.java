// Stand-in for EaseUI's EaseNotifier: no status-bar notice, sound or vibration here; it records the messages it
// was asked to notify and the tones it was asked to play.
package com.hyphenate.easeui.model;

import com.hyphenate.chat.EMMessage;

import java.util.ArrayList;
import java.util.List;

public class EaseNotifier {
    private final List<EMMessage> notifiedMessages = new ArrayList<>();
    private int toneCount;

    public synchronized void notify(EMMessage message) {
        notifiedMessages.add(message);
    }

    public synchronized void vibrateAndPlayTone(EMMessage message) {
        toneCount++;
    }

    public synchronized List<EMMessage> getNotifiedMessages() {
        return new ArrayList<>(notifiedMessages);
    }

    public synchronized int getToneCount() {
        return toneCount;
    }
}
