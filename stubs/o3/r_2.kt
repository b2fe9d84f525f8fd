package o3

/** Stand-in for okhttp3.OkHttpClient under its obfuscated name (Kotlin callers). */
typealias r_2 = okhttp3.OkHttpClient
