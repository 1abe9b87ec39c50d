/*
 * Draws itself in onDraw and keeps turning by requesting the next frame from there, so no animator
 * or timer is involved. startAngle is the only state carried from frame to frame, and the paint is
 * set up once in init.
 */
package in.evlevo.shortvideoapp.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

/**
 * Indeterminate progress indicator of the Loader: an arc in the theme's accent colour that turns
 * while the view is shown.
 */
public class SimpleArcLoader extends View {

    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final RectF bounds = new RectF();
    /**
     * Measured in degrees. Steps of 6 from 0 keep it between 0 and 354.
     */
    public float startAngle;

    public SimpleArcLoader(Context context) {
        super(context);
        init(context);
    }

    public SimpleArcLoader(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public SimpleArcLoader(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        TypedValue accent = new TypedValue();
        context.getTheme().resolveAttribute(android.R.attr.colorAccent, accent, true);
        paint.setColor(accent.data);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        // The stroke is 4 dp, converted to pixels by the display density.
        paint.setStrokeWidth(4 * getResources().getDisplayMetrics().density);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The oval is inset by a full stroke width on each side so the stroke, which is centred on
        // the oval's edge, stays inside the view.
        float inset = paint.getStrokeWidth();
        bounds.set(getPaddingLeft() + inset, getPaddingTop() + inset,
                getWidth() - getPaddingRight() - inset, getHeight() - getPaddingBottom() - inset);
        // A 270-degree sweep leaves a quarter gap, which makes the turning visible. useCenter
        // false draws only the arc, not a wedge.
        canvas.drawArc(bounds, startAngle, 270, false, paint);
        // Turns a step each frame for as long as the loader is on screen.
        if (isShown()) {
            // Turns six degrees a frame: from 354, the next frame gives 360 % 360 = 0, so a full
            // turn takes 60 frames. Once the view is hidden, no further frame is requested.
            startAngle = (startAngle + 6) % 360;
            postInvalidateOnAnimation();
        }
    }
}
