// Stand-in for Kotlin Android Extensions' synthetic view accessors of layout activity_store_app (the plugin is not available): each is a findViewById of the app's R.id.
package kotlinx.android.synthetic.main.activity_store_app

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.pribevia.work.merchant.override.widget.MultipleTitleBar
import com.pribevia.work.merchant.R

val Activity.bottom_container get() = findViewById<View>(R.id.bottom_container)
val Activity.btn_pay get() = findViewById<View>(R.id.btn_pay)
val Activity.mtb_title get() = findViewById<MultipleTitleBar>(R.id.mtb_title)
val Activity.nsv_container get() = findViewById<View>(R.id.nsv_container)
val Activity.root_container get() = findViewById<View>(R.id.root_container)
val Activity.rv_one get() = findViewById<RecyclerView>(R.id.rv_one)
val Activity.rv_two get() = findViewById<RecyclerView>(R.id.rv_two)
val Activity.rv_three get() = findViewById<RecyclerView>(R.id.rv_three)
val Activity.title_middle_name get() = findViewById<TextView>(R.id.title_middle_name)
val Activity.tv_money get() = findViewById<TextView>(R.id.tv_money)
val Activity.tv_tips get() = findViewById<TextView>(R.id.tv_tips)
