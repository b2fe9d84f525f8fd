package app.discogs

import B0.M_2

import D1.A_2

import G0.F_2
import G0.v_2
import G0.z_2

import J.W_2
import J.j0_2

import a3.I_2
import a3.N_2
import a3.Z_2

import android.os.Handler
import android.os.Looper
import android.text.SpannableString
import android.text.style.BackgroundColorSpan
import android.text.style.ClickableSpan
import android.text.style.ScaleXSpan
import android.text.style.StrikethroughSpan
import android.text.style.StyleSpan
import android.text.style.TtsSpan
import android.text.style.URLSpan
import android.text.style.UnderlineSpan
import android.view.View
import android.view.accessibility.AccessibilityNodeInfo

import androidx.lifecycle.C_2
import androidx.work.impl.WorkDatabase_Impl

import app.cache.DiscogsCandidate
import app.cache.DiscogsCollectionItem
import app.cache.DiscogsCollectionPage
import app.cache.DiscogsMasterInfo
import app.cache.DiscogsReleaseParser
import app.cache.DiscogsVersionStub
import app.cache.RateLimiter

import app.json.int
import app.json.long
import app.json.string

import java.util.WeakHashMap

import l3.B_2
import l3.w_2

import app.display.P_2

import q0.H_2

import s0.D_2

import t0.C0_2
import t0.J_2
import t0.x_2

import y2.y_2

/**
 * Each method reads first and second as the types one particular constructor stored, so calling a
 * method meant for another constructor fails with a ClassCastException.
 */
class DiscogsService : A_2 {
    val first: Any?
    var second: Any? = null

    constructor(first: Any?, second: Any?) {
        this.first = first
        this.second = second
    }

    constructor(database: WorkDatabase_Impl) {
        first = database
        second = M1.b_2(database, 0)
    }

    constructor(layoutNode: D_2, initial: H_2) {
        first = layoutNode
        second = J.d_2.J(initial, W_2.i)
    }

    // 5: observable state holder, 7: accessibility node provider, anything else: operation with live state
    constructor(kind: Int) {
        when (kind) {
            5 -> {
                val state = N_2.b(P_2())
                first = state
                second = I_2(state)
            }
            7 -> first = c1.d_2(this)
            else -> {
                first = C_2()
                second = O1.k_2()
                // first and second must already be assigned here, because setState casts first and
                // may cast second.
                setState(A_2.b)
            }
        }
    }

    /**
     * this(7) fills first, and second then becomes the owner, which createNodeInfo casts to
     * t0.D_2. Only instances built this way can call createNodeInfo.
     */
    constructor(owner: t0.D_2) : this(7) {
        second = owner
    }

    fun postFontFailure(reason: Int) {
        // The failure is posted to the main looper whatever thread reports it.
        Handler(Looper.getMainLooper()).post(B.i_2(reason, 1, this))
    }

    fun reset() {
        val value = P_2()
        val state = first as Z_2
        state.m(null, value)
    }

    suspend fun fetchCollectionPage(
        token: String,
        username: String,
        page: Int,
    ): DiscogsCollectionPage {
        val url = o3.m_2().apply {
            i("https")
            f("api.discogs.com")
            a("users")
            a(username)
            a("collection")
            a("folders")
            a("0")
            a("releases")
            c("page", page.toString())
            // Folder 0 is Discogs' folder holding every release in the collection. Pages hold 100
            // items.
            c("per_page", "100")
        }.d()
        val response = requestWithRetry(url.h, token)
        // A 404 gives an empty page whose current and total page both equal the requested page, so
        // it reads as the last page.
        if (response.statusCode == 404) {
            return DiscogsCollectionPage(page, page, emptyList())
        }
        val body = response.body
        if (body.isBlank()) {
            return DiscogsCollectionPage(page, page, emptyList())
        }
        val root = l3.m_2.c(DiscogsReleaseParser.json.a(l3.n_2.a, body))
        val pagination = root["pagination"] as? w_2
        // Without pagination the result is treated as a single page 1.
        val currentPage = if (pagination != null) pagination.int("page") else 1
        val pageCount = if (pagination != null) pagination.int("pages") else 1
        val releases = root["releases"] as? l3.e_2
            ?: return DiscogsCollectionPage(currentPage, pageCount, emptyList())
        val items = releases.mapNotNull { element ->
            val entry = element as? w_2 ?: return@mapNotNull null
            val info = entry["basic_information"] as? w_2 ?: return@mapNotNull null
            // basic_information.id wins when positive. Otherwise the entry's own id is used, and
            // the entry is dropped if neither is positive.
            val releaseId = info.long("id").takeIf { it > 0L } ?: entry.long("id")
            if (releaseId <= 0L) {
                return@mapNotNull null
            }
            val artists = info["artists"] as? l3.e_2
            var artist = if (artists == null) {
                ""
            } else {
                // Each artist contributes "name join ", and the whole is trimmed. [{A,"&"},{B,""}]
                // gives "A & B  ", trimmed to "A & B".
                artists.joinToString("") { artistElement ->
                    val artistEntry = artistElement as? w_2
                    if (artistEntry == null) "" else "${artistEntry.string("name")} ${artistEntry.string("join")} "
                }.trim()
            }
            if (artist.isBlank()) {
                artist = "Unknown artist"
            }
            var title = info.string("title")
            if (title.isBlank()) {
                title = "Unknown release"
            }
            val coverImageUrl = DiscogsReleaseParser.normalizeImageUrl(info.string("cover_image"))
            val year = info.string("year")
            DiscogsCollectionItem(releaseId, artist, title, coverImageUrl, if (year.isBlank()) null else year)
        }
        // A page count below 1, as with an empty collection, is raised to 1. The current page is
        // kept as returned.
        return DiscogsCollectionPage(currentPage, if (pageCount >= 1) pageCount else 1, items)
    }

