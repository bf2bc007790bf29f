/*
 * Fills the address form with the saved address the server returns. On success it finds the
 * province whose id matches the model and shows its name. It then reloads the activity's city list
 * for that province from the local database and shows the matching city name. Last, it puts the
 * street address into the edit box with the cursor at the end. The refreshed cities list is shared
 * with the activity and later fed to the city picker.
 */
package com.belvoro.player.activity.usercenter;

import android.database.sqlite.SQLiteDatabase;

import com.belvoro.player.daogen.CityProvinceQueries;
import com.belvoro.player.http.BaseObserver;
import com.belvoro.player.http.LoadingView;
import com.belvoro.player.model.UserAddressInfoModel;
import com.belvoro.player.utils.ListUtils;

class BlankAddressLoadCallback extends BaseObserver<UserAddressInfoModel> {
    final BlankAddressActivity activity;

    BlankAddressLoadCallback(BlankAddressActivity activity, LoadingView loadingView) {
        super(loadingView);
        this.activity = activity;
    }

    @Override
    protected void onSuccess(UserAddressInfoModel model) {
        // With no provinces loaded, the province and city labels are left as they are and only the
        // street address is filled.
        if (ListUtils.isNotEmpty(this.activity.provinces)) {
            int provinceCount = this.activity.provinces.size();
            for (int i = 0; i < provinceCount; i++) {
                if (this.activity.provinces.get(i).getProvinceId().equals(model.getProvinceid())) {
                    // 匹配省
                    this.activity.txtProvince.setText(this.activity.provinces.get(i).getProvinceName());
                    // 匹配市
                    SQLiteDatabase database = this.activity.cityDbHelper.getDatabase();
                    this.activity.cities = CityProvinceQueries.getCitiesByProvince(database, model.getProvinceid());
                    if (ListUtils.isNotEmpty(this.activity.cities)) {
                        int cityCount = this.activity.cities.size();
                        for (int j = 0; j < cityCount; j++) {
                            if (this.activity.cities.get(j).getCityId().equals(model.getCityid())) {
                                this.activity.txtCity.setText(this.activity.cities.get(j).getCityName());
                                break;
                            }
                        }
                    } else {
                        // If the database has no cities for the province, the city label shows the
                        // province name too.
                        this.activity.txtCity.setText(this.activity.txtProvince.getText());
                    }
                    break;
                }
            }
        }
        this.activity.editAddress.setText(model.getAddress());
        this.activity.editAddress.setSelection(this.activity.editAddress.length());
    }
}
