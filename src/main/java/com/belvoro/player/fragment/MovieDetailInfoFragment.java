/*
 * Shows the name and description of a NetVideoModel passed in the fragment arguments. initArgs
 * reads the model as a parcelable, initData looks up the two text views in rootView, and loadData
 * copies the model's fields into them. loadData needs initData to have run first, since it writes
 * to both views.
 */
package com.belvoro.player.fragment;

import android.os.Bundle;
import android.widget.TextView;

import com.belvoro.player.R;
import com.belvoro.player.model.NetVideoModel;

public class MovieDetailInfoFragment extends BaseFragment {
    private TextView descText;
    private TextView nameText;
    /**
     * Stays null when there are no arguments or nothing is stored under the key.
     */
    private NetVideoModel video;

    @Override
    public void initData() {
        this.nameText = (TextView) this.rootView.findViewById(R.id.txt_name);
        this.descText = (TextView) this.rootView.findViewById(R.id.txt_des);
    }

    @Override
    public void initListeners() {
    }

    @Override
    protected void loadData() {
        // Without a video, the views keep their layout text.
        if (this.video != null) {
            this.nameText.setText(this.video.getName());
            this.descText.setText(this.video.getDes());
        }
    }

    @Override
    protected void initArgs() {
        Bundle b = getArguments();
        if (b != null) {
            // The key comes from a string resource, so it must match the key used by the code that
            // builds the arguments.
            this.video = (NetVideoModel) b.getParcelable(getString(R.string.intent_key_parcelable));
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.frag_movie_detail_info;
    }
}
