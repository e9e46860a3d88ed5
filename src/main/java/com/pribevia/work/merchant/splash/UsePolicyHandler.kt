/*
 * Splits text into plain pieces and matched pieces, so the caller can handle the args' occurrences
 * separately. KVM is a generic key and value holder with a readable toString.
 */
package com.pribevia.work.merchant.splash

import com.pribevia.work.merchant.override.helper.Log

class UsePolicyHandler {

    companion object {
        fun split(value: String?, vararg args: String?): List<String> {
            return mutableListOf<String>().also {
                runCatching {
                    // Half-open range [start, end) of one match inside value.
                    class PosBean(val start: Int, val end: Int) {
                        override fun toString(): String {
                            return "${javaClass.simpleName}{start=$start, end=$end}"
                        }
                    }

                    // A null value gives an empty list.
                    value ?: return@runCatching

                    val temporary = mutableListOf<PosBean>()

                    args.forEach {
                        it ?: return@forEach
                        var start = 0;
                        do {
                            // Searching resumes after each match, so overlapping occurrences of
                            // the same arg are not found.
                            start = value.indexOf(it, start)
                            if (-1 != start) {
                                temporary.add(PosBean(start, it.length + start))
                                start += it.length
                            }
                        } while (start >= 0)
                    }

                    // Ranges are sorted by start so text is emitted in order, whichever arg
                    // matched.
                    temporary.sortWith(kotlin.Comparator { o1, o2 ->
                        o1.start.compareTo(o2.start)
                    })

                    // Example: value "a [U] and [P]" with args "[U]" and "[P]" gives ranges 2..5
                    // and 10..13, producing "a ", "[U]", " and ", "[P]".
                    var home = 0
                    for (e in temporary) {
                        // If ranges from different args overlap, substring throws. The error is
                        // logged, and the list keeps only the pieces added before it.
                        if (home != e.start) it.add(value.substring(home, e.start))
                        if (e.start != e.end) it.add(value.substring(e.start, e.end))
                        home = e.end
                    }
                    // Adds any text after the last match, or the whole value when nothing matched.
                    if (value.length > home) it.add(value.substring(home))
                }.onFailure { Log.e(it) }
            }
        }

        class KVM<K, V>(val k: K, val v: V) {
            override fun toString(): String {
                return "${javaClass.simpleName}{k=$k, v=$v}"
            }
        }
    }
}
