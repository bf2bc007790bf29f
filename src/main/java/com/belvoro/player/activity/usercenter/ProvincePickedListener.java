/*
 * Applies a province pick. It shows the province name, loads that province's cities from the local
 * database into the activity, and presets the city field. CityPickedListener later indexes the
 * stored cities list, so each new province pick replaces it.
 */
package com.belvoro.player.activity.usercenter;

import android.database.sqlite.SQLiteDatabase;
import android.view.View;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.belvoro.player.daogen.CityProvinceQueries;
import com.belvoro.player.daogen.City;
import com.belvoro.player.daogen.Province;
import com.belvoro.player.utils.ListUtils;

class ProvincePickedListener implements OnOptionsSelectListener {
    final BlankAddressPickerClickListener blankAddressPicker;

    ProvincePickedListener(BlankAddressPickerClickListener blankAddressPicker) {
        this.blankAddressPicker = blankAddressPicker;
    }

    @Override
    public void onOptionsSelect(int options1, int option2, int options3, View v) {
        blankAddressPicker.blankAddressActivity.txtProvince.setText(((Province) blankAddressPicker.blankAddressActivity.provinces.get(options1)).getProvinceName());
        SQLiteDatabase database = blankAddressPicker.blankAddressActivity.cityDbHelper.getDatabase();
        // Cities are looked up by the picked province's id; picking index 2 queries with the id of
        // provinces.get(2).
        blankAddressPicker.blankAddressActivity.cities = CityProvinceQueries.getCitiesByProvince(database, ((Province) blankAddressPicker.blankAddressActivity.provinces.get(options1)).getProvinceId());
        // With no cities the city field repeats the province name; otherwise it shows the first
        // city.
        if (ListUtils.isNotEmpty(blankAddressPicker.blankAddressActivity.cities)) {
            blankAddressPicker.blankAddressActivity.txtCity.setText(((City) blankAddressPicker.blankAddressActivity.cities.get(0)).getCityName());
        } else {
            blankAddressPicker.blankAddressActivity.txtCity.setText(blankAddressPicker.blankAddressActivity.txtProvince.getText());
        }
    }
}
