package androidx.compose.runtime;

import kotlin.jvm.functions.Function2;

/** Stand-in for Compose runtime's ScopeUpdateScope: updateScope registers the restart lambda. */
public interface ScopeUpdateScope {
    void updateScope(Function2 block);
}
