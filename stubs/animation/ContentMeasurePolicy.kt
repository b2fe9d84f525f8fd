package animation

import androidx.compose.ui.layout.MeasurePolicy

/** Plain stand-in for AnimatedContent's AnimatedContentMeasurePolicy (nothing is measured here). */
class ContentMeasurePolicy(val rootScope: ContentScopeImpl<*>) : MeasurePolicy
