package s0;

import androidx.compose.ui.node.ComposeUiNode;

/** Stand-in for Compose ui's ComposeUiNode under its obfuscated name: c is its Companion. */
public final class j_2 {
    public static final ComposeUiNode.Companion c = ComposeUiNode.Companion;
}
