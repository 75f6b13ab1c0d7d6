/*
 * One fan page post, matching the message, created_time, name, picture and link fields that
 * fetchFanPagePosts asks for. SerializedName maps created_time onto createdTime, and the other
 * fields match by their own names.
 */
package com.torlanix.data.model.fanpage;

import com.google.gson.annotations.SerializedName;

public class FBData {
    private String message;
    @SerializedName("created_time")
    private String createdTime;
    private String name;
    private String picture;
    private String link;

    public String getMessage() {
        return message;
    }

    public String getCreatedTime() {
        return createdTime;
    }

    public String getName() {
        return name;
    }

    public String getPicture() {
        return picture;
    }

    public String getLink() {
        return link;
    }
}
