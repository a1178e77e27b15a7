/*
 * A replacement written for this project (no registry serves Android-PickerView), written from the
 * app's callers: told the positions the user confirmed in the three columns of an OptionsPickerView.
 */
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface OnOptionsSelectListener {
    /** Positions in the first, second and third column; v: the confirm button. */
    void onOptionsSelect(int options1, int options2, int options3, View v);
}
