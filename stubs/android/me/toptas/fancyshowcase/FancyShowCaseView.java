// Stand-in for FancyShowCaseView's me.toptas.fancyshowcase.FancyShowCaseView and its Builder (the library is not
// served here): an overlay added to the activity's decor view that dims the screen except a circle or rounded
// rectangle around the focused view (with a border), and shows the title next to it. A tap anywhere removes it.
package me.toptas.fancyshowcase;

import android.app.Activity;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

public class FancyShowCaseView extends FrameLayout {

    private static final int DIM_COLOR = 0xBB000000;

    private final Activity activity;
    private final View focusView;
    private final FocusShape focusShape;
    private final int focusBorderColor;
    private final int focusBorderSize;
    private final TextView titleView;
    private final RectF focusRect = new RectF();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean hasFocus;

    /** Set by FancyShowCaseQueue to show the next showcase after this one is dismissed. */
    Runnable queueListener;

    private FancyShowCaseView(Activity activity, String title, View focusView, FocusShape focusShape,
                              int focusBorderColor, int focusBorderSize) {
        super(activity);
        this.activity = activity;
        this.focusView = focusView;
        this.focusShape = focusShape;
        this.focusBorderColor = focusBorderColor;
        this.focusBorderSize = focusBorderSize;
        setWillNotDraw(false);
        setOnClickListener(v -> hide());
        titleView = new TextView(activity);
        titleView.setText(title);
        titleView.setTextColor(Color.WHITE);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
        titleView.setGravity(Gravity.CENTER);
        int padding = dp(16);
        titleView.setPadding(padding, 0, padding, 0);
    }

    /** Adds the overlay once the focused view has been laid out. */
    public void show() {
        final ViewGroup decorView = (ViewGroup) activity.getWindow().getDecorView();
        decorView.post(() -> {
            LayoutParams titleParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT,
                    Gravity.CENTER);
            hasFocus = focusView != null && focusView.getWidth() > 0;
            if (hasFocus) {
                int[] location = new int[2];
                focusView.getLocationInWindow(location);
                int margin = dp(4);
                focusRect.set(location[0] - margin, location[1] - margin,
                        location[0] + focusView.getWidth() + margin, location[1] + focusView.getHeight() + margin);
                if (focusShape == FocusShape.CIRCLE) {
                    float radius = (float) Math.hypot(focusRect.width(), focusRect.height()) / 2;
                    focusRect.set(focusRect.centerX() - radius, focusRect.centerY() - radius,
                            focusRect.centerX() + radius, focusRect.centerY() + radius);
                }
                // The title goes below a focus in the upper half of the screen, above one in the lower half.
                if (focusRect.centerY() < decorView.getHeight() / 2f) {
                    titleParams.gravity = Gravity.TOP;
                    titleParams.topMargin = (int) focusRect.bottom + dp(24);
                } else {
                    titleParams.gravity = Gravity.BOTTOM;
                    titleParams.bottomMargin = decorView.getHeight() - (int) focusRect.top + dp(24);
                }
            }
            addView(titleView, titleParams);
            decorView.addView(this, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        });
    }

    private void hide() {
        ((ViewGroup) getParent()).removeView(this);
        if (queueListener != null) {
            queueListener.run();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The even-odd path leaves the focus shape cut out of the dimmed screen.
        Path dimmed = new Path();
        dimmed.setFillType(Path.FillType.EVEN_ODD);
        dimmed.addRect(0, 0, getWidth(), getHeight(), Path.Direction.CW);
        Path focus = new Path();
        if (hasFocus) {
            if (focusShape == FocusShape.CIRCLE) {
                focus.addOval(focusRect, Path.Direction.CW);
            } else {
                focus.addRoundRect(focusRect, dp(8), dp(8), Path.Direction.CW);
            }
            dimmed.addPath(focus);
        }
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(DIM_COLOR);
        canvas.drawPath(dimmed, paint);
        if (hasFocus && focusBorderSize > 0) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(focusBorderSize);
            paint.setColor(focusBorderColor);
            canvas.drawPath(focus, paint);
        }
    }

    private int dp(int value) {
        return (int) (value * getResources().getDisplayMetrics().density);
    }

    public static class Builder {

        private final Activity activity;
        private String title;
        private View focusView;
        private FocusShape focusShape = FocusShape.CIRCLE;
        private int focusBorderColor;
        private int focusBorderSize;

        public Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder title(String title) {
            this.title = title;
            return this;
        }

        public Builder focusBorderColor(int focusBorderColor) {
            this.focusBorderColor = focusBorderColor;
            return this;
        }

        public Builder focusBorderSize(int focusBorderSize) {
            this.focusBorderSize = focusBorderSize;
            return this;
        }

        public Builder focusOn(View focusView) {
            this.focusView = focusView;
            return this;
        }

        public Builder focusShape(FocusShape focusShape) {
            this.focusShape = focusShape;
            return this;
        }

        public FancyShowCaseView build() {
            return new FancyShowCaseView(activity, title, focusView, focusShape, focusBorderColor, focusBorderSize);
        }
    }
}
