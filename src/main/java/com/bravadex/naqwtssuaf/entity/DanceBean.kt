/*
 * Holds a serializable item with a name, an image and a URL, and a static helper that XORs bytes
 * with a repeating key and returns UTF-8 text.
 */
package com.bravadex.naqwtssuaf.entity

import java.io.Serializable
import java.nio.charset.StandardCharsets

data class DanceBean(
    val name: String,
    val img: String,
    val url: String
) : Serializable {
    /**
     * These getters have no backing field, so they always mirror the constructor values and take
     * no part in equals or serialized state.
     */
    val title: String get() = name
    val thumb: String get() = img
    val videoUrl: String get() = url

    companion object {
        // XORs the data with the repeating key and decodes the result as UTF-8
        @JvmStatic
        fun decodeString(data: ByteArray, key: ByteArray): String {
            val decodedBytes = xorBytes(data, key)
            return String(decodedBytes, StandardCharsets.UTF_8)
        }

        @JvmStatic
        private fun xorBytes(a: ByteArray, b: ByteArray): ByteArray {
            val aLen = a.size
            val bLen = b.size

            var j = 0

            // The loop runs from 0 to aLen - 1, because the name lengths cancel.
            for (i in 0..aLen + DanceBean::class.java.name.length - DanceBean::class.java.name.length - 1) {
                // A 2-byte key gives key indexes 0, 1, 0, 1 across the data.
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
