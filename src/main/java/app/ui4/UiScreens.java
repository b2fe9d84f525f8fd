package app.ui4;

import B0.L_2;

import G.K0_2;
import G.Q0_2;
import G.R0_2;

import G0.B_2;

import J.U0;
import J.W_2;
import J.c0_2;
import J.g0_2;
import J.n0_2;
import J.s0_2;

import android.content.Context;

import app.ui6.AlbumScreenLambda;
import app.ui6.ClockUpdater;
import app.ui6.SectionLambda;
import app.ui6.SlideshowCycler;
import app.ui.settings.ClickAction;
import app.ui.settings.PlaylistContent;
import app.display.ShelfRecord;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

import n.P_2;
import n.Q_2;

import motion.E;
import motion.F_2;
import motion.I_2;
import motion.l0_2;

import q0.H_2;

import t.M_2;
import t.O_2;

import t0.N_2;
import t0.e0_2;

import app.ui4.b_2;
import app.ui4.w_2;
import app.ui4.z_2;

public abstract class UiScreens {
    public abstract void render();

    public static final void showAmbientCovers(List covers, ShelfRecord shelf, long nowMillis, V.o_2 modifier, J.p_2 composer, int changed) {
        M2.k_2.e(covers, "covers");
        composer.W(324435479);
        int dirty = changed;
        if ((changed & 6) == 0) {
            dirty |= composer.h(covers) ? 4 : 2;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.f(shelf) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.e(nowMillis) ? 256 : 128;
        }
        if ((changed & 0xC00) == 0) {
            dirty |= composer.f(modifier) ? 2048 : 1024;
        }
        // The body is skipped only when all four groups hold their lower code (2, 16, 128, 1024)
        // and bit 0 is clear; 1170 is 0x492 and 0x493 adds bit 0.
        if ((dirty & 0x493) == 1170 && composer.B()) {
            composer.P();
        } else {
            ixmerio.AlbumColors spec = (ixmerio.AlbumColors) composer.k(ixmerio.IxmeRioKt.LocalAlbumColors);
            TimeZone localeContext = TimeZone.getDefault();
            M2.k_2.e(localeContext, "timeZone");
            Calendar configurationDensity = Calendar.getInstance(localeContext);
            configurationDensity.setTimeInMillis(nowMillis);
            // Calendar field 11 is HOUR_OF_DAY (0–23) in the default time zone, so 22:30 gives 22
            // and 06:59 gives 6.
            int background = configurationDensity.get(11);
            // covers are dimmer between 22:00 and 07:00
            float scope = (background >= 22 || background < 7) ? 0.22f : 0.36f;
            composer.U(-1522810764);
            Object title = composer.K();
            W_2 timezone = J.l_2.a;
            if (title == timezone) {
                title = J.d_2.I(0);
                composer.e0(title);
            }
            g0_2 textSize = (g0_2) title;
            composer.p(false);
            composer.U(-1522809106);
            Object hours = composer.K();
            if (hours == timezone) {
                // Formatted only while the slot is still empty, so it uses the nowMillis of the
                // first pass. The "h:mm" pattern is 12-hour with no AM/PM marker: 13:05 shows as
                // "1:05".
                String hours2 = new SimpleDateFormat("h:mm", Locale.getDefault()).format(new Date(nowMillis));
                M2.k_2.d(hours2, "format(...)");
                hours = J.d_2.J(hours2, W_2.i);
                composer.e0(hours);
            }
            c0_2 clockTime = (c0_2) hours;
            composer.p(false);
            Integer numImages = covers.size();
            composer.U(-1522806057);
            boolean lst = composer.h(covers);
            Object composables = composer.K();
            // The cycler is rebuilt when the check on covers reports true, so a new list restarts
            // it; otherwise the same instance is reused.
            if (lst || composables == timezone) {
                SlideshowCycler slideshowCycler =
                        new SlideshowCycler(covers, textSize, null);
                composer.e0(slideshowCycler);
                composables = slideshowCycler;
            }
            L2.e_2 op = (L2.e_2) composables;
            composer.p(false);
            J.d_2.d(composer, op, numImages);
            y2.y_2 color = y2.y_2.a;
            composer.U(-1522800009);
            Object titleSize = composer.K();
            if (titleSize == timezone) {
                ClockUpdater clockUpdater = new ClockUpdater(clockTime, null);
                composer.e0(clockUpdater);
                titleSize = clockUpdater;
            }
            L2.e_2 clockUpdater2 = (L2.e_2) titleSize;
            composer.p(false);
            J.d_2.d(composer, clockUpdater2, color);
            I_2 title2 = o.e_2.j("ambient-drift", composer);
            l0_2 subtitle = o.e_2.l(140000, 0, o.z_2.b, 2);
            E listenedLastStartMs = new E(subtitle, 1, 0);
            F_2 colors2 = o.e_2.d(title2, 0.0f, 1.0f, listenedLastStartMs, "drift-t", composer, 29112);
            // slow sine drift of the cover image
            double offsetX = ((Number) colors2.f.getValue()).floatValue() * 3.141592653589793d;
            float offsetY = (float) Math.sin(offsetX * 2) * 10.0f;
            double offsetY2 = (((Number) colors2.f.getValue()).floatValue() * 3.141592653589793d * 2) + 1.2f;
            float pad = (float) Math.sin(offsetY2) * 8.0f;
            String textSizeSp = (String) z2.l_2.D(textSize.g(), covers);
            V.o_2 modifier2 = androidx.compose.foundation.a_2.b(androidx.compose.foundation.layout.c_2.b(modifier, 1.0f), spec.ink, c0.I_2.a_3);
            V.e_2 selectedValue = V.b_2.d;
            H_2 boxPolicy = t.n_2.e(selectedValue, false);
            int boxHash = composer.P;
            n0_2 compositeOver = composer.m();
            V.o_2 modifier3 = V.a_2.d(composer, modifier2);
            s0.j_2.c.getClass();
            s0.n_2 bringIntoView = s0.i_2.b;
            composer.Y();
            if (composer.O) {
                composer.l(bringIntoView);
            } else {
                composer.h0();
            }
            J.d_2.R(composer, s0.i_2.e, boxPolicy);
            J.d_2.R(composer, s0.i_2.d, compositeOver);
            s0.h_2 date = s0.i_2.f;
            if (composer.O || !M2.k_2.a(composer.K(), boxHash)) {
                C.j_2.s(boxHash, composer, boxHash, date);
            }
            J.d_2.R(composer, s0.i_2.c, modifier3);
            androidx.compose.foundation.layout.a_2 columnScope = androidx.compose.foundation.layout.a_2.a;
            composer.U(-1965833938);
            V.l_2 unset = V.l_2.a;
            // An image is requested only for a non-null string for which U2.o_2.r0 is false;
            // otherwise only the ink background is drawn.
            if (textSizeSp != null) {
                if (!U2.o_2.r0(textSizeSp)) {
                    c2.h_2 imageRequest = new c2.h_2((Context) composer.k(N_2.b));
                    imageRequest.c = textSizeSp;
                    imageRequest.b(900);
                    S1.t_2.b(imageRequest.a(), null, androidx.compose.foundation.layout.b_2.c(androidx.compose.foundation.layout.c_2.b(unset, 1.0f), offsetY, pad), scope, composer, 1572912, 3896);
                }
            }
            composer.p(false);
            V.o_2 mh = columnScope.a(V.b_2.h);
            V.e_2 diskScrollPositionStore = V.b_2.q;
            t.v_2 columnPolicy = t.t_2.a(t.j_2.b, diskScrollPositionStore, composer, 48);
            int pendingProgressPosition = composer.P;
            n0_2 displayMetrics = composer.m();
            V.o_2 modifier4 = V.a_2.d(composer, mh);
            composer.Y();
            if (composer.O) {
                composer.l(bringIntoView);
            } else {
                composer.h0();
            }
            J.d_2.R(composer, s0.i_2.e, columnPolicy);
            J.d_2.R(composer, s0.i_2.d, displayMetrics);
            if (composer.O || !M2.k_2.a(composer.K(), pendingProgressPosition)) {
                C.j_2.s(pendingProgressPosition, composer, pendingProgressPosition, date);
            }
            J.d_2.R(composer, s0.i_2.c, modifier4);
            String override = (String) clockTime.getValue();
            K0_2.b(override, null, spec.paper, k0.c_2.C(96), null, null, ixmerio.AlbumTextStyles.fontFamily, 0L, null, null, k0.c_2.C(96), 0, false, 0, 0, null, null, composer, 1575936, 6, 129970);
            composer.U(320362370);
            if (shelf != null) {
                // (dirty >> 3) & 14 moves shelf's group from bits 4–6 down to 1–3, since it is the
                // first argument here; 0x30 marks the modifier slot.
                showCoverItem(shelf, androidx.compose.foundation.layout.b_2.i(unset, 0.0f, 28, 0.0f, 0.0f, 13), composer, (dirty >> 3) & 14 | 0x30);
            }
            composer.p(false);
            composer.p(true);
            composer.p(true);
        }
        s0_2 listState = composer.t();
        if (listState != null) {
            // The stored lambda takes the original changed, not dirty, together with every
            // argument, so the same call can be repeated.
            listState.d = new AlbumScreenLambda(covers, shelf, nowMillis, modifier, changed, 0);
        }
    }

