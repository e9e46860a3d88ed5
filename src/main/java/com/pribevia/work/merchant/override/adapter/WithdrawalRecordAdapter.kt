/*
 * Shows withdrawal records in a list built on the project's own Adapter and Holder base classes.
 * onCreateHolder inflates one row layout per holder, and each holder's update takes the record at
 * its position from the supplied collection and writes it into four text views.
 */
package com.pribevia.work.merchant.override.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatTextView

import com.pribevia.work.merchant.R
import com.pribevia.work.merchant.override.api.bean.origin.WithdrawalRecordBean
import com.pribevia.work.merchant.override.recycler.Adapter
import com.pribevia.work.merchant.override.recycler.Holder

class WithdrawalRecordAdapter(
        context: Context?,
        val type: String?,
        data: Collection<WithdrawalRecordBean>?
) : Adapter<WithdrawalRecordAdapter.WithdrawalHolder, WithdrawalRecordBean>(context, data) {

    override fun onCreateHolder(inflater: LayoutInflater, viewGroup: ViewGroup, type: Int): WithdrawalHolder {
        val view = inflater.inflate(R.layout.item_withdrawal_record, viewGroup, false)
        return WithdrawalHolder(view)
    }

    inner class WithdrawalHolder(view: View) : Holder<WithdrawalRecordBean>(view) {
        override fun update(container: MutableCollection<WithdrawalRecordBean>?, position: Int): WithdrawalRecordBean? {
            // The collection must be a List, or this cast throws. A null entry leaves the row's
            // views unchanged and is returned as null.
            val bean = (container as List<WithdrawalRecordBean?>)[position]
            if (bean != null) {
                // Selected is true only when status equals 1 and false for every other value, so a
                // holder recycled from a status-1 row is cleared.
                itemView.isSelected = bean.status == 1
                itemView.findViewById<AppCompatTextView>(R.id.tv_one)?.text = bean.title
                itemView.findViewById<AppCompatTextView>(R.id.tv_two)?.text = bean.money
                itemView.findViewById<AppCompatTextView>(R.id.tv_three)?.text = bean.date
                itemView.findViewById<AppCompatTextView>(R.id.tv_four)?.text = bean.state
            }
            return bean
        }
    }
}
