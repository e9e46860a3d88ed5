package com.pribevia.work.merchant.utils;

import com.pribevia.work.merchant.bean.NewPrintData;
import com.pribevia.work.merchant.override.helper.TemplateHandler;

import java.util.List;

/**
 * 直连蓝牙打印: 按 TemplateHandler 的小票模板写给已连接的打印机
 */
public final class PrintPre {

    private PrintPre() {
    }

    public static boolean getPrint(PrintDataService printDataService, List<NewPrintData> datas) {
        List<byte[]> templates = TemplateHandler.build(datas);
        for (byte[] template : templates) {
            printDataService.selectCommand(template);
        }
        return !templates.isEmpty();
    }
}