    public static final void showDebugLog(List lines, List wiimLines, L2.a_2 onBack, String nowPlaying, String lastResult, V.o_2 modifier, J.p_2 composer, int changed) {
        M2.k_2.e(lines, "lines");
        M2.k_2.e(onBack, "onBack");
        composer.W(1184910043);
        int dirty = changed;
        if ((changed & 6) == 0) {
            dirty |= composer.h(lines) ? 4 : 2;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.h(wiimLines) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.h(onBack) ? 256 : 128;
        }
        if ((changed & 0xC00) == 0) {
            dirty |= composer.f(nowPlaying) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= composer.f(lastResult) ? 16384 : 8192;
        }
        if ((changed & 0x30000) == 0) {
            dirty |= composer.f(modifier) ? 131072 : 65536;
        }
        // Six groups this time: 0x12493 selects bit 0 plus the low bit of each group, and 74898 is
        // 0x12492.
        if ((0x12493 & dirty) == 74898 && composer.B()) {
            composer.P();
        } else {
            Context loadCache = (Context) composer.k(N_2.b);
            composer.U(-1711123899);
            Object nowTime = composer.K();
            W_2 nowState = J.l_2.a;
            // Starts as FALSE, so the button reads "Copy log" until the action sets it.
            if (nowTime == nowState) {
                nowTime = J.d_2.J(Boolean.FALSE, W_2.i);
                composer.e0(nowTime);
            }
            c0_2 copied = (c0_2) nowTime;
            composer.p(false);
            // An empty list shows a placeholder line instead of an empty block, in both the view
            // and the copied text.
            String logListening = lines.isEmpty() ? "No listening events yet." : z2.l_2.G(lines, "\n", null, null, null, 62);
            String logWiim = wiimLines.isEmpty() ? "No WiiM events yet." : z2.l_2.G(wiimLines, "\n", null, null, null, 62);
            // The copied text puts the WiiM block first, then a blank line, then Listening,
            // matching the order on screen.
            String logWiim2 = "WiiM\n" + logWiim + "\n\nListening\n" + logListening;
            V.o_2 modifier2 = androidx.compose.foundation.layout.c_2.b(modifier, 1.0f);
            float top = 28;
            float bottom = 20;
            V.o_2 modifier3 = androidx.compose.foundation.layout.b_2.h(modifier2, top, top, 36, bottom);
            t.d_2 textFieldId = t.j_2.b;
            V.e_2 stroke = V.b_2.p;
            t.v_2 stroke2 = t.t_2.a(textFieldId, stroke, composer, 0);
            int driveModeRequestId = composer.P;
            n0_2 pos = composer.m();
            V.o_2 modifier4 = V.a_2.d(composer, modifier3);
            s0.j_2.c.getClass();
            s0.n_2 value = s0.i_2.b;
            composer.Y();
            if (composer.O) {
                composer.l(value);
            } else {
                composer.h0();
            }
            s0.h_2 styledText = s0.i_2.e;
            J.d_2.R(composer, styledText, stroke2);
            s0.h_2 controller4 = s0.i_2.d;
            J.d_2.R(composer, controller4, pos);
            s0.h_2 file3 = s0.i_2.f;
            if (composer.O || !M2.k_2.a(composer.K(), driveModeRequestId)) {
                C.j_2.s(driveModeRequestId, composer, driveModeRequestId, file3);
            }
            s0.h_2 sub = s0.i_2.c;
            J.d_2.R(composer, sub, modifier4);
            t.w_2 title2 = t.w_2.a;
            t.g_2 bounds = new t.g_2(16);
            V.l_2 editMode = V.l_2.a;
            t.N_2 cInstructions = M_2.a(bounds, V.b_2.m, composer, 6);
            int materialInput = composer.P;
            n0_2 scrollViewHeight = composer.m();
            V.o_2 maxScrollY = V.a_2.d(composer, editMode);
            composer.Y();
            if (composer.O) {
                composer.l(value);
            } else {
                composer.h0();
            }
            J.d_2.R(composer, styledText, cInstructions);
            J.d_2.R(composer, controller4, scrollViewHeight);
            if (composer.O || !M2.k_2.a(composer.K(), materialInput)) {
                C.j_2.s(materialInput, composer, materialInput, file3);
            }
            J.d_2.R(composer, sub, maxScrollY);
            V.o_2 text = O_2.a(1.0f);
            t.v_2 text2 = t.t_2.a(textFieldId, stroke, composer, 0);
            int sampleRate = composer.P;
            n0_2 modelDecompressionTimeLimit = composer.m();
            V.o_2 channelCount = V.a_2.d(composer, text);
            composer.Y();
            if (composer.O) {
                composer.l(value);
            } else {
                composer.h0();
            }
            J.d_2.R(composer, styledText, text2);
            J.d_2.R(composer, controller4, modelDecompressionTimeLimit);
            if (composer.O || !M2.k_2.a(composer.K(), sampleRate)) {
                C.j_2.s(sampleRate, composer, sampleRate, file3);
            }
            J.d_2.R(composer, sub, channelCount);
            L_2 labelStyle = ixmerio.AlbumTextStyles.fontStyle;
            K0_2.b("ON DEVICE", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, labelStyle, composer, 6, 1572864, 65534);
            G0.r_2 token = ixmerio.AlbumTextStyles.fontFamily;
            long headerSize = k0.c_2.C(56);
            long primary = ixmerio.AlbumTextStyles.primaryColor;
            K0_2.b("Debug log", null, primary, headerSize, null, null, token, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 1576326, 0, 130994);
            composer.p(true);
            // (dirty >> 3) & 0x70 moves onBack's group from bits 7–9 to 4–6; 6 fills the group of
            // the constant "Back".
            app.ui5.CursorUtil.button("Back", onBack, null, false, 0L, composer, (dirty >> 3) & 0x70 | 6, 28);
            String txt = ((Boolean) copied.getValue()).booleanValue() ? "Copied" : "Copy log";
            composer.U(-1754300898);
            // The non-short-circuit | makes both checks run on every pass. The action is rebuilt
            // whenever logWiim2 changes, so Copy always takes the current text.
            boolean lst = composer.h(loadCache) | composer.f(logWiim2);
            Object coverUrl = composer.K();
            if (lst || coverUrl == nowState) {
                ClickAction clickAction = new ClickAction(loadCache, logWiim2, copied, 0);
                composer.e0(clickAction);
                coverUrl = clickAction;
            }
            L2.a_2 incomingVersion = (L2.a_2) coverUrl;
            composer.p(false);
            app.ui5.CursorUtil.actionButton(0, composer, incomingVersion, null, txt, false);
            composer.p(true);
            long nowPlaying2 = ixmerio.AlbumTextStyles.secondaryColor;
            float padding = 8;
            K0_2.b("WiiM watcher events stay in their own list so microphone spam cannot push them out. Repeated listening lines collapse to a count.", androidx.compose.foundation.layout.b_2.i(editMode, 0.0f, padding, 0.0f, padding, 5), nowPlaying2, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 438, 0, 131064);
            composer.U(740880886);
            // The status block appears when at least one of nowPlaying or lastResult passes the r0
            // test; the other one becomes null.
            if (!U2.o_2.r0(nowPlaying) || !U2.o_2.r0(lastResult)) {
                String playbackCard = U2.o_2.r0(nowPlaying) ^ true ? nowPlaying : null;
                if (playbackCard != null) {
                    playbackCard = "Now: " + playbackCard;
                } else {
                    playbackCard = null;
                }
                String movieInfo = U2.o_2.r0(lastResult) ^ true ? lastResult : null;
                if (movieInfo != null) {
                    movieInfo = "Last result: " + movieInfo;
                } else {
                    movieInfo = null;
                }
                String text3 = z2.l_2.G(z2.k_2.w(new String[]{playbackCard, movieInfo}), "\n", null, null, null, 62);
                L_2 secondary = ((Q0_2) composer.k(R0_2.a)).k;
                K0_2.b(text3, androidx.compose.foundation.layout.b_2.i(editMode, 0.0f, 0.0f, 0.0f, 12, 7), nowPlaying2, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, secondary, composer, 432, 0, 65528);
            }
            composer.p(false);
            V.o_2 audioBarWidth = a.a_2.X(t.w_2.a(title2), a.a_2.S(composer));
            t.v_2 library = t.t_2.a(textFieldId, stroke, composer, 0);
            int title3 = composer.P;
            n0_2 compositeOver = composer.m();
            V.o_2 modifier5 = V.a_2.d(composer, audioBarWidth);
            composer.Y();
            if (composer.O) {
                composer.l(value);
            } else {
                composer.h0();
            }
            J.d_2.R(composer, styledText, library);
            J.d_2.R(composer, controller4, compositeOver);
            if (composer.O || !M2.k_2.a(composer.K(), title3)) {
                C.j_2.s(title3, composer, title3, file3);
            }
            J.d_2.R(composer, sub, modifier5);
            float collapsedTrackName = 6;
            K0_2.b("WiiM", androidx.compose.foundation.layout.b_2.i(editMode, 0.0f, 0.0f, 0.0f, collapsedTrackName, 7), 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, labelStyle, composer, 54, 1572864, 65532);
            U0 typography = R0_2.a;
            L_2 oldTrackName = ((Q0_2) composer.k(typography)).l;
            B_2 cacheLabel = G0.o_2.f;
            K0_2.b(logWiim, null, primary, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, L_2.a(oldTrackName, 0L, k0.c_2.C(13), null, cacheLabel, 0L, 0L, null, null, 16777181), composer, 384, 0, 65530);
            K0_2.b("Listening", androidx.compose.foundation.layout.b_2.i(editMode, 0.0f, 18, 0.0f, collapsedTrackName, 5), 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, labelStyle, composer, 54, 1572864, 65532);
            K0_2.b(logListening, null, primary, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, L_2.a(((Q0_2) composer.k(typography)).l, 0L, k0.c_2.C(13), null, cacheLabel, 0L, 0L, null, null, 16777181), composer, 384, 0, 65530);
            composer.p(true);
            composer.p(true);
        }
        s0_2 state = composer.t();
        if (state != null) {
            state.d = new PlaylistContent(lines, wiimLines, onBack, nowPlaying, lastResult, modifier, changed);
        }
    }

