/*
 * Holds four MessageCount values: an overall one under type_all and one each under type_1, type_2
 * and type_3. Each has a plain getter and setter. The last three fields are declared after the
 * accessors, which Java allows, and all four are null until assigned.
 */
package cn.callazo.jucat.entities;

public class MessageIndex {
    private MessageCount type_all;

    public MessageCount getType_all() {
        return type_all;
    }

    public void setType_all(MessageCount type_all) {
        this.type_all = type_all;
    }

    public MessageCount getType_1() {
        return type_1;
    }

    public void setType_1(MessageCount type_1) {
        this.type_1 = type_1;
    }

    public MessageCount getType_2() {
        return type_2;
    }

    public void setType_2(MessageCount type_2) {
        this.type_2 = type_2;
    }

    public MessageCount getType_3() {
        return type_3;
    }

    public void setType_3(MessageCount type_3) {
        this.type_3 = type_3;
    }

    private MessageCount type_1;
    private MessageCount type_2;
    private MessageCount type_3;
}
