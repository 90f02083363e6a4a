/*
 * Reads an asset file into a String, changing its line endings to "\n" and ending it with one; for
 * example, "a\r\nb" becomes "a\nb\n".
 */
package com.solrobex.share.models

import android.content.Context

import java.io.BufferedReader
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader

class AssetsLoader {

    fun readFromAssets(context: Context, name: String) : String? {
        try {
            // use closes the asset stream. Any failure, such as a missing name, is printed and the
            // method returns null.
            return context.assets.open(name).use { readTextFromStream(it) }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

    @Throws(IOException::class)
    fun readTextFromStream(stream: InputStream): String {
        val sbr = InputStreamReader(stream)
        val br = BufferedReader(sbr)
        val sb = StringBuffer("")
        var line: String?
        do {
            line = br.readLine()
            if (line != null) {
                sb.append(line)
                sb.appendLine()
            }
        } while (line != null)
        return sb.toString()
    }

}
