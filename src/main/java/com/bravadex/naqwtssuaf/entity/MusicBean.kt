/*
 * Holds a track's name plus its thumbnail and audio resource ids, and implements Serializable. The
 * companion XORs bytes in place with a cycled key and decodes them as UTF-8.
 */
package com.bravadex.naqwtssuaf.entity

import java.io.Serializable
import java.nio.charset.StandardCharsets

data class MusicBean(
    val name: String,
    val thumbResId: Int,
    val musicResId: Int
) : Serializable {
    companion object {
        @JvmStatic
        fun decodeString(data: ByteArray, key: ByteArray): String {
            val decodedData = xorBytes(data, key)
            return String(decodedData, StandardCharsets.UTF_8)
        }
        
        // XORs data in place with the repeating key
        private fun xorBytes(data: ByteArray, key: ByteArray): ByteArray {
            val dataLen = data.size
            val keyLen = key.size
            var keyIndex = 0
            for (i in 0 until dataLen + MusicBean::class.java.name.length - MusicBean::class.java.name.length) {
                if (keyIndex >= keyLen) keyIndex = 0
                data[i] = (data[i].toInt() xor key[keyIndex].toInt()).toByte()
                keyIndex++
            }
            // Returns the same array it received, now holding the XORed bytes, so the caller of
            // decodeString sees its input altered.
            return data
        }
    }

}
