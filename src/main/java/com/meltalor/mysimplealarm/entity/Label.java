package com.meltalor.mysimplealarm.entity;

import java.util.UUID;

/**
 * A label that groups alarms; stored in r_label. A label made with a title gets a new uuid, by
 * which a caller finds the row again after the insert has given it an id.
 */
public class Label {
    public long id;
    private UUID uuid; //标签UUID
    private String title; //标签名
    private boolean canBeDeleted = true; //是否可删除

    public Label() {
    }

    public Label(String title) {
        this.uuid = UUID.randomUUID();
        this.title = title;
    }

    public UUID getUuid() {
        return uuid;
    }

    public void setUuid(UUID uuid) {
        this.uuid = uuid;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public boolean isCanBeDeleted() {
        return canBeDeleted;
    }

    public void setCanBeDeleted(boolean canBeDeleted) {
        this.canBeDeleted = canBeDeleted;
    }

    @Override
    public String toString() {
        return "Label{" +
                "id=" + id +
                ", uuid=" + uuid +
                ", title='" + title + '\'' +
                ", canBeDeleted=" + canBeDeleted +
                '}';
    }
}
