/*
 * Holds a list of Children in a class also named Data, separate from the Data in the details
 * package.
 */
package cn.callazo.jucat.entities.goods.imgs;

import java.util.List;

public class Data {
    private List<Children> children;

    public List<Children> getChildren() {
        return children;
    }

    public void setChildren(List<Children> children) {
        this.children = children;
    }
}
