/*
 * Holds one node with its image strings, display flags and a list of tasks, each task with its own
 * finished and dark flags. The getters for node_img_list and taskList replace null with a stored
 * empty ArrayList. The setters accept null, which the next getter call turns back into an empty
 * list.
 */
package com.valvivan.mall.entity.response;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class MyNodeTaskResponse extends BaseSimpleResponse {

    public NodeTaskEntity data;

    public static class NodeTaskEntity implements Serializable {
        /**
         * This count is sent as its own field and is not derived from node_img_list, so the two
         * can differ.
         */
        public int node_img_count;
        public String nodeName;
        public boolean node_is_dark;
        public boolean is_show_no_finish_text;
        public boolean is_show_finished_pic;
        public List<TaskListEntity> taskList;
        public List<String> node_img_list;

        public List<String> getNode_img_list() {
            if (node_img_list == null) {
                node_img_list = new ArrayList<>();
            }
            return node_img_list;
        }

        public void setNode_img_list(List<String> node_img_list) {
            this.node_img_list = node_img_list;
        }

        public List<TaskListEntity> getTaskList() {
            if (taskList == null) {
                taskList = new ArrayList<>();
            }
            return taskList;
        }

        public void setTaskList(List<TaskListEntity> taskList) {
            this.taskList = taskList;
        }

        public static class TaskListEntity implements Serializable {
            public int id;
            public String name;
            public String note;
            public String submitTime;
            public boolean is_finished;
            public boolean task_is_dark;
        }

    }
}
