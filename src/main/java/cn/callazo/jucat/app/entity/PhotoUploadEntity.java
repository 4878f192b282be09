/*
 * Models one item in a multi-type adapter list: either a marker item built from a type alone, or a
 * photo item holding a photo string and its id.
 */
package cn.callazo.jucat.app.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class PhotoUploadEntity implements MultiItemEntity {
    public static final int ADD = 1;
    public static final int ADDS = 2;
    public String photo;
    public int type;
    public String photoid;

    public PhotoUploadEntity(int type) {
        this.type = type;
    }

    /**
     * type keeps its default 0 here, so photo items report 0 from getItemType, apart from ADD (1)
     * and ADDS (2).
     */
    public PhotoUploadEntity(String photo, String photoid) {
        this.photo = photo;
        this.photoid = photoid;
    }

    public String getPhoto() {
        return photo;
    }

    public String getPhotoId() {
        return photoid;
    }


    /**
     * The adapter reads this value to choose a layout for the item.
     */
    @Override
    public int getItemType() {
        return type;
    }

}
