package com.meltalor.mysimplealarm.entity;

/**
 * EventBus event: a database backup or restore has finished; message says which.
 */
public class MessageForDataBaseBackup {
    private String message;

    public MessageForDataBaseBackup(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }

    @Override
    public String toString() {
        return "MessageForDataBaseBackup{" +
                "message='" + message + '\'' +
                '}';
    }
}