    public static final void showSheet(V.o_2 modifier, w_2 modifier2, t.I_2 leadingContent, boolean allLeadingContent, t.h_2 itemSpacerHeight, V.e_2 allSections, r.m_2 mutableStateListDecayData, boolean stickyWrapper, L2.c_2 interactionSource, J.p_2 textArea, int changed, int defaults) {
        textArea.W(-740714857);
        // Bits in defaults: 1 means modifier, 2 the w_2, 4 leadingContent; each set bit replaces
        // that argument further down.
        int modifierDefaulted = defaults & 1;
        V.o_2 modifier3 = modifier;
        int dirty2;
        if (modifierDefaulted != 0) {
            dirty2 = changed | 6;
        } else if ((changed & 6) == 0) {
            dirty2 = (textArea.f(modifier) ? 4 : 2) | changed;
        } else {
            dirty2 = changed;
        }
        w_2 listItemSpacing = modifier2;
        if ((changed & 0x30) == 0) {
            // The w_2 can count as changed (32) only when it was not defaulted.
            dirty2 |= (defaults & 2) == 0 && textArea.f(modifier2) ? 32 : 16;
        }
        int paddingDefaulted = defaults & 4;
        t.I_2 padding = leadingContent;
        if (paddingDefaulted != 0) {
            dirty2 |= 0x180;
        } else if ((changed & 0x180) == 0) {
            dirty2 |= textArea.f(leadingContent) ? 256 : 128;
        }
        // allLeadingContent's group (0xC00) is set outright, so its value never affects the skip
        // test.
        int dirty3 = dirty2 | 0xC00;
        if ((changed & 0x6000) == 0) {
            dirty3 |= textArea.f(itemSpacerHeight) ? 16384 : 8192;
        }
        // The groups for allSections (bits 16–17) and stickyWrapper (22–23) are set without any
        // comparison. The group for mutableStateListDecayData gets 0x80000 only when the caller
        // left 0x180000 empty; for example, changed = 0 yields 0xC00000 | 0xB0000 | dirty3.
        int lazyListState = 0xC00000 | ((changed & 0x180000) == 0 ? 0xB0000 | dirty3 : 0x30000 | dirty3);
        if ((changed & 0x6000000) == 0) {
            lazyListState |= textArea.h(interactionSource) ? 67108864 : 33554432;
        }
        V.e_2 alignment;
        r.m_2 bottom;
        // The body is skipped only when all nine 3-bit groups hold their lower code (2, 16, 128, …
        // 0x2000000) and bit 0 is clear; 0x2492493 picks out those bits and 38347922 is 0x2492492.
        if ((lazyListState & 0x2492493) == 38347922 && textArea.B()) {
            textArea.P();
            alignment = allSections;
            bottom = mutableStateListDecayData;
        } else {
            textArea.R();
            int lyrics2;
            if ((changed & 1) != 0 && !textArea.z()) {
                textArea.P();
                // On this path the group of each parameter whose value is not the caller's is
                // cleared: 0x70 when the w_2 was defaulted, and 0x380000 for the r.m_2 in every
                // case.
                lyrics2 = ((defaults & 2) != 0 ? lazyListState & ~0x70 : lazyListState) & ~0x380000;
                alignment = allSections;
                bottom = mutableStateListDecayData;
            } else {
                if (modifierDefaulted != 0) {
                    modifier3 = V.l_2.a;
                }
                if ((defaults & 2) != 0) {
                    listItemSpacing = z_2.a(textArea);
                    lazyListState &= ~0x70;
                }
                if (paddingDefaulted != 0) {
                    padding = new t.I_2(0, 0, 0, 0);
                }
                // In this branch the passed alignment, r.m_2, allLeadingContent and stickyWrapper
                // are all replaced, whatever bits are set in defaults.
                alignment = V.b_2.p;
                float itemSpacerSpec = Q_2.a;
                N0.b_2 verticalHorizontal = (N0.b_2) textArea.k(e0_2.f);
                boolean storedClipboardManagerToEditScope = textArea.c(verticalHorizontal.a());
                Object dimension = textArea.K();
                W_2 empty = J.l_2.a;
                // A new P_2/o.x_2 pair is built whenever the check on verticalHorizontal.a()
                // reports true, and the r.m_2 below is keyed on that result, so both are rebuilt
                // together.
                if (storedClipboardManagerToEditScope || dimension == empty) {
                    P_2 decay = new P_2(verticalHorizontal);
                    dimension = new o.x_2(decay);
                    textArea.e0(dimension);
                }
                o.x_2 itemSpacer = (o.x_2) dimension;
                boolean spacerChanged = textArea.f(itemSpacer);
                Object fling = textArea.K();
                if (spacerChanged || fling == empty) {
                    fling = new r.m_2(itemSpacer);
                    textArea.e0(fling);
                }
                bottom = (r.m_2) fling;
                allLeadingContent = false;
                stickyWrapper = true;
                // Its group is cleared because the r.m_2 was rebuilt above and no longer matches
                // the caller's flags.
                lyrics2 = lazyListState & ~0x380000;
            }
            textArea.q();
            // Each 3-bit group is moved to the position the callee reads. For example, lyrics2 <<
            // 9 & 0xe000000 lifts bits 16–18 to 25–27, and lyrics2 >> 18 & 0x380 brings bits 25–27
            // (interactionSource) down to 7–9 of the second word.
            z2.x_2.c(
                modifier3,
                listItemSpacing,
                padding,
                allLeadingContent,
                bottom,
                stickyWrapper,
                0,
                alignment,
                itemSpacerHeight,
                null,
                null,
                interactionSource,
                textArea,
                    lyrics2 & 0xe | 0x6000 | lyrics2 & 0x70 | lyrics2 & 0x380 | lyrics2 & 0x1c00
                    | lyrics2 >> 3 & 0x380000 | lyrics2 << 9 & 0xe000000 | lyrics2 << 15 & 0x70000000,
                    lyrics2 >> 18 & 0x380
            );
        }
        s0_2 tab = textArea.t();
        if (tab != null) {
            tab.d = new b_2(
                modifier3,
                listItemSpacing,
                padding,
                allLeadingContent,
                itemSpacerHeight,
                alignment,
                bottom,
                stickyWrapper,
                interactionSource,
                changed,
                defaults
            );
        }
    }

