/*
 * Builds its four children in code in init, which every constructor calls, so the view behaves the
 * same whether inflated from XML or created in code. The children are stacked in the order image,
 * title, subtitle, button, with dp sizes converted by the display density. Screens fill the view
 * through the setters and react to the button through setOnRetryListener. A click with no listener
 * set does nothing.
 */
package in.evlevo.shortvideoapp.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import in.evlevo.shortvideoapp.R;

/**
 * Error and empty-state view: an image, a title, a subtitle and a retry button, stacked and
 * centred. The screens fill it in and show it in place of their list.
 */
public class ErrorView extends LinearLayout {

    public interface OnRetryListener {
        void onRetry();
    }

    public ImageView imageView;
    public TextView titleView;
    public TextView subtitleView;
    public Button retryButton;
    /**
     * May be null; the button's click handler checks for that before calling it.
     */
    public OnRetryListener onRetryListener;

    public ErrorView(Context context) {
        super(context);
        init(context);
    }

    public ErrorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ErrorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        // At density 2.0, dp(16) gives 32 pixels of padding on every side.
        int padding = dp(16);
        setPadding(padding, padding, padding, padding);

        imageView = new ImageView(context);
        // A fixed 120 dp square, the only child not sized by its content.
        addView(imageView, new LayoutParams(dp(120), dp(120)));

        titleView = new TextView(context);
        titleView.setGravity(Gravity.CENTER);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        titleView.setTypeface(Typeface.DEFAULT_BOLD);
        titleView.setPadding(0, dp(12), 0, 0);
        addView(titleView);

        subtitleView = new TextView(context);
        subtitleView.setGravity(Gravity.CENTER);
        subtitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        subtitleView.setPadding(0, dp(8), 0, 0);
        addView(subtitleView);

        retryButton = new Button(context);
        // The default label, which setRetryButtonText replaces.
        retryButton.setText(R.string.retry_button_text);
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.topMargin = dp(16);
        addView(retryButton, params);
        // The listener is read at click time, so one set after init still takes effect.
        retryButton.setOnClickListener(v -> {
            if (onRetryListener != null) {
                onRetryListener.onRetry();
            }
        });
    }

    private int dp(int value) {
        // Rounds to the nearest pixel: 16 dp at density 1.33 is 21.28, which gives 21 px.
        return Math.round(value * getResources().getDisplayMetrics().density);
    }

    public void setOnRetryListener(OnRetryListener listener) {
        onRetryListener = listener;
    }

    /**
     * Setting an image also shows it, since the same view may have hidden it for an empty state.
     */
    public void setImage(int drawableRes) {
        imageView.setImageResource(drawableRes);
        imageView.setVisibility(VISIBLE);
    }

    public void setImageVisibility(int visibility) {
        // Takes View.VISIBLE, INVISIBLE or GONE. GONE also frees the image's 120 dp of space, so
        // the text moves up.
        imageView.setVisibility(visibility);
    }

    public void setTitle(int stringRes) {
        titleView.setText(stringRes);
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

    public void setSubtitle(String subtitle) {
        subtitleView.setText(subtitle);
    }

    public void setRetryButtonText(int stringRes) {
        retryButton.setText(stringRes);
    }

    public void setRetryButtonText(String text) {
        retryButton.setText(text);
    }

    public void setRetryButtonVisible(boolean visible) {
        // Uses GONE rather than INVISIBLE, so a hidden button leaves no gap below the subtitle.
        retryButton.setVisibility(visible ? VISIBLE : GONE);
    }
}
