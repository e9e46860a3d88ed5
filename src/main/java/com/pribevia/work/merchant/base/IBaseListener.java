/*
 * Empty marker type passed from RecyclerAdapter into each ViewHolder's bind.
 */
package com.pribevia.work.merchant.base;

public interface IBaseListener {
}
