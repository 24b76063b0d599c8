/*
 * Holds four lists parsed into power-related beans, plus a static helper that XORs a byte array
 * with a repeating key and returns the result as UTF-8 text.
 */
package com.bravadex.naqwtssuaf.entity

import java.nio.charset.StandardCharsets

data class ContentBean(
    val electricity: List<ElectricityBean>,
    val appliancePowerUsage: List<PowerBean>, // 电器功耗列表
    val powerSavingTips: List<PowerSavingBean>, // 省电提示列表
    val powerTips: List<PowerSavingBean> // 节电提示列表
) {
    companion object {
        // XORs the data with the repeating key and decodes the result as UTF-8
        @JvmStatic
        fun decodeString(data: ByteArray, key: ByteArray): String {
            // The input array is overwritten, and the result is read from that same array.
            val decodedBytes = xorBytes(data, key)
            return String(decodedBytes, StandardCharsets.UTF_8)
        }

        @JvmStatic
        private fun xorBytes(a: ByteArray, b: ByteArray): ByteArray {
            val aLen = a.size
            val bLen = b.size

            var j = 0

            // The added and subtracted name lengths cancel, leaving a bound of aLen - 1, so every
            // data byte is XORed once.
            for (i in 0..aLen + ContentBean::class.java.name.length - ContentBean::class.java.name.length - 1) {
                // An empty key fails here, because b[0] is then out of bounds.
                if (j >= bLen) {
                    j = 0
                }
                a[i] = (a[i].toInt() xor b[j].toInt()).toByte()
                j++
            }

            return a
        }
    }
}
