// Stand-in for the AnimatedCircleLoadingView library's view, which no registry here serves: a
// View made from XML that draws a plain circle once startDeterminate() has started its drawing.
package com.github.jlmd.animatedcircleloadingview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class AnimatedCircleLoadingView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean determinate;

    public AnimatedCircleLoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.rgb(0, 150, 136));
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(12);
    }

    public void startDeterminate() {
        determinate = true;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (determinate) {
            float radius = Math.min(getWidth(), getHeight()) / 2f - paint.getStrokeWidth();
            canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, radius, paint);
        }
    }
}
