package com.belvoro.player.model;

/**
 * An entry of the hot search list (SearchHotListModel); the app reads nothing from it yet.
 */
public class SearchKeyModel {
}
