/*
 * Content lambda for a navigation rail. It emits, in order: a NavigationRailLayout.provide call
 * with the scope's fill value, the rail with its expand toggle, a provide call built from the
 * Modifier companion and 20, tab items for Now, History and Settings, and a closing fill provide.
 * The expanded flag and both expand callbacks feed one remembered ConditionalAction. The shared
 * tab state feeds both each item's selected test and a remembered NavTabSelector that writes that
 * item's screen back. Each tab icon is built from vector paths only the first time it is needed
 * and is then kept in a static field for reuse.
 */
package app.selronix;

import androidx.compose.runtime.Composer;
import app.ui2.AppUtils;
import graphics.Color;
import graphics.SolidColor;
import icons.SettingsIcons;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import layout.NavigationRailLayout;
import layout.NavigationRailScope;
import navigation.NavRailComponents;
import runtime.PathBuilder;
import ui.ModifierCompanion;
import vector.IconDefaults;
import vector.ImageVectorBuilder;
import vector.ShelfItemHolder;

public final class NavigationRailContent implements Function3 {
    /**
     * Captured by the remembered toggle action and passed to renderRail. A new value makes
     * changedBoolean report a change, which rebuilds the action.
     */
    public final boolean expanded;
    public final boolean showLabels;
    /**
     * Run by the toggle when expanded is true; whenCollapsed runs when it is false.
     */
    public final functions.VoidCallback whenExpanded;
    public final functions.VoidCallback whenCollapsed;
    /**
     * Shared state holding a Screen. Each item reads it for its selected flag, and the remembered
     * tab selectors write to it.
     */
    public final runtime.MutableState tabState;

