package w3

import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonBuilder

/**
 * One obfuscated name, two library things. As a type it is a plain stand-in for androidx.work's
 * Operation.State (whose constructor is package-private, so it cannot be extended): D1.z_2 is
 * SUCCESS, D1.x_2 FAILURE and D1.A_2.b IN_PROGRESS. Its static `c` stands in for
 * kotlinx.serialization's `Json(builderAction)` factory and hands on to it, returning the l3.p_2
 * holder of the Json.
 */
open class k_2 {
    companion object {
        @JvmStatic
        @JvmName("cBuilder")
        fun c(builderAction: JsonBuilder.() -> Unit): l3.p_2 = l3.p_2(Json(builderAction = builderAction))

        /** `c` as Java callers reach it, with an R8 lambda-group object (S1.JsonLambdas) as the builder action. */
        @JvmStatic
        @JvmName("c")
        fun cFromJava(builderAction: (Any?) -> Any?): l3.p_2 = l3.p_2(Json { builderAction(this) })

        /** androidx.core's ContextCompat.checkSelfPermission (R8 merged it here too). */
        @JvmStatic
        fun m(context: android.content.Context, permission: String): Int =
            androidx.core.content.ContextCompat.checkSelfPermission(context, permission)
    }
}
