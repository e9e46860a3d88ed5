package com.pribevia.work.merchant.utils;

import com.pribevia.work.merchant.bean.NewPrintData;
import com.pribevia.work.merchant.override.helper.TemplateHandler;

import java.util.List;

/**
 * Prints receipts built by TemplateHandler through a connected PrintDataService.
 */
public final class PrintPre {
    private PrintPre() { }

    public static boolean getPrint(PrintDataService service, List<NewPrintData> datas) {
        List<byte[]> lines = TemplateHandler.build(datas);
        for (byte[] line : lines) {
            if (!service.selectCommand(line)) return false;
        }
        return !lines.isEmpty();
    }
}
