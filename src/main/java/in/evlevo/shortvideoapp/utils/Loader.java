/*
 * A full-screen loading overlay: a RelativeLayout that inflates its own loader layout into itself
 * and binds the progress arc, the background card and the message text with ButterKnife. An
 * optional loaderText XML attribute sets the starting message, parsed as HTML. Later, callers
 * change the message through setText and the card colour through setBackgroundColor.
 */
package in.evlevo.shortvideoapp.utils;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Html;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.ButterKnife;

import in.evlevo.shortvideoapp.R;
import in.evlevo.shortvideoapp.widget.SimpleArcLoader;

public class Loader extends RelativeLayout {

    @BindView(R.id.progressBar)
    public SimpleArcLoader mprogressBar;

    @BindView(R.id.mainBox)
    public CardView mLoaderBG;

    @BindView(R.id.txtLoader)
    public TextView mtxtMessage;

    public Loader(Context context) {
        super(context);
        init(context, null);
    }

    public Loader(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public Loader(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    /**
     * Inflation must come before ButterKnife.bind, because binding looks the ids up among the
     * children that inflate has just attached to this layout. attrs is null only when the view is
     * built from code, and then the attribute block is skipped.
     */
    public final void init(Context context, AttributeSet attrs) {
        LayoutInflater li = LayoutInflater.from(context);
        li.inflate(R.layout.fandroid_loader, this, true);
        ButterKnife.bind(this);

        if (attrs != null) {
            TypedArray styledAttributes = context.obtainStyledAttributes(attrs, R.styleable.Loader);
            // The loop covers only the attributes actually set in XML, so a layout without
            // loaderText keeps the text defined in the inflated layout.
            for (int i = 0; i < styledAttributes.length(); i++) {
                int index = styledAttributes.getIndex(i);
                switch (index) {
                    case R.styleable.Loader_loaderText:
                        // The string is parsed as HTML, so simple markup in the attribute styles
                        // the message.
                        mtxtMessage.setText(Html.fromHtml(styledAttributes.getString(index)));
                        break;
                }
            }
            styledAttributes.recycle();
        }
    }

    @Override
    public boolean isInEditMode() {
        return true;
    }

    @Override
    public void setBackgroundColor(int color) {
        // The colour goes to the inner card rather than to this layout, so the area around the
        // card keeps its own background.
        mLoaderBG.setBackgroundColor(color);
    }

    public void setText(String message) {
        mtxtMessage.setText(message);
    }
}
