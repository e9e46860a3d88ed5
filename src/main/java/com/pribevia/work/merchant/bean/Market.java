/*
 * Declares an empty class with no fields or methods; instances hold no data.
 */
package com.pribevia.work.merchant.bean;

public class Market {
}
