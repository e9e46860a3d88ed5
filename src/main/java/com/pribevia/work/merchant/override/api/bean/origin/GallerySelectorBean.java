/*
 * Bundles a named list of BillHotGalleryBean items with a cover image. The setters return this so
 * they can be chained, and build chains them and then derives the image from the first item.
 */
package com.pribevia.work.merchant.override.api.bean.origin;

import com.pribevia.work.merchant.override.api.bean.base.BaseBean;
import com.pribevia.work.merchant.override.helper.Log;

import java.util.List;

public class GallerySelectorBean extends BaseBean {
    public List<BillHotGalleryBean> beans;
    public String name,image;

    public GallerySelectorBean setName(String name) {
        this.name = name;
        return this;
    }

    public GallerySelectorBean setImage(String image) {
        this.image = image;
        return this;
    }

    public GallerySelectorBean setBeans(List<BillHotGalleryBean> beans) {
        this.beans = beans;
        return this;
    }

    /**
     * This method is private, so build is the only path that derives image, and a later setImage
     * call can still replace it. Null or empty beans leave image as it was, and anything thrown is
     * logged while the bean is still returned.
     */
    private GallerySelectorBean buildImage(){
        try {
            if (null!=beans&&!beans.isEmpty()){
                image=String.valueOf(beans.get(0).image);
            }
        }catch (Throwable e){
            Log.e(e);
        }
        return this;
    }

    public static GallerySelectorBean build(String name, List<BillHotGalleryBean> beans) {
        return new GallerySelectorBean().setName(name).setBeans(beans).buildImage();
    }
}