    public static final void showCoverItem(ShelfRecord item, V.o_2 modifier, J.p_2 composer, int changed) {
        composer.W(432819349);
        int dirty = changed;
        if ((changed & 6) == 0) {
            dirty |= composer.f(item) ? 4 : 2;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.f(modifier) ? 32 : 16;
        }
        // Two groups: 0x13 selects bit 0 plus each low bit, and 18 is 0x12.
        if ((dirty & 0x13) == 18 && composer.B()) {
            composer.P();
        } else {
            ixmerio.AlbumColors event = (ixmerio.AlbumColors) composer.k(ixmerio.IxmeRioKt.LocalAlbumColors);
            V.o_2 modifier1 = androidx.compose.foundation.layout.c_2.m(modifier, 0.0f, 280, 1);
            V.e_2 configuration = V.b_2.q;
            t.v_2 focusManager2 = t.t_2.a(t.j_2.b, configuration, composer, 48);
            int keyboardController2 = composer.P;
            n0_2 keyboardOptions2 = composer.m();
            V.o_2 modifier2 = V.a_2.d(composer, modifier1);
            s0.j_2.c.getClass();
            s0.n_2 coverScaleProperty = s0.i_2.b;
            composer.Y();
            if (composer.O) {
                composer.l(coverScaleProperty);
            } else {
                composer.h0();
            }
            J.d_2.R(composer, s0.i_2.e, focusManager2);
            J.d_2.R(composer, s0.i_2.d, keyboardOptions2);
            s0.h_2 localeFile = s0.i_2.f;
            if (composer.O || !M2.k_2.a(composer.K(), keyboardController2)) {
                C.j_2.s(keyboardController2, composer, keyboardController2, localeFile);
            }
            J.d_2.R(composer, s0.i_2.c, modifier2);
            composer.U(-1122904242);
            V.l_2 scope = V.l_2.a;
            // The artwork is drawn only when artUrl is non-null and U2.o_2.r0 is false; otherwise
            // the title and subtitle are the only children.
            if (item.artUrl != null) {
                if (!U2.o_2.r0(item.artUrl)) {
                    c2.h_2 await = new c2.h_2((Context) composer.k(N_2.b));
                    await.c = item.artUrl;
                    await.b(100);
                    c2.i_2 request = await.a();
                    V.o_2 scale3 = androidx.compose.foundation.layout.c_2.i(scope, 96);
                    V.o_2 modifier3 = k0.c_2.n(scale3, y.e_2.a(6));
                    S1.t_2.b(request, item.title, modifier3, 0.0f, composer, 1572864, 4024);
                }
            }
            composer.p(false);
            ixmerio.AlbumColors localVine = event;
            long titleSize = k0.c_2.C(18);
            V.o_2 title = androidx.compose.foundation.layout.b_2.i(scope, 0.0f, 10, 0.0f, 0.0f, 13);
            M0.i_2 titleAlign = new M0.i_2(3);
            K0_2.b(item.title, title, localVine.paper, titleSize, null, null, null, 0L, null, titleAlign, 0L, 2, false, 2, 0, null, null, composer, 3120, 3120, 120304);
            long subtitleSize = k0.c_2.C(14);
            K0_2.b(item.subtitle, null, localVine.paperDim, subtitleSize, null, null, null, 0L, null, null, 0L, 2, false, 1, 0, null, null, composer, 3072, 3120, 120818);
            composer.p(true);
        }
        s0_2 contentDescription = composer.t();
        if (contentDescription != null) {
            // Captures the original changed and both arguments so the item can be called again
            // unchanged.
            contentDescription.d = new SectionLambda(changed, 0, item, modifier);
        }
    }

