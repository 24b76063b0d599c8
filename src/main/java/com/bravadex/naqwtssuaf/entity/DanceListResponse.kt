/*
 * Wraps one page of DanceItem results and a total count as Gson maps them from the list and total
 * JSON keys. It carries the same XOR-based decodeText helper, which is used to build toString.
 */
package com.bravadex.naqwtssuaf.entity

import java.nio.charset.StandardCharsets
import com.google.gson.annotations.SerializedName

data class DanceListResponse(
    @field:SerializedName("list")val list: List<DanceItem>,
    @field:SerializedName("total")val total: Int
) {
    companion object {
        @JvmStatic
        fun decodeText(data: ByteArray, key: ByteArray): String {
            val decodedData = xorWithKey(data, key)
            return String(decodedData, StandardCharsets.UTF_8)
        }

        // XORs data in place with the repeating key.
        @JvmStatic
        private fun xorWithKey(data: ByteArray, key: ByteArray): ByteArray {
            var x = 0
            var y = 0
            // Runs data.size times, and the key index wraps to 0, so a 2-byte key over 5 bytes
            // uses key indices 0, 1, 0, 1, 0.
            while (x < DanceListResponse::class.java.name.length + data.size - DanceListResponse::class.java.name.length) {
                if (y >= key.size) {
                    y = 0
                }

                data[x] = (data[x].toInt() xor key[y].toInt()).toByte()
                x++
                y++
            }

            return data
        }
    }

    override fun toString(): String = decodeText(byteArrayOf(), byteArrayOf()) + list + decodeText(byteArrayOf(), byteArrayOf()) + total + ")"
}
