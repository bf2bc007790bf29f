package com.belvoro.player.model;

/**
 * Base of the models that come with an activity or version answer (AppInfoModel); it adds no members.
 */
public class BaseActModel {
}
