/*
 * Adds a shared check that a string is neither null nor empty, and filters built on it:
 * filter("a", "") gives ["a"], and a null collection gives an empty list.
 */
package com.pribevia.work.merchant.override.push.platform

abstract class CommonFuncPush : CommonPush() {

    companion object {

        val func: (String?) -> Boolean = { !it.isNullOrEmpty() }

    }

    open fun filter(vararg args: String): List<String> {
        val results = args
                .filter { func(it) }
        return results
    }

    open fun filter(args: Collection<String>?): List<String> {
        val results = args
                ?.filter { func(it) }
                ?: arrayListOf()
        return results
    }

}
