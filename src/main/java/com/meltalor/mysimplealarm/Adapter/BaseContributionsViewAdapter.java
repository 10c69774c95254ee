package com.meltalor.mysimplealarm.Adapter;

/**
 * Cells of a TContributionsView: how many rows and columns, and the level (0 to 4) of each.
 */
public abstract class BaseContributionsViewAdapter {

    public abstract int getRowCount();

    public abstract int getColumnCount();

    public abstract int getLevel(int row, int column);
}
