package com.yl.lovestudy.bean;

import com.yl.lovestudy.R;

import java.io.Serializable;
import java.util.List;

/**
 * One content item of a node (column): an article, a video, a homework, a live or monitor
 * entry and so on. Different screens read different parts of it; every field is optional and
 * missing ones stay null, 0 or false. The icon getters return drawable resource ids.
 */
public class NodeContent implements Serializable {

    private String id;
    private String node_id;
    private String content_id;
    private String code;
    private String type;
    private String show_type;
    private String title;
    private String name;
    private String summary;
    private String header;
    private String content;
    private String contents;
    private String html;
    private String icon;
    private String top_icon;
    private String contentImgPath;
    private String imgUrl;
    private String picUrl;
    private String path;
    private List<String> images;
    private String coverUrl;
    private String coverPath;
    private String posterPath;
    private String videotThumbnail;
    private String videoName;
    private Video video_path;
    private VideoPath videoPath;
    private VideoPath video;
    private VideoPath media;
    private String url;
    private String linkUrl;
    private String liveUrl;
    private String shareUrl;
    private String fileUrl;
    private String filePath;
    private String attachmentUrl;
    private List<MonitorItem> cameras;
    private boolean isFree;
    private String author;
    private String authorId;
    private String authorName;
    private String ownerId;
    private String userId;
    private String userName;
    private String zhname;
    private String account;
    private String avatar;
    private String avatarPath;
    private String avatarUrl;
    private String ctime;
    private String createTime;
    private String operate_time;
    private String time;
    private int thumb;
    private int thumb_count;
    private int comment_count;
    private int commentCount;
    private String likeCount;
    private int likeState;
    private String likeStatus;
    private String likeUsers;
    private String goodNum;
    private String goodIcon;

    private int moreIcon;
    private String collectStatus;
    private int status;
    private String markStatus;
    private String reviewState;
    private int unmarkedCount;
    private int unsubmittedCount;
    private int is_submit;
    private int submitted;
    private int openMode;
    private int playMode;
    private boolean isNew;
    private int click_disabled;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getNode_id() {
        return node_id;
    }

    public String getContent_id() {
        return content_id;
    }

    public String getCode() {
        return code;
    }

    /**
     * The content type text, e.g. "活动", "图文" or "全屏视频".
     */
    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getShow_type() {
        return show_type;
    }

    public String getTitle() {
        return title;
    }

    public String getName() {
        return name;
    }

    public String getSummary() {
        return summary;
    }

    /**
     * Text placed before the content when the content is shown.
     */
    public String getHeader() {
        return header;
    }

    public String getContent() {
        return content;
    }

    public String getContents() {
        return contents;
    }

    public String getHtml() {
        return html;
    }

    public String getIcon() {
        return icon;
    }

    public String getTop_icon() {
        return top_icon;
    }

