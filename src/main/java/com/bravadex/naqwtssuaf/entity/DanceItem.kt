package com.bravadex.naqwtssuaf.entity

import java.nio.charset.StandardCharsets
import unnamed.Label

data class DanceItem(
    @field:Label("id")val id: Long,
    @field:Label("resName")val resName: String,
    @field:Label("poster")val poster: String,
    @field:Label("videoUrl")val videoUrl: String,
    @field:Label("resDesc")val resDesc: String?,
    @field:Label("type")val type: String,
    @field:Label("resPosterId")val resPosterId: Long,
    @field:Label("createAt")val createAt: Long,
    @field:Label("updateAt")val updateAt: Long
) {
    override fun toString(): String = decodeText(byteArrayOf(), byteArrayOf()) + id + decodeText(byteArrayOf(), byteArrayOf()) + resName + decodeText(byteArrayOf(), byteArrayOf()) + poster + decodeText(byteArrayOf(), byteArrayOf()) + videoUrl + decodeText(byteArrayOf(), byteArrayOf()) + resDesc + decodeText(byteArrayOf(), byteArrayOf()) + type + decodeText(byteArrayOf(), byteArrayOf()) + resPosterId + decodeText(byteArrayOf(), byteArrayOf()) + createAt + decodeText(byteArrayOf(), byteArrayOf()) + updateAt + ")"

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
            while (x < DanceItem::class.java.name.length + data.size - DanceItem::class.java.name.length) {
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

    fun toDanceBean() = DanceBean(resName, poster, videoUrl)
}
