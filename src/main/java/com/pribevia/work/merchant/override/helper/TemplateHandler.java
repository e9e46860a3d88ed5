/*
 * Turns a list of print orders into an ordered list of ESC/POS command and text byte chunks for a
 * 32-column receipt printer, to be sent in sequence. build walks each order and each requested
 * copy. It interleaves the formatting constants with text that TemplateHelper pads into columns
 * and encodes as GBK, and ends each copy with a QR raster and a paper feed. All chunks go into one
 * shared list, so the order of adds is the order the printer runs them, and a style constant stays
 * in force until the next one is added.
 */
package com.pribevia.work.merchant.override.helper;

import com.pribevia.work.merchant.bean.NewPrintData;
import com.pribevia.work.merchant.utils.QRHelper;

import java.util.ArrayList;
import java.util.List;

public final class TemplateHandler {
    private TemplateHandler() { }

    /**
     * ESC @ initializes the printer, clearing any styles left by the previous copy.
     */
    public static final byte[] RESET = {0x1B, 0x40};
    /**
     * GS ! with size byte 0x00 is normal size; 0x11 below doubles width and height, and 0x01
     * doubles height only.
     */
    public static final byte[] NORMAL = {0x1D, 0x21, 0x00};
    public static final byte[] ALIGN_LEFT = {0x1B, 0x61, 0x00};
    public static final byte[] ALIGN_CENTER = {0x1B, 0x61, 0x01};
    public static final byte[] LINE_SPACING_DEFAULT = {0x1B, 0x32};
    public static final byte[] DOUBLE_HEIGHT_WIDTH = {0x1D, 0x21, 0x11};
    public static final byte[] DOUBLE_HEIGHT = {0x1D, 0x21, 0x01};

    /**
     * Thirty-two dashes, one full line at LINE_LENGTH.
     */
    public static final String TEXT_LINE = TemplateHelper.fill(32, "-");

