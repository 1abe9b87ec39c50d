// Stand-in for Kennyc BottomSheet's com.kennyc.bottomsheet.menu.BottomSheetMenu (the library is not served here):
// a Menu the app fills in code and hands to BottomSheet.Builder.setMenu. AppCompat's MenuBuilder holds the items.
package com.kennyc.bottomsheet.menu;

import android.annotation.SuppressLint;
import android.content.Context;

import androidx.appcompat.view.menu.MenuBuilder;

@SuppressLint("RestrictedApi")
public class BottomSheetMenu extends MenuBuilder {

    public BottomSheetMenu(Context context) {
        super(context);
    }
}
