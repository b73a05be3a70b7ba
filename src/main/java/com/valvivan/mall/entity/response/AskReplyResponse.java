/*
 * Data for replying to a question: a summary of the question and the replier's nickname, picture
 * and time, all as public fields with no null guards.
 */
package com.valvivan.mall.entity.response;

public class AskReplyResponse extends BaseSimpleResponse {
    public AskReplyEntity data;

    public static class AskReplyEntity {

        public AskEntity ask;
        public ReplierEntity replier;

        public static class AskEntity {
            public int id;
            public String title;
            public String askCategoryName;
            public String userName;
            public String createdAt;
            /**
             * Reply count is a string here while view_count is an int.
             */
            public String replyNum;
            public int view_count;
        }

        public static class ReplierEntity {
            public String nickname;
            public String picUrl;
            public String time;
        }
    }
}
