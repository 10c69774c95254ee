/*
 * Serves contribution-grid levels straight from a jagged array of boxed numbers. The row count is
 * the outer length and the column count is the longest row, so rows {1, 2} and {3} give a 2-by-2
 * grid whose cell (1, 1) reads 0.
 */
package com.meltalor.mysimplealarm.Adapter;

/**
 * Levels given as rows of numbers. Short rows and null cells count as level 0.
 */
public class IntArraysContributionsViewAdapter extends BaseContributionsViewAdapter {
    private Integer[][] arrays = new Integer[0][];

    public void setArrays(Integer[][] arrays) {
        this.arrays = arrays;
    }

    @Override
    public int getRowCount() {
        return arrays.length;
    }

    @Override
    public int getColumnCount() {
        int columns = 0;
        for (Integer[] row : arrays) {
            columns = Math.max(columns, row.length);
        }
        return columns;
    }

    @Override
    public int getLevel(int row, int column) {
        if (column >= arrays[row].length || arrays[row][column] == null) {
            return 0;
        }
        return arrays[row][column];
    }
}
