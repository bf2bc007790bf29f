/*
 * Single-choice list screen. The caller passes the current index, the option labels and a title,
 * and the list marks that index. Finishing returns the chosen label and index as the result. start
 * packs its extras under the same keys that initIntent reads, and finish replies under the keys
 * that SettingPlayerActivity reads.
 */
package com.belvoro.player.activity.usercenter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belvoro.player.R;
import com.belvoro.player.activity.BaseActivity;
import com.belvoro.player.adapter.GridSpacingItemDecoration;
import com.belvoro.player.adapter.SettingPlayListAdapter;
import com.belvoro.player.utils.DensityUtils;
import com.belvoro.player.utils.IntentUtils;
import com.belvoro.player.utils.ListUtils;
import com.belvoro.player.widget.TitleView;

import java.util.ArrayList;

public class SettingPlayerListActivity extends BaseActivity{

   private TitleView titleView;
   private RecyclerView recyclerView;
   /**
    * Defaults to 0 when the extra is missing, and the adapter receives it as the initially
    * selected row.
    */
   private int selectedIndex;
   private ArrayList<String> items;
   SettingPlayListAdapter adapter;
   private String listTitle;

   @Override
   protected int getLayoutId() {
      return R.layout.act_setting_player_list;
   }

   @Override
   protected void initViews() {
      titleView = findViewById(R.id.title_view);
      recyclerView = findViewById(R.id.recycler_view);
   }

   @Override
   protected void initTitleBar() {
      titleView.setDefaultBack();
      // Uses the listTitle set in initIntent; if no extras bundle arrived, the title stays null.
      titleView.setTitle(listTitle);
      // Row taps are handled by a touch listener on the list rather than by the adapter.
      recyclerView.addOnItemTouchListener(new SettingPlayerItemListener(this));
   }

   @Override
   protected void initIntent() {
      Bundle bundle = getIntent().getExtras();
      if (bundle != null) {
         selectedIndex = bundle.getInt(getString(R.string.intent_key_integer), 0);
         items = bundle.getStringArrayList(getString(R.string.intent_key_string));
         listTitle = bundle.getString(getString(R.string.intent_key_name));
      }
   }

   @Override
   protected void initData() {
      recyclerView.setLayoutManager(new LinearLayoutManager(activity));
      recyclerView.addItemDecoration(new GridSpacingItemDecoration(DensityUtils.dp2px(activity, 1f)));
      adapter = new SettingPlayListAdapter(activity, items);
      adapter.setSelectedIndex(selectedIndex);
      recyclerView.setAdapter(adapter);
   }

   @Override
   public void finish() {
      // With no items, no result is set and the caller receives RESULT_CANCELED. Otherwise the
      // selected label and index are returned under the same keys that start used.
      if(ListUtils.isNotEmpty(items)){
         Bundle bundle = new Bundle();
         bundle.putString(getString(R.string.intent_key_string), adapter.getSelectedItem());
         bundle.putInt(getString(R.string.intent_key_integer), adapter.getSelectedIndex());
         Intent intent = new Intent();
         intent.putExtras(bundle);
         setResult(RESULT_OK, intent);
      }
      // The result is set before super.finish, so it is delivered when the activity closes.
      super.finish();
   }

   public static void start(Context context, int index, String title, ArrayList<String> items, int requestCode) {
      Bundle bundle = new Bundle();
      bundle.putInt(context.getString(R.string.intent_key_integer), index);
      bundle.putStringArrayList(context.getString(R.string.intent_key_string), items);
      bundle.putString(context.getString(R.string.intent_key_name), title);
      // requestCode is passed through so that the caller can tell which setting the result belongs
      // to.
      IntentUtils.startActivity(context, SettingPlayerListActivity.class, bundle, requestCode);
   }
}
