package com.valvivan.mall.db;

import org.xutils.db.annotation.Column;
import org.xutils.db.annotation.Table;

/**
 * A like a user gave a reply on one day (createDate, yyyy-MM-dd); kept in the local database so
 * the same reply is liked at most once a day.
 */
@Table(name = "like_action")
public class LikeAction {

    /**
     * Filled in by the database on insert; replyId, userId and createDate carry the meaning.
     */
    @Column(name = "id", isId = true, autoGen = true)
    private int id;

    @Column(name = "replyId")
    private String replyId;

    @Column(name = "userId")
    private String userId;

    /**
     * Stored as yyyy-MM-dd text, so the same day always gives the same string.
     */
    @Column(name = "createDate")
    private String createDate;

    public void setReplyId(String replyId) {
        this.replyId = replyId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }
}
