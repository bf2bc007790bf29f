/*
 * Lombok accessors over one count; a missing num key leaves the int at 0.
 */
package com.belvoro.player.model;

import com.alibaba.fastjson.annotation.JSONField;

import lombok.Getter;
import lombok.Setter;

/**
 * Number of pushed movies the user has not looked at yet.
 */
@Getter
@Setter
public class PushMovieNumModel {

    @JSONField(name = "num")
    private int num;

}
