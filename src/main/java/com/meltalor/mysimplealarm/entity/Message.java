/*
 * Carries a key string and an alarm UUID; only the UUID has a getter, so the key can be read only
 * through toString.
 */
package com.meltalor.mysimplealarm.entity;

import java.util.UUID;

/**
 * EventBus event: the alarm with this id has changed.
 */
public class Message {
    private String key;
    private UUID alarmId;

    public Message(String key, UUID alarmId) {
        this.key = key;
        this.alarmId = alarmId;
    }

    public UUID getAlarmId() {
        return alarmId;
    }

    @Override
    public String toString() {
        return "Message{" +
                "key='" + key + '\'' +
                ", alarmId=" + alarmId +
                '}';
    }
}
