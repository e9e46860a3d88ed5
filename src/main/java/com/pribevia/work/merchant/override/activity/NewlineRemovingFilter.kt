/*
 * Strips newline characters from text typed or pasted into a field, so the input stays on one
 * line.
 */
package com.pribevia.work.merchant.override.activity

import android.text.InputFilter
import android.text.Spanned

/**
 * 去除换行符
 */
internal object NewlineRemovingFilter : InputFilter {
    override fun filter(
            source: CharSequence,
            start: Int,
            end: Int,
            dest: Spanned,
            dstart: Int,
            dend: Int
    ): CharSequence {
        val part = source.subSequence(start, end)
        // For example, pasted "a\nb" is inserted as "ab". Text without a newline is returned
        // unchanged.
        return if (part.contains('\n')) part.toString().replace("\n", "") else part
    }
}