    fun createNodeInfo(virtualViewId: Int): c1.c_2? {
        val owner = second as t0.D_2
        val view = owner.d
        val viewTreeOwners = view.getViewTreeOwners()
        val lifecycle = if (viewTreeOwners != null) viewTreeOwners.a.a() else null
        val lifecycleState = lifecycle?.b()
        var node: c1.c_2? = null
        // Nothing is built once the lifecycle is DESTROYED. A view with no tree owners gives a
        // null state, which is not DESTROYED, so it still gets a node.
        if (lifecycleState != androidx.lifecycle.p_2.DESTROYED) {
            val info = AccessibilityNodeInfo.obtain()
            val created = c1.c_2(info)
            val rawInfo = created.a
            // An id missing from this lookup yields null rather than an empty node.
            val withBounds = owner.l().e(virtualViewId) as C0_2?
            if (withBounds != null) {
                node = created
                val semanticsNode = withBounds.a
                // Id -1 stands for the host view itself. Its parent is the host's accessibility
                // parent, and only when that parent is a View.
                if (virtualViewId == -1) {
                    val parent = view.getParentForAccessibility()
                    val parentView = if (parent is View) parent else null
                    created.b = -1
                    info.setParent(parentView)
                } else {
                    // Every node other than the host must have a parent. A missing one is logged
                    // and then thrown as a NullPointerException.
                    val parentId: Number? = semanticsNode.j()?.g
                    if (parentId == null) {
                        w3.c_2.F0("semanticsNode $virtualViewId has null parent")
                        throw NullPointerException()
                    }
                    var parentVirtualId = parentId.toInt()
                    // A parent that is the semantics root is reported as -1, so the host view
                    // stands in for it.
                    if (parentVirtualId == view.getSemanticsOwner().a().g) {
                        parentVirtualId = -1
                    }
                    created.b = parentVirtualId
                    info.setParent(view, parentVirtualId)
                }
                created.c = virtualViewId
                info.setSource(view, virtualViewId)
                info.setBoundsInScreen(owner.c(withBounds))
                // Class names are passed in a fixed order: View, then EditText, TextView, role,
                // SeekBar or ProgressBar, and finally the scroll views. A node matching several
                // conditions gets every call, in that order.
                created.e("android.view.View")
                val config = semanticsNode.d
                if (config.d.containsKey(z0.p_2.w)) {
                    created.e("android.widget.EditText")
                }
                val props = config.d
                if (props.containsKey(z0.p_2.t)) {
                    created.e("android.widget.TextView")
                }
                val role = props[z0.p_2.r] as z0.f_2?
                if (role != null && (semanticsNode.e || z0.m_2.h(semanticsNode, true, 4).isEmpty())) {
                    val roleValue = role.a
                    if (z0.f_2.a(roleValue, 4)) {
                        val description = view.getContext().getResources().getString(2131361875)
                        info.getExtras().putCharSequence("AccessibilityNodeInfo.roleDescription", description)
                    } else if (z0.f_2.a(roleValue, 2)) {
                        val description = view.getContext().getResources().getString(2131361874)
                        info.getExtras().putCharSequence("AccessibilityNodeInfo.roleDescription", description)
                    } else {
                        val className = J_2.y(roleValue)
                        if (!z0.f_2.a(roleValue, 5) || semanticsNode.m() || config.e) {
                            created.e(className)
                        }
                    }
                }
                info.setPackageName(view.getContext().getPackageName())
                info.setImportantForAccessibility(J_2.r(semanticsNode))
                val children = z0.m_2.h(semanticsNode, true, 4)
                for (index in 0 until children.size) {
                    val child = children[index] as z0.m_2
                    if (owner.l().b(child.g)) {
                        if (view.`getAndroidViewsHandler$ui_release`().getLayoutNodeToHolder()[child.c] != null) {
                            throw ClassCastException()
                        }
                        val childId = child.g
                        // -1 would mean the host view, so it is never added as a child.
                        if (childId != -1) {
                            info.addChild(view, childId)
                        }
                    }
                }
                // Only the node whose id equals owner.n is marked accessibility-focused. All
                // others are explicitly unmarked, so a reused id does not keep stale focus.
                if (virtualViewId == owner.n) {
                    rawInfo.setAccessibilityFocused(true)
                    created.a(c1.b_2.d)
                } else {
                    rawInfo.setAccessibilityFocused(false)
                    created.a(c1.b_2.c)
                }
                val annotatedText = t0.D_2.o(semanticsNode)
                val text: SpannableString?
                if (annotatedText != null) {
                    view.getFontFamilyResolver()
                    val density = view.getDensity()
                    val plain = annotatedText.a
                    val spannable = SpannableString(plain)
                    val spanStyles = annotatedText.b
                    if (spanStyles != null) {
                        for (index in 0 until spanStyles.size) {
                            val range = spanStyles[index] as B0.e_2
                            val style = range.a as B0.D_2
                            val color = style.a.a()
                            var foreground: M0.m_2 = style.a
                            if (!c0.r_2.c(color, foreground.a())) {
                                foreground = if (color != 16L) M0.c_2(color) else M0.l_2.a
                            }
                            val foregroundColor = foreground.a()
                            val start = range.b
                            val end = range.c
                            M1.f_2.K(spannable, foregroundColor, start, end)
                            M1.f_2.L(spannable, style.b, density, start, end)
                            var weight = style.c
                            val fontStyle = style.d
                            if (weight != null || fontStyle != null) {
                                if (weight == null) {
                                    weight = z_2.h
                                }
                                val fontStyleValue = if (fontStyle != null) fontStyle.a else 0
                                val isBold = weight.a(z_2.g) >= 0
                                val isItalic = v_2.a(fontStyleValue, 1)
                                // These are the Typeface style constants: 1 bold, 2 italic, 3
                                // both. When only a style is given, the weight defaults to z_2.h
                                // before the bold test.
                                val typefaceStyle = if (isItalic && isBold) 3 else if (isBold) 1 else if (isItalic) 2 else 0
                                // 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, so text inserted at
                                // either edge is not covered by the span.
                                spannable.setSpan(StyleSpan(typefaceStyle), start, end, 33)
                            }
                            val decoration = style.m
                            if (decoration != null) {
                                val mask = decoration.a
                                // This tests whether a bit is set. Bit 1 adds an underline and bit
                                // 2 a strikethrough, and both can apply to one range.
                                if ((mask or 1) == mask) {
                                    spannable.setSpan(UnderlineSpan(), start, end, 33)
                                }
                                if ((mask or 2) == mask) {
                                    spannable.setSpan(StrikethroughSpan(), start, end, 33)
                                }
                            }
                            val geometricTransform = style.j
                            if (geometricTransform != null) {
                                spannable.setSpan(ScaleXSpan(geometricTransform.a), start, end, 33)
                            }
                            val localeList = style.k
                            if (localeList != null) {
                                spannable.setSpan(K0.a_2.a.a(localeList), start, end, 33)
                            }
                            val background = style.l
                            if (background != 16L) {
                                spannable.setSpan(BackgroundColorSpan(c0.I_2.B(background)), start, end, 33)
                            }
                        }
                    }
                    val ttsLength = plain.length
                    val annotations = annotatedText.d
                    val ttsRanges: List<*> = if (annotations != null) {
                        val filtered = ArrayList<Any?>(annotations.size)
                        for (index in 0 until annotations.size) {
                            val item = annotations[index]
                            val range = item as B0.e_2
                            if (range.a is B0.N_2 && B0.h_2.c(0, ttsLength, range.b, range.c)) {
                                filtered.add(item)
                            }
                        }
                        filtered
                    } else {
                        emptyList<Any?>()
                    }
                    for (index in 0 until ttsRanges.size) {
                        val range = ttsRanges[index] as B0.e_2
                        val annotation = range.a as B0.N_2
                        if (annotation !is B0.N_2) {
                            throw X2.r_2(0)
                        }
                        spannable.setSpan(TtsSpan.VerbatimBuilder(annotation.a).build(), range.b, range.c, 33)
                    }
                    val urlLength = plain.length
                    val urlRanges: List<*> = if (annotations != null) {
                        val filtered = ArrayList<Any?>(annotations.size)
                        for (index in 0 until annotations.size) {
                            val item = annotations[index]
                            val range = item as B0.e_2
                            if (range.a is M_2 && B0.h_2.c(0, urlLength, range.b, range.c)) {
                                filtered.add(item)
                            }
                        }
                        filtered
                    } else {
                        emptyList<Any?>()
                    }
                    val spanCache = owner.G
                    for (index in 0 until urlRanges.size) {
                        val range = urlRanges[index] as B0.e_2
                        val annotation = range.a as M_2
                        // The weak map hands back the same URLSpan for an annotation every time
                        // the node is rebuilt. An entry disappears once its key is no longer
                        // referenced elsewhere.
                        val urlSpans = spanCache.d as WeakHashMap<Any?, Any?>
                        var span = urlSpans[annotation]
                        if (span == null) {
                            span = URLSpan(annotation.a)
                            urlSpans[annotation] = span
                        }
                        spannable.setSpan(span as URLSpan, range.b, range.c, 33)
                    }
                    val linkLength = plain.length
                    val linkRanges: List<*> = if (annotations != null) {
                        val filtered = ArrayList<Any?>(annotations.size)
                        for (index in 0 until annotations.size) {
                            val item = annotations[index]
                            val range = item as B0.e_2
                            if (range.a is B0.m_2 && B0.h_2.c(0, linkLength, range.b, range.c)) {
                                filtered.add(item)
                            }
                        }
                        filtered
                    } else {
                        emptyList<Any?>()
                    }
                    for (index in 0 until linkRanges.size) {
                        val range = linkRanges[index] as B0.e_2
                        val start = range.b
                        val end = range.c
                        // Empty link ranges get no span at all.
                        if (start != end) {
                            val link = range.a as B0.m_2
                            if (link is B0.l_2) {
                                val urlRange = B0.e_2(start, end, link)
                                val linkSpans = spanCache.e as WeakHashMap<Any?, Any?>
                                var span = linkSpans[urlRange]
                                if (span == null) {
                                    span = URLSpan(link.a)
                                    linkSpans[urlRange] = span
                                }
                                spannable.setSpan(span as URLSpan, start, end, 33)
                            } else {
                                val clickableSpans = spanCache.f as WeakHashMap<Any?, Any?>
                                var span = clickableSpans[range]
                                if (span == null) {
                                    span = J0.g_2(link)
                                    clickableSpans[range] = span
                                }
                                spannable.setSpan(span as ClickableSpan, start, end, 33)
                            }
                        }
                    }
                    text = t0.D_2.I(spannable) as SpannableString
                } else {
                    text = null
                }
                info.setText(text)
                val errorKey = z0.p_2.C
                if (props.containsKey(errorKey)) {
                    info.setContentInvalid(true)
                    info.setError(props[errorKey] as CharSequence?)
                }
                rawInfo.setStateDescription(owner.n(semanticsNode))
                info.setCheckable(t0.D_2.m(semanticsNode))
                val toggleState = props[z0.p_2.A] as A0.a_2?
                if (toggleState != null) {
                    if (toggleState == A0.a_2.On) {
                        rawInfo.setChecked(true)
                    } else if (toggleState == A0.a_2.Off) {
                        rawInfo.setChecked(false)
                    }
                }
                val selectedState = props[z0.p_2.z] as Boolean?
                if (selectedState != null) {
                    if (if (role == null) false else z0.f_2.a(role.a, 4)) {
                        info.setSelected(selectedState)
                    } else {
                        rawInfo.setChecked(selectedState)
                    }
                }
                if (!config.e || z0.m_2.h(semanticsNode, true, 4).isEmpty()) {
                    val descriptions = props[z0.p_2.a] as List<*>?
                    info.setContentDescription(if (descriptions != null) descriptions.firstOrNull() as String? else null)
                }
                val testTag = props[z0.p_2.s] as String?
                if (testTag != null) {
                    // The walk climbs to the nearest ancestor, or the node itself, that defines
                    // z0.q_2.a, and that Boolean decides whether the test tag becomes the view id
                    // resource name. If none defines it, the tag is not exposed.
                    var current: z0.m_2? = semanticsNode
                    while (true) {
                        val exposeAsResourceId: Boolean
                        if (current != null) {
                            val key = z0.q_2.a
                            val currentConfig = current.d
                            if (!currentConfig.d.containsKey(key)) {
                                current = current.j()
                                continue
                            }
                            exposeAsResourceId = currentConfig.b(key) as Boolean
                        } else {
                            exposeAsResourceId = false
                        }
                        if (exposeAsResourceId) {
                            info.setViewIdResourceName(testTag)
                        }
                        break
                    }
                }
                if ((props[z0.p_2.h] as y_2?) != null) {
                    rawInfo.setHeading(true)
                }
                info.setPassword(props.containsKey(z0.p_2.B))
                info.setEditable(props.containsKey(z0.p_2.E))
                val maxTextLength = props[z0.p_2.F] as Int?
                info.setMaxTextLength(maxTextLength ?: -1)
                info.setEnabled(J_2.h(semanticsNode))
                val focusedKey = z0.p_2.k
                info.setFocusable(props.containsKey(focusedKey))
                // Actions 1 and 2 are ACTION_FOCUS and ACTION_CLEAR_FOCUS. A focused node offers
                // clearing, an unfocused one offers focusing.
                if (info.isFocusable()) {
                    info.setFocused(config.b(focusedKey) as Boolean)
                    if (info.isFocused()) {
                        rawInfo.addAction(2)
                    } else {
                        rawInfo.addAction(1)
                    }
                }
                info.setVisibleToUser(J_2.u(semanticsNode))
                if (props[z0.p_2.j] != null) {
                    throw ClassCastException()
                }
                rawInfo.setClickable(false)
                val clickAction = props[z0.h_2.b] as z0.a_2?
                if (clickAction != null) {
                    val isToggled = props[z0.p_2.z] == true
                    val isTabOrRadio = role != null && (z0.f_2.a(role.a, 4) || z0.f_2.a(role.a, 3))
                    // This reduces to "not isTabOrRadio or not isToggled": a node with role 4 or 3
                    // that is already toggled is not clickable.
                    rawInfo.setClickable(!isTabOrRadio || isTabOrRadio && !isToggled)
                    if (J_2.h(semanticsNode) && info.isClickable()) {
                        // Standard action ids used below: 16 click, 32 long click, 16384 copy,
                        // 2097152 set text, 65536 cut, 32768 paste, 131072 set selection, 262144
                        // expand, 524288 collapse, 1048576 dismiss.
                        created.a(c1.b_2(null, 16, clickAction.a, null))
                    }
                }
                rawInfo.setLongClickable(false)
                val longClickAction = props[z0.h_2.c] as z0.a_2?
                if (longClickAction != null) {
                    rawInfo.setLongClickable(true)
                    if (J_2.h(semanticsNode)) {
                        created.a(c1.b_2(null, 32, longClickAction.a, null))
                    }
                }
                // Copy is offered even when J_2.h is false. The editing actions that follow are
                // gated on the same J_2.h check passed to setEnabled.
                val copyAction = props[z0.h_2.o] as z0.a_2?
                if (copyAction != null) {
                    created.a(c1.b_2(null, 16384, copyAction.a, null))
                }
                if (J_2.h(semanticsNode)) {
                    val setTextAction = props[z0.h_2.i] as z0.a_2?
                    if (setTextAction != null) {
                        created.a(c1.b_2(null, 2097152, setTextAction.a, null))
                    }
                    val imeAction = props[z0.h_2.n] as z0.a_2?
                    if (imeAction != null) {
                        created.a(c1.b_2(null, android.R.id.accessibilityActionImeEnter, imeAction.a, null))
                    }
                    val cutAction = props[z0.h_2.p] as z0.a_2?
                    if (cutAction != null) {
                        created.a(c1.b_2(null, 65536, cutAction.a, null))
                    }
                    val pasteAction = props[z0.h_2.q] as z0.a_2?
                    if (pasteAction != null && info.isFocused()) {
                        val clipDescription = view.getClipboardManager_2().a.getPrimaryClipDescription()
                        if (if (clipDescription != null) clipDescription.hasMimeType("text/*") else false) {
                            created.a(c1.b_2(null, 32768, pasteAction.a, null))
                        }
                    }
                }
                val editableText = t0.D_2.p(semanticsNode)
                if (!editableText.isNullOrEmpty()) {
                    info.setTextSelection(owner.k(semanticsNode), owner.j(semanticsNode))
                    val setSelectionAction = props[z0.h_2.h] as z0.a_2?
                    created.a(c1.b_2(null, 131072, setSelectionAction?.a, null))
                    // 256 and 512 are ACTION_NEXT_AT_MOVEMENT_GRANULARITY and
                    // ACTION_PREVIOUS_AT_MOVEMENT_GRANULARITY. 11 is character (1) + word (2) +
                    // paragraph (8).
                    rawInfo.addAction(256)
                    rawInfo.addAction(512)
                    rawInfo.setMovementGranularities(11)
                    val contentDescriptions = config.d[z0.p_2.a] as List<*>?
                    if (contentDescriptions.isNullOrEmpty()) {
                        if (config.d.containsKey(z0.h_2.a)) {
                            val excludeLineAndPage = if (config.d.containsKey(z0.p_2.w) && config.d[focusedKey] != true) {
                                true
                            } else {
                                val predicate = t0.m_2.i
                                var ancestor: D_2? = semanticsNode.c.s()
                                while (ancestor != null) {
                                    if (predicate.k(ancestor) as Boolean) {
                                        break
                                    }
                                    ancestor = ancestor.s()
                                }
                                if (ancestor != null) {
                                    val ancestorConfig = ancestor.o()
                                    val ancestorFocused = if (ancestorConfig != null) {
                                        ancestorConfig.d[z0.p_2.k] == true
                                    } else {
                                        false
                                    }
                                    !ancestorFocused
                                } else {
                                    false
                                }
                            }
                            if (!excludeLineAndPage) {
                                // 0x14 adds line (4) and page (16) granularities on top of the 11
                                // set above.
                                rawInfo.setMovementGranularities(rawInfo.getMovementGranularities() or 0x14)
                            }
                        }
                    }
                }
                val extraDataKeys = ArrayList<String>()
                extraDataKeys.add("androidx.compose.ui.semantics.id")
                val currentText = created.d()
                if (!currentText.isNullOrEmpty()) {
                    if (config.d.containsKey(z0.h_2.a)) {
                        extraDataKeys.add("android.view.accessibility.extra.DATA_TEXT_CHARACTER_LOCATION_KEY")
                    }
                }
                if (config.d.containsKey(z0.p_2.s)) {
                    extraDataKeys.add("androidx.compose.ui.semantics.testTag")
                }
                rawInfo.setAvailableExtraData(extraDataKeys)
                val rangeInfo = config.d[z0.p_2.c] as z0.e_2?
                if (rangeInfo != null) {
                    val setProgressKey = z0.h_2.g
                    if (config.d.containsKey(setProgressKey)) {
                        created.e("android.widget.SeekBar")
                    } else {
                        created.e("android.widget.ProgressBar")
                    }
                    val currentValue = rangeInfo.a
                    if (rangeInfo !== z0.e_2.d) {
                        val range = rangeInfo.b
                        // Range type 1 is RANGE_TYPE_FLOAT. The z0.e_2.d instance gets no range
                        // info at all.
                        rawInfo.setRangeInfo(AccessibilityNodeInfo.RangeInfo.obtain(1, range.a, range.b, currentValue))
                    }
                    if (config.d.containsKey(setProgressKey) && J_2.h(semanticsNode)) {
                        if (currentValue < E1.w_2.m(rangeInfo.a().b, rangeInfo.a().a)) {
                            created.a(c1.b_2.e)
                        }
                        if (currentValue > E1.w_2.p(rangeInfo.a().a, rangeInfo.a().b)) {
                            created.a(c1.b_2.f)
                        }
                    }
                }
                t0.w_2.a(created, semanticsNode)
                val collectionInfo = semanticsNode.i().d[z0.p_2.f] as z0.b_2?
                if (collectionInfo != null) {
                    rawInfo.setCollectionInfo(AccessibilityNodeInfo.CollectionInfo.obtain(collectionInfo.a, collectionInfo.b, false, 0))
                } else {
                    val selectableChildren = ArrayList<Any?>()
                    if (semanticsNode.i().d[z0.p_2.e] != null) {
                        val nodes = z0.m_2.h(semanticsNode, true, 4)
                        for (index in 0 until nodes.size) {
                            val child = nodes[index] as z0.m_2
                            if (child.i().d.containsKey(z0.p_2.z)) {
                                selectableChildren.add(child)
                            }
                        }
                    }
                    // When u0.a_2.c is true the items are reported as one row of N columns,
                    // otherwise as N rows of one column. Example: 3 selectable children give 1×3
                    // or 3×1.
                    if (!selectableChildren.isEmpty()) {
                        val isVertical = u0.a_2.c(selectableChildren)
                        rawInfo.setCollectionInfo(
                            AccessibilityNodeInfo.CollectionInfo.obtain(
                                if (isVertical) 1 else selectableChildren.size,
                                if (isVertical) selectableChildren.size else 1,
                                false,
                                0,
                            ),
                        )
                    }
                }
                if (semanticsNode.i().d[z0.p_2.g] != null) {
                    throw ClassCastException()
                }
                val parentNode = semanticsNode.j()
                if (parentNode != null) {
                    if (parentNode.i().d[z0.p_2.e] != null) {
                        // A parent collection with a negative row or column count suppresses item
                        // info for its children.
                        val parentCollection = parentNode.i().d[z0.p_2.f] as z0.b_2?
                        if (parentCollection == null || parentCollection.a >= 0 && parentCollection.b >= 0) {
                            if (semanticsNode.i().d.containsKey(z0.p_2.z)) {
                                val selectableSiblings = ArrayList<Any?>()
                                val siblings = z0.m_2.h(parentNode, true, 4)
                                var position = 0
                                for (index in 0 until siblings.size) {
                                    val sibling = siblings[index] as z0.m_2
                                    if (sibling.i().d.containsKey(z0.p_2.z)) {
                                        selectableSiblings.add(sibling)
                                        // The position counts the selectable siblings ordered
                                        // before this node by t(). The third such sibling gets
                                        // position 2.
                                        if (sibling.c.t() < semanticsNode.c.t()) {
                                            position++
                                        }
                                    }
                                }
                                if (!selectableSiblings.isEmpty()) {
                                    val isVertical = u0.a_2.c(selectableSiblings)
                                    val rowIndex = if (isVertical) 0 else position
                                    val columnIndex = if (isVertical) position else 0
                                    val isSelected = semanticsNode.i().d[z0.p_2.z] ?: false
                                    rawInfo.setCollectionItemInfo(
                                        AccessibilityNodeInfo.CollectionItemInfo.obtain(
                                            rowIndex, 1, columnIndex, 1, false, isSelected as Boolean,
                                        ),
                                    )
                                }
                            }
                        }
                    }
                }
                val horizontalScroll = u1.a_2.h(semanticsNode.k(), z0.p_2.o) as z0.g_2?
                val scrollByAction = u1.a_2.h(semanticsNode.k(), z0.h_2.d) as z0.a_2?
                if (horizontalScroll != null && scrollByAction != null) {
                    val hasCollection = semanticsNode.i().d[z0.p_2.f] != null || semanticsNode.i().d[z0.p_2.e] != null
                    if (!hasCollection) {
                        created.e("android.widget.HorizontalScrollView")
                    }
                    // The node is marked scrollable only when the value read from the scroll range
                    // is above 0.
                    if ((horizontalScroll.a().b() as Number).toFloat() > 0.0F) {
                        rawInfo.setScrollable(true)
                    }
                    if (J_2.h(semanticsNode)) {
                        if (t0.D_2.v(horizontalScroll)) {
                            created.a(c1.b_2.e)
                            created.a(if (!J_2.k(semanticsNode)) c1.b_2.j else c1.b_2.h)
                        }
                        if (t0.D_2.u(horizontalScroll)) {
                            created.a(c1.b_2.f)
                            created.a(if (!J_2.k(semanticsNode)) c1.b_2.h else c1.b_2.j)
                        }
                    }
                }
                val verticalScroll = u1.a_2.h(semanticsNode.k(), z0.p_2.p) as z0.g_2?
                if (verticalScroll != null && scrollByAction != null) {
                    val hasCollection = semanticsNode.i().d[z0.p_2.f] != null || semanticsNode.i().d[z0.p_2.e] != null
                    if (!hasCollection) {
                        created.e("android.widget.ScrollView")
                    }
                    if ((verticalScroll.a().b() as Number).toFloat() > 0.0F) {
                        rawInfo.setScrollable(true)
                    }
                    if (J_2.h(semanticsNode)) {
                        if (t0.D_2.v(verticalScroll)) {
                            created.a(c1.b_2.e)
                            created.a(c1.b_2.i)
                        }
                        if (t0.D_2.u(verticalScroll)) {
                            created.a(c1.b_2.f)
                            created.a(c1.b_2.g)
                        }
                    }
                }
                x_2.a(created, semanticsNode)
                rawInfo.setPaneTitle(u1.a_2.h(semanticsNode.k(), z0.p_2.d) as CharSequence?)
                if (J_2.h(semanticsNode)) {
                    val expandAction = u1.a_2.h(semanticsNode.k(), z0.h_2.r) as z0.a_2?
                    if (expandAction != null) {
                        created.a(c1.b_2(expandAction.a, 262144))
                    }
                    val collapseAction = u1.a_2.h(semanticsNode.k(), z0.h_2.s) as z0.a_2?
                    if (collapseAction != null) {
                        created.a(c1.b_2(collapseAction.a, 524288))
                    }
                    val dismissAction = u1.a_2.h(semanticsNode.k(), z0.h_2.t) as z0.a_2?
                    if (dismissAction != null) {
                        created.a(c1.b_2(dismissAction.a, 1048576))
                    }
                    val customActionsKey = z0.h_2.v
                    if (semanticsNode.k().d.containsKey(customActionsKey)) {
                        val customActions = semanticsNode.k().b(customActionsKey) as List<*>
                        val actionIds = t0.D_2.N
                        // Since an equal count also throws, at most actionIds.b - 1 custom actions
                        // fit on one node.
                        if (customActions.size >= actionIds.b) {
                            throw IllegalStateException("Can't have more than " + actionIds.b + " custom actions for one widget")
                        }
                        val labelToActionId = l.H_2(0)
                        val actionIdToLabel = l.v_2()
                        val previousActionIds = owner.t
                        if (m.a_2.a(previousActionIds.d, previousActionIds.f, virtualViewId) >= 0) {
                            val previousActions = previousActionIds.b(virtualViewId) as l.v_2?
                            val availableIds = l.p_2()
                            val ids = actionIds.a
                            val count = actionIds.b
                            for (index in 0 until count) {
                                availableIds.a(ids[index])
                            }
                            val unassignedActions = ArrayList<Any?>()
                            if (customActions.size > 0) {
                                C.j_2.v(customActions[0])
                                throw NullPointerException()
                            }
                            if (unassignedActions.size > 0) {
                                C.j_2.v(unassignedActions[0])
                                availableIds.c(0)
                                throw NullPointerException()
                            }
                        } else if (customActions.size > 0) {
                            C.j_2.v(customActions[0])
                            actionIds.c(0)
                            throw NullPointerException()
                        }
                        owner.s.c(virtualViewId, labelToActionId)
                        previousActionIds.c(virtualViewId, actionIdToLabel)
                    }
                }
                created.f(owner.r(semanticsNode))
                val traversalBefore = owner.C_3
                val beforeIndex = traversalBefore.c(virtualViewId)
                // -1 marks the absence of a traversal-before target.
                val beforeId = if (beforeIndex >= 0) traversalBefore.c[beforeIndex] else -1
                if (beforeId != -1) {
                    J_2.w(view.`getAndroidViewsHandler$ui_release`(), beforeId)
                    created.g(view, beforeId)
                    owner.b(virtualViewId, created, owner.E, null)
                }
                val traversalAfter = owner.D
                val afterIndex = traversalAfter.c(virtualViewId)
                val afterId = if (afterIndex >= 0) traversalAfter.c[afterIndex] else -1
                if (afterId != -1) {
                    J_2.w(view.`getAndroidViewsHandler$ui_release`(), afterId)
                }
            }
        }
        // The node is cached in owner.o only while owner.p is set and this id equals owner.n. A
        // null result is cached too, replacing any earlier node.
        if (owner.p && virtualViewId == owner.n) {
            owner.o = node
        }
        return node
    }

