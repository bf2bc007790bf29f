/*
 * Player settings screen. The language, density and subtitle rows each show a stored choice and
 * open a picker, while the skip and continue switches toggle stored flags. Stored index values are
 * looked up in string arrays loaded from resources. Picker results come back through
 * onActivityResult with request codes 16, 17 and 18, which store the chosen index and show the
 * chosen label.
 */
package com.belvoro.player.activity.usercenter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.kyleduo.switchbutton.SwitchButton;
import com.belvoro.player.R;
import com.belvoro.player.activity.BaseActivity;
import com.belvoro.player.utils.IntentUtils;
import com.belvoro.player.utils.PreferenceStore;
import com.belvoro.player.widget.LinearItemView;
import com.belvoro.player.widget.TitleView;

import java.util.ArrayList;
import java.util.Arrays;

public class SettingPlayerActivity extends BaseActivity {
    @BindView(R.id.title_view)
    TitleView titleView;
    @BindView(R.id.linear_language)
    LinearItemView linearLanguage;
    @BindView(R.id.linear_density)
    LinearItemView linearDensity;
    @BindView(R.id.linear_subtitle)
    LinearItemView linearSubtitle;
    @BindView(R.id.cbox_player_skip)
    SwitchButton cboxPlayerSkip;
    @BindView(R.id.linear_player_skip)
    LinearLayout linearPlayerSkip;
    @BindView(R.id.cbox_player_cont)
    SwitchButton cboxPlayerCont;
    @BindView(R.id.linear_player_cont)
    LinearLayout linearPlayerCont;
    /**
     * These label lists are loaded from resource arrays in initData, and each stored preference is
     * an index into one of them.
     */
    ArrayList<String> languages;
    ArrayList<String> densities;
    ArrayList<String> subtitles;
    PreferenceStore prefs;

    @Override
    protected void initTitleBar() {
        titleView.setDefaultBack();
        linearLanguage.setOnClickListener(new LanguageSettingClickListener(this));
        linearDensity.setOnClickListener(new DensitySettingClickListener(this));
        linearSubtitle.setOnClickListener(new SubtitleSettingClickListener(this));
        cboxPlayerSkip.setOnCheckedChangeListener(new PlayerSkipCheckListener(this));
        cboxPlayerCont.setOnCheckedChangeListener(new PlayerContinueCheckListener(this));
    }

    @Override
    protected void initData() {
        languages = new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.language)));
        densities = new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.density)));
        subtitles = new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.subtitles)));
        prefs = new PreferenceStore();
        prefs.withName("VideoPlayerSetting");

        // The stored int is used directly as a list index, so it must lie within the array's
        // range; for example, index 2 needs at least three entries.
        linearLanguage.infoView.setText(languages.get(prefs.getInt("language")));
        linearDensity.infoView.setText(densities.get(prefs.getInt("density_v1")));
        linearSubtitle.infoView.setText(subtitles.get(prefs.getInt("subtitle")));
        // Both switches default to on when unset, matching the settings screen's defaults for the
        // same keys.
        cboxPlayerSkip.setChecked(prefs.getBoolean("player_setting_skip", true));
        cboxPlayerCont.setChecked(prefs.getBoolean("player_setting_continue", true));
    }

    @Override
    protected void initIntent() {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Cancelled results, and results without extras, are dropped before any request code is
        // checked.
        if (resultCode != RESULT_OK || intent.getExtras() == null) {
            return;
        }
        // Each code saves the index under its own key and shows the returned label directly,
        // without reading the resource array again. For example, code 17 with index 1 stores 1
        // under density_v1.
        if (requestCode == 16) {
            prefs.put("language", intent.getExtras().getInt(getString(R.string.intent_key_integer)));
            linearLanguage.infoView.setText(intent.getExtras().getString(getString(R.string.intent_key_string)));
        }
        if (requestCode == 17) {
            prefs.put("density_v1", intent.getExtras().getInt(getString(R.string.intent_key_integer)));
            linearDensity.infoView.setText(intent.getExtras().getString(getString(R.string.intent_key_string)));
        }
        if (requestCode == 18) {
            prefs.put("subtitle", intent.getExtras().getInt(getString(R.string.intent_key_integer)));
            linearSubtitle.infoView.setText(intent.getExtras().getString(getString(R.string.intent_key_string)));
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_setting_player;
    }


    public static void start(Context context) {
        IntentUtils.startActivity(context, SettingPlayerActivity.class, new Bundle());
    }
}
