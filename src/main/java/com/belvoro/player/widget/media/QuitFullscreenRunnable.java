/*
 * Moves the shared player out of the full-screen container and back into contentParent with its
 * saved layout params. The state is marked non-full-screen and the player paused first. Then the
 * container is emptied, the player detached, auto-rotation turned off, and the icon, back button
 * and timer restored before playback resumes. Finally it reports onQuitFullscreen to any
 * registered callback and restores navigation keys and the action bar from the option builder.
 */
package com.belvoro.player.widget.media;

import android.view.View;
import android.view.ViewGroup;

import com.shuyu.gsyvideoplayer.utils.CommonUtil;
import com.shuyu.gsyvideoplayer.utils.Debuger;

class QuitFullscreenRunnable implements Runnable {

    final VideoController host;

    QuitFullscreenRunnable(VideoController fullscreenHelper) {
        this.host = fullscreenHelper;
    }

    @Override
    public void run() {
        host.isFullscreen = false;
        host.player.onVideoPause();
        host.clearFullscreenState();
        // Both the container's children and the player's current parent are cleared, because
        // addView on contentParent throws IllegalStateException for a View that still has a
        // parent.
        if (this.host.backgroundView != null) {
            this.host.backgroundView.removeAllViews();
        }
        // 将全局player从父布局中移除
        if (host.player.getParent() != null) {
            ((ViewGroup) host.player.getParent()).removeView(this.host.player);
        }
        // 关闭自动翻转
        this.host.orientationUtils.setEnable(false);
        // 改变全屏状态为非全屏
        host.player.setIfCurrentIsFullscreen(false);
        if (host.backgroundView != null) {
            host.backgroundView.setBackgroundColor(0);
        }
        // 将全局player添加回原来的布局中
        host.contentParent.addView(host.player, host.originalLayoutParams);
        // 使退出全屏图标立即生效
        host.player.getFullscreenButton().setImageResource(host.player.getEnlargeImageRes());
        // 隐藏自己的返回按钮
        host.player.getBackButton().setVisibility(View.GONE);
        // 立即改变全屏状态
        host.player.setIfCurrentIsFullscreen(false);
        host.player.restartTimerTask();
        host.player.onVideoResume();
        // 如果注册了监听器，则回调退出全屏
        if (host.optionBuilder.getVideoAllCallBack() != null) {
            Debuger.printfLog("onQuitFullscreen");
            host.optionBuilder.getVideoAllCallBack().onQuitFullscreen(
                    host.optionBuilder.getUrl(),
                    host.optionBuilder.getVideoTitle(),
                    host.player);
        }
        // 显示状态栏和导航栏
        if (host.optionBuilder.isHideKey()) {
            CommonUtil.showNavKey(host.activity, host.systemUiFlags);
        }
        CommonUtil.showSupportActionBar(host.activity, host.optionBuilder.isHideActionBar(), host.optionBuilder.isHideStatusBar());
    }
}
