/*
 * Feeds a two page pager on the feedback record screen, with the record fragment at page 0 and the
 * help fragment at page 1. Fragments are created lazily and cached in fields of
 * FeedbackRecordActivity, so repeated getItem calls return the same instances.
 */
package com.belvoro.player.activity.usercenter;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.belvoro.player.R;
import com.belvoro.player.fragment.feedback.FeedHelpFragment;
import com.belvoro.player.fragment.feedback.FeedRecordFragment;

class FeedbackPagerAdapter extends androidx.fragment.app.FragmentPagerAdapter {

    final FeedbackRecordActivity feedbackRecordActivity;

    FeedbackPagerAdapter(FeedbackRecordActivity feedbackRecordActivity, androidx.fragment.app.FragmentManager fm) {
        super(fm);
        this.feedbackRecordActivity = feedbackRecordActivity;
    }

    @Override
    public Fragment getItem(int position) {
        // Positions other than 0 and 1 return null, but getCount keeps the pager to those two.
        switch (position) {
            case 0:
                if (feedbackRecordActivity.recordFragment == null) {
                    feedbackRecordActivity.recordFragment = new FeedRecordFragment();
                }
                return feedbackRecordActivity.recordFragment;
            case 1:
                if (feedbackRecordActivity.helpFragment == null) {
                    feedbackRecordActivity.helpFragment = new FeedHelpFragment();
                }
                return feedbackRecordActivity.helpFragment;
        }
        return null;
    }

    @Override
    public int getCount() {
        return 2;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Titles come from string resources, and any other position gets an empty title.
        switch (position) {
            case 0:
                return feedbackRecordActivity.getString(R.string.qa_comment_record);
            case 1:
                return feedbackRecordActivity.getString(R.string.qa_comment_q);
            default:
                return "";

        }
    }

    /**
     * Empty body without calling super, so the base adapter does not detach a page's fragment when
     * it leaves the pager's kept range.
     */
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {

    }
}
