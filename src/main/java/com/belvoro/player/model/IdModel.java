/*
 * Lombok supplies the accessors; fastjson fills the single id string from the answer's id key.
 */
package com.belvoro.player.model;

import com.alibaba.fastjson.annotation.JSONField;

import lombok.Getter;
import lombok.Setter;

/**
 * Answer of the device activation: the id the server gave this device.
 */
@Getter
@Setter
public class IdModel {

    @JSONField(name = "id")
    private String id;

}
