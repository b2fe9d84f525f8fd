/*
 * Base for the main screen's listening snapshots: subclasses pass a headline and an optional
 * notice, and the constructor settles text once, so it never changes afterwards.
 */
package app.selronix;

import app.display.ListenHud;

import java.util.List;

/**
 * What the main screen shows of the listening session at one moment: one of the screens in
 * app.screen. levels are the session's last gain readings and hud its status, notice a line for
 * the user (a microphone problem, an error, nothing matched) or null. text is the screen's
 * headline, the notice when there is one; the activity log records it when it changes.
 */
public abstract class ListeningStatus {
    public final String text;
    public final List levels;
    public final ListenHud hud;
    public final String notice;

    protected ListeningStatus(String headline, List levels, ListenHud hud, String notice) {
        // A non-null notice wins: headline "Listening" with notice "No match" gives text "No
        // match", and with a null notice text is "Listening".
        this.text = notice != null ? notice : headline;
        this.levels = levels;
        this.hud = hud;
        this.notice = notice;
    }
}
