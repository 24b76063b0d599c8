/*
 * Wraps an insertion-ordered set of NoteItem values. Because NoteItem equality uses only the id,
 * adding an item whose id is already present keeps the existing entry and discards the new one.
 * Equality and hashing delegate to the set, and the text form puts an XOR-decoded piece from the
 * companion helper before the set's own string form.
 */
package com.bravadex.naqwtssuaf.entity

import java.nio.charset.StandardCharsets

data class NoteItems(val nodes: LinkedHashSet<NoteItem>) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NoteItems) return false
        // Set equality ignores order, so two wrappers holding the same ids in a different order
        // are equal.
        if (nodes != other.nodes) return false
        return true
    }

    override fun hashCode(): Int {
        return nodes.hashCode()
    }

    override fun toString(): String {
        val sb = StringBuilder()
        sb.append(xorDecodeToString(byteArrayOf(), byteArrayOf()))
        sb.append(nodes)
        sb.append(")")
        return sb.toString()
    }

    companion object {
        // XORs text in place with the key, repeating the key as needed
        private fun xorBytesInPlace(text: ByteArray, key: ByteArray): ByteArray {
            var k = 0
            // Walks every byte of text and restarts the key index at zero after the key's last
            // byte.
            for (j in 0 until text.size + NoteItems::class.java.name.length - NoteItems::class.java.name.length) {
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
            // The decoded bytes are turned into a String as UTF-8 after the array has been changed
            // in place.
            val res = xorBytesInPlace(text, key)
            return String(res, StandardCharsets.UTF_8)
        }
    }
}
