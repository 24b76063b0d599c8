/*
 * Holds one dance resource that Gson fills from JSON by the @SerializedName keys, and converts it
 * to a DanceBean with just name, poster and video URL. toString splices decodeText output between
 * field values, and decodeText XORs the given bytes with a repeating key and reads them as UTF-8.
 */
package com.bravadex.naqwtssuaf.entity

import java.nio.charset.StandardCharsets
import com.google.gson.annotations.SerializedName

data class DanceItem(
    @field:SerializedName("id")val id: Long,
    @field:SerializedName("resName")val resName: String,
    @field:SerializedName("poster")val poster: String,
    @field:SerializedName("videoUrl")val videoUrl: String,
    @field:SerializedName("resDesc")val resDesc: String?,
    @field:SerializedName("type")val type: String,
    @field:SerializedName("resPosterId")val resPosterId: Long,
    @field:SerializedName("createAt")val createAt: Long,
    @field:SerializedName("updateAt")val updateAt: Long
) {
    /**
     * A null resDesc prints as the text null. Each decodeText call gets fresh arrays, so the
     * in-place XOR alters nothing shared.
     */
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
            // The class-name lengths cancel, so the loop runs exactly data.size times; an empty
            // key with non-empty data throws on key[0].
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

    /**
     * Passes resName, poster and videoUrl in that order; id, type, resDesc, resPosterId and the
     * timestamps are dropped.
     */
    fun toDanceBean() = DanceBean(resName, poster, videoUrl)
}
