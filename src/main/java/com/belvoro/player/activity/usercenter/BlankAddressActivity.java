package com.belvoro.player.activity.usercenter;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.belvoro.player.R;
import com.belvoro.player.activity.BaseActivity;
import com.belvoro.player.daogen.City;
import com.belvoro.player.daogen.CityDbHelper;
import com.belvoro.player.daogen.CityProvinceQueries;
import com.belvoro.player.daogen.Province;
import com.belvoro.player.http.ApiServices;
import com.belvoro.player.model.RequestModel;
import com.belvoro.player.utils.IntentUtils;
import com.belvoro.player.utils.RxSchedulers;
import com.belvoro.player.widget.SuccessDialog;
import com.belvoro.player.widget.TitleView;

import java.util.ArrayList;
import java.util.List;

/**
 * Address form: province and city picked from the city database, street address typed in. The
 * saved address is loaded first; a successful save shows the success dialog, whose dismissal
 * closes the screen.
 */
public class BlankAddressActivity extends BaseActivity {
    @BindView(R.id.title_view)
    TitleView titleView;

    @BindView(R.id.txt_province)
    TextView txtProvince;

    @BindView(R.id.txt_city)
    TextView txtCity;

    @BindView(R.id.edit_address)
    EditText editAddress;

    @BindView(R.id.btn_commit)
    Button btnCommit;

    CityDbHelper cityDbHelper;

    List<Province> provinces = new ArrayList<>();

    List<City> cities = new ArrayList<>();

    com.bigkoo.pickerview.view.OptionsPickerView<Province> provincePicker;

    com.bigkoo.pickerview.view.OptionsPickerView<City> cityPicker;

    private SuccessDialog successDialog;

    public static void start(Context context) {
        IntentUtils.startActivity(context, BlankAddressActivity.class, new Bundle());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_blank_address;
    }

    @Override
    protected void initIntent() {
    }

    @Override
    protected void initTitleBar() {
        titleView.setDefaultBack();
        txtProvince.setOnClickListener(new BlankAddressPickerClickListener(this));
        txtCity.setOnClickListener(new BlankAddressPickerListener(this));
        btnCommit.setOnClickListener(new BlankAddressSaveListener(this));
    }

    @Override
    protected void initData() {
        cityDbHelper = new CityDbHelper(activity);
        provinces = CityProvinceQueries.getProvinces(cityDbHelper.getDatabase());
        RequestModel model = new RequestModel();
        ApiServices.getPrivateApi().getAddress(model.getPriParams())
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new BlankAddressLoadCallback(this, this));
    }

    @Override
    protected void onDestroy() {
        if (cityDbHelper != null) {
            cityDbHelper.close();
        }
        super.onDestroy();
    }

    final boolean checkInput() {
        if (TextUtils.isEmpty(txtProvince.getText())) {
            showMessage("请选择省份");
            return false;
        }
        if (TextUtils.isEmpty(txtCity.getText())) {
            showMessage("请选择城市");
            return false;
        }
        if (TextUtils.isEmpty(editAddress.getText())) {
            showMessage("请输入详细地址");
            return false;
        }
        return true;
    }

    /**
     * Province and city go to the server as their ids in the city database.
     */
    final void submitAddress() {
        RequestModel model = new RequestModel();
        for (Province province : provinces) {
            if (province.getProvinceName().equals(txtProvince.getText().toString())) {
                model.put("provinceid", province.getProvinceId());
                break;
            }
        }
        for (City city : cities) {
            if (city.getCityName().equals(txtCity.getText().toString())) {
                model.put("cityid", city.getCityId());
                break;
            }
        }
        model.put("address", editAddress.getText().toString());
        ApiServices.getPrivateApi().bindAddress(model.getPriParams())
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new BlankAddressStatusCallback(this, this));
    }

    /**
     * Shows the success dialog after a save; its dismissal finishes the screen.
     */
    final void showAddressPicker() {
        if (successDialog == null) {
            successDialog = new SuccessDialog(activity, 500);
            successDialog.setOnDismissListener(new BlankAddressDismissListener(this));
        }
        successDialog.showDefault();
    }
}
