/*
 * Holds a Gson-mapped response with a numeric code, a message and a nullable payload, plus a
 * static helper that XORs a byte array with a key and returns UTF-8 text.
 */
package com.bravadex.naqwtssuaf.entity

import java.nio.charset.StandardCharsets

import com.google.gson.annotations.SerializedName

data class ApiResponse<T>(
    @SerializedName("code")
    val code: Int,
    @SerializedName("message")
    val message: String,
    @SerializedName("data")
    val data: T?
) {
    companion object {
        // XORs the data with the repeating key and decodes the result as UTF-8
        @JvmStatic
        fun decodeString(data: ByteArray, key: ByteArray): String {
            // The data array is changed in place, so the caller's array holds the XORed bytes
            // afterwards.
            val decodedBytes = xorBytes(data, key)
            return String(decodedBytes, StandardCharsets.UTF_8)
        }

        @JvmStatic
        private fun xorBytes(a: ByteArray, b: ByteArray): ByteArray {
            val aLen = a.size
            val bLen = b.size

            var j = 0

            // The name lengths cancel, so i covers indexes 0 to aLen - 1, and empty data skips the
            // loop.
            for (i in 0..aLen + ApiResponse::class.java.name.length - ApiResponse::class.java.name.length - 1) {
                // The key index wraps, so with a 3-byte key, data index 3 uses key byte 0.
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
