package com.pribevia.work.merchant.market.view;

/**
 * One slice of PieChartView: label, value and colour ("#RRGGBB").
 */
public class CakeValue {

    public String name;

    public double value;

    public String color;

    public CakeValue(String name, double value, String color) {
        this.name = name;
        this.value = value;
        this.color = color;
    }
}