    public String getContentImgPath() {
        return contentImgPath;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    /**
     * Addresses of the content's images.
     */
    public List<String> getImages() {
        return images;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public String getCoverPath() {
        return coverPath;
    }

    public String getPosterPath() {
        return posterPath;
    }

    public String getVideotThumbnail() {
        return videotThumbnail;
    }

    public void setVideoName(String videoName) {
        this.videoName = videoName;
    }

    public Video getVideo_path() {
        return video_path;
    }

    public VideoPath getVideoPath() {
        return videoPath;
    }

    public void setVideoPath(VideoPath videoPath) {
        this.videoPath = videoPath;
    }

    public VideoPath getVideo() {
        return video;
    }

    public VideoPath getMedia() {
        // a video made from a recording (ListPlayerActivity) has only its videoPath
        return media != null ? media : videoPath;
    }

    public String getUrl() {
        return url;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public String getLiveUrl() {
        return liveUrl;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public String getFileUrl() {
        return fileUrl;
    }

    public String getFilePath() {
        return filePath;
    }

    public String getAttachmentUrl() {
        return attachmentUrl;
    }

    public List<MonitorItem> getCameras() {
        return cameras;
    }

    public boolean getIsFree() {
        return isFree;
    }

    public String getAuthor() {
        return author;
    }

    public String getAuthorId() {
        return authorId;
    }

    public String getAuthorName() {
        return authorName;
    }

    public String getOwnerId() {
        return ownerId;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getZhname() {
        return zhname;
    }

    public String getAccount() {
        return account;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getAvatarPath() {
        return avatarPath;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public String getCtime() {
        return ctime;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getOperate_time() {
        return operate_time;
    }

    public String getTime() {
        return time;
    }

    /**
     * 1 while the current user has liked the content, otherwise 0.
     */
    public int getThumb() {
        return thumb;
    }

    public void setThumb(int thumb) {
        this.thumb = thumb;
    }

    public int getThumb_count() {
        return thumb_count;
    }

    public void setThumb_count(int thumb_count) {
        this.thumb_count = thumb_count;
    }

    public int getComment_count() {
        return comment_count;
    }

    public void setComment_count(int comment_count) {
        this.comment_count = comment_count;
    }

    public int getCommentCount() {
        return commentCount;
    }

    public void setCommentCount(int commentCount) {
        this.commentCount = commentCount;
    }

    public String getLikeCount() {
        return likeCount;
    }

    public void setLikeCount(String likeCount) {
        this.likeCount = likeCount;
    }

    public int getLikeState() {
        return likeState;
    }

    public void setLikeState(int likeState) {
        this.likeState = likeState;
    }

    public String getLikeStatus() {
        return likeStatus;
    }

    public void setLikeStatus(String likeStatus) {
        this.likeStatus = likeStatus;
    }

    public String getLikeUsers() {
        return likeUsers;
    }

    public void setLikeUsers(String likeUsers) {
        this.likeUsers = likeUsers;
    }

    public String getGoodNum() {
        return goodNum;
    }

    public String getGoodIcon() {
        return goodIcon;
    }

    public int getMoreIcon() {
        return moreIcon;
    }

    /**
     * "1" while the current user has collected the content, otherwise "0".
     */
    public String getCollectStatus() {
        return collectStatus;
    }

    public void setCollectStatus(String collectStatus) {
        this.collectStatus = collectStatus;
    }

    public int getStatus() {
        return status;
    }

    public String getMarkStatus() {
        return markStatus;
    }

    public String getReviewState() {
        return reviewState;
    }

    public int getUnmarkedCount() {
        return unmarkedCount;
    }

    public int getUnsubmittedCount() {
        return unsubmittedCount;
    }

    public void setIs_submit(int is_submit) {
        this.is_submit = is_submit;
    }

    public void setSubmitted(int submitted) {
        this.submitted = submitted;
    }

    public void setOpenMode(int openMode) {
        this.openMode = openMode;
    }

    public void setPlayMode(int playMode) {
        this.playMode = playMode;
    }

    /**
     * Stores the number as text, so setType(2) gives the type "2".
     */
    public void setType(int type) {
        this.type = String.valueOf(type);
    }

    /**
     * The first of the images, or "" when there is none.
     */
    public String getFirstImageUrl() {
        if (images != null && images.size() > 0) {
            return images.get(0);
        }
        return "";
    }

    /**
     * True when the content has no image; null and an empty list count alike.
     */
    public boolean isText() {
        return images == null || images.isEmpty();
    }

    public boolean isSingleImage() {
        return images != null && images.size() == 1;
    }

    /**
     * True for two or more images.
     */
    public boolean isMultiImage() {
        return images != null && images.size() > 1;
    }

    /**
     * Whether the homework has been submitted, i.e. is_submit is 1.
     */
    public boolean homwworkSubmited() {
        return is_submit == 1;
    }

    /**
     * True only when submitted is 1.
     */
    public boolean isSubmitted() {
        return submitted == 1;
    }

    /**
     * The collect status to send next: "0" (cancel) while collected, otherwise "1" (collect).
     */
    public String getWillCollectStatus() {
        return "1".equals(collectStatus) ? "0" : "1";
    }

    /**
     * Flips the collect status between "1" and "0"; a null status becomes "1".
     */
    public void switchCollectStatus() {
        collectStatus = getWillCollectStatus();
    }

    /**
     * The collect button's icon: on while collected.
     */
    public int getCollectIcon() {
        return "1".equals(collectStatus) ? R.mipmap.icon_collection_on : R.mipmap.icon_collection_off;
    }

    /**
     * The like button's icon: on while liked.
     */
    public int getLickIcon() {
        return thumb == 1 ? R.mipmap.icon_circledetails_like_on : R.mipmap.icon_circledetails_like_off;
    }

    /**
     * The like status to send next: "0" (unlike) while liked, otherwise "1" (like).
     */
    public String getWillLikeStatus() {
        return thumb == 1 ? "0" : "1";
    }

    /**
     * Flips thumb between 1 and 0 and moves thumb_count with it, never below 0. Returns the new
     * count as text, e.g. a count of 5 gives "6" on a like and "4" on an unlike.
     */
    public String switchLikeStatus() {
        if (thumb == 1) {
            thumb = 0;
            if (thumb_count > 0) {
                thumb_count--;
            }
        } else {
            thumb = 1;
            thumb_count++;
        }
        return String.valueOf(thumb_count);
    }

    /**
     * Whether the content is new (a zd column's card shows a mark).
     */
    public boolean isNew() {
        return isNew;
    }

    /**
     * One image shown as the author's picture: show_type "1".
     */
    public boolean isAvatarImage() {
        return isSingleImage() && "1".equals(show_type);
    }

    /**
     * One image shown as a thumbnail: show_type "2".
     */
    public boolean isThumbImage() {
        return isSingleImage() && "2".equals(show_type);
    }

    /**
     * One image of another show_type: the row shows the cover.
     */
    public boolean isPlainImage() {
        return isSingleImage() && !isAvatarImage() && !isThumbImage();
    }

    /**
     * Whether tapping the row does nothing: click_disabled is 1.
     */
    public boolean isClickDisabled() {
        return click_disabled == 1;
    }

    private boolean signedUp;
    private boolean rewardable;

    /**
     * An activity's content: whether the user has signed up for it.
     */
    public boolean isSignedUp() {
        return signedUp;
    }

    public void setSignedUp(boolean signedUp) {
        this.signedUp = signedUp;
    }

    /**
     * Whether the content takes tips (打赏).
     */
    public boolean isRewardable() {
        return rewardable;
    }
}
