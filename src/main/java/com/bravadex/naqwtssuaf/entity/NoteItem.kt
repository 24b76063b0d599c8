/*
 * Holds one note entry: a generated id, a creation time in milliseconds, a numeric type and
 * editable content. Entries compare by id alone, so collections treat two entries with the same id
 * as one item even when their content differs. The text form is built from pieces made by the
 * companion's XOR helper, which xors a byte array in place against a repeating key and reads the
 * result as UTF-8.
 */
package com.bravadex.naqwtssuaf.entity

import java.nio.charset.StandardCharsets
import java.util.UUID

/**
 * Defaults are evaluated on each construction, so each new item gets a fresh random UUID string
 * and the current wall-clock time unless the caller passes them.
 */
data class NoteItem(val id: String = UUID.randomUUID().toString(),
                    val time: Long = System.currentTimeMillis(),
                    val type: Int,
                    var content: String) {

    /**
     * This replaces the data-class equality: time, type and content are ignored, so an edited copy
     * still matches the original.
     */
    override fun equals(other: Any?): Boolean {
        if (other !is NoteItem) return false
        return id == other.id
    }

    // Equality is by id only, so the hash must depend on the id alone
    override fun hashCode(): Int {
        return id.hashCode()
    }

    /**
     * Alternates XOR-decoded pieces with the four fields in the order id, time, type, content,
     * then closes with a parenthesis.
     */
    override fun toString(): String {
        val sb = StringBuilder()
        sb.append(xorDecodeToString(byteArrayOf(), byteArrayOf()))
        sb.append(id)
        sb.append(xorDecodeToString(byteArrayOf(), byteArrayOf()))
        sb.append(time)
        sb.append(xorDecodeToString(byteArrayOf(), byteArrayOf()))
        sb.append(type)
        sb.append(xorDecodeToString(byteArrayOf(), byteArrayOf()))
        sb.append(content)
        sb.append(")")
        return sb.toString()
    }

    companion object {
        // XORs text in place with the key, repeating the key as needed
        private fun xorBytesInPlace(text: ByteArray, key: ByteArray): ByteArray {
            var k = 0
            // Runs once per byte of text, and k wraps to zero past the key's end, so a 2-byte key
            // over 5 bytes uses key indexes 0,1,0,1,0.
            for (j in 0 until text.size + NoteItem::class.java.name.length - NoteItem::class.java.name.length) {
                if (k >= key.size) {
                    k = 0
                }
                text[j] = (text[j].toInt() xor key[k].toInt()).toByte()
                k++
            }
            return text
        }

        @JvmStatic
        fun xorDecodeToString(text: ByteArray, key: ByteArray): String {
            // The caller's array is overwritten, so it holds the decoded bytes once this returns.
            val res = xorBytesInPlace(text, key)
            return String(res, StandardCharsets.UTF_8)
        }
    }
}
