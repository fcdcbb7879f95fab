package com.vr9.cv62.tvl.bean;

/**
 * Posted on EventBus: needEvent true opens the file tab, false means the pro state changed.
 */
public class UpdateDocEvent {

    public boolean needEvent;

    public UpdateDocEvent(boolean needEvent) {
        this.needEvent = needEvent;
    }
}