    suspend fun findReleaseByArtist(
        token: String,
        username: String,
        artist: String,
        album: String,
        track: String,
    ): DiscogsRelease? {
        // The vinyl-only search runs first. Only when it returns nothing is the search repeated
        // without the format filter, so a call costs one or two searches.
        val found = searchReleases(token, artist, album, track, true)
            .ifEmpty { searchReleases(token, artist, album, track, false) }
        if (found.isEmpty()) {
            return null
        }
        // sortedByDescending is stable, so candidates with equal scores keep the order the search
        // returned them in.
        val results = found.sortedByDescending { candidate ->
            DiscogsMatching.combinedScore(artist, album, candidate)
        }
        val match = findMatchingRelease(token, username, results)
        return match?.let { candidate ->
            val fetched = requestWithRetry(buildReleaseUrl(candidate.id), token)
            if (fetched.statusCode == 404 || fetched.body.isBlank()) null else DiscogsReleaseParser.parseRelease(fetched.body)
        }
    }

    /** Retries on 429 and 503 up to three times, honouring the server's retry delay. */
    suspend fun requestWithRetry(url: String, token: String): DiscogsResponse {
        var attempt = 0
        // The rate limiter is acquired before every attempt, retries included, so a retry also
        // waits its turn.
        while (true) {
            (second as RateLimiter).acquire()
            val result = X2.A_2.C(e3.d_2.f) { (first as Executor).get(url, token) }
            val statusCode = (result.d as Number).toInt()
            // A rejected token is thrown at once and never retried, since waiting would not change
            // the answer.
            if (statusCode == 401 || statusCode == 403) {
                throw DiscogsAuthException("Discogs rejected the token")
            }
            // Every other status, including 404 and 5xx other than 503, is handed back, so callers
            // check for 404 and a blank body themselves.
            if (statusCode != 429 && statusCode != 503) {
                return DiscogsResponse(result.f as String, statusCode)
            }
            // The check comes before the increment, so a call makes at most four requests: the
            // first plus three retries, with a wait before each retry.
            if (attempt >= 3) {
                throw DiscogsRateLimitException("Discogs rate limit")
            }
            // The server's delay is read as whole seconds. Without one, the wait doubles: 2, 4,
            // then 8 seconds for attempts 0, 1, 2. The delay is clamped to 1..60 s, so "0" waits
            // 1000 ms and "300" waits 60000 ms.
            val retryAfterSeconds = (result.e as String?)?.toLongOrNull() ?: (2L shl attempt)
            attempt++
            X2.A_2.h(retryAfterSeconds.coerceIn(1L, 60L) * 1000)
        }
    }

