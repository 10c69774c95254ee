/*
 * Measures to the adapter's row and column counts times the cell pitch, and on each draw asks the
 * adapter for every cell's level and paints it in the matching colour. Sizes and colours are read
 * once from the styled attributes in the constructor, so they cannot change later; setAdapter is
 * the only call that triggers a new measure and draw.
 */
package com.meltalor.mysimplealarm.customview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.meltalor.mysimplealarm.Adapter.BaseContributionsViewAdapter;
import com.meltalor.mysimplealarm.R;

/**
 * Grid of cells, each coloured by its level from 0 to 4, as its adapter gives them by row and
 * column. The colours are the contributions_color_0..4 attributes (by default the heat map's
 * colours); cells are contributions_item_width by contributions_item_height, contributions_item_space
 * apart, and round with contributions_use_circle. The grid sits centred in the view's height.
 */
public class TContributionsView extends View {
    /**
     * Indexed by level; onDraw clamps levels to 0..4 so the index stays in range.
     */
    private final int[] colours = new int[5];
    private final float itemWidth;
    private final float itemHeight;
    private final float itemSpace;
    private final boolean useCircle;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Null until setAdapter; rows and columns then count as zero, so nothing is drawn and the size
     * is just the padding.
     */
    private BaseContributionsViewAdapter adapter;

    public TContributionsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.TContributionsView);
        colours[0] = a.getColor(R.styleable.TContributionsView_contributions_color_0, GitHubContributionView.LEVEL_COLOURS[0]);
        colours[1] = a.getColor(R.styleable.TContributionsView_contributions_color_1, GitHubContributionView.LEVEL_COLOURS[1]);
        colours[2] = a.getColor(R.styleable.TContributionsView_contributions_color_2, GitHubContributionView.LEVEL_COLOURS[2]);
        colours[3] = a.getColor(R.styleable.TContributionsView_contributions_color_3, GitHubContributionView.LEVEL_COLOURS[3]);
        colours[4] = a.getColor(R.styleable.TContributionsView_contributions_color_4, GitHubContributionView.LEVEL_COLOURS[4]);
        itemWidth = a.getDimension(R.styleable.TContributionsView_contributions_item_width, 10 * density);
        itemHeight = a.getDimension(R.styleable.TContributionsView_contributions_item_height, 10 * density);
        itemSpace = a.getDimension(R.styleable.TContributionsView_contributions_item_space, 2 * density);
        useCircle = a.getBoolean(R.styleable.TContributionsView_contributions_use_circle, false);
        // Returns the TypedArray to its pool; it must not be read after this.
        a.recycle();
    }

    public void setAdapter(BaseContributionsViewAdapter adapter) {
        this.adapter = adapter;
        // The adapter's counts change the size, so both a new measure and a redraw are needed.
        requestLayout();
        invalidate();
    }

    private int rows() {
        return adapter == null ? 0 : adapter.getRowCount();
    }

    private int columns() {
        return adapter == null ? 0 : adapter.getColumnCount();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Each cell adds its size plus one space, trailing space included; e.g. 52 columns of 10dp
        // with 2dp space need 624dp plus padding.
        int width = (int) (getPaddingLeft() + getPaddingRight() + columns() * (itemWidth + itemSpace));
        int height = (int) (getPaddingTop() + getPaddingBottom() + rows() * (itemHeight + itemSpace));
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float gridHeight = rows() * (itemHeight + itemSpace) - itemSpace;
        // Centres the grid vertically but never above the top padding; gridHeight drops the space
        // after the last row, e.g. 7 rows of 10dp with 2dp space give 82dp.
        float top = Math.max(getPaddingTop(), (getHeight() - gridHeight) / 2f);
        for (int row = 0; row < rows(); row++) {
            for (int column = 0; column < columns(); column++) {
                // Levels from the adapter are clamped, so 7 draws as 4 and -1 as 0.
                int level = Math.max(0, Math.min(4, adapter.getLevel(row, column)));
                paint.setColor(colours[level]);
                float left = getPaddingLeft() + column * (itemWidth + itemSpace);
                float cellTop = top + row * (itemHeight + itemSpace);
                if (useCircle) {
                    // The circle fits the shorter side of the cell and sits at its centre.
                    canvas.drawCircle(left + itemWidth / 2f, cellTop + itemHeight / 2f,
                            Math.min(itemWidth, itemHeight) / 2f, paint);
                } else {
                    canvas.drawRect(left, cellTop, left + itemWidth, cellTop + itemHeight, paint);
                }
            }
        }
    }
}