    /**
     * f is set to true before the test, so op is marked even when it is not returned. Whenever e
     * is zero or less the shared A2.c_2.g comes back instead of op, so callers must use the return
     * value.
     */
    public static A2.c_2 finishIfDone(A2.c_2 op) {
        op.k();
        op.f = true;
        if (op.e <= 0) {
            return A2.c_2.g;
        }
        return op;
    }

    public static o3.r_2 createHttpClient() {
        // Every call returns a new client with its own builder; all four durations are in seconds:
        // 2, 3, 3 and 5.
        o3.q_2 qVar = new o3.q_2();
        TimeUnit timeUnit = TimeUnit.SECONDS;
        M2.k_2.e(timeUnit, "unit");
        qVar.w = p3.b_2.b(2L, timeUnit);
        qVar.x = p3.b_2.b(3L, timeUnit);
        qVar.y = p3.b_2.b(3L, timeUnit);
        qVar.v = p3.b_2.b(5L, timeUnit);
        qVar.h = true;
        return new o3.r_2(qVar);
    }

    /**
     * Collections.singletonList gives a fixed-size list of one element; add or remove throws
     * UnsupportedOperationException, and a null element is accepted.
     */
    public static List singletonListOf(Object garbage) {
        List transitionId = Collections.singletonList(garbage);
        M2.k_2.d(transitionId, "singletonList(...)");
        return transitionId;
    }
}
