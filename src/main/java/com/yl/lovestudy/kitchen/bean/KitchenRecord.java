/*
 * A serializable holder for one kitchen record, with plain accessors and a few derived values. It
 * sorts each record into exactly one of four display kinds. A record with a video is a video
 * record whatever its images. Without a video, the image count decides: 0 gives text, 1 gives a
 * single image and 2 or more give multiple images. The like icon is derived from the liked flag on
 * each call, so setLiked alone changes it.
 */
package com.yl.lovestudy.kitchen.bean;

import com.yl.lovestudy.R;
import com.yl.lovestudy.bean.VideoPath;

import java.io.Serializable;
import java.util.List;

/**
 * A record of the cloud kitchen: who wrote it and when, its text, its pictures or its video, the
 * page that shows it, and its comments and likes.
 */
public class KitchenRecord implements Serializable {
    private String id;
    private String name;
    private String userId;
    private String userName;
    private String department;
    private String avatarUrl;
    private String createTime;
    private String time;
    private String content;
    private String url;
    private List<String> images;
    private List<VideoPath> videos;
    /**
     * The comment and like counts are strings, so any code that changes them must parse and format
     * the numbers itself.
     */
    private String comments;
    private String likes;
    private boolean liked;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public String getDepartment() {
        return department;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getTime() {
        return time;
    }

    public String getContent() {
        return content;
    }

    public String getUrl() {
        return url;
    }

    public List<String> getImages() {
        return images;
    }

    public void setImages(List<String> images) {
        this.images = images;
    }

    public List<VideoPath> getVideos() {
        return videos;
    }

    public void setVideos(List<VideoPath> videos) {
        this.videos = videos;
    }

    /**
     * The first video, or null.
     */
    public VideoPath getVideo() {
        // A null list and an empty list both mean no video. Only the first entry is returned, even
        // when there are several.
        return videos == null || videos.isEmpty() ? null : videos.get(0);
    }

    /**
     * The number of comments.
     */
    public String getComments() {
        return comments;
    }

    public void setComments(String comments) {
        this.comments = comments;
    }

    public String getLikes() {
        return likes;
    }

    public void setLikes(String likes) {
        this.likes = likes;
    }

    public boolean isLiked() {
        return liked;
    }

    public void setLiked(boolean liked) {
        this.liked = liked;
    }

    /**
     * The like icon: filled once the user has liked the record.
     */
    public int getLikeIcon() {
        return liked ? R.mipmap.ic_kitchen_liked : R.mipmap.icon_circledetails_like_off;
    }

    private int imageCount() {
        // A null image list counts as 0 images, so a record with neither images nor a video is a
        // text record.
        return images == null ? 0 : images.size();
    }

    /**
     * These four checks all go through getVideo and imageCount, so exactly one is true for any
     * record. For example, no video and 3 images gives isImageType, while a video plus 3 images
     * gives only isVideoType.
     */
    public boolean isVideoType() {
        return getVideo() != null;
    }

    public boolean isTextType() {
        return !isVideoType() && imageCount() == 0;
    }

    public boolean isSingleImageType() {
        return !isVideoType() && imageCount() == 1;
    }

    public boolean isImageType() {
        return !isVideoType() && imageCount() > 1;
    }
}
