/*
 * Plain mutable holder pairing three strings (ID, key, type) with a nested Params object. Each
 * field is set and read only through its own accessor, with no checks, so unset fields stay null.
 */
package cn.callazo.jucat.entities.goods.imgs;

public class Children {

    private String ID;
    private String key;
    private Params params;
    private String type;

    public void setID(String ID) {
        this.ID = ID;
    }

    public String getID() {
        return ID;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getKey() {
        return key;
    }

    public void setParams(Params params) {
        this.params = params;
    }

    public Params getParams() {
        return params;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }
}