    public NavigationRailContent(boolean expanded, boolean showLabels, functions.VoidCallback whenExpanded, functions.VoidCallback whenCollapsed, runtime.MutableState tabState) {
        this.expanded = expanded;
        this.showLabels = showLabels;
        this.whenExpanded = whenExpanded;
        this.whenCollapsed = whenCollapsed;
        this.tabState = tabState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        NavigationRailScope railScope = (NavigationRailScope) obj;
        runtime.Composer composer = (runtime.Composer) obj2;
        int changed = ((Number) obj3).intValue();
        Intrinsics.checkNotNullParameter(railScope, "$this$NavigationRail");
        // Skip recomposition when the scope is unchanged and the composer allows skipping
        if ((((changed & 6) == 0 ? changed | (composer.changed(railScope) ? 4 : 2) : changed) & 0x13) == 18 && composer.isSkipping()) {
            // Skipping leaves every remembered value and child group as it was, so nothing below
            // runs.
            composer.skipToGroupEnd();
        } else {
            ModifierCompanion companion = ModifierCompanion.INSTANCE;
            // The first and last calls provide the same fill value from the scope, bracketing the
            // rail and the tab items.
            NavigationRailLayout.provide(composer, NavigationRailScope.fill(railScope));
            // Each remember is wrapped in its own startGroup/endGroup pair with a fixed key so its
            // slot lines up across recompositions. Every startGroup here is closed by
            // endGroup(false) before the next composable call.
            composer.startGroup(-644817165);
            // The non-short-circuit | makes all three changed checks run on every pass. This keeps
            // the composer's recorded inputs in step even when the first check already reports a
            // change.
            boolean changedInputs = composer.changedBoolean(this.expanded) | composer.changed(this.whenExpanded) | composer.changed(this.whenCollapsed);
            functions.VoidCallback whenExpanded = this.whenExpanded;
            functions.VoidCallback whenCollapsed = this.whenCollapsed;
            Object rememberedToggle = composer.rememberedValue();
            // Composer.Empty means nothing has been remembered yet, as on the first composition.
            if (changedInputs || rememberedToggle == Composer.Empty) {
                // Rebuilding keeps the captured expanded value current; a stale action would run
                // the callback for the previous state.
                rememberedToggle = new ConditionalAction(whenExpanded, whenCollapsed, this.expanded);
                composer.updateRememberedValue(rememberedToggle);
            }
            functions.VoidCallback toggle = (functions.VoidCallback) rememberedToggle;
            composer.endGroup(false);
            // The remembered toggle is passed instead of a fresh object, so renderRail receives
            // the same callback while its inputs stay unchanged.
            NavRailComponents.renderRail(this.expanded, this.showLabels, toggle, composer, 0);
            // Provides a second item, built from the Modifier companion and 20, between the rail
            // and the tabs.
            NavigationRailLayout.provide(composer, androidx.compose.foundation.layout.c_2.e(companion, 20));
            runtime.MutableState tabState = this.tabState;
            // Selection is an enum identity test on the current value. One of the three items is
            // selected when the state holds Now, History or Settings; none is selected when it
            // holds Log.
            boolean nowSelected = ((Screen) tabState.getValue()) == Screen.Now;
            // If the static field already holds the album icon, the whole path block below is
            // skipped.
            ShelfItemHolder albumIcon = NavRailComponents.albumIcon;
            if (albumIcon == null) {
                // Runs on first use only. The finished icon is stored in
                // NavRailComponents.albumIcon for later compositions.
                ImageVectorBuilder albumBuilder = new ImageVectorBuilder("Outlined.Album");
                int albumFill = IconDefaults.defaultFill;
                SolidColor solidColor = new SolidColor(Color.Black);
                PathBuilder pathBuilder = new PathBuilder(1);
                pathBuilder.moveTo(12.0f, 2.0f);
                pathBuilder.curveTo(6.48f, 2.0f, 2.0f, 6.48f, 2.0f, 12.0f);
                pathBuilder.reflectiveCurveToRelative(4.48f, 10.0f, 10.0f, 10.0f);
                pathBuilder.reflectiveCurveToRelative(10.0f, -4.48f, 10.0f, -10.0f);
                pathBuilder.reflectiveCurveTo(17.52f, 2.0f, 12.0f, 2.0f);
                pathBuilder.close();
                pathBuilder.moveTo(12.0f, 20.0f);
                pathBuilder.curveToRelative(-4.41f, 0.0f, -8.0f, -3.59f, -8.0f, -8.0f);
                pathBuilder.reflectiveCurveToRelative(3.59f, -8.0f, 8.0f, -8.0f);
                pathBuilder.reflectiveCurveToRelative(8.0f, 3.59f, 8.0f, 8.0f);
                pathBuilder.reflectiveCurveToRelative(-3.59f, 8.0f, -8.0f, 8.0f);
                pathBuilder.close();
                pathBuilder.moveTo(12.0f, 7.5f);
                pathBuilder.curveToRelative(-2.49f, 0.0f, -4.5f, 2.01f, -4.5f, 4.5f);
                pathBuilder.reflectiveCurveToRelative(2.01f, 4.5f, 4.5f, 4.5f);
                pathBuilder.reflectiveCurveToRelative(4.5f, -2.01f, 4.5f, -4.5f);
                pathBuilder.reflectiveCurveToRelative(-2.01f, -4.5f, -4.5f, -4.5f);
                pathBuilder.close();
                pathBuilder.moveTo(12.0f, 13.0f);
                pathBuilder.curveToRelative(-0.55f, 0.0f, -1.0f, -0.45f, -1.0f, -1.0f);
                pathBuilder.reflectiveCurveToRelative(0.45f, -1.0f, 1.0f, -1.0f);
                pathBuilder.reflectiveCurveToRelative(1.0f, 0.45f, 1.0f, 1.0f);
                pathBuilder.reflectiveCurveToRelative(-0.45f, 1.0f, -1.0f, 1.0f);
                pathBuilder.close();
                // The nodes are handed over after the last close, so the builder receives the
                // complete path with a solid black fill before build.
                ImageVectorBuilder.addPath(albumBuilder, pathBuilder.nodes, solidColor);
                albumIcon = albumBuilder.build();
                NavRailComponents.albumIcon = albumIcon;
            }
            composer.startGroup(-644808548);
            // Only a change of the state object itself rebuilds the selector. A change of its
            // value does not, because the selector only writes a fixed screen through that
            // reference.
            boolean tabChanged = composer.changed(tabState);
            Object rememberedNow = composer.rememberedValue();
            if (tabChanged || rememberedNow == Composer.Empty) {
                // Kind 2 writes Screen.Now when the item is clicked.
                rememberedNow = new NavTabSelector(tabState, 2);
                composer.updateRememberedValue(rememberedNow);
            }
            functions.VoidCallback onNow = (functions.VoidCallback) rememberedNow;
            composer.endGroup(false);
            // The item receives the cached icon, its label, the remembered selector and the
            // selected flag computed above from the same state.
            NavRailComponents.renderRailItem(nowSelected, albumIcon, "Now", onNow, composer, 384);
            boolean historySelected = ((Screen) tabState.getValue()) == Screen.History;
            // The History icon is cached in AppUtils.layoutCache, a field of another class, and is
            // built only while that field is null.
            ShelfItemHolder historyIcon = AppUtils.layoutCache;
            if (historyIcon == null) {
                ImageVectorBuilder historyBuilder = new ImageVectorBuilder("Outlined.History");
                int historyFill = IconDefaults.defaultFill;
                SolidColor solidColor2 = new SolidColor(Color.Black);
                PathBuilder pathBuilder2 = new PathBuilder(1);
                pathBuilder2.moveTo(13.0f, 3.0f);
                pathBuilder2.curveToRelative(-4.97f, 0.0f, -9.0f, 4.03f, -9.0f, 9.0f);
                pathBuilder2.lineTo(1.0f, 12.0f);
                pathBuilder2.lineToRelative(3.89f, 3.89f);
                pathBuilder2.lineToRelative(0.07f, 0.14f);
                pathBuilder2.lineTo(9.0f, 12.0f);
                pathBuilder2.lineTo(6.0f, 12.0f);
                pathBuilder2.curveToRelative(0.0f, -3.87f, 3.13f, -7.0f, 7.0f, -7.0f);
                pathBuilder2.reflectiveCurveToRelative(7.0f, 3.13f, 7.0f, 7.0f);
                pathBuilder2.reflectiveCurveToRelative(-3.13f, 7.0f, -7.0f, 7.0f);
                pathBuilder2.curveToRelative(-1.93f, 0.0f, -3.68f, -0.79f, -4.94f, -2.06f);
                pathBuilder2.lineToRelative(-1.42f, 1.42f);
                pathBuilder2.curveTo(8.27f, 19.99f, 10.51f, 21.0f, 13.0f, 21.0f);
                pathBuilder2.curveToRelative(4.97f, 0.0f, 9.0f, -4.03f, 9.0f, -9.0f);
                pathBuilder2.reflectiveCurveToRelative(-4.03f, -9.0f, -9.0f, -9.0f);
                pathBuilder2.close();
                pathBuilder2.moveTo(12.0f, 8.0f);
                pathBuilder2.verticalLineToRelative(5.0f);
                pathBuilder2.lineToRelative(4.25f, 2.52f);
                pathBuilder2.lineToRelative(0.77f, -1.28f);
                pathBuilder2.lineToRelative(-3.52f, -2.09f);
                pathBuilder2.lineTo(13.5f, 8.0f);
                pathBuilder2.close();
                ImageVectorBuilder.addPath(historyBuilder, pathBuilder2.nodes, solidColor2);
                // Stored back so the next composition takes the cached branch.
                historyIcon = historyBuilder.build();
                AppUtils.layoutCache = historyIcon;
            }
            composer.startGroup(-644801696);
            boolean tabChanged2 = composer.changed(tabState);
            Object rememberedHistory = composer.rememberedValue();
            if (tabChanged2 || rememberedHistory == Composer.Empty) {
                // Kind 3 writes Screen.History.
                rememberedHistory = new NavTabSelector(tabState, 3);
                composer.updateRememberedValue(rememberedHistory);
            }
            functions.VoidCallback onHistory = (functions.VoidCallback) rememberedHistory;
            composer.endGroup(false);
            NavRailComponents.renderRailItem(historySelected, historyIcon, "History", onHistory, composer, 384);
            boolean settingsSelected = ((Screen) tabState.getValue()) == Screen.Settings;
            // Same build-once pattern for the Settings icon, named Outlined.Tune and cached in
            // SettingsIcons.settingsIcon.
            ShelfItemHolder settingsIcon = SettingsIcons.settingsIcon;
            if (settingsIcon == null) {
                ImageVectorBuilder settingsBuilder = new ImageVectorBuilder("Outlined.Tune");
                int settingsFill = IconDefaults.defaultFill;
                SolidColor solidColor3 = new SolidColor(Color.Black);
                PathBuilder pathBuilder3 = new PathBuilder(1);
                pathBuilder3.moveTo(3.0f, 17.0f);
                pathBuilder3.verticalLineToRelative(2.0f);
                pathBuilder3.horizontalLineToRelative(6.0f);
                pathBuilder3.verticalLineToRelative(-2.0f);
                pathBuilder3.lineTo(3.0f, 17.0f);
                pathBuilder3.close();
                pathBuilder3.moveTo(3.0f, 5.0f);
                pathBuilder3.verticalLineToRelative(2.0f);
                pathBuilder3.horizontalLineToRelative(10.0f);
                pathBuilder3.lineTo(13.0f, 5.0f);
                pathBuilder3.lineTo(3.0f, 5.0f);
                pathBuilder3.close();
                pathBuilder3.moveTo(13.0f, 21.0f);
                pathBuilder3.verticalLineToRelative(-2.0f);
                pathBuilder3.horizontalLineToRelative(8.0f);
                pathBuilder3.verticalLineToRelative(-2.0f);
                pathBuilder3.horizontalLineToRelative(-8.0f);
                pathBuilder3.verticalLineToRelative(-2.0f);
                pathBuilder3.horizontalLineToRelative(-2.0f);
                pathBuilder3.verticalLineToRelative(6.0f);
                pathBuilder3.horizontalLineToRelative(2.0f);
                pathBuilder3.close();
                pathBuilder3.moveTo(7.0f, 9.0f);
                pathBuilder3.verticalLineToRelative(2.0f);
                pathBuilder3.lineTo(3.0f, 11.0f);
                pathBuilder3.verticalLineToRelative(2.0f);
                pathBuilder3.horizontalLineToRelative(4.0f);
                pathBuilder3.verticalLineToRelative(2.0f);
                pathBuilder3.horizontalLineToRelative(2.0f);
                pathBuilder3.lineTo(9.0f, 9.0f);
                pathBuilder3.lineTo(7.0f, 9.0f);
                pathBuilder3.close();
                pathBuilder3.moveTo(21.0f, 13.0f);
                pathBuilder3.verticalLineToRelative(-2.0f);
                pathBuilder3.lineTo(11.0f, 11.0f);
                pathBuilder3.verticalLineToRelative(2.0f);
                pathBuilder3.horizontalLineToRelative(10.0f);
                pathBuilder3.close();
                pathBuilder3.moveTo(15.0f, 9.0f);
                pathBuilder3.horizontalLineToRelative(2.0f);
                pathBuilder3.lineTo(17.0f, 7.0f);
                pathBuilder3.horizontalLineToRelative(4.0f);
                pathBuilder3.lineTo(21.0f, 5.0f);
                pathBuilder3.horizontalLineToRelative(-4.0f);
                pathBuilder3.lineTo(17.0f, 3.0f);
                pathBuilder3.horizontalLineToRelative(-2.0f);
                pathBuilder3.verticalLineToRelative(6.0f);
                pathBuilder3.close();
                ImageVectorBuilder.addPath(settingsBuilder, pathBuilder3.nodes, solidColor3);
                settingsIcon = settingsBuilder.build();
                SettingsIcons.settingsIcon = settingsIcon;
            }
            composer.startGroup(-644794751);
            boolean tabChanged3 = composer.changed(tabState);
            Object rememberedSettings = composer.rememberedValue();
            if (tabChanged3 || rememberedSettings == Composer.Empty) {
                // Kind 4 writes Screen.Settings, as kind 0 of the same class also does.
                rememberedSettings = new NavTabSelector(tabState, 4);
                composer.updateRememberedValue(rememberedSettings);
            }
            functions.VoidCallback onSettings = (functions.VoidCallback) rememberedSettings;
            composer.endGroup(false);
            NavRailComponents.renderRailItem(settingsSelected, settingsIcon, "Settings", onSettings, composer, 384);
            // Closes with the same fill value provided at the start, after all three items.
            NavigationRailLayout.provide(composer, NavigationRailScope.fill(railScope));
        }
        // Returns Unit whether the body ran or was skipped.
        return Unit.INSTANCE;
    }
}
