/*
 * Detail view of one question: the question itself, a best answer, the other replies, related
 * questions and flags for which buttons apply. Related questions and other replies come through
 * getters that replace a null list with a stored empty one. main, best and otherReply have no such
 * guard and stay null when absent.
 */
package com.valvivan.mall.entity.response;

import com.valvivan.mall.entity.entity.MyAskListEntity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class AskDetailResponse extends BaseSimpleResponse {
    public AskDetailEntity data;

    public static class AskDetailEntity implements Serializable {

        public MainEntity main;
        public BestEntity best;
        public OtherReplyEntity otherReply;
        public List<MyAskListEntity> related;
        /**
         * The three button flags are plain booleans, so each reads false unless set true.
         */
        public boolean deleteButton;
        public boolean updateButton;
        public boolean bottomReplyButton;
        /**
         * Starts true, unlike the other flags, so it stays true unless something sets it false.
         */
        public boolean is_show_otherReply = true;

        public List<MyAskListEntity> getRelated() {
            if (related == null) {
                related = new ArrayList<>();
            }
            return related;
        }

        public static class MainEntity implements Serializable {
            public int id;
            public String title;
            public String askCategoryName;
            public String userName;
            public String createdAt;
            /**
             * Reply count is a string here, while view_count is an int.
             */
            public String replyNum;
            public String picUrl;
            public int view_count;
        }

        public static class BestEntity implements Serializable {
            public int id;
            /**
             * The name begins with a capital A; any mapping by field name must match that exact
             * case.
             */
            public String AcceptNum;
            public String askCateName;
            public String askTitle;
            public String userName;
            public String createdAt;
            public String replyNum;
            public String userPic;
            public int like_count;
            public String content;
        }

        /**
         * Groups the remaining replies with a label and an int count that is kept apart from the
         * list, so count need not equal the list size.
         */
        public static class OtherReplyEntity implements Serializable {
            public String label;
            public int count;
            public List<OtherReplyEachEntity> list;

            /**
             * Returns a stored empty list when none was set.
             */
            public List<OtherReplyEachEntity> getList() {
                if (list == null) {
                    list = new ArrayList<>();
                }
                return list;
            }

            public static class OtherReplyEachEntity implements Serializable {
                public int id;
                public String userPic;
                public String AcceptNum;
                public String userName;
                public String content;
                public String createdAt;
                public int like_count;
                public String replyNum;
                /**
                 * Per-reply flag, false unless set.
                 */
                public boolean acceptButton;
            }
        }
    }
}
