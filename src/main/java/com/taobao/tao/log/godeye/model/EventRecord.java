/*
 * Holds a timestamp, an event name and an arbitrary value; the no-argument constructor leaves all
 * three null.
 */
package com.taobao.tao.log.godeye.model;

public class EventRecord {

    private Long timestamp;

    private String event;

    private Object value;

    public EventRecord() {
    }

    public EventRecord(Long timestamp, String event, Object value) {
        this.timestamp = timestamp;
        this.event = event;
        this.value = value;
    }
}
