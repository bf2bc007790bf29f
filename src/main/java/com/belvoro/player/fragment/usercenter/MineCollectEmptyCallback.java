/*
 * Gives the collect screen's empty page its own image, tip colour and tip text when that view is
 * created. A tap on reload is treated as a refresh request.
 */
package com.belvoro.player.fragment.usercenter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.belvoro.player.R;
import com.belvoro.player.utils.loadstate.EmptyStateCallback;

class MineCollectEmptyCallback extends EmptyStateCallback {
  final MineCollectFragment fragment;

   MineCollectEmptyCallback(MineCollectFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onEmptyViewCreated(View rootView) {
    ImageView imgEmpty = rootView.findViewById(R.id.img_empty);
    TextView tipText = rootView.findViewById(R.id.txt_empty_tip);
    tipText.setTextColor(ContextCompat.getColor(fragment.context, R.color.c_808284));
    imgEmpty.setImageResource(R.mipmap.blank_collect);
    tipText.setText("还没有收藏记录哦");
  }

  @Override
  public void onReloadClick(View view) {
    // A null RefreshLayout is passed because no pull gesture started this refresh. The cast fixes
    // the parameter type given to the null.
    fragment.onRefresh((com.scwang.smart.refresh.layout.api.RefreshLayout) null);
  }
}
