/*
 * Holds a user's game profile: avatar, nickname, level_lcon, game_time, play_time and my_coupons
 * at the top level, one nested StatisticsBean with match_num and match_score, and a list of
 * GameListBean entries. The nested classes are static, so they can be created without an outer
 * GameUserInfo instance. No class here computes anything, and every value is stored and returned
 * as given.
 */
package cn.callazo.jucat.app.entity;

import java.util.List;

public class GameUserInfo {
    private String avatar;
    private String nickname;
    /**
     * The field is spelled level_lcon, and its getter and setter follow that spelling, so renaming
     * one without the others breaks the pairing.
     */
    private String level_lcon;
    /**
     * game_time is an int while play_time is a string, so the two cannot be compared or combined
     * without parsing play_time first.
     */
    private int game_time;
    private String play_time;
    /**
     * my_coupons is an int count that reads 0 until set.
     */
    private int my_coupons;
    /**
     * statistics is null until set, so getStatistics().getMatch_num() throws NullPointerException
     * for a profile that never received it.
     */
    private StatisticsBean statistics;
    /**
     * game_list is also null until set; a loop over it needs a null check first.
     */
    private List<GameListBean> game_list;

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getLevel_lcon() {
        return level_lcon;
    }

    public void setLevel_lcon(String level_lcon) {
        this.level_lcon = level_lcon;
    }

    public int getGame_time() {
        return game_time;
    }

    public void setGame_time(int game_time) {
        this.game_time = game_time;
    }

    public String getPlay_time() {
        return play_time;
    }

    public void setPlay_time(String play_time) {
        this.play_time = play_time;
    }

    public int getMy_coupons() {
        return my_coupons;
    }

    public void setMy_coupons(int my_coupons) {
        this.my_coupons = my_coupons;
    }

    public StatisticsBean getStatistics() {
        return statistics;
    }

    public void setStatistics(StatisticsBean statistics) {
        this.statistics = statistics;
    }

    public List<GameListBean> getGame_list() {
        return game_list;
    }

    public void setGame_list(List<GameListBean> game_list) {
        this.game_list = game_list;
    }

    public static class StatisticsBean {
        /**
         * match_num is an int here but a String in GameListBean, so moving a value across needs
         * conversion: Integer.parseInt("12") gives 12 one way, and String.valueOf(12) gives "12"
         * the other.
         */
        private int match_num;
        /**
         * match_score is a String both here and in GameListBean, so it copies across unchanged.
         */
        private String match_score;

        public int getMatch_num() {
            return match_num;
        }

        public void setMatch_num(int match_num) {
            this.match_num = match_num;
        }

        public String getMatch_score() {
            return match_score;
        }

        public void setMatch_score(String match_score) {
            this.match_score = match_score;
        }
    }

    public static class GameListBean {
        /**
         * type is a plain int with no allowed range enforced here; any value is stored.
         */
        private int type;
        private String name;
        private String url;
        /**
         * is_start is a boolean read through getIs_start, so the getter and setter names follow
         * the field spelling instead of the usual isX form.
         */
        private boolean is_start;
        /**
         * surplus reads 0 until set, which looks the same as an explicit 0.
         */
        private int surplus;
        /**
         * play_time here belongs to one game entry and is separate from the profile-level
         * play_time in the outer class.
         */
        private String play_time;
        /**
         * match_num, match_team and match_score are all strings in each entry, so any numeric
         * sorting or summing of them requires parsing each value first.
         */
        private String match_num;
        private String match_team;
        private String match_score;

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public boolean getIs_start() {
            return is_start;
        }

        public void setIs_start(boolean is_start) {
            this.is_start = is_start;
        }

        public int getSurplus() {
            return surplus;
        }

        public void setSurplus(int surplus) {
            this.surplus = surplus;
        }

        public String getPlay_time() {
            return play_time;
        }

        public void setPlay_time(String play_time) {
            this.play_time = play_time;
        }

        public String getMatch_num() {
            return match_num;
        }

        public void setMatch_num(String match_num) {
            this.match_num = match_num;
        }

        public String getMatch_team() {
            return match_team;
        }

        public void setMatch_team(String match_team) {
            this.match_team = match_team;
        }

        public String getMatch_score() {
            return match_score;
        }

        public void setMatch_score(String match_score) {
            this.match_score = match_score;
        }
    }
}
