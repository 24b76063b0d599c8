/*
 * Pairs a drawable id and a name with a target URL, and its companion decodes a byte array by XOR
 * with a repeating key into a UTF-8 string.
 */
package com.bravadex.naqwtssuaf.entity

import java.nio.charset.StandardCharsets

data class VestJumpApp(
    val icon: Int,          // drawable 资源 ID
    val name: String,       // 应用名称
    val url: String         // 要跳转的目标地址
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
            // This value does not change the result, because it cancels out in the loop bound.
            val offset = VestJumpApp::class.java.name.length
            var keyIndex = 0
            for (i in 0 until offset + dataLen - offset) {
                // An empty key makes key[0] throw for any non-empty data, while empty data yields
                // an empty string.
                if (keyIndex >= keyLen) keyIndex = 0
                data[i] = (data[i].toInt() xor key[keyIndex].toInt()).toByte()
                keyIndex++
            }
            return data
        }
    }
}
