package com.meltalor.mysimplealarm.entity;

/**
 * A number in a grid of numbers (days of the month, months) and whether it is selected.
 */
public class MyNumber {
    private int value;
    private boolean selected;

    public MyNumber(int value, boolean selected) {
        this.value = value;
        this.selected = selected;
    }

    public int getValue() {
        return value;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    @Override
    public String toString() {
        return "MyNumber{" +
                "value=" + value +
                ", selected=" + selected +
                '}';
    }
}
