/*
 * Wraps a list of StudyClass items that Gson reads and writes under the JSON key "list" rather
 * than the field name.
 */
package cn.callazo.jucat.entities;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class EStudySchool {
    @SerializedName("list")
    private List<StudyClass> studySchools;

    public List<StudyClass> getStudySchools() {
        return studySchools;
    }

    public void setStudySchools(List<StudyClass> studySchools) {
        this.studySchools = studySchools;
    }
}
