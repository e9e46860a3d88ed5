/*
 * Tracks one gallery image as either a local image object with a type or a server uri with an id
 * and status, plus master, crop and selection flags. The update overloads chain into one another
 * and into update(int), so every update with a non-null argument sets the status. Local-image
 * updates use -1 and server-uri updates use the given or implied status.
 */
package com.pribevia.work.merchant.override.api.bean.origin;

import com.pribevia.work.merchant.override.api.bean.base.BaseBean;

/**
 * Gallery item. An unset status is -1. update(String) resolves to update(int, String), so it
 * leaves type 0, uri set and status 1.
 */
public class BillHotGalleryBean extends BaseBean {

    public Object image;
    public int type;

    public boolean selected;

    public String id;
    public String uri;
    public int status = -1;

    public boolean master;
    public int cropState;//裁切状态 0 无 1 已裁切 2 未裁切
    public String cropPath;
    public String time;//图片创建时间

    public String thumbnail;//临时缩略图(非请求路径)
    public boolean origin;

    public BillHotGalleryBean() {

    }

    public BillHotGalleryBean(Object image) {
        this();
        this.image = image;
    }

    public BillHotGalleryBean(int type, Object image) {
        this(image);
        this.type = type;
    }

    /**
     * Clears only the master flag; the other fields stay as they were.
     */
    public BillHotGalleryBean reset() {
        master = false;
        return this;
    }

    /**
     * Switches the item to a local image. It clears uri and master and sets status back to -1, so
     * any earlier server state is dropped.
     */
    public BillHotGalleryBean update(int type, Object image) {
        uri = null;
        this.type = type;
        this.image = image;
        master = false;
        return update(-1);
    }

    /**
     * master is set after the call, because update(int, Object) clears it.
     */
    public BillHotGalleryBean update(int type, Object image, boolean master) {
        update(type, image);
        this.master = master;
        return this;
    }

    /**
     * Copies only type and image from the other bean, which also resets uri, master and status. A
     * null bean leaves this item unchanged.
     */
    public BillHotGalleryBean update(BillHotGalleryBean bean) {
        if (bean != null) {
            return update(bean.type, bean.image);
        }

        return this;
    }

    public BillHotGalleryBean update(String image) {
        return update(1, image);
    }

    /**
     * Keeps the id, then passes the uri through update(String).
     */
    public BillHotGalleryBean update(String id, String uri) {
        this.id = id;
        return update(uri);
    }

    /**
     * The status is given by the caller, and type is always forced to 0 for a server uri.
     */
    public BillHotGalleryBean update(int status, String uri) {
        type = 0;
        this.uri = uri;
        return update(status);
    }

    public BillHotGalleryBean update(int status) {
        this.status = status;
        return this;
    }

    /**
     * Sets master to true only when the given string equals uri. Example: with uri a.jpg,
     * master("a.jpg") gives true and master("b.jpg") gives false. A null argument leaves the flag
     * as it was.
     */
    public BillHotGalleryBean master(String master) {
        if (master != null) {
            this.master = master.equals(uri);
        }

        return this;
    }

    /**
     * Through update(String), the item is a server image: type 0, uri set and status 1.
     */
    public static BillHotGalleryBean build(String id, String uri) {
        return new BillHotGalleryBean().update(id, uri);
    }

}
