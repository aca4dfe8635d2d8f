// Stand-in for com.google.maps.android.ui.IconGenerator (android-maps-utils, which needs the real Maps
// classes): draws its content view, on its background, into a marker icon bitmap. The label text goes to
// the content view when that is a TextView (the library looks for its own text view id instead).
package com.google.maps.android.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

public class IconGenerator {
    private final Context context;
    private final FrameLayout container;
    private TextView textView;

    public IconGenerator(Context context) {
        this.context = context;
        this.container = new FrameLayout(context);
    }

    public void setContentView(View contentView) {
        container.removeAllViews();
        container.addView(contentView);
        textView = contentView instanceof TextView ? (TextView) contentView : null;
    }

    public void setTextAppearance(int resid) {
        if (textView != null) textView.setTextAppearance(context, resid);
    }

    public void setBackground(Drawable background) {
        container.setBackground(background);
        if (background != null) {
            Rect padding = new Rect();
            background.getPadding(padding);
            container.setPadding(padding.left, padding.top, padding.right, padding.bottom);
        } else {
            container.setPadding(0, 0, 0, 0);
        }
    }

    public Bitmap makeIcon(CharSequence text) {
        if (textView != null) textView.setText(text);
        int measureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        container.measure(measureSpec, measureSpec);
        int width = Math.max(1, container.getMeasuredWidth());
        int height = Math.max(1, container.getMeasuredHeight());
        container.layout(0, 0, width, height);
        Bitmap icon = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        icon.eraseColor(Color.TRANSPARENT);
        container.draw(new Canvas(icon));
        return icon;
    }
}
