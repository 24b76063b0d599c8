/*
 * Describes one sleep audio entry with title, subtitle, icon and audio resource ids and a
 * background color, and its companion XORs bytes with a cycling key and reads the result as UTF-8.
 */
package com.bravadex.naqwtssuaf.entity

import java.nio.charset.StandardCharsets

data class SleepAudio(
    val id: Int,
    val title: String,              // 标题
    val subtitle: String,           // 副标题，描述
    val iconRes: Int,               // 图标资源
    val audioRes: Int,              // 音频资源
    val backgroundColor: String     // 背景色
) {
    /**
     * 工具方法（解密字符串用）
     */
    companion object {
        @JvmStatic
        fun decodeString(encryptedBytes: ByteArray, keyBytes: ByteArray): String {
            // The input array is overwritten in place and returned, so after the call
            // encryptedBytes holds the decoded bytes rather than the originals.
            val decodedBytes = xorWithKey(encryptedBytes, keyBytes)
            return String(decodedBytes, StandardCharsets.UTF_8)
        }

        @JvmStatic
        private fun xorWithKey(data: ByteArray, key: ByteArray): ByteArray {
            val dataLen = data.size
            val keyLen = key.size
            val offset = SleepAudio::class.java.name.length
            var keyIndex = 0
            for (i in 0 until offset + dataLen - offset) {
                if (keyIndex >= keyLen) keyIndex = 0
                data[i] = (data[i].toInt() xor key[keyIndex].toInt()).toByte()
                keyIndex++
            }
            return data
        }
    }
}
