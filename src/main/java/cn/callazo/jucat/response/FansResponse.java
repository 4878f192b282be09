/*
 * The field has no annotation, so Gson matches the field name data to the reply's data key.
 */
package cn.callazo.jucat.response;

import cn.callazo.jucat.entities.FansBean;

import java.util.List;

public class FansResponse extends BaseResponse {
    private List<FansBean> data;

    public List<FansBean> getData() {
        return data;
    }
}
