package androidx.compose.foundation.lazy.layout

import androidx.compose.ui.node.TraversableNode

/** Plain stand-in for Compose foundation's TraversablePrefetchStateNode (internal there): its prefetch state. */
class TraversablePrefetchStateNode(val prefetchState: Any?) : TraversableNode
