@file:JvmName("ComponentActivityKt")

package androidx.activity.compose

import androidx.activity.ComponentActivity
import androidx.compose.ui.platform.ComposeHost

/**
 * Stand-in for activity-compose's setContent (ComponentActivityKt): composes the content in a
 * ComposeHost whose view becomes the activity's content view (ComposeHost.of(activity) finds it
 * again). Setting content again replaces the content of the same host.
 */
@JvmOverloads
fun ComponentActivity.setContent(parent: Any? = null, content: Function2<*, *, *>) {
    // parent is ignored; the library composes under it.
    val host = ComposeHost.of(this) ?: ComposeHost(this).also { setContentView(it.composeView) }
    host.setContent(content)
}
