package androidx.compose.ui.graphics.vector

/**
 * Stand-in for Compose ui's ImageVector: its name and path commands; nothing is drawn. h0.e_2 and
 * vector.ShelfItemHolder are this class.
 */
open class ImageVector(val name: String, val paths: List<List<String>>) {
    override fun toString(): String = name

    /** Stand-in for ImageVector.Builder: the name and the paths added; vector.ImageVectorBuilder is this class. */
    open class Builder(val name: String) {
        val paths = ArrayList<List<String>>()

        /**
         * The fill is ignored, unlike Compose's Builder, which keeps it for painting the path.
         */
        fun addPath(pathData: List<String>, fill: Any?): Builder {
            paths.add(pathData)
            return this
        }

        open fun build(): vector.ShelfItemHolder = vector.ShelfItemHolder(name, ArrayList(paths))
    }
}

/** Stand-in for Compose ui's PathBuilder: the path commands as text; runtime.PathBuilder is this class. */
open class PathBuilder {
    /**
     * Holds text such as "M(1.0,2.0)", where Compose's PathBuilder holds PathNode objects.
     */
    @JvmField val nodes = ArrayList<String>()

    private fun add(op: String, vararg v: Float): PathBuilder {
        nodes.add(op + v.joinToString(",", "(", ")"))
        return this
    }

    fun moveTo(x: Float, y: Float) = add("M", x, y)
    fun moveToRelative(dx: Float, dy: Float) = add("m", dx, dy)
    fun lineTo(x: Float, y: Float) = add("L", x, y)
    fun lineToRelative(dx: Float, dy: Float) = add("l", dx, dy)
    fun horizontalLineTo(x: Float) = add("H", x)
    fun horizontalLineToRelative(dx: Float) = add("h", dx)
    fun verticalLineTo(y: Float) = add("V", y)
    fun verticalLineToRelative(dy: Float) = add("v", dy)
    fun curveTo(x1: Float, y1: Float, x2: Float, y2: Float, x3: Float, y3: Float) = add("C", x1, y1, x2, y2, x3, y3)
    fun curveToRelative(dx1: Float, dy1: Float, dx2: Float, dy2: Float, dx3: Float, dy3: Float) = add("c", dx1, dy1, dx2, dy2, dx3, dy3)
    fun reflectiveCurveTo(x1: Float, y1: Float, x2: Float, y2: Float) = add("S", x1, y1, x2, y2)
    fun reflectiveCurveToRelative(dx1: Float, dy1: Float, dx2: Float, dy2: Float) = add("s", dx1, dy1, dx2, dy2)
    fun arcToRelative(a: Float, b: Float, theta: Float, isMoreThanHalf: Boolean, isPositiveArc: Boolean, dx1: Float, dy1: Float) =
        add("a", a, b, theta, if (isMoreThanHalf) 1f else 0f, if (isPositiveArc) 1f else 0f, dx1, dy1)
    fun close() = add("Z")
}