    /**
     * Null or empty input gives an empty list. An error outside the per-item block, such as a
     * non-numeric times value, is logged and ends the whole build, returning the chunks added
     * before it.
     */
    public static List<byte[]> build(List<NewPrintData> datas) {
        List<byte[]> stream = new ArrayList<>();
        try {
            if (datas != null && !datas.isEmpty()) {
                for (NewPrintData data : datas) {
                    // Null entries and orders whose print mode PrintHelper rejects produce no
                    // output.
                    if (data != null && PrintHelper.workable(data.getPrintMode())) {
                        // The order is printed this many times; "0" or a negative count prints
                        // nothing for it.
                        final int times = Integer.parseInt(data.getTimes());
                        for (int index = 0; index < times; index++) {
                            // Each copy starts with its own reset, so a copy doesn't inherit the
                            // enlarged or left-aligned state left at the end of the previous copy.
                            stream.add(RESET);
                            stream.add(LINE_SPACING_DEFAULT);
                            stream.add(ALIGN_CENTER);
                            stream.add(DOUBLE_HEIGHT_WIDTH);
                            stream.add(TemplateHelper.getBytes("\n"));
                            // Title and date print centered in double width and height, each
                            // followed by a blank line.
                            stream.add(TemplateHelper.getBytes(format("%s\n\n", data.getTitle())));
                            stream.add(TemplateHelper.getBytes(format("%s\n\n", data.getDate())));
                            stream.add(DOUBLE_HEIGHT);
                            stream.add(ALIGN_LEFT);
                            stream.add(LINE_SPACING_DEFAULT);
                            final NewPrintData.ReceivingWayBean receiving_way = data.getReceiving_way();
                            if (receiving_way != null) {
                                final String status = receiving_way.getStatus();
                                if (!isEmpty(status)) {
                                    // The trailing newline is part of the right column, so its
                                    // byte counts in the padding width; see
                                    // TemplateHelper.buildTwoColumn.
                                    stream.add(TemplateHelper.getBytes(TemplateHelper.buildTwoColumn("订单类型:", format("%s\n", status))));
                                }
                                final String time = receiving_way.getTime();
                                if (!isEmpty(time)) {
                                    stream.add(TemplateHelper.getBytes(TemplateHelper.buildTwoColumn("自提时间:", format("%s\n", time))));
                                }
                            }
                            // Table number and party size share one line; when both are empty the
                            // line below still prints, giving a blank line.
                            final StringBuilder customBuilder = new StringBuilder();
                            final String zhuohao = data.getZhuohao();
                            if (!isEmpty(zhuohao)) {
                                customBuilder.append("桌号").append(":").append(zhuohao).append("     ");
                            }
                            final String people_num = data.getPeople_num();
                            if (!isEmpty(people_num)) {
                                customBuilder.append("人数").append(":").append(people_num);
                            }
                            stream.add(TemplateHelper.getBytes(format("%s\n", customBuilder)));
                            // Order details go back to normal size; the receiving-way and table
                            // lines above printed in double height.
                            stream.add(NORMAL);
                            stream.add(LINE_SPACING_DEFAULT);
                            final NewPrintData.OrderInfoBean order_info = data.getOrder_info();
                            if (order_info != null) {
                                // Order number and order time print whenever order_info exists,
                                // even if empty; the other contact fields are skipped when empty.
                                stream.add(TemplateHelper.getBytes(TemplateHelper.buildTwoColumn("订单编号:", format("%s\n", order_info.getPid()))));
                                final String name = order_info.getName();
                                if (!isEmpty(name)) {
                                    stream.add(TemplateHelper.getBytes(TemplateHelper.buildTwoColumn("联系人:", format("%s\n", name))));
                                }
                                final String address = order_info.getAddress();
                                if (!isEmpty(address)) {
                                    stream.add(TemplateHelper.getBytes(TemplateHelper.buildTwoColumn("地  址:", format("%s\n", address))));
                                }
                                final String tel = order_info.getTel();
                                if (!isEmpty(tel)) {
                                    stream.add(TemplateHelper.getBytes(TemplateHelper.buildTwoColumn("电  话:", format("%s\n", tel))));
                                }
                                stream.add(TemplateHelper.getBytes(TemplateHelper.buildTwoColumn("下单时间:", format("%s\n", order_info.getInput_time()))));
                            }
                            stream.add(TemplateHelper.getBytes(format("%s\n", TEXT_LINE)));
                            // Header widths 12/8/6/6 sum to 32; item rows use 12/8/4/8.
                            stream.add(TemplateHelper.getBytes(TemplateHelper.buildFourColumnTitle("商品名称", "单价", "数量", "合计\n")));
                            final NewPrintData.OrderGoodsBean order_goods = data.getOrder_goods();
                            if (order_goods != null) {
                                final List<NewPrintData.OrderGoodsBean.GoodsBean> goods = order_goods.getGoods();
                                if (goods != null) {
                                    for (NewPrintData.OrderGoodsBean.GoodsBean g : goods) {
                                        // A failure on one item is logged and skips only that
                                        // item, so the rest of the receipt still prints.
                                        try {
                                            // The count goes through %s so it is accepted whatever
                                            // its type; the newline rides on the last column.
                                            stream.add(TemplateHelper.getBytes(TemplateHelper.buildFourColumn(g.getTitle(), g.getPrice(), format("%s", g.getNum()), format("%s\n", g.getPrices()))));
                                            final String gcode = g.getGcode();
                                            if (!isEmpty(gcode)) {
                                                stream.add(TemplateHelper.getBytes(format("条码:%s\n", gcode)));
                                            }
                                        } catch (Throwable e) {
                                            Log.e(e);
                                        }
                                    }
                                }
                            }
                            // Totals print only with order_info; discount and paid amount print
                            // even when empty, delivery fee only when set.
                            if (order_info != null) {
                                stream.add(TemplateHelper.getBytes(TEXT_LINE));
                                stream.add(TemplateHelper.getBytes(TemplateHelper.buildTwoColumn("总  价:", format("%s\n", order_info.getTotal_price()))));
                                stream.add(TemplateHelper.getBytes(TemplateHelper.buildTwoColumn("优  惠:", format("%s\n", order_info.getLess_total()))));
                                final String peisong_money = order_info.getPeisong_money();
                                if (!isEmpty(peisong_money)) {
                                    stream.add(TemplateHelper.getBytes(TemplateHelper.buildTwoColumn("配送费:", format("%s\n", peisong_money))));
                                }
                                stream.add(TemplateHelper.getBytes(TemplateHelper.buildTwoColumn("实  收:", format("%s\n", order_info.getChengjiao_price()))));
                            }
                            stream.add(TemplateHelper.getBytes(format("%s\n", TEXT_LINE)));
                            stream.add(ALIGN_CENTER);
                            // The QR bitmap is scaled to 240x240 before rasterizing; if a null
                            // bitmap comes back, the chunk is empty and the copy has no QR.
                            stream.add(TemplateHelper.image2Pixel(TemplateHelper.compress(QRHelper.generateBitmap(data.getQr_url()))));
                            // Six lines of " \n" feed the printed copy out.
                            stream.add(TemplateHelper.getBytes(TemplateHelper.buildFeedLine()));
                        }
                    }
                }
            }
        } catch (Throwable e) {
            Log.e(e);
        }
        return stream;
    }

    /**
     * True for null or for a value whose String.valueOf is zero-length; whitespace counts as
     * content.
     */
    public static <T> boolean isEmpty(T text) {
        return text == null || String.valueOf(text).length() == 0;
    }

    /**
     * Thin wrapper on String.format with the default locale.
     */
    public static String format(String format, Object... objects) {
        return String.format(format, objects);
    }
}
