/*
 * Holds one reward record: two avatar and nickname pairs, a score string, a long creation time and
 * two user ids. Every accessor reads or writes its field directly with no fallback. Strings may
 * therefore be null and numbers 0 when the source omitted them. toString gives a one-line dump for
 * logging.
 */
package cn.callazo.jucat.app.entity;

public class RewardUserBean extends Entity {

    private String avatar;
    private String nickname;
    private String user_get_score;
    private long create_time;
    /**
     * A second avatar kept beside avatar; this class does not link either pair to uid or
     * reward_uid.
     */
    private String avatar2;
    private String nickname2;
    /**
     * uid and reward_uid are separate ints, each 0 until set.
     */
    private int uid;
    private int reward_uid;

    public String getAvatar2() {
        return avatar2;
    }

    public void setAvatar2(String avatar2) {
        this.avatar2 = avatar2;
    }

    public String getNickname2() {
        return nickname2;
    }

    public void setNickname2(String nickname2) {
        this.nickname2 = nickname2;
    }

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

    public String getUser_get_score() {
        return user_get_score;
    }

    public void setUser_get_score(String user_get_score) {
        this.user_get_score = user_get_score;
    }

    /**
     * Returned as stored; this class does no unit conversion on the long.
     */
    public long getCreate_time() {
        return create_time;
    }

    public void setCreate_time(long create_time) {
        this.create_time = create_time;
    }

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public int getReward_uid() {
        return reward_uid;
    }

    public void setReward_uid(int reward_uid) {
        this.reward_uid = reward_uid;
    }

    /**
     * Lists fields in a different order from their declarations, with avatar2 and nickname2 last.
     * A null string prints as 'null' inside the quotes, for example nickname2='null'.
     */
    @Override
    public String toString() {
        return "RewardUserBean{" +
                "avatar='" + avatar + '\'' +
                ", nickname='" + nickname + '\'' +
                ", user_get_score='" + user_get_score + '\'' +
                ", create_time=" + create_time +
                ", uid=" + uid +
                ", reward_uid=" + reward_uid +
                ", avatar2='" + avatar2 + '\'' +
                ", nickname2='" + nickname2 + '\'' +
                '}';
    }
}
