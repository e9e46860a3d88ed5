package com.pribevia.work.merchant.bean;

import com.contrarywind.interfaces.IPickerViewData;

import java.util.List;

/**
 * Province of the area tree (area.php): its cities, each with its districts.
 */
public class AreaJson implements IPickerViewData {

    String name;

    List<CityBean> cityList;

    public List<CityBean> getCityList() {
        return cityList;
    }

    @Override
    public String getPickerViewText() {
        return name;
    }

    public static class CityBean {
        String name;

        String code;

        List<AreaBean> area;

        public String getName() {
            return name;
        }

        public String getCode() {
            return code;
        }

        public List<AreaBean> getArea() {
            return area;
        }
    }

    public static class AreaBean {
        String id;

        String name;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
