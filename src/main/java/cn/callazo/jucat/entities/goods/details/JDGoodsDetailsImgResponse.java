/*
 * Wraps one content string with a getter and setter; it is null until set.
 */
package cn.callazo.jucat.entities.goods.details;

public class JDGoodsDetailsImgResponse {
    private String content;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
