/*
 * Stand-in of the picker library's option-chosen callback (com.bigkoo.pickerview) for this project.
 */
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface OnOptionsSelectListener {

    /** options1 is the chosen index of the first column; the others are 0 for one-column pickers. */
    void onOptionsSelect(int options1, int options2, int options3, View v);
}
