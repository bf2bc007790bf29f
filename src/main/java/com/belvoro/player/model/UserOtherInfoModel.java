package com.belvoro.player.model;

/**
 * The extra profile details of the user (education, profession ...); the app reads nothing from it yet.
 */
public class UserOtherInfoModel {
}
