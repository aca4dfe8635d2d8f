// Stand-in for com.google.maps.android.ui.SquareTextView (android-maps-utils, which needs the real Maps
// classes): a TextView measured square, its text centred in the square, as in the library.
package com.google.maps.android.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.widget.TextView;

public class SquareTextView extends TextView {
    private int offsetTop = 0;
    private int offsetLeft = 0;

    public SquareTextView(Context context) {
        super(context);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = getMeasuredWidth();
        int height = getMeasuredHeight();
        int dimension = Math.max(width, height);
        if (width > height) {
            offsetTop = width - height;
            offsetLeft = 0;
        } else {
            offsetTop = 0;
            offsetLeft = height - width;
        }
        setMeasuredDimension(dimension, dimension);
    }

    @Override
    public void draw(Canvas canvas) {
        canvas.translate(offsetLeft / 2, offsetTop / 2);
        super.draw(canvas);
    }
}
