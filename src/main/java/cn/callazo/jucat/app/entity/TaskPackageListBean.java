/*
 * Describes one task package with its image, name and score, a progress pair finish_num and total,
 * a status, and its tasks as nested TaskBean entries. The progress pair and the task list are set
 * independently, so nothing makes finish_num equal the number of finished tasks in the list.
 */
package cn.callazo.jucat.app.entity;

import java.util.List;

public class TaskPackageListBean {
    private String img;
    private String name;
    private String score;
    /**
     * finish_num and total are ints. A fraction such as finish_num 2 of total 5 needs a cast
     * before dividing, or integer division gives 0, and total 0 must be checked first.
     */
    private int finish_num;
    private int total;
    private int status;
    /**
     * task is null until setTask is called, so an unset list differs from an empty one.
     */
    private List<TaskBean> task;

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public int getFinish_num() {
        return finish_num;
    }

    public void setFinish_num(int finish_num) {
        this.finish_num = finish_num;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public List<TaskBean> getTask() {
        return task;
    }

    public void setTask(List<TaskBean> task) {
        this.task = task;
    }

    public static class TaskBean {
        private int t_id;
        /**
         * is_finish is an int flag rather than a boolean, read by comparing it with a number.
         */
        private int is_finish;
        private String score_type;
        private String task_title;
        private String url;

        public int getT_id() {
            return t_id;
        }

        public void setT_id(int t_id) {
            this.t_id = t_id;
        }

        public int getIs_finish() {
            return is_finish;
        }

        public void setIs_finish(int is_finish) {
            this.is_finish = is_finish;
        }

        public String getScore_type() {
            return score_type;
        }

        public void setScore_type(String score_type) {
            this.score_type = score_type;
        }

        public String getTask_title() {
            return task_title;
        }

        public void setTask_title(String task_title) {
            this.task_title = task_title;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