    fun getDependentWorkIds(prerequisiteId: String?): ArrayList<String?> {
        // Under SQL rules "= NULL" matches no row, so a null prerequisite always gives an empty
        // list.
        val statement = s1.t_2.b("SELECT work_spec_id FROM dependency WHERE prerequisite_id=?", 1)
        if (prerequisiteId == null) {
            statement.s(1)
        } else {
            statement.u(prerequisiteId, 1)
        }
        val database: s1.s_2 = first as WorkDatabase_Impl
        database.b()
        val cursor = u1.b_2.j(database, statement)
        val ids: ArrayList<String?>
        try {
            ids = ArrayList(cursor.getCount())
            while (cursor.moveToNext()) {
                // A NULL column comes back as a null entry instead of being skipped.
                ids.add(if (cursor.isNull(0)) null else cursor.getString(0))
            }
        } finally {
            // The cursor is closed and the statement released even when reading throws.
            cursor.close()
            statement.e()
        }
        return ids
    }

    fun currentValue(): H_2 = (second as j0_2).getValue() as H_2

    fun setState(state: w3.k_2) {
        val liveData = first as C_2
        val postNeeded = synchronized(liveData.a) {
            // A post is scheduled only when no value was pending. Calls made before it runs just
            // replace the pending value, so observers see only the latest.
            val wasUnset = liveData.d === C_2.h
            liveData.d = state
            wasUnset
        }
        if (postNeeded) {
            val taskExecutor = j.b_2.S()
            val postRunnable = liveData.g
            val mainThread = taskExecutor.b
            // The handler is created lazily with a double check under the lock.
            // Handler.createAsync posts asynchronous messages that sync barriers do not hold back.
            if (mainThread.d == null) {
                synchronized(mainThread.b) {
                    if (mainThread.d == null) {
                        mainThread.d = Handler.createAsync(Looper.getMainLooper())
                    }
                }
            }
            mainThread.d.post(postRunnable)
        }
        // After the post, states of types z_2 and x_2 are also forwarded to second. Any other
        // state is only posted.
        if (state is D1.z_2) {
            (second as O1.k_2).j(state)
        } else if (state is D1.x_2) {
            (second as O1.k_2).k(state.c)
        }
    }

