package com.belvoro.player.fragment;

/**
 * Hooks of a home tab fragment that the home screen calls when the user switches tabs.
 */
public interface ReloadListener {

    /**
     * The tab became visible: refresh what it shows.
     */
    void reloadData();

    /**
     * The tab was hidden: stop what should not go on off screen (for example playback).
     */
    void onDataEmpty();
}
