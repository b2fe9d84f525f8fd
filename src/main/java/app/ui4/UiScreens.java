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


import motion.E;
import motion.F_2;
import motion.I_2;
import motion.l0_2;

import q0.H_2;

import t.M_2;
import t.O_2;

import t0.N_2;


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
            Object color = y2.y_2.a;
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
            V.g_2 selectedValue = V.b_2.d;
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
            K0_2.b(override, null, spec.paper, k0.c_2.C(96), null, null, ixmerio.UiTokens.displayFamily, 0L, null, null, k0.c_2.C(96), 0, false, 0, 0, null, null, composer, 1575936, 6, 129970);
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
            listState.d = new AlbumScreenLambda(covers, shelf, nowMillis, (app.modifier.ModifierHolder) modifier, changed, 0);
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
            L_2 labelStyle = ixmerio.UiTokens.eyebrowStyle();
            K0_2.b("ON DEVICE", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, labelStyle, composer, 6, 1572864, 65534);
            G0.r_2 token = ixmerio.UiTokens.displayFamily;
            long headerSize = k0.c_2.C(56);
            long primary = ixmerio.UiTokens.primaryText;
            K0_2.b("Debug log", null, primary, headerSize, null, null, token, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 1576326, 0, 130994);
            composer.p(true);
            // (dirty >> 3) & 0x70 moves onBack's group from bits 7–9 to 4–6; 6 fills the group of
            // the constant "Back".
            app.ui5.CursorUtil.tintedButton("Back", onBack, null, false, 0L, composer, (dirty >> 3) & 0x70 | 6, 28);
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
            app.ui5.CursorUtil.primaryButton(0, composer, incomingVersion, null, txt, false);
            composer.p(true);
            long nowPlaying2 = ixmerio.UiTokens.secondaryText();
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
            // The artwork is drawn only when coverUrl is non-null and U2.o_2.r0 is false; otherwise
            // the title and subtitle are the only children.
            if (item.coverUrl != null) {
                if (!U2.o_2.r0(item.coverUrl)) {
                    c2.h_2 await = new c2.h_2((Context) composer.k(N_2.b));
                    await.c = item.coverUrl;
                    await.b(100);
                    c2.i_2 request = await.a();
                    V.o_2 scale3 = androidx.compose.foundation.layout.c_2.i(scope, 96);
                    V.o_2 modifier3 = k0.c_2.n(scale3, y.e_2.a(6));
                    S1.t_2.b(request, item.album, modifier3, 0.0f, composer, 1572864, 4024);
                }
            }
            composer.p(false);
            ixmerio.AlbumColors localVine = event;
            long titleSize = k0.c_2.C(18);
            V.o_2 title = androidx.compose.foundation.layout.b_2.i(scope, 0.0f, 10, 0.0f, 0.0f, 13);
            M0.i_2 titleAlign = new M0.i_2(3);
            K0_2.b(item.album, title, localVine.paper, titleSize, null, null, null, 0L, null, titleAlign, 0L, 2, false, 2, 0, null, null, composer, 3120, 3120, 120304);
            long subtitleSize = k0.c_2.C(14);
            K0_2.b(item.artist, null, localVine.paperDim, subtitleSize, null, null, null, 0L, null, null, 0L, 2, false, 1, 0, null, null, composer, 3072, 3120, 120818);
            composer.p(true);
        }
        s0_2 contentDescription = composer.t();
        if (contentDescription != null) {
            // Captures the original changed and both arguments so the item can be called again
            // unchanged.
            contentDescription.d = new SectionLambda(changed, 0, item, modifier);
        }
    }

    public static okhttp3.OkHttpClient createHttpClient() {
        // Every call returns a new client with its own builder; all four durations are in seconds:
        // 2, 3, 3 and 5.
        okhttp3.OkHttpClient.Builder qVar = new okhttp3.OkHttpClient.Builder();
        TimeUnit timeUnit = TimeUnit.SECONDS;
        M2.k_2.e(timeUnit, "unit");
        qVar.connectTimeout(2L, timeUnit);
        qVar.readTimeout(3L, timeUnit);
        qVar.writeTimeout(3L, timeUnit);
        qVar.callTimeout(5L, timeUnit);
        qVar.followRedirects(true);
        return new okhttp3.OkHttpClient(qVar);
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

    /**
     * The spectrum meter: each reading of spectrum (28 bands, 0 to 1) becomes the meter's target
     * levels, which the meter's animator eases into its smoothed levels and peaks; those are drawn
     * as level bars in color.
     */
    public static final void meterPanel(final a3.I_2 spectrum, final app.ui6.MeterState meter, final V.Modifier modifier, final long color, final app.display.VisualStyle style, final boolean showScale, J.p_2 composer, final int changed) {
        M2.k_2.e(spectrum, "spectrum");
        M2.k_2.e(meter, "meter");
        composer.W(-1493817610);
        int dirty = changed;
        if ((changed & 6) == 0) {
            dirty |= composer.h(spectrum) ? 4 : 2;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.h(meter) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.f(modifier) ? 256 : 128;
        }
        if ((changed & 0xC00) == 0) {
            dirty |= composer.e(color) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= composer.f(style) ? 16384 : 8192;
        }
        if ((changed & 0x30000) == 0) {
            dirty |= composer.g(showScale) ? 131072 : 65536;
        }
        if ((dirty & 0x12493) == 74898 && composer.B()) {
            composer.P();
        } else {
            // The readings are collected for as long as the meter shows this spectrum; they change
            // only the targets, so the meter recomposes with the animator's frames, not per reading.
            composer.U(-1493811166);
            boolean inputsChanged = (dirty & 14) == 4 || (dirty & 0x70) == 32;
            Object collector = composer.K();
            if (inputsChanged || collector == J.l_2.a) {
                collector = (L2.e_2) (scope, continuation) -> spectrum.collect((value, next) -> {
                    meter.levels.setValue(value);
                    return kotlin.Unit.INSTANCE;
                }, (kotlin.coroutines.Continuation) continuation);
                composer.e0(collector);
            }
            composer.p(false);
            androidx.compose.runtime.EffectsKt.LaunchedEffect(spectrum, (L2.e_2) collector, composer, 0);
            List smoothed = (List) meter.smoothedLevels.getValue();
            List peaks = (List) meter.peakLevels.getValue();
            levelBars(smoothed, peaks, color, style, showScale, modifier, composer, ((dirty >> 3) & 0xFF80) | ((dirty << 9) & 0x70000));
        }
        s0_2 scope = composer.t();
        if (scope != null) {
            scope.d = new app.ui6.SwitchableContent(spectrum, meter, modifier, color, style, showScale, changed);
        }
    }

    /**
     * Level bars: one bar per level, with the peaks, drawn by LevelCanvas in style (rounded bars,
     * or segments with peak caps and, when showScale and tall enough, the frequency scale).
     */
    public static final void levelBars(final List levels, final List peaks, final long color, final app.display.VisualStyle style, final boolean showScale, final V.Modifier modifier, J.p_2 composer, final int changed) {
        M2.k_2.e(levels, "levels");
        M2.k_2.e(peaks, "peaks");
        composer.W(1730166017);
        int dirty = changed;
        if ((changed & 6) == 0) {
            dirty |= composer.h(levels) ? 4 : 2;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.h(peaks) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.e(color) ? 256 : 128;
        }
        if ((changed & 0xC00) == 0) {
            dirty |= composer.f(style) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= composer.g(showScale) ? 16384 : 8192;
        }
        if ((changed & 0x30000) == 0) {
            dirty |= composer.f(modifier) ? 131072 : 65536;
        }
        if ((dirty & 0x12493) == 74898 && composer.B()) {
            composer.P();
        } else {
            // The draw lambda is rebuilt only when something it draws changed.
            composer.U(1730172468);
            boolean inputsChanged = (dirty & 14) == 4 || (dirty & 0x70) == 32 || (dirty & 0x380) == 256 || (dirty & 0x1C00) == 2048 || (dirty & 0xE000) == 16384;
            Object draw = composer.K();
            if (inputsChanged || draw == J.l_2.a) {
                draw = new app.ui6.LevelCanvas(style, levels, color, peaks, showScale);
                composer.e0(draw);
            }
            composer.p(false);
            androidx.compose.foundation.CanvasKt.Canvas(modifier, (kotlin.jvm.functions.Function1) draw, composer, (dirty >> 15) & 14);
        }
        s0_2 scope = composer.t();
        if (scope != null) {
            scope.d = new app.ui6.SwitchableContent(levels, peaks, color, style, showScale, modifier, changed);
        }
    }
}