    suspend fun fetchMaster(token: String, masterId: Long): DiscogsMasterInfo? {
        val url = o3.m_2().apply {
            i("https")
            f("api.discogs.com")
            a("masters")
            a(masterId.toString())
        }.d()
        val response = requestWithRetry(url.h, token)
        // A 404, blank body, unparsable JSON or non-positive id all give null.
        if (response.statusCode == 404 || response.body.isBlank()) {
            return null
        }
        val root = try {
            l3.m_2.c(DiscogsReleaseParser.json.a(l3.n_2.a, response.body))
        } catch (e: Exception) {
            return null
        }
        val id = root.long("id")
        if (id <= 0L) {
            return null
        }
        // A non-positive main_release becomes null rather than an id of 0.
        val mainRelease = root.long("main_release").takeIf { it > 0L }
        val tracklist = root["tracklist"] as? l3.e_2
        return DiscogsMasterInfo(id, mainRelease, DiscogsReleaseParser.parseTracklist(tracklist))
    }

    suspend fun fetchMasterVersions(token: String, masterId: Long): List<DiscogsVersionStub> {
        val url = o3.m_2().apply {
            i("https")
            f("api.discogs.com")
            a("masters")
            a(masterId.toString())
            a("versions")
            // Only the first 25 versions are fetched, and further pages are never followed.
            c("per_page", "25")
        }.d()
        val response = requestWithRetry(url.h, token)
        // The status is not checked here. A body without a versions array, such as an error
        // message, gives an empty list.
        if (response.body.isBlank()) {
            return emptyList()
        }
        val root = try {
            l3.m_2.c(DiscogsReleaseParser.json.a(l3.n_2.a, response.body))
        } catch (e: Exception) {
            return emptyList()
        }
        val versions = root["versions"] as? l3.e_2 ?: return emptyList()
        return versions.mapNotNull { element ->
            val entry = element as? w_2 ?: return@mapNotNull null
            val id = entry.long("id")
            if (id <= 0L) {
                return@mapNotNull null
            }
            // Entries that are not primitives become "" and are then filtered out together with
            // blank strings.
            val formats = (entry["major_formats"] as? l3.e_2)?.map { format ->
                (format as? B_2)?.let { l3.m_2.b(it) } ?: ""
            }?.filterNot { it.isBlank() } ?: emptyList()
            DiscogsVersionStub(id, entry.string("title"), entry.string("format"), formats)
        }
    }

