/*
 * Click handler on the already-bound screen that replaces the container with a new phone
 * verification screen, adding the replacement to the back stack so back returns here.
 */
package com.belvoro.player.fragment.email;

import android.view.View;

import com.blankj.utilcode.util.FragmentUtils;
import com.belvoro.player.R;

class HasBindPhoneListener implements View.OnClickListener {

    final HasBindFragment fragment;

    HasBindPhoneListener(HasBindFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        //修改邮箱
        FragmentUtils.replace(fragment.getFragmentManager(), PhoneVerifyFragment.newInstance(), R.id.container, true);
    }
}
