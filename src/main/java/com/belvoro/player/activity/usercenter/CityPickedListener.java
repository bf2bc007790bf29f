/*
 * Applies a city pick to the address form's city field, falling back to the province text when the
 * activity's city list is empty.
 */
package com.belvoro.player.activity.usercenter;

import android.view.View;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.belvoro.player.daogen.City;
import com.belvoro.player.utils.ListUtils;

class CityPickedListener implements OnOptionsSelectListener {
    final BlankAddressPickerListener blankAddressPicker;

    CityPickedListener(BlankAddressPickerListener blankAddressPicker) {
        this.blankAddressPicker = blankAddressPicker;
    }

    @Override
    public void onOptionsSelect(int options1, int option2, int options3, View v) {
        if (ListUtils.isNotEmpty(blankAddressPicker.activity.cities)) {
            // options1 indexes the activity's cities list, so that list must match what the picker
            // shows; picking index 3 shows the name of cities.get(3).
            blankAddressPicker.activity.txtCity.setText(((City) blankAddressPicker.activity.cities.get(options1)).getCityName());
        } else {
            blankAddressPicker.activity.txtCity.setText(blankAddressPicker.activity.txtProvince.getText());
        }
    }
}
