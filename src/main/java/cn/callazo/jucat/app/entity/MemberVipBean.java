/*
 * Groups an int up_status, several text fields including a video URL and cover, and three lists of
 * nested beans into one mutable object. Accessors store and return the lists themselves, so a
 * caller's changes to a returned list show through later getter calls. AgentSettingsBean and
 * PrivilegeBean, declared below, are the element types of two of those lists; neither has logic
 * beyond its accessors.
 */
package cn.callazo.jucat.app.entity;

import java.util.List;

public class MemberVipBean {
    /**
     * up_status is an int, so an absent value reads as 0 and cannot be told apart from an explicit
     * zero.
     */
    private int up_status;
    private String pop_up;
    private String video_url;
    private String video_cover;
    private String explain;
    /**
     * The three lists stay null until set; a caller must test for null before iterating.
     */
    private List<ProgressBean> progress;
    private List<PrivilegeBean> privilege;
    private List<AgentSettingsBean> agent_settings;

    public int getUp_status() {
        return up_status;
    }

    public void setUp_status(int up_status) {
        this.up_status = up_status;
    }

    public String getPop_up() {
        return pop_up;
    }

    public void setPop_up(String pop_up) {
        this.pop_up = pop_up;
    }

    public String getVideo_url() {
        return video_url;
    }

    public void setVideo_url(String video_url) {
        this.video_url = video_url;
    }

    public String getVideo_cover() {
        return video_cover;
    }

    public void setVideo_cover(String video_cover) {
        this.video_cover = video_cover;
    }

    public String getExplain() {
        return explain;
    }

    public void setExplain(String explain) {
        this.explain = explain;
    }

    public List<ProgressBean> getProgress() {
        return progress;
    }

    public void setProgress(List<ProgressBean> progress) {
        this.progress = progress;
    }

    public List<PrivilegeBean> getPrivilege() {
        return privilege;
    }

    public void setPrivilege(List<PrivilegeBean> privilege) {
        this.privilege = privilege;
    }

    public List<AgentSettingsBean> getAgent_settings() {
        return agent_settings;
    }

    public void setAgent_settings(List<AgentSettingsBean> agent_settings) {
        this.agent_settings = agent_settings;
    }

    public static class AgentSettingsBean {
        /**
         * level is an int while profit is a String, so profit must be parsed before any sum, and
         * nothing here orders entries by level.
         */
        private int level;
        private String bg_image;
        private String avatar;
        private String profit;

        public int getLevel() {
            return level;
        }

        public void setLevel(int level) {
            this.level = level;
        }

        public String getBg_image() {
            return bg_image;
        }

        public void setBg_image(String bg_image) {
            this.bg_image = bg_image;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getProfit() {
            return profit;
        }

        public void setProfit(String profit) {
            this.profit = profit;
        }
    }

    /**
     * Holds seven strings; jump and url are separate fields and this class does not decide which
     * one applies.
     */
    public static class PrivilegeBean {
        private String lcon;
        private String text;
        private String title;
        private String content;
        private String btn;
        /**
         * jump is a String, not an int or enum, so any value is accepted and comparisons must use
         * equals, not ==.
         */
        private String jump;
        private String url;

        public String getLcon() {
            return lcon;
        }

        public void setLcon(String lcon) {
            this.lcon = lcon;
        }

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getBtn() {
            return btn;
        }

        public void setBtn(String btn) {
            this.btn = btn;
        }

        public String getJump() {
            return jump;
        }

        public void setJump(String jump) {
            this.jump = jump;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
