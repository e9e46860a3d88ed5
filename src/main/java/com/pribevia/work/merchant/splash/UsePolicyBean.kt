/*
 * A Serializable pair that holds the use and policy strings.
 */
package com.pribevia.work.merchant.splash

import java.io.Serializable

data class UsePolicyBean(val use: String, val policy: String) : Serializable
