/*
 * Extends Entity with a team's potential count, two Intermedium links, an Invite and a total.
 * getTotal gives "0" in place of a null or empty total, and every other accessor reads or writes
 * its field directly.
 */
package cn.callazo.jucat.entities.team;

import android.text.TextUtils;

import cn.callazo.jucat.app.entity.Entity;
import cn.callazo.jucat.entities.Invite;

import com.google.gson.annotations.SerializedName;

public class Team extends Entity {

    private int potential;

    public int getPotential() {
        return potential;
    }

    public void setPotential(int potential) {
        this.potential = potential;
    }

    private Intermedium under;

    public Intermedium getUnder() {
        return under;
    }

    public void setUnder(Intermedium under) {
        this.under = under;
    }

    private Invite invited;
    /**
     * Gson binds the JSON key "Intermedium" to this field. The field shares its type's name, which
     * is why the setter assigns it without this.
     */
    @SerializedName("Intermedium")
    private Intermedium Intermedium;

    public Intermedium getIntermedium() {
        return Intermedium;
    }

    public void setIntermedium(Intermedium intermedium) {
        Intermedium = intermedium;
    }

    private String total;

    public String getTotal() {
        // TextUtils.isEmpty is true for both null and "". Any other string, numeric or not, is
        // returned unchanged.
        return TextUtils.isEmpty(total) ? "0" : total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public Invite getInvited() {
        return invited;
    }

    public void setInvited(Invite invited) {
        this.invited = invited;
    }
}
