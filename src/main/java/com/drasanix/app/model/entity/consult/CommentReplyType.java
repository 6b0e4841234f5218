/*
 * Two int codes for reply targets. Being compile-time constants, they can serve as switch labels.
 */
package com.drasanix.app.model.entity.consult;

public class CommentReplyType {
    /**
     * 回复bbs帖子
     */
    public static final int COMMENT_REPLY_TYPE_BBS = 1;
    /**
     * 回复用户
     */
    public static final int COMMENT_REPLY_TYPE_USER = 2;
}