    fun onFontLoadFailed(reason: Int) {
        val error = IllegalStateException("Unable to load font " + (second as F_2) + " (reason=" + reason + ")")
        (first as X2.h_2).A(error)
    }

    fun deliverTypefaceResult(result: Z0.f_2) {
        val reason = result.b
        val callbackExecutor = second as P1.b_2
        val callback = first as B.C_2
        // Reason 0 delivers the result and any other value delivers the reason. Both go through
        // the executor, so the callback never runs on the calling thread.
        if (reason == 0) {
            callbackExecutor.execute(D1.n_2(callback, 8, result.a))
        } else {
            callbackExecutor.execute(L1.c_2(reason, 1, callback))
        }
    }

    suspend fun findMatchingRelease(
        token: String,
        username: String,
        results: List<DiscogsCandidate>,
    ): DiscogsCandidate? {
        if (username.isBlank()) {
            return results.firstOrNull()
        }
        // Only the first four candidates are checked, one request each, stopping at the first
        // owned one. If none is owned, or the username is blank, the top candidate is returned.
        // The result is null only for an empty list.
        return results.take(4).firstOrNull { candidate ->
            val url = o3.m_2().apply {
                i("https")
                f("api.discogs.com")
                a("users")
                a(username)
                a("collection")
                a("releases")
                a(candidate.id.toString())
            }.d()
            val response = requestWithRetry(url.h, token)
            // Only a 200 whose body contains an "id" key counts as owned. Any other status counts
            // as not owned.
            response.statusCode == 200 && response.body.contains("\"id\"")
        } ?: results.firstOrNull()
    }

