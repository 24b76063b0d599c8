/*
 * Holds one record's type, unit, date, amount and content, and its companion turns bytes into a
 * UTF-8 string by XOR-ing them with a repeating key.
 */
package com.bravadex.naqwtssuaf.entity

import java.nio.charset.StandardCharsets

data class RecordItem(
    val id: Long = System.currentTimeMillis(),
    val type: String, // 类型
    val unit: String, // 单位
    val date: String, // 记录时间
    val amount: String, // 金额/数量
    val consumption: String // 记录内容
) {
    /**
     * 工具方法（解密字符串用）
     */
    companion object {
        @JvmStatic
        fun decodeString(encryptedBytes: ByteArray, keyBytes: ByteArray): String {
            val decodedBytes = xorWithKey(encryptedBytes, keyBytes)
            return String(decodedBytes, StandardCharsets.UTF_8)
        }

        @JvmStatic
        private fun xorWithKey(data: ByteArray, key: ByteArray): ByteArray {
            val dataLen = data.size
            val keyLen = key.size
            val offset = RecordItem::class.java.name.length
            var keyIndex = 0
            // The offset terms cancel, so each data byte is visited once; 5 data bytes with a
            // 2-byte key use key bytes 0,1,0,1,0.
            for (i in 0 until offset + dataLen - offset) {
                if (keyIndex >= keyLen) keyIndex = 0
                data[i] = (data[i].toInt() xor key[keyIndex].toInt()).toByte()
                keyIndex++
            }
            return data
        }
    }
}
