/*
 * Writes values for a JSON encoder to whatever writer the constructor received. The print methods
 * and printQuoted need an O.l_2 and append to it, while d needs a y0_2. writingFirst is a flag
 * that indent sets and the nextItem methods clear.
 */
package json

import r.y0_2

/**
 * Field writer holds whatever the constructor received. Each method casts writer to the type it needs, so
 * only the matching constructor's methods can run.
 */
open class Composer {
    @JvmField
    val writer: Any

    @JvmField
    var writingFirst: Boolean

    /**
     * Starts with writingFirst true; the other two constructors take it from autoFlush.
     */
    constructor(output: O.l_2) {
        writer = output
        writingFirst = true
    }

    constructor(output: String, autoFlush: Boolean) {
        writingFirst = autoFlush
        writer = output
    }

    constructor(input: y0_2, autoFlush: Boolean) {
        writer = input
        writingFirst = autoFlush
    }

    open fun indent() {
        this.writingFirst = true
    }

    /**
     * nextItem and nextItemString only clear writingFirst; they write nothing.
     */
    open fun nextItem() {
        this.writingFirst = false
    }

    open fun nextItemString() {
        this.writingFirst = false
    }

    /**
     * When writingFirst is false, the delay is zero and writer is not read. Otherwise writer must be a y0_2.
     */
    open suspend fun d(base: Long, cap: Long): N0.o_2 {
        val delay = if (!writingFirst) 0L else N0.o_2.d(cap, (writer as y0_2).b(cap).a)
        return N0.o_2(delay)
    }

    /**
     * Byte, Short and Int are widened to Long and written as decimal text, so a byte of -5 writes
     * "-5".
     */
    open fun print(v: Byte) {
        (writer as O.l_2).h(v.toLong().toString())
    }

    /**
     * Reserves room for one character at position b before writing, then advances b.
     */
    open fun print(c: Char) {
        val sb = writer as O.l_2
        sb.d(sb.b, 1)
        (sb.c as CharArray)[sb.b++] = c
    }

    open fun print(v: Int) {
        (writer as O.l_2).h(v.toLong().toString())
    }

    open fun print(v: Long) {
        (writer as O.l_2).h(v.toString())
    }

    open fun print(v: String) {
        (writer as O.l_2).h(v)
    }

    open fun print(v: Short) {
        (writer as O.l_2).h(v.toLong().toString())
    }

    /** Writes [value] in quotes, escaping the characters marked in w_2.b. */
    open fun printQuoted(value: String) {
        val sb = writer as O.l_2
        // Reserves room for the value plus both quotes. For "ab" at position 0, the quotes land at
        // 0 and 3 and b ends at 4.
        sb.d(sb.b, value.length + 2)
        val chars = sb.c as CharArray
        // low is b on entry, the position of the opening quote.
        val low = sb.b
        var i = low + 1
        chars[low] = '"'
        val length = value.length
        value.toCharArray(chars, i, 0, length)
        val max = length + i
        // Copy unchanged until the first character that needs escaping, then escape the rest.
        while (i < max) {
            // A character whose code is past the end of the table is never escaped.
            val ESCAPES = w_2.b
            // With low 0, a flagged character at i 3 gives k 2. Everything from there is rewritten
            // from value, not from chars, because each escape can widen the output.
            if (chars[i].code < ESCAPES.size && ESCAPES[chars[i].code].toInt() != 0) {
                // k is the index in value of the first character that needs escaping. Output
                // restarts at i from that character.
                for (k in i - low - 1 until value.length) {
                    sb.d(i, 2)
                    val c = value[k]
                    val ESCAPES2 = w_2.b
                    if (c.code < ESCAPES2.size) {
                        val e = ESCAPES2[c.code].toInt()
                        if (e != 0) {
                            // Code 1 writes the full replacement string from w_2.a. Any other
                            // nonzero code writes a backslash followed by that code as a
                            // character.
                            if (e == 1) {
                                // The !! throws NullPointerException when the table entry is 1 but
                                // w_2.a has no string for that code.
                                val e6 = w_2.a[c.code]!!
                                sb.d(i, e6.length)
                                e6.toCharArray(sb.c as CharArray, i, 0, e6.length)
                                i += e6.length
                                sb.b = i
                            } else {
                                val r = sb.c as CharArray
                                r[i] = '\\'
                                r[i + 1] = e.toChar()
                                i += 2
                                // b follows i only after escapes; after plain characters it is set
                                // again by the closing quote.
                                sb.b = i
                            }
                        } else {
                            (sb.c as CharArray)[i] = c
                            i++
                        }
                    } else {
                        (sb.c as CharArray)[i] = c
                        i++
                    }
                }
                sb.d(i, 1)
                (sb.c as CharArray)[i] = '"'
                sb.b = i + 1
                return
            }
            i++
        }
        // If nothing needed escaping, the copied value stays in place and only the closing quote
        // is added.
        chars[max] = '"'
        sb.b = max + 1
    }

    open fun l() {}

    open fun m() {}
}
