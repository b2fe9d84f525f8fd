package y2

/** Stand-in for kotlin.Triple under its obfuscated name: `d`, `e`, `f` are first, second, third. */
data class o_2<A, B, C>(@JvmField val d: A, @JvmField val e: B, @JvmField val f: C)