    suspend fun fetchRelease(token: String, releaseId: Long): DiscogsRelease? {
        val response = requestWithRetry(buildReleaseUrl(releaseId), token)
        return if (response.statusCode == 404 || response.body.isBlank()) null else DiscogsReleaseParser.parseRelease(response.body)
    }

    suspend fun searchReleases(
        token: String,
        artist: String,
        album: String?,
        track: String,
        vinylOnly: Boolean,
    ): List<DiscogsCandidate> {
        val url = o3.m_2().apply {
            i("https")
            f("api.discogs.com")
            a("database")
            a("search")
            c("type", "release")
            c("artist", artist)
            // At most 8 results per search, and no further pages are requested.
            c("per_page", "8")
            // Without an album the search uses the track, with q "artist track". With one it uses
            // release_title, with q "artist album".
            if (album.isNullOrBlank()) {
                c("track", track)
                c("q", "$artist $track")
            } else {
                c("release_title", album)
                c("q", "$artist $album")
            }
            if (vinylOnly) c("format", "Vinyl")
        }.d()
        val response = requestWithRetry(url.h, token)
        if (response.body.isBlank()) {
            return emptyList()
        }
        // Unlike fetchMaster, nothing here catches a parse failure, so it propagates to the
        // caller.
        val body = l3.m_2.c(DiscogsReleaseParser.json.a(l3.n_2.a, response.body))
        val results = body["results"] as? l3.e_2 ?: return emptyList()
        return results.mapNotNull { element ->
            val obj = element as? w_2 ?: return@mapNotNull null
            // Master entries are dropped, compared without regard to case, so every candidate id
            // is a release id.
            if (obj.string("type").equals("master", true)) {
                return@mapNotNull null
            }
            val id = obj.long("id")
            if (id <= 0) {
                return@mapNotNull null
            }
            val title = obj.string("title")
            val formats = (obj["format"] as? l3.e_2)?.map { format ->
                (format as? B_2)?.let { l3.m_2.b(it) } ?: ""
            }?.filterNot { it.isBlank() } ?: emptyList()
            // The title is split at the first " - ". "A - B - C" gives artist "A" and title "B -
            // C". Without a separator, both fields hold the whole title. A blank cover_image falls
            // back to thumb.
            DiscogsCandidate(
                id = id,
                fullTitle = title,
                artist = title.substringBefore(" - ").trim(),
                title = title.substringAfter(" - ", title).trim(),
                coverImageUrl = DiscogsReleaseParser.normalizeImageUrl(
                    obj.string("cover_image").ifBlank { obj.string("thumb") },
                ),
                formats = formats,
            )
        }
    }

    companion object {
        @JvmStatic
        fun buildReleaseUrl(releaseId: Long): String {
            val url = o3.m_2().apply {
                i("https")
                f("api.discogs.com")
                a("releases")
                a(releaseId.toString())
            }.d()
            return url.h
        }
    }
}
