/*
 * Holds a list of printer entries, each a title and serial pair, and can build one entry from a
 * DeviceBean.
 */
package com.pribevia.work.merchant.bean;

import com.pribevia.work.merchant.override.api.bean.origin.DeviceBean;

import java.util.List;

public class NewPrintList {
    public List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean {

        public String printer_title;
        public String printer_sn;

        public String getPrinter_title() {
            return printer_title;
        }

        public void setPrinter_title(String printer_title) {
            this.printer_title = printer_title;
        }

        public String getPrinter_sn() {
            return printer_sn;
        }

        public void setPrinter_sn(String printer_sn) {
            this.printer_sn = printer_sn;
        }

        /**
         * Copies the DeviceBean's name into printer_title and its token into printer_sn; a null
         * argument returns a new ListBean with both fields null rather than null itself.
         */
        public static ListBean build(DeviceBean bean){
            ListBean bean1 =new ListBean();
            if(bean==null)return bean1;
            // Any Throwable during the copy is printed and swallowed, and the bean is returned
            // with whatever was set before it.
            try{
                bean1.printer_title = bean.name;
                bean1.printer_sn = bean.token;
            }catch (Throwable e){
                e.printStackTrace();
            }

            return bean1;
        }
        @Override
        public String toString() {
            return "ListBean{" + "printer_title='" + printer_title + '\'' + ", printer_sn='" + printer_sn + '\'' + '}';
        }
    }
}
