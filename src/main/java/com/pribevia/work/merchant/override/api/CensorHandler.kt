/*
 * Finds the app's package name and checks whether a class name belongs to the current screen.
 * findPackage scans the manifest XML for the package attribute. build tests a name against a
 * FragmentActivity's own class name and then, through censor, against every fragment it hosts at
 * any depth. Every method catches and logs all Throwables, turning failures into the default
 * package or a false answer.
 */
package com.pribevia.work.merchant.override.api

import android.app.Activity
import android.content.res.XmlResourceParser

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

import com.pribevia.work.merchant.override.helper.Log
import com.pribevia.work.merchant.override.helper.ResourcesHelper

import org.xmlpull.v1.XmlPullParser

class CensorHandler {

    companion object {

        // Reads the package attribute of the manifest tag, falling back to the default package.
        fun findPackage(): String {
            val packageName = "com.pribevia.work.merchant"
            // A failure opening or stepping the parser lands in the outer catch and yields the
            // default name.
            try {
                val parser: XmlResourceParser? = ResourcesHelper.openXmlParser("AndroidManifest.xml")
                if (parser != null) {
                    var evtType = parser.eventType
                    while (evtType != XmlPullParser.END_DOCUMENT) {
                        var tag: String?
                        when (evtType) {
                            XmlPullParser.START_TAG -> {
                                // An error reading one start tag is logged, and the scan moves on
                                // to the next event instead of stopping.
                                try {
                                    tag = parser.name
                                    if (tag == "manifest" && parser.attributeCount > 0) {
                                        for (i: Int in 0 until parser.attributeCount) {
                                            if ("package" == parser.getAttributeName(i)) {
                                                // The first package attribute on the manifest tag
                                                // wins, and a null value still returns the default
                                                // name.
                                                return parser.getAttributeValue(i) ?: packageName
                                            }
                                        }
                                    }
                                } catch (t: Throwable) {
                                    Log.e(t)
                                }
                            }
                        }
                        evtType = parser.next()
                    }
                }
            } catch (t: Throwable) {
                Log.e(t)
            }
            return packageName
        }

        fun build(
                value: Activity?,
                name: CharSequence?
        ): Boolean {
            try {
                // Null inputs, and Activities that are not FragmentActivity, return false.
                if (name != null && value != null && value is FragmentActivity) {
                    val canonicalName = value.javaClass.canonicalName
                    // The activity test is a substring match, so any part of the activity's
                    // canonical name matches, while fragments need exact equality. canonicalName
                    // is null for anonymous and local classes, which then never match.
                    if (canonicalName != null && canonicalName.contains(name)) {
                        return true
                    }
                    if (censor(value.supportFragmentManager?.fragments, name)) {
                        return true
                    }
                }
            } catch (t: Throwable) {
                Log.e(t)
            }
            return false
        }

        // Searches the fragments and, recursively, their child fragments for a matching class name.
        private fun censor(
                fragments: List<Fragment?>?,
                data: CharSequence?
        ): Boolean {
            try {
                if (data != null && fragments != null) {
                    // The search is depth-first: each fragment is compared before its child
                    // fragments are searched, and the first match anywhere ends the whole search
                    // with true.
                    for (fragment: Fragment? in fragments) {
                        if (fragment != null) {
                            val packageName = fragment.javaClass.canonicalName
                            if (packageName != null && data == packageName) {
                                return true
                            }
                            val fragments = fragment.childFragmentManager.fragments
                            if (censor(fragments, data)) {
                                return true
                            }
                        }
                    }
                }
            } catch (t: Throwable) {
                Log.e(t)
            }
            return false
        }
    }

}
