// Stand-in for Kennyc BottomSheet's com.kennyc.bottomsheet.BottomSheet and its Builder (the library is not served
// here): a bottom-sheet dialog listing the menu's items, each with its icon and title. The listener hears when
// the sheet is shown, which item was chosen (the sheet then closes) and when the sheet is dismissed.
package com.kennyc.bottomsheet;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetDialog;

public class BottomSheet extends BottomSheetDialog {

    // The library's dismiss event for a sheet closed by an item choice, the back key or a touch outside.
    private static final int DISMISS_EVENT_MANUAL = -5;

    private BottomSheet(Context context, Menu menu, final BottomSheetListener listener) {
        super(context);
        // Views take the dialog's theme.
        Context themed = getContext();
        float density = themed.getResources().getDisplayMetrics().density;
        int padding = (int) (16 * density);
        TypedValue rowBackground = new TypedValue();
        themed.getTheme().resolveAttribute(android.R.attr.selectableItemBackground, rowBackground, true);

        LinearLayout list = new LinearLayout(themed);
        list.setOrientation(LinearLayout.VERTICAL);
        list.setPadding(0, padding / 2, 0, padding / 2);
        for (int i = 0; i < menu.size(); i++) {
            final MenuItem item = menu.getItem(i);
            TextView row = new TextView(themed);
            row.setText(item.getTitle());
            row.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            row.setCompoundDrawablesRelativeWithIntrinsicBounds(item.getIcon(), null, null, null);
            row.setCompoundDrawablePadding(2 * padding);
            row.setGravity(Gravity.CENTER_VERTICAL);
            row.setMinHeight((int) (48 * density));
            row.setPadding(padding, 0, padding, 0);
            row.setBackgroundResource(rowBackground.resourceId);
            row.setOnClickListener(v -> {
                listener.onSheetItemSelected(this, item, null);
                dismiss();
            });
            list.addView(row, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        setContentView(list);
        setOnShowListener(dialog -> listener.onSheetShown(this, null));
        setOnDismissListener(dialog -> listener.onSheetDismissed(this, null, DISMISS_EVENT_MANUAL));
    }

    public static class Builder {

        private final Context context;
        private Menu menu;
        private BottomSheetListener listener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setMenu(Menu menu) {
            this.menu = menu;
            return this;
        }

        public Builder setListener(BottomSheetListener listener) {
            this.listener = listener;
            return this;
        }

        public BottomSheet show() {
            BottomSheet sheet = new BottomSheet(context, menu, listener);
            sheet.show();
            return sheet;
        }
    }
}
