// Stand-in for Kennyc BottomSheet's com.kennyc.bottomsheet.BottomSheetListener (the library is not served here).
package com.kennyc.bottomsheet;

import android.view.MenuItem;

public interface BottomSheetListener {

    void onSheetShown(BottomSheet bottomSheet, Object object);

    void onSheetItemSelected(BottomSheet bottomSheet, MenuItem item, Object object);

    void onSheetDismissed(BottomSheet bottomSheet, Object object, int dismissEvent);
}
