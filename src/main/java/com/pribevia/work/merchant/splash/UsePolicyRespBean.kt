/*
 * Server response; code 200 makes data's policy URLs usable.
 */
package com.pribevia.work.merchant.splash

import java.io.Serializable

data class UsePolicyRespBean(
    val code: Int, val data: UsePolicyBean
): Serializable
