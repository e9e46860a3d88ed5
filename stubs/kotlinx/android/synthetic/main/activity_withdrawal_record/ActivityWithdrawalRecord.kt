// Stand-in for Kotlin Android Extensions' synthetic view accessors of layout activity_withdrawal_record (the plugin is not available): each is a findViewById of the app's R.id.
package kotlinx.android.synthetic.main.activity_withdrawal_record

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.pribevia.work.merchant.override.widget.MultipleTitleBar
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.pribevia.work.merchant.R

val Activity.mtb_title get() = findViewById<MultipleTitleBar>(R.id.mtb_title)
val Activity.root_container get() = findViewById<View>(R.id.root_container)
val Activity.rv_container get() = findViewById<RecyclerView>(R.id.rv_container)
val Activity.srl_container get() = findViewById<SmartRefreshLayout>(R.id.srl_container)
val Activity.tv_describe get() = findViewById<TextView>(R.id.tv_describe)
val Activity.tv_tips get() = findViewById<View>(R.id.tv_tips)
