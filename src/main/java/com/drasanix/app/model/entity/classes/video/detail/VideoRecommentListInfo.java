package com.drasanix.app.model.entity.classes.video.detail;

import com.drasanix.app.model.entity.classes.video.list.VideoListInfo;

/**
 * 视频详情下方的推荐视频: 与讲堂视频列表的一项相同
 */
public class VideoRecommentListInfo extends VideoListInfo {
}
