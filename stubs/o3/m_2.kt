package o3

import okhttp3.HttpUrl

/**
 * Stand-in for okhttp3.HttpUrl.Builder (held): `i` scheme, `f` host, `a` addPathSegment, `c`
 * addQueryParameter, `d` build; after `d`, `h` is the built URL.
 */
class m_2 {
    private val builder = HttpUrl.Builder()
    @JvmField
    var h: String = ""

    fun i(scheme: String): m_2 = apply { builder.scheme(scheme) }

    fun f(host: String): m_2 = apply { builder.host(host) }

    fun a(segment: String): m_2 = apply { builder.addPathSegment(segment) }

    fun b(segments: String): m_2 = apply { builder.addPathSegments(segments) }

    fun c(name: String, value: String?): m_2 = apply { builder.addQueryParameter(name, value) }

    fun d(): m_2 {
        h = builder.build().toString()
        return this
    }
}
