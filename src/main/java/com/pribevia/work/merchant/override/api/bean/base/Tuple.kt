/*
 * Holds an immutable pair of values, k and v, with data-class equality.
 */
package com.pribevia.work.merchant.override.api.bean.base

data class Tuple<K,V>(
        val k: K,
        val v: V)
