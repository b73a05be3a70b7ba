/*
 * Holds a project title, a token and a share flag, plus a list of node entries, each with display
 * flags and image strings. Both lists are private and are reached only through their getters and
 * setters. Each getter replaces null with a stored empty ArrayList.
 */
package com.valvivan.mall.entity.response;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class MyProjectManagerCheckResponse extends BaseSimpleResponse{

    public ProjectEntity data;

    public static class ProjectEntity implements Serializable{
        public String title;
        public String token;
        public boolean is_show_share_comment;
        /**
         * Private, so callers read it through getList, which never returns null.
         */
        private List<ProjectManagerCheckEntity> list;

        public List<ProjectManagerCheckEntity> getList() {
            if(list == null){
                list = new ArrayList<>();
            }
            return list;
        }

        public void setList(List<ProjectManagerCheckEntity> list) {
            this.list = list;
        }

        public static class ProjectManagerCheckEntity implements Serializable{
            public int id;
            public String name;
            /**
             * This count is kept alongside node_img_list, but nothing here keeps the two in step.
             */
            public int node_img_count;
            public boolean is_show_comment;
            public boolean is_show_look_comment;
            public boolean is_show_finished_pic;
            public boolean is_show_no_finish_text;
            public boolean node_is_dark = false;
            private List<String> node_img_list;

            public List<String> getNode_img_list() {
                if(node_img_list == null){
                    node_img_list = new ArrayList<>();
                }
                return node_img_list;
            }

            public void setNode_img_list(List<String> node_img_list) {
                this.node_img_list = node_img_list;
            }
        }
    }

}
