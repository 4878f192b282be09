/*
 * Mutable holder of an int id, a name and a list of StudyClass entries. The setter keeps the list
 * reference it is given, and null is allowed.
 */
package cn.callazo.jucat.entities;

import java.util.List;

public class SchoolMenu {
    private int id;
    private String name;
    private List<StudyClass> column;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<StudyClass> getColumn() {
        return column;
    }

    public void setColumn(List<StudyClass> column) {
        this.column = column;
    }
}
