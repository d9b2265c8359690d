package com.zalo.gitlabmobile.notification;

import ai.fenvavex.pureplayer.notification.EventKey;

/**
 * An event posted on the EventBus, identified by its key.
 */
public class MessageEvent {
    private final EventKey key;

    /**
     * The three extra arguments are not kept; every caller passes null.
     */
    public MessageEvent(EventKey key, Object a, Object b, Object c) {
        this.key = key;
    }
}
