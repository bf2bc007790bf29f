/*
 * Lombok adds getters and setters for the two strings, which fastjson fills from the fid and path
 * keys of the upload answer.
 */
package com.belvoro.player.model;

import com.alibaba.fastjson.annotation.JSONField;

import lombok.Getter;
import lombok.Setter;

/**
 * Answer of a file upload: the file id to hand to later requests and the stored path (url).
 */
@Getter
@Setter
public class FileUploadStatusModel {

    @JSONField(name = "fid")
    private String fid;

    @JSONField(name = "path")
    private String path;

}
