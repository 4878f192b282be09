/*
 * Mutable record of one entry of a SchoolMenu column: a type name, image, join count, creation
 * time, text content and url, video and mp3 strings, each behind a plain getter and setter.
 */
package cn.callazo.jucat.entities;

import java.io.Serializable;

/**
 * Every field is a String or a long, so Java serialization handles the object as is. The serial
 * version id is computed from the class shape, so adding or renaming a field changes it.
 */
public class StudyClass implements Serializable {
    private String type_name;
    private String img;
    /**
     * join_num is text, not a number, so parse it before any arithmetic or numeric sort.
     */
    private String join_num;
    private long creat_time;
    private String content;
    private String url;
    private String video;
    private String mp3;

    public String getType_name() {
        return type_name;
    }

    public void setType_name(String type_name) {
        this.type_name = type_name;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getJoin_num() {
        return join_num;
    }

    public void setJoin_num(String join_num) {
        this.join_num = join_num;
    }

    public long getCreat_time() {
        return creat_time;
    }

    public void setCreat_time(long creat_time) {
        this.creat_time = creat_time;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getVideo() {
        return video;
    }

    public void setVideo(String video) {
        this.video = video;
    }

    public String getMp3() {
        return mp3;
    }

    public void setMp3(String mp3) {
        this.mp3 = mp3;
    }
}
